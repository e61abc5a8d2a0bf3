/*
 * Start screen that settles the app language on first launch, shows a banner ad, and routes taps
 * on its two cards either to the game or to settings. Each tap records its target in destination
 * before anything else. If a loaded interstitial is shown, navigation waits for the dismissal
 * callback, which reads destination to pick the screen. The banner and interstitial are created in
 * onCreate and released in onDestroy, so they live as long as the activity.
 */
package proxima.makemoney.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.EnumSet;

import proxima.makemoney.android.prefs.Constants;
import proxima.makemoney.android.prefs.Settings;
import proxima.makemoney.android.prefs.SettingsActivity;

public class IntroActivity extends AppCompatActivity {

    CardView btn_start_game, btn_settings;
    Intent intent;
    /**
     * Target of the most recent card tap: 1 means the game screen, and any other value means
     * settings.
     */
    int destination;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // A stored language wins; only when none is stored is it derived from the device locale
        // and saved, so later launches skip the lookup.
        String language = Settings.getStringValue(this, getResources().getString(R.string.pref_key_language), null);
        if (language == null) {
            language = getResources().getConfiguration().locale.getLanguage();
            boolean found = false;
            // The device language is kept only if it matches one of the supported codes, e.g. a
            // locale whose language is absent from the array falls back to
            // Constants.DEFAULT_LANGUAGE.
            for (String code : getResources().getStringArray(R.array.language_codes)) {
                if (code.equals(language)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                language = Constants.DEFAULT_LANGUAGE;
            }
            Settings.saveStringValue(this, getResources().getString(R.string.pref_key_language), language);
        }
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_intro);

        // The banner is attached to banner_container before loadAd, so it already has a place in
        // the layout when content arrives.
        adView = new AdView(this, getResources().getString(R.string.fb_banner),
                AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();

        // Releases any earlier interstitial before a new one replaces it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstial));


        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A shown interstitial is spent, so a new one is requested here for the next tap.
                interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
                // The destination was set by the click that showed this ad, so the user lands on the
                // screen they tapped.
                if (destination == 1) {
                    IntroActivity.this.startActivity(new Intent(IntroActivity.this, GameActivity.class));
                } else {
                    intent = new Intent(IntroActivity.this, SettingsActivity.class);
                    IntroActivity.this.startActivity(intent);
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener is set before the first loadAd, so the dismissal callback is in place for
        // the first show.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

        btn_start_game = findViewById(R.id.btn_start_game);
        btn_start_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Recorded first so that onInterstitialDismissed can open the game after an ad.
                destination = 1;
                // With no loaded, valid ad the game opens immediately rather than waiting for a
                // dismissal callback.
                if (interstitialAd == null || !interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
                    intent = new Intent(IntroActivity.this, GameActivity.class);
                    IntroActivity.this.startActivity(intent);
                }
                // Do not show an expired or invalidated ad
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                interstitialAd.show();
            }
        });

        btn_settings = findViewById(R.id.btn_settings);
        btn_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flow as the start button, with destination 2 so that a dismissed ad leads
                // to settings.
                destination = 2;
                if (interstitialAd == null || !interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
                    intent = new Intent(IntroActivity.this, SettingsActivity.class);
                    IntroActivity.this.startActivity(intent);
                }

                // Do not show an expired or invalidated ad
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                interstitialAd.show();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back ends this activity directly.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are destroyed before super.onDestroy, so they are released along with
        // this activity.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
