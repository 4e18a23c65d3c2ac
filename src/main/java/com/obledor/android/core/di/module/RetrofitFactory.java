/*
 * Dagger factory that builds a Retrofit instance from a Gson and an OkHttpClient, each taken from
 * its provider on every get call and passed to NetworkModule.provideRetrofit. The null check in
 * provideRetrofit turns a null result from the module into an exception.
 */
package com.obledor.android.core.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module, Gson gson, OkHttpClient client) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gson, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Retrofit provideInstance(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is fetched before the client; getting the client may in turn create the Cache and look
    // up the Application through the chained providers.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }
}
