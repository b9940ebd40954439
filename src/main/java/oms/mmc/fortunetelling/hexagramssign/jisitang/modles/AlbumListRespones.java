/*
 * Keeps only the image of each album entry, two levels down as getData().getData(). Nothing here
 * sets a field, so a missing level reads as null, and callers must check both levels before
 * iterating.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * One page of a hall's album (/api/apphome/albumList).
 */
public class AlbumListRespones {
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

            public String getImage() {
                return image;
            }
        }
    }
}
