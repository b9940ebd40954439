/*
 * A flat reply with an int status, which reads 0 when absent, and a message string; it has no data
 * object.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * Plain status reply (/api/auth/sendPhoneCode).
 */
public class Code_Yz_Respones {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
