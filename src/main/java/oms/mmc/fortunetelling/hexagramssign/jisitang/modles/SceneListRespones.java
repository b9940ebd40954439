package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * Reply whose data is only checked for presence (used for /api/appaction/delLifeStory).
 */
public class SceneListRespones {
    private Object data;

    public Object getData() {
        return data;
    }
}
