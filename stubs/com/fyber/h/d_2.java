// Stand-in for the Fyber SDK (not served) under its obfuscated name com.fyber.h.d_2: RequestCallback,
// a(Intent) = onAdAvailable, a(AdFormat b_2) = onAdNotAvailable, a(RequestError e_2) = onRequestError.
package com.fyber.h;

import android.content.Intent;

public interface d_2 {
    void a(Intent intent);

    void a(com.fyber.ads.b_2 adFormat);

    void a(e_2 requestError);
}
