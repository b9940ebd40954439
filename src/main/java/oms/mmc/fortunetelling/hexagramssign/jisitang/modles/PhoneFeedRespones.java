/*
 * Decodes an upload reply whose data.images lists the addresses of the stored images in the order
 * sent.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Upload reply with the stored image URLs (/api/appaction/uploadAlbum).
 */
public class PhoneFeedRespones {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
