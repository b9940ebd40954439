/*
 * Logs in, opens the main screen and waits for the home tab's news list to show both rows. It then
 * clicks each row. The "百善孝为先" row must open a screen with the title bar "祭祀堂" and its body text,
 * and the "网上祭祀指南" row must open a web screen whose WebView last loaded the backend's
 * "/platformdescription" page.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentRowTest extends ScreenTestSupport {

    /** A home news row of type "2" opens its title and body, one of type "1" its web page. */
    @Test
    public void contentRowOpensItsBodyAndLinkRowItsPage() throws Exception {
        loginAs("13900005701");
        MainActivity main = main();
        View news = tab(main, MainFragment1.class).findViewById(R.id.news_recyclerview);
        until(() -> find(news, "网上祭祀指南") != null);
        // find returns the text view inside the row, so its parent is clicked as the row itself.
        click((View) find(news, "百善孝为先").getParent());
        Activity content = startNext();
        assertEquals("祭祀堂", ((TextView) content.findViewById(R.id.title)).getText().toString());
        assertEquals("孝道是中华民族的传统美德。", ((TextView) content.findViewById(R.id.text_message)).getText().toString().trim());
        click((View) find(news, "网上祭祀指南").getParent());
        Activity web = startNext();
        assertEquals("InvitationWeb_Activity", web.getClass().getSimpleName());
        // The expected URL is built from backend.base(), so it follows whichever api.base the test
        // support set.
        assertEquals(backend.base() + "/platformdescription", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
