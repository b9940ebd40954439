package oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay;

/**
 * The memorial hall's background music: the track repeats, and playing the paused track again
 * goes on where it stopped, so leaving the screen and coming back does not restart it.
 */
public class StatedMediaPlays extends StatedMediaPlay {

    public StatedMediaPlays() {
        looping = true;
    }

    /**
     * True while the track plays or is still loading, so a second request does not reload it.
     */
    public synchronized boolean isPlaying() {
        return state == State.STARTED || state == State.PREPARING;
    }

    @Override
    public synchronized void play(String url) {
        if (state == State.PAUSED && url != null && url.equals(this.url)) {
            mediaPlayer.start();
            state = State.STARTED;
            if (listener != null) {
                listener.onPlay(url);
            }
            return;
        }
        super.play(url);
    }

    /**
     * A pause that comes while the track is still loading stops the load, so the music does not
     * start behind a screen that has gone away.
     */
    @Override
    public synchronized void pause() {
        if (state == State.PREPARING) {
            stop();
        } else {
            super.pause();
        }
    }
}
