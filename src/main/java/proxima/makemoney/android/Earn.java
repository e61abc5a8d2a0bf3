package proxima.makemoney.android;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.Random;

public class Earn extends AppCompatActivity {
    int points;
    int Total_Reward1;
    static int randomNumber;
    int today;
    SharedPreferences spins;
    Button backButton, watch_Video,Next_Video;

    TextView Video_Name;
    //Random object
    Random r;

    SharedPreferences.Editor earningEditor,spinsEditor;

    SharedPreferences earning;

    private RelativeLayout rotate;

    private SpinningWheelView wheelView;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.earn);

        // Two preference files are used: "Spins" keeps the day of the last spin, and "Earning"
        // keeps the running point total.
        spins = getSharedPreferences("Spins", MODE_PRIVATE);
        spinsEditor = spins.edit();
        backButton = findViewById(R.id.hello);
        Video_Name = findViewById(R.id.Video_Name);
        watch_Video=findViewById(R.id.watch_Video);
        Next_Video=findViewById(R.id.Next_Video);

        //banner Ad
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

        adView.loadAd();


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Saving Point
                earningEditor.putInt("Total_Earning", Total_Reward1);
                earningEditor.apply();
                finish();
            }
        });
        watch_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Next_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //Interstial Ad
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialAd = new InterstitialAd(Earn.this,getResources().getString(R.string.fb_interstial));
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Points are credited when an interstitial is dismissed, or at once when none is
                // shown, and commit writes the new total synchronously.
                Toast.makeText(getApplicationContext(), points +" Points Added", Toast.LENGTH_SHORT).show();

                Total_Reward1 += points;
                earningEditor.putInt("Total_Earning", Total_Reward1);
                earningEditor.commit();
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded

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

        // Load a new interstitial ad
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

//get preference values
        earning = getSharedPreferences("Earning", MODE_PRIVATE);
        earningEditor = earning.edit();
        // A missing total starts at 500 points. This runs before any click or ad callback can use
        // earningEditor or the total.
        Total_Reward1 = earning.getInt("Total_Earning",500);
    rotate = findViewById(R.id.rotate);
    wheelView = findViewById(R.id.wheel);
    wheelView.setItems(R.array.dummy2);
    wheelView.setEnabled(false);
        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {

            @Override
            public void onRotation() {
                // The stored total is reloaded at every spin, so the reward is added to the saved
                // value rather than a stale field.
                Total_Reward1 = earning.getInt("Total_Earning",500);
            }

            @Override
            public void onStopRotation(String item) {

                // Every entry of the dummy2 array must parse as an int, or this throws
                // NumberFormatException.
                points= Integer.parseInt(item);




                //Interstial Ads
                // An ad that is not loaded or is invalidated is not shown, so the points of that
                // spin are credited at once.
                if(interstitialAd.isAdInvalidated() || !interstitialAd.isAdLoaded())
                {
                    interstitialAdListener.onInterstitialDismissed(interstitialAd);
                }else
                {
                    interstitialAd.show();
                }

            }
        });

     rotate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Calendar cal = Calendar.getInstance();
            // The date is stored as year * 1000 + day of the year, so another tap that day shows
            // the toast. The default 0 never equals a date, so the first spin is allowed.
            today = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);

        // one spin per day: compare today with the day of the last spin
        if(today==spins.getInt("Date_Spin", 0))
        {
            Toast.makeText(getApplicationContext(), "Spin Again Tomorrow", Toast.LENGTH_SHORT).show();
        }else
        {
            // Both random values are inclusive, from 2000 to 4000 and from 0 to 20. The day is
            // saved when the spin starts, not when it stops.
            wheelView.rotate(50, generateRandom(2000, 4000), generateRandom(0, 20));
            spinsEditor.putInt("Date_Spin", today);
            spinsEditor.apply();


        }





        }
    });







    }

    private int generateRandom(int min, int max) {
        Random rand = new Random();

        // The range is inclusive: generateRandom(2000, 4000) returns one of 2001 values from 2000
        // to 4000. max must be at least min, or nextInt gets a bound of zero or less and throws.
        return rand.nextInt((max - min) + 1) + min;
    }

    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
