/*
 * Decodes a pay order reply through three nested objects, data, pay_params and extras, where
 * extras carries the fields a WeChat pay request is built from. Callers walk
 * getData().getPay_params().getExtras(), and any missing level returns null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat order reply: data.pay_params.extras holds the SDK request fields.
 */
public class PayWxRespones {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PayParamsBean pay_params;

        public PayParamsBean getPay_params() {
            return pay_params;
        }

        public static class PayParamsBean {
            private ExtrasBean extras;

            public ExtrasBean getExtras() {
                return extras;
            }

            public static class ExtrasBean {
                private String appid;
                private String noncestr;
                @SerializedName("package")
                private String packageX;
                private String partnerid;
                private String prepayid;
                private String sign;
                /**
                 * Read as a long. Gson still parses a numeric string here, but a non-numeric value
                 * makes decoding fail, and a missing key gives 0.
                 */
                private long timestamp;

                public String getAppid() {
                    return appid;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                public String getPackageX() {
                    return packageX;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public String getSign() {
                    return sign;
                }

                public long getTimestamp() {
                    return timestamp;
                }
            }
        }
    }
}
