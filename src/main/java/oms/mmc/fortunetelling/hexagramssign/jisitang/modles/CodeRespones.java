/*
 * Nests the user object and the need value under data. need is a String, so callers compare its
 * text rather than test a boolean. An absent web_user makes every user getter unreachable behind a
 * null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * Login reply: the user and whether paid items are shown (/api/auth/login, also
 * resetPasswordCheckCode).
 */
public class CodeRespones {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private WebUserBean web_user;
        /**
         * need reads as null when the reply leaves it out.
         */
        private String need;

        public WebUserBean getWeb_user() {
            return web_user;
        }

        public String getNeed() {
            return need;
        }

        public static class WebUserBean {
            /**
             * id, phone and unionid are all kept as strings, not numbers.
             */
            private String id;
            private String nickname;
            private String phone;
            private String unionid;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getUnionid() {
                return unionid;
            }
        }
    }
}
