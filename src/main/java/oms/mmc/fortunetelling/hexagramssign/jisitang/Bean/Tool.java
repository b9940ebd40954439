/*
 * Mutable data holder for one feed row: who sent it (nickname, head image url), and then either a
 * text message or an offering's image and name.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

/**
 * One row of a hall's scrolling feed; type "2" is a text message, others an offering.
 */
public class Tool {
    /**
     * Held as a string, so a text row is matched against "2" as text, not as a number.
     */
    private String type;
    private String nickname;
    private String headimageurl;
    private String message;
    /**
     * Image url of the offering, which applies when type is not "2"; message covers the text rows
     * instead.
     */
    private String imgurl;
    private String tribute_name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTribute_name() {
        return tribute_name;
    }

    public void setTribute_name(String tribute_name) {
        this.tribute_name = tribute_name;
    }
}
