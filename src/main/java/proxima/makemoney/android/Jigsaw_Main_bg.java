/*
 * Difficulty picker that sets a square board size and level, then opens MainActivity_GridView,
 * possibly showing an interstitial ad in between. The three difficulty cards write the static
 * rows, cols and level before any navigation, so the target screen sees the chosen values whether
 * it is opened directly or from onInterstitialDismissed. A banner ad is loaded into
 * banner_container, and both ads are released in onDestroy.
 */
package proxima.makemoney.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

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

public class Jigsaw_Main_bg extends AppCompatActivity {

    /**
     * rows and cols are static, so the values set by the last difficulty tap outlive this activity
     * and can be read through the class from elsewhere.
     */
    static int rows;
    static int cols;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Holds 1, 2 or 3 for Easy, Medium or Hard, and starts at 1 before any tap.
     */
    static int level = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is applied before setContentView inflates the layout.
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.jigsaw_main);

        CardView easy = findViewById(R.id.Easy_Mode);
        CardView Medium = findViewById(R.id.Medium_Mode);
        CardView Hard = findViewById(R.id.Hard_Mode);

        adView = new AdView(this, getResources().getString(R.string.fb_banner),
                AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();

        // Releases any earlier interstitial before the new one is created.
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
                // The spent ad is reloaded for the next tap, and MainActivity_GridView opens on
                // every dismissal because the static fields already hold the chosen size.
                interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
                Intent intent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                Jigsaw_Main_bg.this.startActivity(intent);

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

        // The listener is attached before the first load, so dismissals are handled.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Easy sets a 6 by 6 board, which gives 36 positions, at level 1.
                Jigsaw_Main_bg.rows = 6;
                Jigsaw_Main_bg.cols = 6;
                level = 1;
                // Without a loaded, valid ad the grid screen opens at once instead of after a
                // dismissal.
                if (interstitialAd == null || !interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
                    Intent intent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                    Jigsaw_Main_bg.this.startActivity(intent);
                }
                // Do not show an expired or invalidated ad
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                interstitialAd.show();
            }
        });

        Medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Medium sets 9 by 9, which gives 81 positions, at level 2; the rest matches the
                // Easy handler.
                Jigsaw_Main_bg.rows = 9;
                Jigsaw_Main_bg.cols = 9;
                level = 2;
                if (interstitialAd == null || !interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
                    Intent intent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                    Jigsaw_Main_bg.this.startActivity(intent);
                }
                // Do not show an expired or invalidated ad
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                interstitialAd.show();

            }
        });

        Hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hard sets 11 by 11, which gives 121 positions, at level 3.
                Jigsaw_Main_bg.rows = 11;
                Jigsaw_Main_bg.cols = 11;
                level = 3;
                if (interstitialAd == null || !interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
                    Intent intent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                    Jigsaw_Main_bg.this.startActivity(intent);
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
    protected void onDestroy() {
        // The banner and interstitial are destroyed before super.onDestroy, so they are released
        // with the activity.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
