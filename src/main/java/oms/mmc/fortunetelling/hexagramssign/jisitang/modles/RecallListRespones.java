/*
 * Decodes one page of recollections as data.data. Each entry also carries the wang_username of its
 * hall and its creation time, but unlike MyRecollectList there is no count and no entry id.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * One page of the user's own recollections (/api/apphome/recollectList, page_type 1).
 */
public class RecallListRespones {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when the reply omits the list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Hall id as a string, pairing the entry with the hall named in wang_username.
             */
            private String hall_id;
            private String wang_username;
            private String nickname;
            private String headimageurl;
            private String message;
            private String blessing_number;
            /**
             * Raw time text; sorting and formatting are left to the caller.
             */
            private String create_time;

            public String getHall_id() {
                return hall_id;
            }

            public String getWang_username() {
                return wang_username;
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

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
