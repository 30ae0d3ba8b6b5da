/*
 * Static factory that builds the Api through a fresh ApiProvider and rejects a null result.
 */
package com.solmedor.di.module;

import com.solmedor.data.resource.api.Api;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * The factory DaggerAppComponent calls for ApiProvider.provideApi.
 */
public final class ProvideApiFactory {
  public static Api provideApi(Retrofit retrofit) {
    // Each call creates a new ApiProvider; a null Api throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(new ApiProvider().provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
