/*
 * Supplies Moxy with the one presenter field of DepositSimulatorFragment. getPresenterFields
 * returns a single-entry list whose binder names the field "depositSimulatorPresenter", builds a
 * new DepositSimulatorPresenter in providePresenter, and writes whichever presenter Moxy hands to
 * bind into the fragment's field.
 */
package com.obledor.com.bt.btprivate.deposits.simulator;

import com.obledor.com.bt.network.presenters.DepositSimulatorPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class DepositSimulatorFragment$$PresentersBinder extends moxy.PresenterBinder<DepositSimulatorFragment> {
  @Override
  public List<PresenterField<? super DepositSimulatorFragment>> getPresenterFields() {
    // The capacity of 1 matches the single binder added below.
    List<PresenterField<? super DepositSimulatorFragment>> presenters = new ArrayList<>(1);

        presenters.add(new DepositSimulatorFragment$$PresentersBinder.DepositSimulatorPresenterBinder());

    return presenters;
  }

  /**
   * Presenter field binder for target class {@link com.obledor.com.bt.btprivate.deposits.simulator.DepositSimulatorFragment}.
   */
  public class DepositSimulatorPresenterBinder extends PresenterField<DepositSimulatorFragment> {
    public DepositSimulatorPresenterBinder() {
      super("depositSimulatorPresenter", null, DepositSimulatorPresenter.class);
    }

    @Override
    public void bind(DepositSimulatorFragment target, MvpPresenter presenter) {
      // The cast holds because providePresenter only ever builds a DepositSimulatorPresenter, the
      // class also passed to the constructor.
      target.depositSimulatorPresenter = (DepositSimulatorPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DepositSimulatorFragment delegateView) {
      return new DepositSimulatorPresenter();
    }
  }
}
