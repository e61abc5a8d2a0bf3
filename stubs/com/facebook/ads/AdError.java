// Stand-in for the ad SDK's AdError (the ad service is not rebuilt): handed to onError.
package com.facebook.ads;

public class AdError {
}
