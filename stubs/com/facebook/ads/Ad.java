// Stand-in for the ad SDK's Ad type (the ad service is not rebuilt): what a listener is told about.
package com.facebook.ads;

public interface Ad {
}
