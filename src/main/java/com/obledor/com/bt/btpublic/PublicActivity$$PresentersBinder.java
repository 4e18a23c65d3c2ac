/*
 * Moxy presenter binder for PublicActivity that declares its three injected presenter fields. For
 * each field, providePresenter creates a new presenter and bind writes that presenter straight
 * into the matching activity field. Because the assignment is direct, those fields in
 * PublicActivity must stay non-private. The binder classes must also be kept in step with the
 * @InjectPresenter fields if any are added, renamed or retyped.
 */
package com.obledor.com.bt.btpublic;

import com.obledor.android.core.features.presenters.configurations.ConfigurationsPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PublicActivity$$PresentersBinder extends PresenterBinder<PublicActivity> {

  @Override
  public List<PresenterField<? super PublicActivity>> getPresenterFields() {
    // The capacity of 3 matches the three binders added below, in the same order as the fields are
    // declared in PublicActivity.
    ArrayList<PresenterField<? super PublicActivity>> presenters = new ArrayList<>(3);
    presenters.add(new ConfigurationsPresenterBinder());
    presenters.add(new SettingsConfigurationsPresenterBinder());
    presenters.add(new LogoutPresenterBinder());
    return presenters;
  }

  public class ConfigurationsPresenterBinder extends PresenterField<PublicActivity> {
    public ConfigurationsPresenterBinder() {
      // The first argument is the field name used as the tag, and the class must match the cast in
      // bind.
      super("configurationsPresenter", null, ConfigurationsPresenter.class);
    }

    @Override
    public void bind(PublicActivity target, MvpPresenter presenter) {
      // The cast relies on the presenter having been created by providePresenter below, or
      // registered under the same class.
      target.configurationsPresenter = (ConfigurationsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PublicActivity target) {
      // Each call builds a new presenter with no arguments, and nothing is taken from the target
      // activity.
      return  new ConfigurationsPresenter();
    }
  }

  public class SettingsConfigurationsPresenterBinder extends PresenterField<PublicActivity> {
    public SettingsConfigurationsPresenterBinder() {
      super("settingsConfigurationsPresenter", null, SettingsConfigurationsPresenter.class);
    }

    @Override
    public void bind(PublicActivity target, MvpPresenter presenter) {
      target.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PublicActivity target) {
      return  new SettingsConfigurationsPresenter();
    }
  }

  public class LogoutPresenterBinder extends PresenterField<PublicActivity> {
    public LogoutPresenterBinder() {
      super("logoutPresenter", null, LogoutPresenter.class);
    }

    @Override
    public void bind(PublicActivity target, MvpPresenter presenter) {
      target.logoutPresenter = (LogoutPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PublicActivity target) {
      return  new LogoutPresenter();
    }
  }
}
