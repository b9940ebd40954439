/*
 * Wraps one article and the viewer's like state in a single data object. The class only reads its
 * fields, which stay null or 0 until filled from outside, so getData() and getArticle() can each
 * return null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * One article with its like state (/api/apphome/article).
 */
public class ArticleRespones {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArticleBean article;
        /**
         * The like count is a String while the like flag below is an int, so showing or changing
         * the count needs a parse first, and an absent flag reads as 0.
         */
        private String zan_number;
        private int is_zan;

        public ArticleBean getArticle() {
            return article;
        }

        public String getZan_number() {
            return zan_number;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public static class ArticleBean {
            private String title;
            private String enable_time;
            /**
             * linksType and links are separate strings that nothing here ties together, so a
             * caller that branches on linksType must still null-check links.
             */
            private String linksType;
            private String links;
            private String content;
            private String description;
            /**
             * reading_number is text, like zan_number, not a number.
             */
            private String reading_number;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getEnable_time() {
                return enable_time;
            }

            public String getLinksType() {
                return linksType;
            }

            public String getLinks() {
                return links;
            }

            public String getContent() {
                return content;
            }

            public String getDescription() {
                return description;
            }

            public String getReading_number() {
                return reading_number;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
