package oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay;

/**
 * One row of a music list: the track id, name and url, its category, whether the row is the
 * selected (playing) one and a speed value the lists start at 0.
 */
public class Bean {
    private String id;
    private String name;
    private String url;
    private String cate_id;
    private boolean selected;
    private int speed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
