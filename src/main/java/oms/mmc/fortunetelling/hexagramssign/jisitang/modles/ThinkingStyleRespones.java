package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * The styles a recollection can be written in (/api/apphome/styleList); data is a plain array.
 */
public class ThinkingStyleRespones {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
