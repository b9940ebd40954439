/*
 * Decodes one page of recollections as data.data, together with a count string sent beside the
 * list.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * One page of a hall's recollections (/api/apphome/recollectList).
 */
public class MyRecollectList {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Sent as a string beside the list rather than computed from it, so it need not equal
         * data.size(); parse it before comparing.
         */
        private String count;
        private List<DataBean> data;

        public String getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One recollection: its author's nickname and avatar, its text, and its blessing count.
         */
        public static class DataBean {
            private String id;
            private String hall_id;
            private String nickname;
            private String headimageurl;
            private String message;
            /**
             * Blessing count as a string; null if the key is absent.
             */
            private String blessing_number;

            public String getId() {
                return id;
            }

            public String getHall_id() {
                return hall_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimageurl() {
                return headimageurl;
            }

            public String getMessage() {
                return message;
            }

            public String getBlessing_number() {
                return blessing_number;
            }
        }
    }
}
