/*
 * Maps a reply whose data key is a JSON array straight onto a list of invited-friend entries, each
 * with a name, an avatar, a join time and a log id.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Recommended (invited) friends (/api/apphome/recommendedFriendsList); data is an array.
 */
public class InvitationRespones {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String image;
        /**
         * Kept as the raw string sent; no date parsing happens here.
         */
        private String creatime;
        private String fubi_log_id;

        public String getNickname() {
            return nickname;
        }

        public String getImage() {
            return image;
        }

        public String getCreatime() {
            return creatime;
        }

        public String getFubi_log_id() {
            return fubi_log_id;
        }
    }
}
