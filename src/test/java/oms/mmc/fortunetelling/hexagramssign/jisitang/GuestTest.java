/*
 * One Robolectric test: with the Login preferences marking a guest, the home tab's icon_new is
 * visible, tapping it shows ImmediatelyDialog, and confirming starts LoginActivity and finishes
 * MainActivity.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuestTest extends ScreenTestSupport {

    /** A guest's login icon on the home offers the login (ImmediatelyDialog), which opens it. */
    @Test
    public void guestTapOffersLogin() throws Exception {
        // commit() writes synchronously, so type_login is 1 before main() builds the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", 0).edit().putString("type_login", "1").commit();
        MainActivity main = main();
        View icon = tab(main, MainFragment1.class).findViewById(R.id.icon_new);
        assertEquals(View.VISIBLE, icon.getVisibility());
        click(icon);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("ImmediatelyDialog", dialog.getClass().getSimpleName());
        click(dialog.findViewById(R.id.sure));
        assertEquals("LoginActivity", startNext().getClass().getSimpleName());
        assertTrue(main.isFinishing());
    }
}
