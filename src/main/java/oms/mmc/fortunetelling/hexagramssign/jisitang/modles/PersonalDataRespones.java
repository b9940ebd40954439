/*
 * Decodes the profile reply into data.image and data.nickname; a missing data object leaves
 * getData() null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * The user's own profile (/api/user/profile).
 */
public class PersonalDataRespones {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private String nickname;

        public String getImage() {
            return image;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
