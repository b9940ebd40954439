/*
 * Decodes recent offering records as data.data, one DataBean per record naming who offered which
 * tribute to which hall.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Latest offerings for the home barrage (/api/apphome/broadcastNews).
 */
public class Mf1_Text {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when the reply omits the list, so callers must check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String nickname;
            private String wang_username;
            /**
             * Hall id kept as a string, null if absent.
             */
            private String hall_id;
            private String tribute_name;
            /**
             * Raw timestamp text; this class does no parsing or formatting.
             */
            private String create_time;

            public String getNickname() {
                return nickname;
            }

            public String getWang_username() {
                return wang_username;
            }

            public String getHall_id() {
                return hall_id;
            }

            public String getTribute_name() {
                return tribute_name;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
