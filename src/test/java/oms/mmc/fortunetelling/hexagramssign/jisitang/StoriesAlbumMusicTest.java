/*
 * Drives the life-story, album and music screens through Robolectric against the in-process
 * backend: each test logs in, creates a hall over the backend's HTTP calls, starts a screen and
 * checks what it lists, shows and plays, using the backend's tables as the record of what was
 * saved. tracks() primes the media shadows before each test. The choreographer is paused, so
 * animation frames arrive only when waitFor, idle or turns move the main looper's clock.
 * Reflection reads each screen's player and progress fields. Started activities are taken from the
 * application's queue in the order the screens launch them.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Choose_Music;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_figure_photo;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Life_Deeds_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.New_Activity_Anniversary;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.activity_Choose_music_details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Life stories, the hall's album, choosing music with its preview, and the hall's own music. */
@RunWith(RobolectricTestRunner.class)
public class StoriesAlbumMusicTest extends ScreenTestSupport {

    /**
     * The platform side of playing: each track the backend lists is a minute long and loads at
     * once, and animation frames come as the clock goes on (so a turning disc can be seen).
     */
    @Before
    public void tracks() throws Exception {
        // While paused, the choreographer holds frame callbacks until the main looper's clock is
        // advanced. Rotation therefore changes only inside idle calls, which lets turns() compare
        // two readings.
        ShadowChoreographer.setPaused(true);
        // The catalogue is read over the same musicList call the screens use, so every track a
        // list can show has media registered. Keys 1 to 3 are the categories the backend fills.
        JSONObject data = new JSONObject(read(call("/api/apphome/musicList"))).getJSONObject("data");
        for (String c : new String[]{"1", "2", "3"}) {
            JSONArray list = data.getJSONObject(c).getJSONArray("list");
            for (int k = 0; k < list.length(); k++) {
                String url = list.getJSONObject(k).getString("music_url");
                // Each track gets a duration of 60 000 ms and a preparation delay of 0, so prepare
                // completes on the next looper run and idle(100) is enough before checking
                // playback.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
                // The retriever's duration is registered separately; trackWithoutADurationPlays
                // clears only this part with reset().
                ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url),
                        MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
            }
        }
    }

    @Test
    public void lifeStories() throws Exception {
        // loginAs gives the session token that as() and hall() take; the user's id is then read
        // from the app's stored preferences.
        String owner = loginAs("13800000801");
        String ownerId = SPUtils.get(RuntimeEnvironment.getApplication(), "id", "").toString();
        String hall = hall(owner, "");
        as(owner, "/api/appaction/setHall?id=" + hall + "&page_type=2&life_story=" + enc("少年读书"));

        // true opens the owner's view; the visitor run below passes false and expects the add and
        // delete controls hidden.
        Life_Deeds_Activity.start(hall, ownerId, true);
        ActivityController<Life_Deeds_Activity> deeds = next(Life_Deeds_Activity.class);
        RecyclerView list = deeds.get().findViewById(R.id.recyclerView_adv);
        // rows() gives -1 until an adapter is set, so this also waits for the first load.
        waitFor(() -> rows(list) == 1);
        assertEquals("少年读书", text(row(list, 0), R.id.edit_query));
        // the read mark names the hall
        waitFor(() -> !stories(hall).get(0).get("read_number").toString().matches("0.*"));

        View add = deeds.get().findViewById(R.id.rightWithIcon);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // The list screen is paused and stopped as if covered by the writing screen. Restart and
        // resume then bring it back, and the second row appears only if the list reloads on
        // resume.
        deeds.pause().stop();
        // startNext takes the writing screen that the add button launched.
        Activity write = startNext();
        ((EditText) write.findViewById(R.id.edit_query)).setText("中年从医");
        write.findViewById(R.id.add_btn).performClick();
        waitFor(write::isFinishing);
        deeds.restart().resume();
        waitFor(() -> rows(list) == 2);
        // lifeStoryList sorts newest first by id, so the new story is row 0 and the first story
        // moves to row 1.
        assertEquals("中年从医", text(row(list, 0), R.id.edit_query));

        // Row 1's delete control belongs to the older story, 少年读书, so only 中年从医 should remain.
        View delete = row(list, 1).findViewById(R.id.date);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("中年从医", text(row(list, 0), R.id.edit_query));
        // This counts the stories the backend kept for the hall, not what the list shows.
        assertEquals(1, stories(hall).size());

        // A second user visits; the stories were written for ownerId, which is passed unchanged.
        loginAs("13800000802");
        Life_Deeds_Activity.start(hall, ownerId, false);
        Activity visit = startNext();
        RecyclerView seen = visit.findViewById(R.id.recyclerView_adv);
        waitFor(() -> rows(seen) == 1);
        assertEquals(View.GONE, visit.findViewById(R.id.rightWithIcon).getVisibility());
        assertEquals(View.GONE, row(seen, 0).findViewById(R.id.date).getVisibility());
    }

    @Test
    public void album() throws Exception {
        String owner = loginAs("13800000803");
        String hall = hall(owner, "");
        Activity_figure_photo.start(hall, "李四", true);
        Activity album = startNext();
        RecyclerView photos = album.findViewById(R.id.recyclerView);
        View add = album.findViewById(R.id.rightWithIcon);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // The add button launches a picker for a result; its intent is kept so receiveResult can
        // answer that same request.
        Intent picker = shadowOf(album).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        // Two real 8x8 PNG files are written to the cache folder, because the screen uploads the
        // picked paths as files.
        for (int k = 0; k < 2; k++) {
            File f = new File(album.getCacheDir(), "pick" + k + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(f.getPath());
        }
        // The paths go back under select_result, the extra this screen reads.
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        waitFor(() -> rows(photos) == 2);
        // uploadAlbum adds one albums row per file only when a hall_id is sent, so two rows show
        // both files were uploaded for this hall.
        assertEquals(2, backend.table("albums").size());

        loginAs("13800000804");
        Activity_figure_photo.start(hall, "李四", false);
        Activity visit = startNext();
        RecyclerView seen = visit.findViewById(R.id.recyclerView);
        waitFor(() -> rows(seen) == 2);
        assertEquals(View.GONE, visit.findViewById(R.id.rightWithIcon).getVisibility());
    }

    @Test
    public void chooseMusic() throws Exception {
        loginAs("13800000805");
        // The anniversary form stays alive behind the music screens, so its text_music label can
        // be read from it after each pick.
        New_Activity_Anniversary.start("1", "");
        Activity form = startNext();
        form.findViewById(R.id.line_music).performClick();
        ActivityController<Activity_Choose_Music> choose = next(Activity_Choose_Music.class);
        Activity music = choose.get();
        RecyclerView liked = music.findViewById(R.id.recyclerView2);
        // Six rows in recyclerView2 mean the music list has loaded; the other two lists are filled
        // by the same answer.
        waitFor(() -> rows(liked) == 6);
        assertEquals("推荐音乐", text(music.getWindow().getDecorView(), R.id.tuijian));
        assertEquals(2, rows(music.findViewById(R.id.recyclerView)));
        assertEquals(1, rows(music.findViewById(R.id.recyclerView1)));

        View first = row(liked, 0);
        first.performClick();
        // 100 ms of looper time lets the zero-delay prepare finish and playback start.
        idle(100);
        assertTrue(playing(liked.getAdapter()));
        assertEquals("思念", text(form.getWindow().getDecorView(), R.id.text_music));
        assertEquals("暂停", text(row(liked, 0), R.id.add_btn));
        assertTrue(turns(row(liked, 0).findViewById(R.id.acv)));
        View bar = row(liked, 0).findViewById(R.id.roundProgressBar2);
        // progress is read from the bar by reflection; it rises only as the clock moves, which
        // waitFor does by 10 ms per poll.
        waitFor(() -> (int) ReflectionHelpers.getField(bar, "progress") > 0);

        // Clicking the playing row again pauses it: the label returns to 播放 and the disc stops.
        row(liked, 0).performClick();
        idle(100);
        assertFalse(playing(liked.getAdapter()));
        assertEquals("播放", text(row(liked, 0), R.id.add_btn));
        assertFalse(turns(row(liked, 0).findViewById(R.id.acv)));

        // text_All1 finishes the chooser and starts the full list. The chooser is destroyed before
        // the list is built, as the system would do.
        music.findViewById(R.id.text_All1).performClick();
        assertTrue(music.isFinishing());
        choose.pause().stop().destroy();
        ActivityController<activity_Choose_music_details> details = next(activity_Choose_music_details.class);
        RecyclerView all = details.get().findViewById(R.id.recyclerView);
        waitFor(() -> rows(all) == 7);
        // row() needs a laid-out view holder, so position 6 is scrolled into view first.
        all.scrollToPosition(6);
        row(all, 6).performClick();
        idle(100);
        assertEquals("归途", text(form.getWindow().getDecorView(), R.id.text_music));
        assertTrue(playing(all.getAdapter()));
        details.pause().stop().destroy();
    }

    /** A track whose source tells no duration plays all the same, in each list that plays it. */
    @Test
    public void trackWithoutADurationPlays() throws Exception {
        // Clears the durations registered in tracks(). The media players still know each track, so
        // only the retriever reports nothing.
        ShadowMediaMetadataRetriever.reset();
        loginAs("13800000807");
        New_Activity_Anniversary.start("1", "");
        Activity form = startNext();
        form.findViewById(R.id.line_music).performClick();
        ActivityController<Activity_Choose_Music> choose = next(Activity_Choose_Music.class);
        RecyclerView liked = choose.get().findViewById(R.id.recyclerView2);
        // Rows of recyclerView2 and recyclerView1 are played in turn; each adapter holds its own
        // player, which playing() reads.
        RecyclerView west = choose.get().findViewById(R.id.recyclerView1);
        waitFor(() -> rows(liked) == 6);
        row(liked, 0).performClick();
        idle(100);
        assertTrue(playing(liked.getAdapter()));
        row(west, 0).performClick();
        idle(100);
        assertTrue(playing(west.getAdapter()));
        // A row of the third list is only picked, not checked for playback; the form's label shows
        // the choice.
        row(choose.get().findViewById(R.id.recyclerView), 0).performClick();
        idle(100);
        assertEquals("大悲咒", text(form.getWindow().getDecorView(), R.id.text_music));

        choose.get().findViewById(R.id.text_All1).performClick();
        choose.pause().stop().destroy();
        ActivityController<activity_Choose_music_details> details = next(activity_Choose_music_details.class);
        RecyclerView all = details.get().findViewById(R.id.recyclerView);
        waitFor(() -> rows(all) == 7);
        row(all, 0).performClick();
        idle(100);
        assertTrue(playing(all.getAdapter()));
        details.pause().stop().destroy();
    }

    /** The music screens close their loading dialog when the network fails. */
    @Test
    public void musicScreensCloseTheLoadingDialogOnANetworkError() throws Exception {
        offline();
        Dialog shown = null;
        // Each screen is built directly with type 3 rather than through the form.
        for (Class<? extends Activity> screen : new Class[]{Activity_Choose_Music.class, activity_Choose_music_details.class}) {
            Robolectric.buildActivity(screen, new Intent().putExtra("type", "3")).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            // A dialog different from the previous screen's shows that this screen opened its own,
            // so the wait below cannot be met by the first screen's already closed dialog.
            assertNotSame(shown, loading);
            shown = loading;
            waitFor(() -> !loading.isShowing());
        }
    }

    /** Deleting a life story closes the loading dialog when the network fails. */
    @Test
    public void deletingAStoryClosesTheLoadingDialogOnANetworkError() throws Exception {
        String owner = loginAs("13800000808");
        String hall = hall(owner, "");
        as(owner, "/api/appaction/setHall?id=" + hall + "&page_type=2&life_story=" + enc("少年读书"));
        Life_Deeds_Activity.start(hall, SPUtils.get(RuntimeEnvironment.getApplication(), "id", "").toString(), true);
        RecyclerView list = next(Life_Deeds_Activity.class).get().findViewById(R.id.recyclerView_adv);
        // the list and both read marks (create and resume) have answered
        waitFor(() -> rows(list) == 1 && ShadowToast.shownToastCount() == 2);
        // The network goes off only after the list and read marks have loaded, so only the delete
        // call fails.
        offline();
        row(list, 0).findViewById(R.id.date).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog must be showing at the click, before any looper time passes.
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void hallMusicPlaysAndStops() throws Exception {
        String owner = loginAs("13800000806");
        // music_id goes straight to addHall; memorialHallDetaill answers with that catalogue track
        // as background_music, which the details screen plays without a click.
        String hall = hall(owner, "&music_id=32");
        Activity_Mf2_Details.start(hall, "1");
        Activity details = startNext();
        waitFor(() -> playing(details));
        View disc = details.findViewById(R.id.image_music);
        assertTrue(turns(disc));

        disc.performClick();
        // Pausing is checked without idle, so the click must stop the player at once; starting
        // again needs looper time.
        assertFalse(playing(details));
        assertFalse(turns(disc));

        disc.performClick();
        idle(100);
        assertTrue(playing(details));
        assertTrue(turns(disc));
    }

    /** A new hall of the user with the session token, with extra addHall parameters. */
    private static String hall(String token, String extra) throws Exception {
        // addHall refuses an empty wang_username. extra is appended raw, so it must start with &
        // and already be encoded.
        return as(token, "/api/appaction/addHall?wang_username=" + enc("张三") + extra).getString("id");
    }

    private static java.util.List<Map<String, Object>> stories(String hall) {
        java.util.List<Map<String, Object>> rows = backend.table("stories");
        // table() returns copies, so removeIf trims only this list and leaves the backend store as
        // it was.
        rows.removeIf(x -> !hall.equals(x.get("hall_id")));
        return rows;
    }

    private static <T extends Activity> ActivityController<T> next(Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each launch is taken once,
        // in launch order. The class check fails a test whose screen launched something else
        // first.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the activity and makes it visible, so its lists can
        // lay out rows.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Whether the platform player of the screen or list (its statedMediaPlay) is playing. */
    private static boolean playing(Object owner) {
        // statedMediaPlay and mediaPlayer are read as fields of the screen or adapter. A player
        // not yet made reads as not playing.
        Object player = ReflectionHelpers.getField(owner, "statedMediaPlay");
        MediaPlayer mp = ReflectionHelpers.getField(player, "mediaPlayer");
        return mp != null && mp.isPlaying();
    }

    /** Whether the disc turns while time goes on. */
    private static boolean turns(View disc) {
        // This relies on the paused choreographer: the rotation changes only from frames delivered
        // during idle(300).
        float at = disc.getRotation();
        idle(300);
        return disc.getRotation() != at;
    }

    /** until() with the clock going on, so that the frames the paused choreographer holds come. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // Each poll first advances the main looper by 10 ms, so timed work and held frames run
        // before the condition is checked.
        until(() -> {
            idle(10);
            return condition.getAsBoolean();
        });
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int rows(RecyclerView list) {
        // Returning -1 when there is no adapter keeps counts such as 0 from matching before a list
        // is bound.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only once its row is laid out, so a row off screen must be scrolled to
        // first.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View in, int id) {
        // The view must be a TextView; any other type throws ClassCastException.
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
