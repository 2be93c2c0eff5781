// Stand-in for the Fyber SDK (not served): AdFormat, the kind of ad a RequestCallback reports as
// not available.
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL,
    REWARDED_VIDEO
}
