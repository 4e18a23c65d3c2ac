/*
 * Links WesternUnionSendMoneyMultiStepFragment to its presenter for the Moxy library. It declares
 * one field binding that creates a WesternUnionSendMoneyPresenter and stores it in the fragment,
 * then appends the bindings of the NewGenericInputFragment parent.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.WesternUnionSendMoneyPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WesternUnionSendMoneyMultiStepFragment$$PresentersBinder extends PresenterBinder<WesternUnionSendMoneyMultiStepFragment> {

  @Override public List<PresenterField<? super WesternUnionSendMoneyMultiStepFragment>> getPresenterFields(
      ) {
    // The size of 1 is only the starting capacity. The list grows when the parent's fields are
    // added below.
    List<PresenterField<? super WesternUnionSendMoneyMultiStepFragment>> presenters = new ArrayList<PresenterField<? super WesternUnionSendMoneyMultiStepFragment>>(1);
    presenters.add(new WesternUnionSendMoneyMultiStepFragment$$PresentersBinder.WesternUnionSendMoneyPresenterBinder());
    // The parent's fields come after this class's own, so the parent's presenters are bound as
    // well.
    presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
    return presenters;
  }

  public class WesternUnionSendMoneyPresenterBinder extends PresenterField<WesternUnionSendMoneyMultiStepFragment> {
    public WesternUnionSendMoneyPresenterBinder() {
      // Field tag, no presenter tag, and the presenter class used for lookup.
      super("westernUnionSendMoneyPresenter", null, WesternUnionSendMoneyPresenter.class);
    }

    @Override
    public void bind(WesternUnionSendMoneyMultiStepFragment target, MvpPresenter presenter) {
      // Stores the presenter in the fragment's package-visible field. It is cast because Moxy
      // passes a raw MvpPresenter.
      target.westernUnionSendMoneyPresenter = (WesternUnionSendMoneyPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(WesternUnionSendMoneyMultiStepFragment target) {
      // Builds a new presenter each time Moxy asks for one.
      return new WesternUnionSendMoneyPresenter();
    }
  }
}
