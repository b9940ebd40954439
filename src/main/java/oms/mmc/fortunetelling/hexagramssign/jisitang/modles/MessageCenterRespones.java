/*
 * Decodes messages through two levels named data: the outer one holds a DataBean, and that holds
 * the list of ListBean entries, so callers read getData().getData().
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * The user's messages, newest first (/api/apphome/messageCenter).
 */
public class MessageCenterRespones {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The list keeps the order of the reply; nothing here sorts by create_time.
         */
        private List<ListBean> data;

        public List<ListBean> getData() {
            return data;
        }

        public static class ListBean {
            private String title;
            private String content;
            private String create_time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
