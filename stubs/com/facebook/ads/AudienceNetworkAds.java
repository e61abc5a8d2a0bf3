// Stand-in for the ad SDK's initializer (the ad service is not rebuilt): ads load only in the
// application that initialized it.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static Context application;

    public static void initialize(Context context) {
        application = context.getApplicationContext();
    }

    static boolean isInitialized(Context context) {
        return application == context.getApplicationContext();
    }
}
