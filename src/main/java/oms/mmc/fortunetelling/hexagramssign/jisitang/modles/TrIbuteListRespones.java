/*
 * Reply for one tribute category: data holds the rows, each with an id, name, image, a fubi amount
 * kept as text and a description. The fields have no setters, so only the parser of the reply
 * fills them.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Tributes of one category (/api/apphome/tributeList); data is an array.
 */
public class TrIbuteListRespones {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String image;
        private String fubi;
        private String description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getFubi() {
            return fubi;
        }

        public String getDescription() {
            return description;
        }
    }
}
