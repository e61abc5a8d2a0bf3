// Stand-in for the ad SDK's CacheFlag (the ad service is not rebuilt): what an ad load prefetches.
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
