/*
 * Read-only holder that Gson fills from the pay JSON; with no setters, every field gets its value
 * from deserialization.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay request fields handed over as JSON.
 */
public class ExtrasBean_qt {
    private String appid;
    private String noncestr;
    /**
     * The JSON key is package, a Java keyword, so the field takes another name and this annotation
     * maps the key to it.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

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

    public String getTimestamp() {
        return timestamp;
    }
}
