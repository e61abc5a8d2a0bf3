/*
 * Robolectric tests of the launcher screen. They cover the two cards and the banner, the language
 * stored on first launch, and how the start and settings cards behave with a loaded, missing or
 * expired interstitial. The language helper reads the stored language and returns null when none
 * has been saved yet.
 */
package proxima.makemoney.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import proxima.makemoney.android.prefs.Settings;
import proxima.makemoney.android.prefs.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private static String language() {
        Application app = RuntimeEnvironment.getApplication();
        return Settings.getStringValue(app, app.getString(R.string.pref_key_language), null);
    }

    @Test
    public void launcherStartsIntroWithCardsAndBanner() throws Exception {
        Activity intro = Screens.launch();

        assertTrue(intro instanceof IntroActivity);
        // The manifest's application class is expected to be MyClasss. The ad tests rely on it,
        // because ads load only in the application that initialized the ad network.
        assertTrue(intro.getApplication() instanceof MyClasss);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_start_game).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_settings).getVisibility());
        View banner = ((ViewGroup) intro.findViewById(R.id.banner_container)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // The banner gets its height only once it has loaded, so a height above zero means the ad
        // network was initialized.
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void firstLaunchSavesListedDeviceLanguageElseEnglishAndKeepsStoredOne() throws Exception {
        // Sets the device locale to French, a listed language, so the first launch stores "fr".
        RuntimeEnvironment.setQualifiers("fr");
        Screens.launch();
        assertEquals("fr", language());

        RuntimeEnvironment.setQualifiers("de");
        // A later launch with another locale keeps the stored value instead of overwriting it.
        Screens.launch();
        assertEquals("fr", language());

        // Clearing the preferences makes the next launch a first launch again. Japanese is not
        // listed, so "en" is stored.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        RuntimeEnvironment.setQualifiers("ja");
        Screens.launch();
        assertEquals("en", language());
    }

    @Test
    public void startCardShowsLoadedInterstitialThenOpensGameMenu() throws Exception {
        Activity intro = Screens.launch();
        intro.findViewById(R.id.btn_start_game).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No activity starts while the interstitial is showing.
        assertNull(shadowOf(intro).getNextStartedActivity());
        Screens.closeDialog();
        // Only closing the interstitial starts the game menu.
        assertEquals(GameActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = Application.class)
    public void startCardWithoutLoadedAdOpensGameMenuAtOnce() throws Exception {
        Activity intro = Screens.launch();
        intro.findViewById(R.id.btn_start_game).performClick();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(GameActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sixty-one minutes is past the one-hour limit after which the loaded interstitial counts as
     * invalidated. Both cards must then skip the ad.
     */
    @Test
    public void cardsWithAnExpiredInterstitialOpenTheirScreensAtOnce() throws Exception {
        Activity intro = Screens.launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(61));

        intro.findViewById(R.id.btn_start_game).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        intro.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // No dialog was shown at all, since neither card showed the expired ad.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsCardOpensLanguageSettingWhoseChoiceIsStoredAndKept() throws Exception {
        Activity settings = Screens.tap(Screens.launch(), R.id.btn_settings);
        assertTrue(settings instanceof SettingsActivity);

        ((PreferenceActivity) settings).getListView().performItemClick(null, 0, 0);
        // Picks the third entry in the language list, which the test expects to be "es".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Screens.closeDialog();
        assertEquals("es", language());

        // Relaunching must not replace the chosen language with the device's.
        Screens.launch();
        assertEquals("es", language());
    }
}
