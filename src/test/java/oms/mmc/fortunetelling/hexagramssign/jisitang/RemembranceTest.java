/*
 * A user writes a recollection for another user's hall through the HallVisitSupport helpers. The
 * path runs from the hall's comment dialog, through the writing screen and its style picker, back
 * to the hall, where the new entry is blessed once and a second blessing is refused with a toast.
 * RecallActivity then lists the user's own recollections and opens the hall from a row.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Thinking_Dear_main;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Thinking_style;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.RecallActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemembranceTest extends HallVisitSupport {

    @Test
    public void writtenRemembranceShowsInTheHallAndUnderMineAndGainsBlessings() throws Exception {
        String id = hall("13800000601", "李一");
        // A third user's recollection is written first, so the user's own one is row 1 of the
        // table, not row 0.
        as(loginAs("13800000603"), "/api/appaction/recollect?action=add&hall_id=" + id + "&message=" + enc("别人的思念"));
        loginAs("13800000602");
        Activity_Mf2_Details hall = open(id);

        hall.findViewById(R.id.line_comment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add).performClick();
        // The writing screen is opened from the comment dialog's add button.
        Activity_Thinking_Dear_main write = (Activity_Thinking_Dear_main) startNext();
        write.findViewById(R.id.text_style).performClick();
        Activity_Thinking_style styles = (Activity_Thinking_style) startNext();
        RecyclerView styleList = styles.findViewById(R.id.recyclerView);
        until(() -> rows(styleList, R.id.text_name).size() == 2);
        row(styleList, R.id.text_name, "烛光").performClick();
        // Picking a style closes the picker and labels the writing screen with the choice.
        assertEquals("样式：烛光", text(write.findViewById(R.id.text_style)));
        ((EditText) write.findViewById(R.id.edit_message)).setText("永远怀念");
        write.findViewById(R.id.btn_add).performClick();
        until(write::isFinishing);
        Map<String, Object> mine = backend.table("recollects").get(1);
        assertEquals("永远怀念", mine.get("message"));
        // The stored style_id is the id of the picked style.
        assertEquals("2", mine.get("style_id"));

        hall.findViewById(R.id.line_comment).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        until(() -> rows(rows, R.id.text_recall).contains("永远怀念"));
        // The count includes the other user's recollection and the new one.
        assertEquals("共2个思念", text(list.findViewById(R.id.text_number)));
        row(rows, R.id.text_recall, "永远怀念").findViewById(R.id.blessing_number).performClick();
        // Each row's texts are joined, so the row's message and its count are checked together.
        until(() -> rows(rows, R.id.text_recall, R.id.blessing_number).contains("永远怀念 1人祈祷"));
        row(rows, R.id.text_recall, "永远怀念").findViewById(R.id.blessing_number).performClick();
        until(() -> "您已祈福过了".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second blessing leaves the count at one.
        assertTrue(rows(rows, R.id.text_recall, R.id.blessing_number).contains("永远怀念 1人祈祷"));

        RecallActivity.start();
        RecallActivity recall = (RecallActivity) startNext();
        RecyclerView recalled = recall.findViewById(R.id.recyclerView);
        until(() -> !rows(recalled, R.id.text_go).isEmpty());
        List<String> shown = rows(recalled, R.id.text_recall, R.id.text_go, R.id.blessing_number);
        // Only the user's own recollection is listed. This screen words its count "祈福", while the
        // hall dialog uses "祈祷".
        assertEquals(Collections.singletonList("李一  纪念馆追思#永远怀念 1人祈福"), shown);
        recalled.getChildAt(0).performClick();
        // A tap on the row opens the hall's detail screen.
        assertTrue(startNext() instanceof Activity_Mf2_Details);
    }
}
