/*
 * Dagger factory that builds an OkHttpClient by getting a Cache from its provider and passing it
 * to NetworkModule.provideOkHttpClient. Each get call repeats both steps; in DaggerCoreComponent
 * the cache provider is a DoubleCheck, so repeated calls share one Cache.
 */
package com.obledor.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Cache> cacheProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider) {
    return new OkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, Cache cache) {
    // A null client from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClient provideInstance(NetworkModule module, Provider<Cache> cacheProvider) {
    // Getting the cache can in turn trigger the Application lookup through CacheFactory when no
    // cached value exists yet.
    return provideOkHttpClient(module, cacheProvider.get());
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider);
  }
}
