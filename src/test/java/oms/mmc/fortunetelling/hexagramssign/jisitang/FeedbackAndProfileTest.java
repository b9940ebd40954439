/*
 * Robolectric tests for the feedback screen and the personal data screen, run against the test
 * backend. Photos are real PNG files made by photo() and handed back through pick() as a picker
 * result under select_result. Outcomes are checked by reading backend tables with row() or by
 * fetching uploaded URLs. Before submitting, the feedback tests wait until no thread named luban
 * is alive and then drain the main looper, so work the pick started has settled. The profile test
 * edits name, sex and avatar on child screens, then checks the data screen after a pause and
 * resume, and the mine tab of MainActivity.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Feedback_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PersonalDataActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackAndProfileTest extends AppTestSupport {

    /** A small one-colour PNG written where a picker's photo would be; returns its path. */
    private static String photo(String name) throws Exception {
        // The file goes to the app's files dir, so a reused name overwrites the earlier file. PNG
        // is lossless, so the quality value 100 has no effect.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(120, 90, 60));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Answers the picker the screen opened, as the system would, with these paths. */
    private static void pick(Activity a, List<String> paths) {
        // Takes the intent the screen started for a result and answers it with RESULT_OK; it
        // throws if the screen started nothing for a result.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(paths)));
    }

    private static View cell(RecyclerView grid, int position) {
        // This is the same layout pass as in the other tests: without measure and layout no cell
        // exists and findViewByPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        return grid.getLayoutManager().findViewByPosition(position);
    }

    private static Map<String, Object> row(String table, String key, String value) {
        // Compares through String.valueOf so numeric ids match their string form. Returns the
        // first match, or null when none matches.
        for (Map<String, Object> r : backend.table(table)) if (value.equals(String.valueOf(r.get(key)))) return r;
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackWithTwoPhotosReachesTheBackend() throws Exception {
        loginAs("13800003001");
        // The user's id, as a string, is later used to find this user's feedback row.
        String uid = String.valueOf(row("users", "phone", "13800003001").get("id"));
        Feedback_Activity.start();
        Activity feedback = startNext();
        RecyclerView grid = feedback.findViewById(R.id.recyclerView);
        cell(grid, 0).performClick();
        pick(feedback, Arrays.asList(photo("a.png"), photo("b.png")));
        // Two picked photos plus the trailing add cell make three cells.
        assertEquals(3, grid.getAdapter().getItemCount());
        ((EditText) feedback.findViewById(R.id.text_name)).setText("希望增加更多供品");

        // Waits until no luban thread is alive, then runs queued main-thread work, so the photo
        // list is settled before submitting.
        until(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("luban")));
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.btn_add).performClick();
        until(() -> row("feedback", "user_id", uid) != null);
        Map<String, Object> sent = row("feedback", "user_id", uid);
        assertEquals("希望增加更多供品", sent.get("content"));
        assertEquals("13800003001", sent.get("phone"));
        String[] images = String.valueOf(sent.get("images")).split(",");
        assertEquals(2, images.length);
        for (String image : images) {
            // Each stored image is a full URL under the backend base; stripping the base leaves a
            // path that must fetch with HTTP 200.
            assertEquals(200, call(image.substring(backend.base().length())).getResponseCode());
        }
    }

    @Test
    public void feedbackSentAgainAfterARefusalCarriesEachPhotoOnce() throws Exception {
        loginAs("13800003004");
        String uid = String.valueOf(row("users", "phone", "13800003004").get("id"));
        Feedback_Activity.start();
        Activity feedback = startNext();
        cell(feedback.findViewById(R.id.recyclerView), 0).performClick();
        pick(feedback, Collections.singletonList(photo("d.png")));
        until(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("luban")));
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.btn_add).performClick();
        // With a photo but no text, the submit is refused with the content prompt.
        until(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) feedback.findViewById(R.id.text_name)).setText("上传一张照片");
        feedback.findViewById(R.id.btn_add).performClick();
        until(() -> row("feedback", "user_id", uid) != null);
        // The second submit must carry the single photo once, not again for the refused attempt.
        assertEquals(1, String.valueOf(row("feedback", "user_id", uid).get("images")).split(",").length);
    }

    @Test
    public void feedbackWantsAPhotoAndTakesNineAtMost() throws Exception {
        loginAs("13800003002");
        Feedback_Activity.start();
        Activity feedback = startNext();
        feedback.findViewById(R.id.btn_add).performClick();
        // With neither photo nor text, the photo prompt is the toast shown.
        assertEquals("选择图片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = feedback.findViewById(R.id.recyclerView);
        cell(grid, 0).performClick();
        pick(feedback, Collections.nCopies(9, photo("c.png")));
        // Nine copies of one path count as nine photos; with the add cell that makes ten.
        assertEquals(10, grid.getAdapter().getItemCount());
        // Position 9 is the add cell after nine photos, and tapping it gives the nine-photo limit
        // toast.
        cell(grid, 9).performClick();
        assertEquals("最多为9张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalDataChangesNicknameSexAndAvatarAndTheMineTabShowsThem() throws Exception {
        loginAs("13800003003");
        // The screen is kept as a controller so it can be paused and resumed later.
        ActivityController<PersonalDataActivity> screen = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        PersonalDataActivity data = screen.get();
        // The phone label showing the login number marks the profile as loaded.
        until(() -> text(data, R.id.text_phone).equals("13800003003"));

        data.findViewById(R.id.line_name).performClick();
        Activity name = startNext();
        ((EditText) name.findViewById(R.id.edit_name)).setText("小明");
        name.findViewById(R.id.btn_save).performClick();
        // Each child screen finishes itself after saving, which is the signal to move on.
        until(name::isFinishing);

        data.findViewById(R.id.line_sex).performClick();
        Activity sex = startNext();
        sex.findViewById(R.id.text_female).performClick();
        until(sex::isFinishing);

        data.findViewById(R.id.line_img).performClick();
        Activity avatar = startNext();
        avatar.findViewById(R.id.btn_change).performClick();
        pick(avatar, Collections.singletonList(photo("head.png")));
        until(avatar::isFinishing);
        // The new avatar is stored on the user as an uploaded file URL under the backend base.
        String image = String.valueOf(row("users", "phone", "13800003003").get("image"));
        assertTrue(image.startsWith(backend.base() + "/files/up_"));

        // The test expects the new name and sex to reach this screen across a pause and resume.
        screen.pause().resume();
        until(() -> text(data, R.id.text_name).equals("小明"));
        assertEquals("女", text(data, R.id.text_sex));

        // MainActivity is built with extra flag set to 3. The loop then looks for a MainFragment4
        // among its fragments; if none is found, mine stays null and findViewById fails.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", 3)).setup().get();
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragment4) mine = f.getView();
        TextView nickname = mine.findViewById(R.id.text_name);
        until(() -> nickname.getText().toString().equals("小明"));
    }
}
