/*
 * Describes to Moxy how to fill the three presenter fields of ManageOtherBanksAccountFragment.
 * getPresenterFields returns one PresenterField per field; each carries the field's tag and
 * presenter class. providePresenter builds a new presenter with no arguments, and bind casts the
 * presenter it is handed and stores it straight into the matching fragment field. Because bind
 * writes package-visible fields directly, this class must stay in the fragment's package, and each
 * cast must match the field's declared type.
 */
package com.obledor.com.bt.btprivate.psd2.manage;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksConsentPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksDeleteConsentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageOtherBanksAccountFragment$$PresentersBinder extends PresenterBinder<ManageOtherBanksAccountFragment> {
  @Override
  public List<PresenterField<? super ManageOtherBanksAccountFragment>> getPresenterFields() {
    // Capacity 3 matches the three entries added below, so the list never grows.
    List<PresenterField<? super ManageOtherBanksAccountFragment>> list = new ArrayList<>(3);

    list.add(new ContentGroupPresenterBinder());
    list.add(new OtherBanksConsentPresenterBinder());
    list.add(new DeleteConsentPresenterBinder());
    return list;
    
  }

  public class ContentGroupPresenterBinder extends PresenterField<ManageOtherBanksAccountFragment> {
    public ContentGroupPresenterBinder() {
      // The tag string names the fragment field this entry fills.
      super("contentGroupPresenter", null, ContentGroupPresenter.class);
    }

    @Override
    public void bind(ManageOtherBanksAccountFragment target, MvpPresenter presenter) {
      // The cast throws ClassCastException if the presenter handed in is not a
      // ContentGroupPresenter.
      target.contentGroupPresenter = (ContentGroupPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ManageOtherBanksAccountFragment target) {
      // A fresh presenter with no constructor arguments; nothing from target is passed in.
      return new ContentGroupPresenter(
          );
    }
  }

  public class OtherBanksConsentPresenterBinder extends PresenterField<ManageOtherBanksAccountFragment> {
    public OtherBanksConsentPresenterBinder() {
      super("otherBanksConsentPresenter", null, OtherBanksConsentPresenter.class);
    }

    @Override
    public void bind(ManageOtherBanksAccountFragment target, MvpPresenter presenter) {
      // Fills the field that getBanks later uses to request consents.
      target.otherBanksConsentPresenter = (OtherBanksConsentPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ManageOtherBanksAccountFragment target) {
      return new OtherBanksConsentPresenter(
          );
    }
  }

  public class DeleteConsentPresenterBinder extends PresenterField<ManageOtherBanksAccountFragment> {
    public DeleteConsentPresenterBinder() {
      // The tag is deleteConsentPresenter while the class is OtherBanksDeleteConsentPresenter,
      // because the tag must follow the field name and not the class name.
      super("deleteConsentPresenter", null, OtherBanksDeleteConsentPresenter.class);
    }

    @Override
    public void bind(ManageOtherBanksAccountFragment target, MvpPresenter presenter) {
      // Fills the field that onProductSelected uses to unlink a bank.
      target.deleteConsentPresenter = (OtherBanksDeleteConsentPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ManageOtherBanksAccountFragment target) {
      return new OtherBanksDeleteConsentPresenter(
          );
    }
  }
}
