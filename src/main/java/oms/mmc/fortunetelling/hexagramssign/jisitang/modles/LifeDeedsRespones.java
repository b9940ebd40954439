/*
 * Maps a reply whose data key is a JSON array of life-story entries, with no wrapping object
 * between data and the list.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Life stories of a hall (/api/apphome/lifeStoryList); data is an array.
 */
public class LifeDeedsRespones {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String life_story;
        private String create_time;
        /**
         * Read count as the string sent; null if the key is absent.
         */
        private String read_number;

        public String getId() {
            return id;
        }

        public String getLife_story() {
            return life_story;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRead_number() {
            return read_number;
        }
    }
}
