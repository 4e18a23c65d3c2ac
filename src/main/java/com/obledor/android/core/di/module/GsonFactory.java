/*
 * Dagger factory that gets a Gson instance from NetworkModule on each get call, through
 * provideInstance and provideGson.
 */
package com.obledor.android.core.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideInstance(NetworkModule module) {
    return provideGson(module);
  }

  public static Gson provideGson(NetworkModule module) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }
}
