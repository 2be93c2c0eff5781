package com.sollaren.mobskin.earn.peanutlabs;

import com.sollaren.mobskin.user.RemoteConfig;

/**
 * Injects remoteConfig into the activity from the provider given at construction.
 */
public final class PeanutLabsActivity_MembersInjector implements a.a_2<PeanutLabsActivity> {
    private final javax.a.a_2<RemoteConfig> userProvider;

    public PeanutLabsActivity_MembersInjector(javax.a.a_2<RemoteConfig> userProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later in
        // injectMembers.
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    public static a.a_2<PeanutLabsActivity> create(
            javax.a.a_2<RemoteConfig> userProvider) {
        return new PeanutLabsActivity_MembersInjector(userProvider);
    }

    @Override
    public void injectMembers(PeanutLabsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on every injection, so whether instances are shared depends on the
        // provider.
        instance.remoteConfig = userProvider.b();
    }
}
