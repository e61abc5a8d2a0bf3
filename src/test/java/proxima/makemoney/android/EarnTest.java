/*
 * Robolectric tests of the spin-and-earn screen, reached the way a user does: launcher, start
 * card, game menu, earn card. The spin helper taps the wheel, runs the clock until the wheel stops
 * and closes any interstitial. Each test then checks the toast and the total saved under
 * "Earning".
 */
package proxima.makemoney.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EarnTest {

    /**
     * Returns -1 when no total has been saved, so a missing save fails every comparison with 500
     * or more.
     */
    private static int total(Activity earn) {
        return earn.getSharedPreferences("Earning", 0).getInt("Total_Earning", -1);
    }

    /** Taps the wheel area, lets the wheel run out and closes the interstitial it shows. */
    private static Dialog spin(Activity earn) {
        earn.findViewById(R.id.rotate).performClick();
        // Advances the main looper by five seconds of simulated time, so the wheel's posted steps
        // run until it stops and reports its item.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // If no new dialog was shown, this is whichever dialog was shown last before the spin, or
        // null if there was none.
        Dialog ad = ShadowDialog.getLatestDialog();
        Screens.closeDialog();
        return ad;
    }

    @Test
    public void firstSpinOfTheDayCreditsThePointsItStopsOnWhenTheAdIsClosed() throws Exception {
        Activity earn = Screens.tap(Screens.gameMenu(), R.id.btn_earn);
        Dialog menuAd = ShadowDialog.getLatestDialog();

        Dialog ad = spin(earn);
        // The spin must open its own interstitial, not leave the one from the menu tap as the
        // latest.
        assertTrue(ad != menuAd);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.endsWith(" Points Added"));
        // A toast such as "50 Points Added" gives "50", which must be one of the wheel's items in
        // R.array.dummy2.
        String points = toast.substring(0, toast.indexOf(' '));
        assertTrue(Arrays.asList(earn.getResources().getStringArray(R.array.dummy2)).contains(points));
        // The total starts at 500, so 50 points must leave 550.
        assertEquals(500 + Integer.parseInt(points), total(earn));
    }

    @Test
    public void secondSpinTheSameDayIsRefused() throws Exception {
        Activity earn = Screens.tap(Screens.gameMenu(), R.id.btn_earn);
        Dialog first = spin(earn);
        int total = total(earn);

        // A refused spin shows no new interstitial, so the latest dialog is still the first
        // spin's.
        assertEquals(first, spin(earn));
        assertEquals("Spin Again Tomorrow", ShadowToast.getTextOfLatestToast());
        assertEquals(total, total(earn));
    }

    @Test
    public void spinOnTheDayNumberOfAnEarlierMonthsSpinIsAllowed() throws Exception {
        Activity earn = Screens.tap(Screens.gameMenu(), R.id.btn_earn);
        // Stores today's day of the month as the last spin day. The test expects this alone not to
        // block a spin.
        earn.getSharedPreferences("Spins", 0).edit().putInt("Date_Spin", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).commit();

        spin(earn);
        assertTrue(total(earn) > 500);
    }

    /**
     * With a plain Application in place of the app's own class, no interstitial loads, so no
     * dialog opens and the points are credited straight away.
     */
    @Test
    @Config(application = Application.class)
    public void spinWithoutALoadedAdCreditsItsPointsAtOnce() throws Exception {
        Activity earn = Screens.tap(Screens.gameMenu(), R.id.btn_earn);

        assertNull(spin(earn));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.endsWith(" Points Added"));
        assertTrue(total(earn) > 500);
    }

    @Test
    public void backSavesTheTotalAndCloses() throws Exception {
        Activity earn = Screens.tap(Screens.gameMenu(), R.id.btn_earn);

        // R.id.hello acts as the back control. It saves the untouched starting total of 500 and
        // finishes the screen.
        earn.findViewById(R.id.hello).performClick();
        assertEquals(500, total(earn));
        assertTrue(earn.isFinishing());
    }
}
