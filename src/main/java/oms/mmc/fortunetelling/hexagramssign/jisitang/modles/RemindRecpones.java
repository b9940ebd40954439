/*
 * Decodes the reminder settings: a status plus eight switches, each kept as the string the server
 * sends. They cover birthdays and memorial days of created and collected halls, traditional
 * holidays, creating, new blessings and new worship.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * Reminder switches (/api/apphome/remind).
 */
public class RemindRecpones {
    /**
     * Reads as 0 if the key is missing.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Values are not converted to booleans here, so a caller must compare the string itself; a
         * missing key gives null rather than an off value.
         */
        private String create_birthday;
        private String create_memorial;
        private String traditional_holiday;
        private String creating;
        private String collection_birthday;
        private String collection_memorial;
        private String recollect_new_blessing;
        private String collection_new_worship;

        public String getCreate_birthday() {
            return create_birthday;
        }

        public String getCreate_memorial() {
            return create_memorial;
        }

        public String getTraditional_holiday() {
            return traditional_holiday;
        }

        public String getCreating() {
            return creating;
        }

        public String getCollection_birthday() {
            return collection_birthday;
        }

        public String getCollection_memorial() {
            return collection_memorial;
        }

        public String getRecollect_new_blessing() {
            return recollect_new_blessing;
        }

        public String getCollection_new_worship() {
            return collection_new_worship;
        }
    }
}
