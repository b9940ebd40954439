/*
 * Reply for the blessing-coin banner, nested twice: the outer data is an object whose own data is
 * the list of rows. Each row is a nickname and a fubi amount as text, read through
 * getData().getData().
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * Recent blessing-coin awards for the banner (/api/apphome/fubiList).
 */
public class lnvitationRespones {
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
            private String nickname;
            private String fubi;

            public String getNickname() {
                return nickname;
            }

            public String getFubi() {
                return fubi;
            }
        }
    }
}
