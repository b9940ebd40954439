/*
 * Decodes the summary for the user's own page. It holds a nested UserBean with id, avatar and
 * nickname, the check-in reward texts, the create, collection and worship counts, and an invite
 * prize, all as strings, plus one integer flag.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * "Mine" tab summary (/api/apphome/mine).
 */
public class MySummaryRespones {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String clock_reward_rule;
        /**
         * Null if the reply has no user object, so callers reading image or nickname through it
         * must check it first.
         */
        private UserBean user;
        private String clock_reward;
        private String clock_reward_yesterday;
        /**
         * These counts are strings as sent, not numbers.
         */
        private String create;
        private String collection;
        private String worship;
        private String invite_prize;
        /**
         * A primitive int, so a missing or null key reads as 0; any meaning of the values beyond
         * that is set by the server.
         */
        private int my_task_is_complet;

        public String getClock_reward_rule() {
            return clock_reward_rule;
        }

        public UserBean getUser() {
            return user;
        }

        public String getClock_reward() {
            return clock_reward;
        }

        public String getClock_reward_yesterday() {
            return clock_reward_yesterday;
        }

        public String getCreate() {
            return create;
        }

        public String getCollection() {
            return collection;
        }

        public String getWorship() {
            return worship;
        }

        public String getInvite_prize() {
            return invite_prize;
        }

        public int getMy_task_is_complet() {
            return my_task_is_complet;
        }

        public static class UserBean {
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
    }
}
