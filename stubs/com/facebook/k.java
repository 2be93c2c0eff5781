// Adapter: the obfuscated name com.facebook.k used by the sources for com.facebook.CallbackManager (facebook-core 4.38.1).
package com.facebook;

import android.content.Intent;

public interface k extends CallbackManager {

    static k wrap(final CallbackManager callbackManager) {
        if (callbackManager instanceof k) {
            return (k) callbackManager;
        }
        return new k() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                return callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        };
    }
}
