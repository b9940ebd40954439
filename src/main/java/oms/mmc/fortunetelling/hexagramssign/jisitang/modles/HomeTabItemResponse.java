/*
 * Holds one decoded page of hall entries: the outer object wraps a second object whose list
 * carries one DataBean per hall. Every field has only a getter, so values arrive solely from the
 * JSON reply, and a key absent from the reply leaves its field null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * One page of halls (/api/apphome/hallList).
 */
public class HomeTabItemResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null if the reply omits the list and empty if the page has no halls; either way there is
         * nothing to show.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String user_id;
            private String who_can_see;
            private String wang_username;
            private String nickname;
            private String birthday;
            private String death_time;
            /**
             * Counts stay as the strings sent, so a caller that needs a number must parse them and
             * cope with null or non-numeric text.
             */
            private String collection_number;
            private String worship_number;
            private String wang_image;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getWho_can_see() {
                return who_can_see;
            }

            public String getWang_username() {
                return wang_username;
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

            public String getWang_image() {
                return wang_image;
            }
        }
    }
}
