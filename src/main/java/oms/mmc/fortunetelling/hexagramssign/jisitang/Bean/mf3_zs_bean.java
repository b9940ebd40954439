/*
 * Mutable holder for one row of the recollection feed, filled through setters and read through
 * getters. One type carries both kinds of row: the recollection fields (author, hall, anonymity
 * flag, message, time, blessing count) and the banner fields (image, links, linksType). Every
 * value is a string stored exactly as given, with no parsing or checks. user_id can be set but not
 * read, and content can be read but not set.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

/**
 * One row of the recollection feed: a recollection, or a banner when image is set.
 */
public class mf3_zs_bean {
    private String id;
    /**
     * Write-only here: a setter exists, but no getter reads it back.
     */
    private String user_id;
    private String hall_id;
    private String anonymous;
    private String wang_username;
    private String nickname;
    private String headimageurl;
    private String message;
    private String create_time;
    /**
     * A count held as a string, so it must be parsed before any arithmetic.
     */
    private String blessing_number;
    private String name;
    private String image;
    private String links;
    private String linksType;
    /**
     * content has no setter, so it stays null unless the object is filled field by field, as Gson
     * does.
     */
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHall_id() {
        return hall_id;
    }

    public void setHall_id(String hall_id) {
        this.hall_id = hall_id;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getWang_username() {
        return wang_username;
    }

    public void setWang_username(String wang_username) {
        this.wang_username = wang_username;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBlessing_number() {
        return blessing_number;
    }

    public void setBlessing_number(String blessing_number) {
        this.blessing_number = blessing_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public String getLinksType() {
        return linksType;
    }

    public void setLinksType(String linksType) {
        this.linksType = linksType;
    }

    public String getContent() {
        return content;
    }
}
