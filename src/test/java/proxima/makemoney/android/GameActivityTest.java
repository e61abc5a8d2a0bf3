/*
 * Tests, under Robolectric, that each game-menu card opens the right screen, and that About Us
 * shows its text and a banner and closes on back.
 */
package proxima.makemoney.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void eachMenuCardOpensItsScreen() throws Exception {
        Activity menu = Screens.gameMenu();
        assertTrue(menu instanceof GameActivity);

        // Each tap on the same menu closes the interstitial first and then starts the next
        // activity the menu launched.
        assertTrue(Screens.tap(menu, R.id.btn_jigsaw) instanceof Jigsaw_Main_bg);
        assertTrue(Screens.tap(menu, R.id.btn_earn) instanceof Earn);
        assertTrue(Screens.tap(menu, R.id.btn_about) instanceof About_Us);
    }

    @Test
    public void aboutUsShowsTextAndBannerAndBackCloses() throws Exception {
        Activity about = Screens.tap(Screens.gameMenu(), R.id.btn_about);

        // Finds the layout root as the banner container's parent. Its first child is expected to
        // be the TextView holding about_text.
        ViewGroup root = (ViewGroup) about.findViewById(R.id.banner_container).getParent();
        assertEquals(about.getString(R.string.about_text), ((TextView) root.getChildAt(0)).getText().toString());
        // The container must hold exactly one view, the banner that was added.
        assertEquals(1, ((ViewGroup) about.findViewById(R.id.banner_container)).getChildCount());
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }
}
