/*
 * Builds the component's object graph from the AppModule and NetworkModule supplied through
 * Builder. initialize chains the providers: the Cache provider draws on the Application provider,
 * the OkHttpClient provider on the Cache provider, and the Retrofit provider on the Gson and
 * OkHttpClient providers. Each is wrapped in DoubleCheck, so its value is created on the first get
 * and reused after that. Building calls no get, so no Gson, Cache, client or Retrofit object
 * exists until a provider is asked for one.
 */
package com.obledor.android.core.di.component;

import android.app.Application;

import com.obledor.android.core.di.module.AppModule;
import com.obledor.android.core.di.module.ApplicationFactory;
import com.obledor.android.core.di.module.CacheFactory;
import com.obledor.android.core.di.module.GsonFactory;
import com.obledor.android.core.di.module.NetworkModule;
import com.obledor.android.core.di.module.OkHttpClientFactory;
import com.obledor.android.core.di.module.RetrofitFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class DaggerCoreComponent implements CoreComponent {
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<Cache> cacheProvider;

  private DaggerCoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider must be assigned before the one that takes it as an argument.
   * For example, if cacheProvider were assigned after okHttpClientProvider, the client factory
   * would receive null.
   */
  private void initialize(final Builder builder) {
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    this.cacheProvider = DoubleCheck.provider(CacheFactory.create(builder.networkModule, applicationProvider));
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, cacheProvider));
    DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, gsonProvider, okHttpClientProvider));
  }

  public static final class Builder {
    private NetworkModule networkModule;
    private AppModule appModule;
  
    private Builder() {
    }
  
    public Builder appModule(AppModule appModule) {
      // A null module is rejected here at once, not later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  
    /**
     * Both modules are required; a missing one throws IllegalStateException naming that module's
     * class.
     */
    public CoreComponent build() {
      if(networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if(appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoreComponent(this);
    }
  }
}
