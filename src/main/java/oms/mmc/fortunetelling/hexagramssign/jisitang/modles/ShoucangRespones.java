/*
 * Decodes the collect toggle reply into data.is_collect, an int that reads as 0 if the key is
 * missing.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * Collect/uncollect result (/api/appaction/collection).
 */
public class ShoucangRespones {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_collect;

        public int getIs_collect() {
            return is_collect;
        }
    }
}
