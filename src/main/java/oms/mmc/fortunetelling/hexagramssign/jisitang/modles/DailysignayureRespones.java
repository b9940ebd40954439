/*
 * Gathers three parts of the daily card under one data object: an image list, a list of dated
 * entries that each carry their own nested records, and a today object. fubi and qrcode sit beside
 * them as plain strings. Each nested list is null when absent, so callers must check every level
 * before reading.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Daily card: images, memorial days and holidays, today's date (/api/apphome/dailySignature).
 */
public class DailysignayureRespones {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    /**
     * The XX suffix only keeps this class's name apart from ListBean's own DataBeanX below; the
     * two classes share nothing.
     */
    public static class DataBeanXX {
        private ImagesBean images;
        private List<ListBean> list;
        private TodayBean today;
        private String fubi;
        private String qrcode;

        public ImagesBean getImages() {
            return images;
        }

        public List<ListBean> getList() {
            return list;
        }

        public TodayBean getToday() {
            return today;
        }

        public String getFubi() {
            return fubi;
        }

        public String getQrcode() {
            return qrcode;
        }

        /**
         * Images are wrapped one level more, as getImages().getData(), and each carries an id and
         * an image string.
         */
        public static class ImagesBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String id;
                private String image;

                public String getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }
            }
        }

        /**
         * Each list entry has type, name, image and date as strings, plus its own data list of
         * records.
         */
        public static class ListBean {
            private String type;
            private String name;
            private String image;
            private String date;
            private List<DataBeanX> data;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getDate() {
                return date;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            /**
             * Each record holds id, wang_username, birthday and death_time, all strings.
             */
            public static class DataBeanX {
                private String id;
                private String wang_username;
                private String birthday;
                private String death_time;

                public String getId() {
                    return id;
                }

                public String getWang_username() {
                    return wang_username;
                }

                public String getBirthday() {
                    return birthday;
                }

                public String getDeath_time() {
                    return death_time;
                }
            }
        }

        /**
         * ying is a list of strings and xingqi a single string; neither is parsed here.
         */
        public static class TodayBean {
            private List<String> ying;
            private String xingqi;

            public List<String> getYing() {
                return ying;
            }

            public String getXingqi() {
                return xingqi;
            }
        }
    }
}
