/*
 * Tells Moxy which presenters ManageOpenBankingPaymentConfirmationFragment needs and how to attach
 * them. getPresenterFields returns one PresenterField per presenter. Each field names its fragment
 * field, creates a new presenter in providePresenter and stores it into the fragment in bind. The
 * fragment's contentGroupPresenter and manageOpenBankingConfirmPaymentPresenter get their values
 * only through these bind calls.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingConfirmPaymentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageOpenBankingPaymentConfirmationFragment$$PresentersBinder extends PresenterBinder<ManageOpenBankingPaymentConfirmationFragment> {
  @Override
  public List<PresenterField<? super ManageOpenBankingPaymentConfirmationFragment>> getPresenterFields() {
    // Capacity 2 matches the two binders added below, one per @InjectPresenter field in the
    // fragment.
    List<PresenterField<? super ManageOpenBankingPaymentConfirmationFragment>> presenters = new ArrayList<>(2);
    presenters.add(new ContentGroupPresenterBinder());
    presenters.add(new ManageOpenBankingConfirmPaymentPresenterBinder());
    return presenters;
  }

  public class ContentGroupPresenterBinder extends PresenterField<ManageOpenBankingPaymentConfirmationFragment> {
    public ContentGroupPresenterBinder() {
      super("contentGroupPresenter", null, ContentGroupPresenter.class);
    }

    @Override
    public void bind(ManageOpenBankingPaymentConfirmationFragment target,
        MvpPresenter presenter) {
      // The cast relies on this field being paired with providePresenter below, which always
      // returns a ContentGroupPresenter.
      target.contentGroupPresenter = (ContentGroupPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ManageOpenBankingPaymentConfirmationFragment target) {
      // Returns a new instance on each call, with no arguments taken from the target fragment.
      return new ContentGroupPresenter();
    }
  }

  public class ManageOpenBankingConfirmPaymentPresenterBinder extends PresenterField<ManageOpenBankingPaymentConfirmationFragment> {
    public ManageOpenBankingConfirmPaymentPresenterBinder() {
      super("manageOpenBankingConfirmPaymentPresenter", null, ManageOpenBankingConfirmPaymentPresenter.class);
    }

    @Override
    public void bind(ManageOpenBankingPaymentConfirmationFragment target,
        MvpPresenter presenter) {
      // Writes straight into the fragment's package-private field, so the field must stay
      // non-private and keep this type.
      target.manageOpenBankingConfirmPaymentPresenter = (ManageOpenBankingConfirmPaymentPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ManageOpenBankingPaymentConfirmationFragment target) {
      // Like the content presenter, this is built without any state from the fragment; the payment
      // data reaches it later as arguments to confirm.
      return new ManageOpenBankingConfirmPaymentPresenter();
    }
  }
}
