/*
 * Tells the moxy library which presenter fields the fragment has. There is one field for the PIN
 * fee presenter, plus every field inherited from the parent input fragment's binder. For its own
 * field it creates a new presenter. When binding, it casts the supplied presenter and stores it
 * directly in the fragment's field.
 */
package com.obledor.com.bt.btprivate.cards.pin;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.GetPinCommissionPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CardChangePinFragment$$PresentersBinder extends PresenterBinder<CardChangePinFragment> {
    @Override
    public List<PresenterField<? super CardChangePinFragment>> getPresenterFields() {
        // 5 is only the initial capacity, and the list grows as the inherited fields are added.
        List presenters = new ArrayList(5);
        presenters.add(new CardChangePinFragment$$PresentersBinder.GetPinCommissionPresenterBinder());
        // The inherited presenters of NewGenericInputFragment are bound too.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class GetPinCommissionPresenterBinder extends PresenterField<CardChangePinFragment> {
        @Override
        public void bind(CardChangePinFragment target, MvpPresenter presenter) {
            // The assignment needs the fragment field to be visible from this package, so the
            // field cannot be made private.
            target.getPinCommissionPresenter = (GetPinCommissionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CardChangePinFragment delegateTarget) {
            return new GetPinCommissionPresenter();
        }

        public GetPinCommissionPresenterBinder() {
            super("getPinCommissionPresenter", null, GetPinCommissionPresenter.class);
        }
    }
}
