/*
 * Decodes the tab list: status holds the reply's code, and data.hall_tag lists the tab labels in
 * the order sent.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Top-level tabs of the home and hall screens (/api/apphome/getCate).
 */
public class HomeTabResponse {
    /**
     * A primitive int, so it reads as 0 when the reply has no status key.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> hall_tag;

        public List<String> getHall_tag() {
            return hall_tag;
        }
    }
}
