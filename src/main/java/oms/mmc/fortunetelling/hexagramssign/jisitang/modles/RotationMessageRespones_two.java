/*
 * Decodes one page of a hall's feed as data.data. Each entry carries a type string alongside
 * optional message, image and tribute_name fields and the sender's nickname and avatar.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import java.util.List;

/**
 * One page of a hall's scrolling feed (/api/apphome/broadcastNews).
 */
public class RotationMessageRespones_two {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when the reply omits the list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Kept as a string that this class does not interpret; which fields a given type fills
             * is decided outside it.
             */
            private String type;
            private String message;
            private String nickname;
            private String headimageurl;
            private String image;
            private String tribute_name;

            public String getType() {
                return type;
            }

            public String getMessage() {
                return message;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimageurl() {
                return headimageurl;
            }

            public String getImage() {
                return image;
            }

            public String getTribute_name() {
                return tribute_name;
            }
        }
    }
}
