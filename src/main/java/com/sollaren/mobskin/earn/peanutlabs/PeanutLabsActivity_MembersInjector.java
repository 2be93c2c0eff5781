/*
 * Dagger members injector that sets the activity's remoteConfig field from a Provider each time
 * injectMembers runs.
 */
package com.sollaren.mobskin.earn.peanutlabs;

import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PeanutLabsActivity_MembersInjector implements MembersInjector<PeanutLabsActivity> {
    private final Provider<RemoteConfig> userProvider;

    public PeanutLabsActivity_MembersInjector(Provider<RemoteConfig> userProvider) {
        // The assert fires only when JVM assertions are enabled. Otherwise a null provider fails
        // later, inside injectMembers.
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    public static MembersInjector<PeanutLabsActivity> create(
            Provider<RemoteConfig> userProvider) {
        return new PeanutLabsActivity_MembersInjector(userProvider);
    }

    @Override
    public void injectMembers(PeanutLabsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether activities share one RemoteConfig depends
        // on the provider's scope.
        instance.remoteConfig = userProvider.get();
    }
}
