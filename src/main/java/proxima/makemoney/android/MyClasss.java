/*
 * Application subclass that initializes the Audience Network ad SDK when the process starts,
 * before any activity is created.
 */
package proxima.makemoney.android;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class MyClasss extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
