/*
 * Gson target for one page of recollections, nested three levels: the reply's data object holds a
 * data list, and its entries are DataBean rows. Every field is read-only and gets its value only
 * through deserialization. Each row carries the same recollection and banner fields as
 * mf3_zs_bean, apart from name and content.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

import java.util.List;

/**
 * One page of all recollections (/api/apphome/recollectList, page_type 2).
 */
public class zhuisiGD {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * May be null when the reply lacks the list; nothing here replaces it with an empty one.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String user_id;
            private String hall_id;
            private String anonymous;
            private String wang_username;
            private String nickname;
            private String headimageurl;
            private String message;
            private String create_time;
            /**
             * A count kept as a string, as in mf3_zs_bean.
             */
            private String blessing_number;
            /**
             * Plays the same role as image in mf3_zs_bean: a set value marks a banner row.
             */
            private String image;
            private String links;
            private String linksType;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getHall_id() {
                return hall_id;
            }

            public String getAnonymous() {
                return anonymous;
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

            public String getCreate_time() {
                return create_time;
            }

            public String getBlessing_number() {
                return blessing_number;
            }

            public String getImage() {
                return image;
            }

            public String getLinks() {
                return links;
            }

            public String getLinksType() {
                return linksType;
            }
        }
    }
}
