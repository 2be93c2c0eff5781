// Adapter: the obfuscated name com.facebook.l used by the sources for com.facebook.CallbackManager.Factory (facebook-core 4.38.1).
package com.facebook;

public class l extends CallbackManager.Factory {

    /** create */
    public static k a() {
        return k.wrap(CallbackManager.Factory.create());
    }
}
