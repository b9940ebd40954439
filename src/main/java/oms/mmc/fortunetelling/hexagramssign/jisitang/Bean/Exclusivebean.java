/*
 * Plain data holder for an invited friend, filled through setters; only the nickname, image and
 * fubi_log_id can be read back.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

/**
 * One friend invited today, as shown on the exclusive tasks page.
 */
public class Exclusivebean {
    /**
     * id, sex and creatime have setters but no getters, so nothing reads them through this class.
     */
    private String id;
    private String sex;
    private String nickname;
    private String image;
    private String creatime;
    /**
     * Kept as a string like every other field here, and stored as given with no check.
     */
    private String fubi_log_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCreatime(String creatime) {
        this.creatime = creatime;
    }

    public String getFubi_log_id() {
        return fubi_log_id;
    }

    public void setFubi_log_id(String fubi_log_id) {
        this.fubi_log_id = fubi_log_id;
    }
}
