/*
 * Puts fubi, the sign-in reward rule and amounts, and today's friend list under one data object.
 * Each friend entry is a set of flat strings, and absent fields stay null or 0.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Exclusive tasks: sign-in rewards and today's invited friends (/api/apphome/exclusiveMission).
 */
public class ExclusiveRespones {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String fubi;
        private String clock_reward_rule;
        /**
         * clock_reward is an int while clock_reward_yesterday is a String, so comparing the two
         * needs a parse; a missing clock_reward reads as 0.
         */
        private int clock_reward;
        private String clock_reward_yesterday;
        /**
         * friend_list is null, not empty, when the reply leaves it out.
         */
        private List<DataBean> friend_list;

        public String getFubi() {
            return fubi;
        }

        public String getClock_reward_rule() {
            return clock_reward_rule;
        }

        public int getClock_reward() {
            return clock_reward;
        }

        public String getClock_reward_yesterday() {
            return clock_reward_yesterday;
        }

        public List<DataBean> getFriend_list() {
            return friend_list;
        }

        public static class DataBean {
            private String id;
            private String sex;
            private String nickname;
            private String image;
            /**
             * creatime is kept as text exactly as received; fubi_log_id is a string as well.
             */
            private String creatime;
            private String fubi_log_id;

            public String getId() {
                return id;
            }

            public String getSex() {
                return sex;
            }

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
}
