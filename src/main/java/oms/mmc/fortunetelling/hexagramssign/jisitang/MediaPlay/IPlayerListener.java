package oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay;

/**
 * 播放状态的监听
 */

public interface IPlayerListener {

    /**
     * 正在加载
     */
    void onPreparing(String url);

    /**
     * 已加载
     */
    void onPrepared(String url);

    /**
     * 开始播放通知
     */
    void onPlay(String url);

    /**
     * 暂停通知
     */
    void onPause(String url);

    /**
     * 已停止
     */
    void onStopped(String url);

    /**
     * 完成通知
     */
    void onComplete(String url);

    /**
     * 错误通知
     */
    void onError(String url, int what, int extra);
}
