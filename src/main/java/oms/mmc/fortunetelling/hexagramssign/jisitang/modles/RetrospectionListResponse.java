/*
 * Decodes the recollection home reply into four independent sections under data: banner images,
 * featured halls, a count with a list of avatars, and recent recollection posts. Each section is
 * an object holding its own data list, so a list is reached as, for example,
 * getData().getRecollect().getData(). The element classes DataBean, DataBeanXX, DataBeanX and
 * DataBeanXXXX are distinct types and are not interchangeable. A section absent from the reply
 * leaves its getter null while the other sections still decode.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Recollection home (/api/apphome/recollectHome).
 */
public class RetrospectionListResponse {
    /**
     * The outer wrapper; apart from the name, it shares nothing with the other DataBean classes.
     */
    private DataBeanXXXXX data;

    public DataBeanXXXXX getData() {
        return data;
    }

    public static class DataBeanXXXXX {
        /**
         * Banner section; each element gives only an image address.
         */
        private Banner1Bean banner_1;
        /**
         * Featured halls section; each element carries the hall id, name, dates, share count and
         * image as its own type.
         */
        private MemorialHall1Bean memorial_hall_1;
        /**
         * The field name must match this camel-case JSON key exactly, unlike the snake_case keys
         * of the other sections; renaming it would stop the section from decoding.
         */
        private RecollectPeopleCountAndHeadimageurlBean recollectPeopleCountAndHeadimageurl;
        private RecollectBean recollect;

        public Banner1Bean getBanner_1() {
            return banner_1;
        }

        public MemorialHall1Bean getMemorial_hall_1() {
            return memorial_hall_1;
        }

        public RecollectPeopleCountAndHeadimageurlBean getRecollectPeopleCountAndHeadimageurl() {
            return recollectPeopleCountAndHeadimageurl;
        }

        public RecollectBean getRecollect() {
            return recollect;
        }

        public static class Banner1Bean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }

        public static class MemorialHall1Bean {
            private List<DataBeanXX> data;

            public List<DataBeanXX> getData() {
                return data;
            }

            public static class DataBeanXX {
                private String wang_username;
                private String birthday;
                private String death_time;
                private String share_number;
                private String wang_image;
                private String id;

                public String getWang_username() {
                    return wang_username;
                }

                public String getBirthday() {
                    return birthday;
                }

                public String getDeath_time() {
                    return death_time;
                }

                public String getShare_number() {
                    return share_number;
                }

                public String getWang_image() {
                    return wang_image;
                }

                public String getId() {
                    return id;
                }
            }
        }

        public static class RecollectPeopleCountAndHeadimageurlBean {
            /**
             * Count sent as a string separately from data, so it need not match the number of
             * avatars listed; parse it rather than using the list size.
             */
            private String count;
            private List<DataBeanX> data;

            public String getCount() {
                return count;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            /**
             * Only the avatar address; no id or name says whose avatar it is.
             */
            public static class DataBeanX {
                private String headimageurl;

                public String getHeadimageurl() {
                    return headimageurl;
                }
            }
        }

        public static class RecollectBean {
            private List<DataBeanXXXX> data;

            public List<DataBeanXXXX> getData() {
                return data;
            }

            /**
             * One recollection post; hall_id and wang_username tie it to a hall, and user_id and
             * nickname tie it to its author.
             */
            public static class DataBeanXXXX {
                /**
                 * Anonymous flag kept as the string sent; nothing in this class hides nickname or
                 * headimageurl when it is set.
                 */
                private String anonymous;
                private String blessing_number;
                private String create_time;
                private String id;
                private String user_id;
                private String hall_id;
                private String message;
                private String wang_username;
                private String nickname;
                private String headimageurl;
                /**
                 * name, image and links are extra plain-string fields on a post beside the
                 * message, each null when the post has none.
                 */
                private String name;
                private String image;
                private String links;

                public String getAnonymous() {
                    return anonymous;
                }

                public String getBlessing_number() {
                    return blessing_number;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getId() {
                    return id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getHall_id() {
                    return hall_id;
                }

                public String getMessage() {
                    return message;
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

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getLinks() {
                    return links;
                }
            }
        }
    }
}
