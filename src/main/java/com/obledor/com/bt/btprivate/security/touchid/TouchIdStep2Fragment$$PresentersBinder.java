/*
 * Tells Moxy that TouchIdStep2Fragment has one presenter field. Its inner binder names the field
 * validateCustomTokenPresenter, creates a new ValidateCustomTokenPresenter when one is needed, and
 * assigns the attached presenter into the fragment.
 */
package com.obledor.com.bt.btprivate.security.touchid;

import com.obledor.com.bt.network.presenters.ValidateCustomTokenPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TouchIdStep2Fragment$$PresentersBinder extends PresenterBinder<TouchIdStep2Fragment> {
  @Override
  public List<PresenterField<? super TouchIdStep2Fragment>> getPresenterFields() {
    // Capacity 1 matches the single presenter field added.
    List<PresenterField<? super TouchIdStep2Fragment>> list = new java.util.ArrayList<>(1);
    list.add(new ValidateCustomTokenPresenterBinder());
    return list;
  }

  /**
   * Presenter binder
   */
  public class ValidateCustomTokenPresenterBinder extends PresenterField<TouchIdStep2Fragment> {
    public ValidateCustomTokenPresenterBinder() {
      super("validateCustomTokenPresenter", null, ValidateCustomTokenPresenter.class);
    }

    @Override
    public void bind(TouchIdStep2Fragment target, MvpPresenter presenter) {
      // The cast relies on providePresenter having created a ValidateCustomTokenPresenter for this
      // field.
      target.validateCustomTokenPresenter = (ValidateCustomTokenPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TouchIdStep2Fragment target) {
      return new ValidateCustomTokenPresenter();
    }
  }
}
