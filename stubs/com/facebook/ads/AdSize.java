// Stand-in for Facebook Audience Network's AdSize (an ad service, not rebuilt).
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50,
    BANNER_HEIGHT_50
}
