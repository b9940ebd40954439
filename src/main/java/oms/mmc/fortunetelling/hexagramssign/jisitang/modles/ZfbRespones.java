package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * Alipay order reply: data.pay_params is the order string.
 */
public class ZfbRespones {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay_params;

        public String getPay_params() {
            return pay_params;
        }
    }
}
