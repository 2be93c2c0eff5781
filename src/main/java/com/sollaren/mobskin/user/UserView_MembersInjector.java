/*
 * Dagger members injector that sets the picasso field of an ImageLoaderTarget from its provider on
 * every injectMembers call; the constructor's assert checks the provider only when assertions are
 * enabled, and a null target gets a NullPointerException with a message.
 */
package com.sollaren.mobskin.user;


import dagger.MembersInjector;

import javax.inject.Provider;
import com.squareup.picasso.Picasso;

public final class UserView_MembersInjector implements MembersInjector<ImageLoaderTarget> {
  private final Provider<Picasso> picasso;

  public UserView_MembersInjector(Provider<Picasso> picasso) {
    assert picasso != null;
    this.picasso = picasso;
  }

  public static MembersInjector<ImageLoaderTarget> create(Provider<Picasso> picasso) {
    return new UserView_MembersInjector(picasso);
  }

  @Override
  public void injectMembers(ImageLoaderTarget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picasso.get();
  }
}
