/*
 * Gives Moxy the one presenter field of ContactRmFragment. The inner descriptor creates a new
 * ContactRmPresenter when asked, then writes the presenter Moxy hands back into the fragment's
 * contactRmPresenter field.
 */
package com.obledor.com.bt.btprivate.contacts;

import com.obledor.com.bt.network.presenters.ContactRmPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ContactRmFragment$$PresentersBinder extends PresenterBinder<ContactRmFragment> {

    public class ContactRmPresenterBinder extends PresenterField<ContactRmFragment> {
        public ContactRmPresenterBinder() {
            super("contactRmPresenter", null, ContactRmPresenter.class);
        }

        @Override
        public void bind(ContactRmFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below builds a ContactRmPresenter.
            target.contactRmPresenter = (ContactRmPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactRmFragment target) {
            return new ContactRmPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ContactRmFragment>> getPresenterFields() {
        // The list is sized for the single descriptor added to it.
        List<PresenterField<? super ContactRmFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContactRmPresenterBinder());

        return presenters;
    }
}
