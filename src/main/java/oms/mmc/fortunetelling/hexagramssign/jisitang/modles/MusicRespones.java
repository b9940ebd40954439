/*
 * Decodes the music list, whose data object keys its categories by the strings "1", "2" and "3".
 * @SerializedName maps each key to a field because such keys cannot be Java identifiers. Each
 * category holds a title and a list of tracks with their playback URLs.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Music categories "1", "2", "3", each with a title and tracks (/api/apphome/musicList).
 */
public class MusicRespones {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Only these three keys are read. A category sent under any other key is dropped, and a
         * missing one leaves its field null.
         */
        @SerializedName("1")
        private CategoryBean _$1;
        @SerializedName("2")
        private CategoryBean _$2;
        @SerializedName("3")
        private CategoryBean _$3;

        public CategoryBean get_$1() {
            return _$1;
        }

        public CategoryBean get_$2() {
            return _$2;
        }

        public CategoryBean get_$3() {
            return _$3;
        }

        public static class CategoryBean {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String name;
                private String music_url;
                /**
                 * Category id as a string; nothing here checks it against the key the track was
                 * listed under.
                 */
                private String cate_id;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getMusic_url() {
                    return music_url;
                }

                public String getCate_id() {
                    return cate_id;
                }
            }
        }
    }
}
