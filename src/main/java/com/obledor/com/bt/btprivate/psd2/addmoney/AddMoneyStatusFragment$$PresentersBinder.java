/*
 * Tells the Moxy library which presenter fields AddMoneyStatusFragment has and how to fill them:
 * its own payment-status presenter field first, then every field listed by
 * NewGenericInputFragment$$PresentersBinder. Moxy reads the list from getPresenterFields, obtains
 * a presenter for a field through providePresenter, and passes it to bind, which writes it into
 * the fragment.
 */
package com.obledor.com.bt.btprivate.psd2.addmoney;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.AddMoneyGetPaymentStatusPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AddMoneyStatusFragment$$PresentersBinder extends PresenterBinder<AddMoneyStatusFragment> {

  @Override
  public List<PresenterField<? super AddMoneyStatusFragment>> getPresenterFields() {
    // The capacity of 1 is only a sizing hint, and the list grows as the parent fields are
    // appended.
    List<PresenterField<? super AddMoneyStatusFragment>> list = new ArrayList<PresenterField<? super AddMoneyStatusFragment>>(1);
    list.add(new GetPaymentStatusPresenterBinder());
    // Parent fields come after the fragment's own field, so the payment-status binder is always at
    // index 0.
    list.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
    return list;
  }

  /**
   * Bind method for field: {@link com.obledor.com.bt.btprivate.psd2.addmoney.AddMoneyStatusFragment#getPaymentStatusPresenter}
   */
  public class GetPaymentStatusPresenterBinder extends PresenterField<AddMoneyStatusFragment> {
    public GetPaymentStatusPresenterBinder() {
      // The tag matches the fragment's field name, and the presenter class is the type that
      // providePresenter creates.
      super("getPaymentStatusPresenter", null, AddMoneyGetPaymentStatusPresenter.class);
    }

    @Override
    public void bind(AddMoneyStatusFragment target, MvpPresenter presenter) {
      // The field is assigned directly, so it must stay non-private in the fragment. A presenter
      // of another type here fails with ClassCastException.
      target.getPaymentStatusPresenter = (AddMoneyGetPaymentStatusPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AddMoneyStatusFragment target) {
      // A new presenter is built with no arguments and without reading anything from the fragment.
      return new AddMoneyGetPaymentStatusPresenter();
    }
  }
}
