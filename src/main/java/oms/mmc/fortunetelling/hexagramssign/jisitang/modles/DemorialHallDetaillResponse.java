/*
 * Holds one hall under data in four groups: the memorial_hall object with its scene and background
 * music, the creator, the gongfeng_list entries, and the loose values fubi, is_collect and
 * detail_url. Everything here is read-only. Missing objects come back null, missing ints 0 and
 * missing booleans false, so each nested getter needs a null check.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * One memorial hall with its creator and offerings (/api/apphome/memorialHallDetaill).
 */
public class DemorialHallDetaillResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The DataBean suffix is only a name; this class is unrelated to the same-named nested classes
     * in the other reply files.
     */
    public static class DataBean {
        private MemorialHallBean memorial_hall;
        private String fubi;
        /**
         * is_collect is an int, so an absent value reads as 0, the same as an explicit 0.
         */
        private int is_collect;
        private String detail_url;
        private CreatorBean creator;
        /**
         * gongfeng_list is null rather than empty when absent; each entry carries only cate_id and
         * image.
         */
        private List<GongfengListBean> gongfeng_list;

        public MemorialHallBean getMemorial_hall() {
            return memorial_hall;
        }

        public String getFubi() {
            return fubi;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public List<GongfengListBean> getGongfeng_list() {
            return gongfeng_list;
        }

        /**
         * birthday and death_time come both plain and with a _zh suffix, all as strings, and
         * nothing here converts between them. The three counters are strings too.
         */
        public static class MemorialHallBean {
            private String id;
            private String user_id;
            private String wang_username;
            private String wang_image;
            private String sex;
            private String native_place;
            private String birthday;
            private String birthday_zh;
            private String death_time;
            private String death_time_zh;
            private String create_time;
            private String collection_number;
            private String worship_number;
            private String share_number;
            /**
             * is_self is the only boolean in the reply. Its getter is isIs_self, the field name
             * with the is prefix added, and an absent value reads as false.
             */
            private boolean is_self;
            /**
             * scene and background_music are objects that each hold a single string. Reading the
             * scene image or the music URL therefore takes two null checks: the hall first, then
             * the nested object.
             */
            private SceneBean scene;
            private BackgroundMusicBean background_music;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getWang_username() {
                return wang_username;
            }

            public String getWang_image() {
                return wang_image;
            }

            public String getSex() {
                return sex;
            }

            public String getNative_place() {
                return native_place;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getBirthday_zh() {
                return birthday_zh;
            }

            public String getDeath_time() {
                return death_time;
            }

            public String getDeath_time_zh() {
                return death_time_zh;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCollection_number() {
                return collection_number;
            }

            public String getWorship_number() {
                return worship_number;
            }

            public String getShare_number() {
                return share_number;
            }

            public boolean isIs_self() {
                return is_self;
            }

            public SceneBean getScene() {
                return scene;
            }

            public BackgroundMusicBean getBackground_music() {
                return background_music;
            }

            public static class SceneBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }

            public static class BackgroundMusicBean {
                private String music_url;

                public String getMusic_url() {
                    return music_url;
                }
            }
        }

        /**
         * creator carries its own id, image and nickname as strings, kept apart from
         * memorial_hall's user_id.
         */
        public static class CreatorBean {
            private String id;
            private String image;
            private String nickname;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getNickname() {
                return nickname;
            }
        }

        /**
         * cate_id is text, so matching it against a category compares strings: "5" equals "5" but
         * not "05".
         */
        public static class GongfengListBean {
            private String cate_id;
            private String image;

            public String getCate_id() {
                return cate_id;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
