/*
 * Holds a two-level list of banner entries, reached as getData().getData(). Each entry is a flat
 * set of strings with no nested objects, and any field the reply leaves out stays null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Banner and activity entries (/api/apphome/bannerList).
 */
public class BannerRespones {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String image;
            private String name;
            /**
             * As in the article reply, linksType and links are independent strings.
             */
            private String linksType;
            private String links;
            private String content;
            /**
             * hall_id and participants_number are strings even when they hold numbers, so
             * comparisons and arithmetic need a parse first.
             */
            private String hall_id;
            private String description;
            private String participants_number;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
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

            public String getHall_id() {
                return hall_id;
            }

            public String getDescription() {
                return description;
            }

            public String getParticipants_number() {
                return participants_number;
            }
        }
    }
}
