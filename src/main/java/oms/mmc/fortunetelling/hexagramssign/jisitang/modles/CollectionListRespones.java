/*
 * Holds one page of collected halls at getData().getData(). Each entry carries an id, name, image,
 * dates and two counters, all as strings. Nothing here fills the fields, so absent values read as
 * null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * One page of collected halls (/api/apphome/collectionList).
 */
public class CollectionListRespones {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * id is a string, and so is every other field of an entry, so sorting or adding
         * numeric-looking values needs a parse first.
         */
        public static class DataBean {
            private String id;
            private String wang_username;
            private String wang_image;
            private String nickname;
            private String birthday;
            private String death_time;
            /**
             * collection_number and worship_number arrive as text; birthday and death_time are
             * also plain strings, not parsed dates.
             */
            private String collection_number;
            private String worship_number;

            public String getId() {
                return id;
            }

            public String getWang_username() {
                return wang_username;
            }

            public String getWang_image() {
                return wang_image;
            }

            public String getNickname() {
                return nickname;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getDeath_time() {
                return death_time;
            }

            public String getCollection_number() {
                return collection_number;
            }

            public String getWorship_number() {
                return worship_number;
            }
        }
    }
}
