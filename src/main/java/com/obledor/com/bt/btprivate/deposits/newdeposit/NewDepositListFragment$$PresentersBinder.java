/*
 * Tells Moxy which presenter fields NewDepositListFragment has, so the library can create the
 * presenters and put them into the fragment. The list holds the binder for its own
 * contentGroupPresenter field, followed by every field the parent fragment's binder reports, so
 * the inherited presenters are bound as well.
 */
package com.obledor.com.bt.btprivate.deposits.newdeposit;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewDepositListFragment$$PresentersBinder extends PresenterBinder<NewDepositListFragment> {
    @Override
    public List<PresenterField<? super NewDepositListFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size, and addAll grows the list to hold the
        // parent's fields.
        List list = new ArrayList(1);
        list.add(new ContentGroupPresenterBinder());
        list.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class ContentGroupPresenterBinder extends PresenterField<NewDepositListFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(NewDepositListFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below creates a ContentGroupPresenter for
            // this field.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewDepositListFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
