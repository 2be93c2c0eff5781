// Stand-in for the Fyber SDK (not served) under its obfuscated name com.fyber.ads.b_2: AdFormat,
// the kind of ad a RequestCallback reports as not available.
package com.fyber.ads;

public enum b_2 {
    OFFER_WALL,
    REWARDED_VIDEO
}
