/*
 * Dagger factory that builds an OkHttp Cache by getting the Application from its provider and
 * passing it to NetworkModule.provideCache. Each get call runs both steps again; reuse comes only
 * from the DoubleCheck wrapper that the component places around this factory.
 */
package com.obledor.android.core.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;
  private final Provider<Application> applicationProvider;

  public CacheFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static CacheFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new CacheFactory(module, applicationProvider);
  }

  public static Cache provideCache(NetworkModule module, Application application) {
    // A null Cache from the module throws NullPointerException with this message rather than
    // reaching OkHttpClientFactory.
    return Preconditions.checkNotNull(
        module.provideCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Cache provideInstance(NetworkModule module, Provider<Application> applicationProvider) {
    // The application is resolved before the module is called, so an exception from the
    // application provider stops cache creation.
    return provideCache(module, applicationProvider.get());
  }

  @Override
  public Cache get() {
    return provideInstance(module, applicationProvider);
  }
}
