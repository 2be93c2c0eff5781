/*
 * Dagger factory that builds an ApiService by passing the provided Context to
 * ApiServiceModule.createService.
 */
package com.sollaren.mobskin.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final ApiServiceModule module;

  private final Provider<Context> contextProvider;

  public ApiServiceFactory(
      ApiServiceModule module, Provider<Context> contextProvider) {
    // These asserts check only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiService get() {
    // Each get builds a new client and service through createService. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      ApiServiceModule module, Provider<Context> contextProvider) {
    return new ApiServiceFactory(module, contextProvider);
  }
}
