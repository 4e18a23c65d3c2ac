/*
 * Tells the Moxy MVP library which presenter fields the deeplink payment confirmation fragment
 * has, how to create each presenter and how to store it back in the fragment. getPresenterFields
 * lists one PresenterField per @InjectPresenter field. For each one, the library calls
 * providePresenter when it needs a new instance and then bind to assign it to the fragment's
 * package-visible field. The two inner binders follow the same pattern, one for the
 * confirm-payment presenter and one for the authorizations presenter.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingAuthorizationsPresenter;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingDeeplinkConfirmPaymentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Binder for {@link com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingDeeplinkPaymentConfirmationFragment}.
 */
public class ManageOpenBankingDeeplinkPaymentConfirmationFragment$$PresentersBinder extends PresenterBinder<ManageOpenBankingDeeplinkPaymentConfirmationFragment> {

  /**
   * The library reads this list to learn which fields of the target fragment receive presenters.
   */
  @Override
  public List<PresenterField<? super ManageOpenBankingDeeplinkPaymentConfirmationFragment>> getPresenterFields() {
    // The capacity of 2 matches the two binders added below, one per injected field.
    List<PresenterField<? super ManageOpenBankingDeeplinkPaymentConfirmationFragment>> presenters = new ArrayList<>(2);
    presenters.add(new ManageOpenBankingDeeplinkConfirmPaymentPresenterBinder());
    presenters.add(new ManageOpenBankingAuthorizationsPresenterBinder());
    return presenters;
  }

  /**
   * Presenter binder for a field
   * {@link com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingDeeplinkPaymentConfirmationFragment#manageOpenBankingDeeplinkConfirmPaymentPresenter}
   */
  public class ManageOpenBankingDeeplinkConfirmPaymentPresenterBinder extends PresenterField<ManageOpenBankingDeeplinkPaymentConfirmationFragment> {
    public ManageOpenBankingDeeplinkConfirmPaymentPresenterBinder() {
      // The field name is passed as the tag, and the class tells the library which presenter type
      // this field holds.
      super("manageOpenBankingDeeplinkConfirmPaymentPresenter", null, ManageOpenBankingDeeplinkConfirmPaymentPresenter.class);
    }

    /**
     * The cast is valid because providePresenter for this binder only ever returns a
     * ManageOpenBankingDeeplinkConfirmPaymentPresenter.
     */
    @Override
    public void bind(ManageOpenBankingDeeplinkPaymentConfirmationFragment target, MvpPresenter presenter) {
      target.manageOpenBankingDeeplinkConfirmPaymentPresenter = (ManageOpenBankingDeeplinkConfirmPaymentPresenter) presenter;
    }

    /**
     * Builds a plain instance with no arguments, so the presenter takes nothing from the fragment.
     */
    @Override
    public MvpPresenter<?> providePresenter(ManageOpenBankingDeeplinkPaymentConfirmationFragment target) {
      return new ManageOpenBankingDeeplinkConfirmPaymentPresenter();
    }
  }

  /**
   * Presenter binder for a field
   * {@link com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingDeeplinkPaymentConfirmationFragment#manageOpenBankingAuthorizationsPresenter}
   */
  public class ManageOpenBankingAuthorizationsPresenterBinder extends PresenterField<ManageOpenBankingDeeplinkPaymentConfirmationFragment> {
    public ManageOpenBankingAuthorizationsPresenterBinder() {
      // Same pattern as the binder above, here for the authorizations presenter field.
      super("manageOpenBankingAuthorizationsPresenter", null, ManageOpenBankingAuthorizationsPresenter.class);
    }

    @Override
    public void bind(ManageOpenBankingDeeplinkPaymentConfirmationFragment target, MvpPresenter presenter) {
      // The field must stay non-private, because this binder assigns it directly.
      target.manageOpenBankingAuthorizationsPresenter = (ManageOpenBankingAuthorizationsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ManageOpenBankingDeeplinkPaymentConfirmationFragment target) {
      return new ManageOpenBankingAuthorizationsPresenter();
    }
  }
}
