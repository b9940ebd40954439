/*
 * Gson target for the login check: the outer object only wraps data, and the nested DataBean holds
 * the user's id, nickname, phone, openid and need_pay.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

/**
 * Session check reply: the logged-in user (/api/auth/checkLogin).
 */
public class check_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String nickname;
        private String phone;
        private String openid;
        /**
         * Kept as the raw string from the reply; this class gives it no meaning of its own.
         */
        private String need_pay;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getOpenid() {
            return openid;
        }

        public String getNeed_pay() {
            return need_pay;
        }
    }
}
