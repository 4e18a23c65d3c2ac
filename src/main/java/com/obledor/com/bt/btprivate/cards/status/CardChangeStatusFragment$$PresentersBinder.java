/*
 * Supplies the Moxy presenter fields for the card-status fragment. The first field creates a new
 * CardChangeStatusInputPresenter and stores it in the fragment's cardChangeStatusInputPresenter.
 * After it come all the fields reported by the parent input fragment's binder, so presenters
 * declared higher in the hierarchy are injected as well.
 */
package com.obledor.com.bt.btprivate.cards.status;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.CardChangeStatusInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CardChangeStatusFragment$$PresentersBinder extends PresenterBinder<CardChangeStatusFragment> {

    public class CardChangeStatusInputPresenterBinder extends PresenterField<CardChangeStatusFragment> {
        public CardChangeStatusInputPresenterBinder() {
            super("cardChangeStatusInputPresenter", null, CardChangeStatusInputPresenter.class);
        }

        @Override
        public void bind(CardChangeStatusFragment target, MvpPresenter presenter) {
            // The cast is unchecked, so it relies on the presenter built by providePresenter below
            // being passed back here.
            target.cardChangeStatusInputPresenter = (CardChangeStatusInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CardChangeStatusFragment target) {
            return new CardChangeStatusInputPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CardChangeStatusFragment>> getPresenterFields() {
        List<PresenterField<? super CardChangeStatusFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new CardChangeStatusInputPresenterBinder());
        // The subclass field is listed first and the parent binder's fields are appended after it,
        // so both sets of presenters get bound.
        presenterFields.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenterFields;
    }
}
