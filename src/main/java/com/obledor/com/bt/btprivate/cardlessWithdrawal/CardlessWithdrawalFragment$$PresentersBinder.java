/*
 * Supplies Moxy with the presenter fields of CardlessWithdrawalFragment: two of its own, for
 * presenter and contentGroupPresenter, placed ahead of every field that NewGenericInputFragment's
 * binder reports. Each field object creates a fresh presenter when Moxy asks for one, then writes
 * the presenter it is given into the fragment field it names.
 */
package com.obledor.com.bt.btprivate.cardlessWithdrawal;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.CardlessWithdrawalInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

// Fragment presenters binder
public class CardlessWithdrawalFragment$$PresentersBinder extends moxy.PresenterBinder<CardlessWithdrawalFragment> {

    @Override
    public List<PresenterField<? super CardlessWithdrawalFragment>> getPresenterFields() {

        // The raw List cast lets fields typed for the parent fragment go into a list typed for
        // this fragment.
        List<PresenterField<? super CardlessWithdrawalFragment>> superPresentersFields = (List) (new NewGenericInputFragment$$PresentersBinder()).getPresenterFields();


        // The extra capacity of 2 covers the two fields added before the inherited ones.
        List<PresenterField<? super CardlessWithdrawalFragment>> presenterFields = new ArrayList<>(superPresentersFields.size() + 2);
        presenterFields.add(new PresenterBinder());
        presenterFields.add(new ContentGroupPresenterBinder());

        presenterFields.addAll(superPresentersFields);

        return presenterFields;
    }


    public class PresenterBinder extends PresenterField<CardlessWithdrawalFragment> {
        public PresenterBinder() {
            super("presenter", null, CardlessWithdrawalInputPresenter.class);
        }

        @Override
        public void bind(CardlessWithdrawalFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy handing back a presenter of the class passed to the
            // constructor.
            target.presenter = (CardlessWithdrawalInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CardlessWithdrawalFragment target) {
            return new CardlessWithdrawalInputPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<CardlessWithdrawalFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(CardlessWithdrawalFragment target, MvpPresenter presenter) {
            // Same contract as PresenterBinder.bind, with ContentGroupPresenter as the expected
            // type.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CardlessWithdrawalFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
