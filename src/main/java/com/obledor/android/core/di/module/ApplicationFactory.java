/*
 * Dagger factory that asks an AppModule for the Application on each get call. get goes through
 * provideInstance to provideApplication, which wraps the module call in a null check.
 */
package com.obledor.android.core.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideInstance(AppModule module) {
    return provideApplication(module);
  }

  public static Application provideApplication(AppModule module) {
    // checkNotNull throws NullPointerException with this message when the module holds a null
    // application.
    return Preconditions.checkNotNull(
        module.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }
}
