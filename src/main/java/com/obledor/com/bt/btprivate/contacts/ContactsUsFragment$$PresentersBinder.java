/*
 * Lists the presenter fields Moxy should inject into ContactsUsFragment. First comes a descriptor
 * that builds a new ContactsPresenter and stores it in contactsPresenter. After it come all the
 * fields that NewGenericInputFragment's binder returns, so the parent's presenters are injected
 * too.
 */
package com.obledor.com.bt.btprivate.contacts;

import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ContactsUsFragment$$PresentersBinder extends PresenterBinder<ContactsUsFragment> {

    public class ContactsPresenterBinder extends PresenterField<ContactsUsFragment> {
        public ContactsPresenterBinder() {
            super("contactsPresenter", null, ContactsPresenter.class);
        }

        @Override
        public void bind(ContactsUsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below creates a ContactsPresenter.
            target.contactsPresenter = (ContactsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactsUsFragment target) {
            return new ContactsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ContactsUsFragment>> getPresenterFields() {
        List<PresenterField<? super ContactsUsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContactsPresenterBinder());

        // Without this call, the presenters listed for NewGenericInputFragment would stay unset in
        // this subclass.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }
}
