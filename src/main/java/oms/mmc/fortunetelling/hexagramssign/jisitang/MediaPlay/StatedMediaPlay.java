package oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * 带状态的播放器: plays one url at a time through android.media.MediaPlayer and keeps the
 * player's state, so no call reaches MediaPlayer in a state where it is illegal. Every public
 * method is synchronized: the lists read getCurrentPosition() from a java.util.Timer thread
 * while the UI thread plays, pauses and stops. Events go to the optional IPlayerListener.
 */
public class StatedMediaPlay {

    protected enum State {IDLE, PREPARING, STARTED, PAUSED, COMPLETED, ERROR}

    protected MediaPlayer mediaPlayer;
    protected State state = State.IDLE;
    protected String url;
    /**
     * Set by subclasses whose track repeats (background music).
     */
    protected boolean looping;
    protected IPlayerListener listener;

    public synchronized void setPlayerListener(IPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Drops whatever was loaded or playing and starts loading url; playback starts once it is
     * prepared.
     */
    public synchronized void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared(mp);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    completed(mp);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    failed(mp, what, extra);
                    // Handled here, so MediaPlayer does not call onCompletion as well.
                    return true;
                }
            });
        } else {
            mediaPlayer.reset();
        }
        this.url = url;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(looping);
            state = State.PREPARING;
            if (listener != null) {
                listener.onPreparing(url);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A null or unreadable url: nothing plays.
            mediaPlayer.reset();
            state = State.ERROR;
            if (listener != null) {
                listener.onError(url, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /**
     * Pauses a playing track. While the track is still loading this does nothing, so a pause
     * meant for an earlier track cannot silence the one just asked for.
     */
    public synchronized void pause() {
        if (state == State.STARTED) {
            mediaPlayer.pause();
            state = State.PAUSED;
            if (listener != null) {
                listener.onPause(url);
            }
        }
    }

    /**
     * Stops in any state, a pending load included, and frees the player; play() makes a new one.
     */
    public synchronized void stop() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
        state = State.IDLE;
        if (listener != null) {
            listener.onStopped(url);
        }
    }

    /**
     * Position in milliseconds, 0 while nothing is loaded.
     */
    public synchronized int getCurrentPosition() {
        if (state == State.STARTED || state == State.PAUSED || state == State.COMPLETED) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    private synchronized void prepared(MediaPlayer mp) {
        // A player released or reloaded since this load began is no longer the current one.
        if (mp != mediaPlayer || state != State.PREPARING) {
            return;
        }
        if (listener != null) {
            listener.onPrepared(url);
        }
        mp.start();
        state = State.STARTED;
        if (listener != null) {
            listener.onPlay(url);
        }
    }

    private synchronized void completed(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        state = State.COMPLETED;
        if (listener != null) {
            listener.onComplete(url);
        }
    }

    private synchronized void failed(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) {
            return;
        }
        state = State.ERROR;
        if (listener != null) {
            listener.onError(url, what, extra);
        }
    }
}
