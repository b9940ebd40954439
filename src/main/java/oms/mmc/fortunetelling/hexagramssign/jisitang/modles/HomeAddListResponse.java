/*
 * Collects every home-page section under one data object: two strings, then four section objects.
 * Each section wraps its own list under data and has its own entry class. The X suffixes on the
 * entry classes only keep their names apart; the classes share no fields or code. Nothing here
 * sets a field, so a missing section, list or value reads as null, or 0 for the single int.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Home page sections: holiday, quote, news, recollections, articles, my halls (/api/apphome/home).
 */
public class HomeAddListResponse {
    /**
     * The six-X name belongs to the top-level data class; as elsewhere, the suffix means nothing
     * in the code.
     */
    private DataBeanXXXXXX data;

    public DataBeanXXXXXX getData() {
        return data;
    }

    public static class DataBeanXXXXXX {
        /**
         * buddhist_holidays and today are single strings, not lists or dates.
         */
        private String buddhist_holidays;
        private String today;
        /**
         * The four sections are separate objects, and any one of them may be null on its own; a
         * null check on one says nothing about the others.
         */
        private NewsBean news;
        private RecollectBean recollect;
        private ArticleBean article;
        private MyMemorialHallBean my_memorial_hall;

        public String getBuddhist_holidays() {
            return buddhist_holidays;
        }

        public String getToday() {
            return today;
        }

        public NewsBean getNews() {
            return news;
        }

        public RecollectBean getRecollect() {
            return recollect;
        }

        public ArticleBean getArticle() {
            return article;
        }

        public MyMemorialHallBean getMy_memorial_hall() {
            return my_memorial_hall;
        }

        /**
         * News entries hold title, linksType, links, author_name and content as independent
         * strings; nothing here joins linksType to links.
         */
        public static class NewsBean {
            private List<DataBeanX> data;

            public List<DataBeanX> getData() {
                return data;
            }

            public static class DataBeanX {
                private String title;
                private String linksType;
                private String links;
                private String author_name;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getLinksType() {
                    return linksType;
                }

                public String getLinks() {
                    return links;
                }

                public String getAuthor_name() {
                    return author_name;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        /**
         * Each recollection holds its own id next to hall_id and user_id, three separate string
         * keys.
         */
        public static class RecollectBean {
            private List<DataBeanXXXX> data;

            public List<DataBeanXXXX> getData() {
                return data;
            }

            public static class DataBeanXXXX {
                private String message;
                /**
                 * anonymous is a String, not a boolean, so any check on it compares text;
                 * blessing_number is text as well.
                 */
                private String anonymous;
                private String wang_username;
                private String blessing_number;
                private String id;
                private String hall_id;
                private String user_id;
                /**
                 * create_time, nickname and headimageurl are plain strings that are not parsed.
                 */
                private String create_time;
                private String nickname;
                private String headimageurl;

                public String getMessage() {
                    return message;
                }

                public String getAnonymous() {
                    return anonymous;
                }

                public String getWang_username() {
                    return wang_username;
                }

                public String getBlessing_number() {
                    return blessing_number;
                }

                public String getId() {
                    return id;
                }

                public String getHall_id() {
                    return hall_id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHeadimageurl() {
                    return headimageurl;
                }
            }
        }

        /**
         * Article entries hold image, title, reading_number, cate_name and id, all as strings.
         */
        public static class ArticleBean {
            private List<DataBeanXXXXX> data;

            public List<DataBeanXXXXX> getData() {
                return data;
            }

            public static class DataBeanXXXXX {
                private String image;
                private String title;
                private String reading_number;
                private String cate_name;
                private String id;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getReading_number() {
                    return reading_number;
                }

                public String getCate_name() {
                    return cate_name;
                }

                public String getId() {
                    return id;
                }
            }
        }

        /**
         * count is an int held apart from the list, so it can differ from getData().size(), for
         * example count 5 with three entries in data. It reads 0 when absent, while data reads
         * null.
         */
        public static class MyMemorialHallBean {
            private int count;
            private List<DataBeanXXX> data;

            public int getCount() {
                return count;
            }

            public List<DataBeanXXX> getData() {
                return data;
            }

            /**
             * Each hall entry carries wang_username, birthday, death_time, share_number,
             * wang_image and id, all as strings.
             */
            public static class DataBeanXXX {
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
    }
}
