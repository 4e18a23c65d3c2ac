package com.obledor.android.core.di.component;

import com.obledor.android.core.di.module.AppModule;
import com.obledor.android.core.di.module.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dagger singleton component built from AppModule and NetworkModule; it declares no methods, so it
 * exposes none of its bindings.
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface CoreComponent {

}
