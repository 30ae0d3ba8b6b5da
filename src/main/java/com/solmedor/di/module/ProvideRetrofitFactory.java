/*
 * Builds Retrofit from a NetModule through a fresh RetrofitProvider and throws if the result is
 * null.
 */
package com.solmedor.di.module;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * The factory DaggerAppComponent calls for RetrofitProvider.provideRetrofit.
 */
public final class ProvideRetrofitFactory {
  public static Retrofit provideRetrofit(NetModule module) {
    // checkNotNull throws NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(new RetrofitProvider().provideRetrofit(module), "Cannot return null from a non-@Nullable @Provides method");
  }
}
