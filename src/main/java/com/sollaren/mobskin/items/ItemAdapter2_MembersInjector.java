/*
 * Fills the injectable fields of an ItemAdapter2 from three providers kept since construction.
 * Callers get an injector through create and pass each adapter to injectMembers, which casts it
 * and hands it to injectFields. Each injection calls get() on every provider again, so whether
 * adapters share a Picasso, RemoteConfig or AdLoader depends on the providers' own scoping.
 */
package com.sollaren.mobskin.items;

import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.squareup.picasso.Picasso;

public final class ItemAdapter2_MembersInjector implements MembersInjector {
    private final Provider<Picasso> client;
    private final Provider<RemoteConfig> userManager;
    private final Provider<AdLoader> repository;

    public ItemAdapter2_MembersInjector(Provider<Picasso> client, Provider<RemoteConfig> userManager, Provider<AdLoader> repository) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, when injectFields calls get() on it.
        assert client != null;
        this.client = client;
        assert userManager != null;
        this.userManager = userManager;
        assert repository != null;
        this.repository = repository;
    }

    public static MembersInjector<ItemAdapter2> create(Provider<Picasso> client, Provider<RemoteConfig> userManager, Provider<AdLoader> repository) {
        return new ItemAdapter2_MembersInjector(client, userManager, repository);
    }

    public void injectMembers(Object o) {
        // The cast throws ClassCastException for anything that is not an ItemAdapter2.
        this.injectFields((ItemAdapter2) o);
    }

    public void injectFields(ItemAdapter2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPicasso = client.get();
            instance.mUserManager = userManager.get();
            instance.appnext = repository.get();
        }
    }
}
