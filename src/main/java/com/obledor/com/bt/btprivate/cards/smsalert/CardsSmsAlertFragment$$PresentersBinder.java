/*
 * Binds the Moxy presenter for the card SMS alert screen. The returned field list holds this
 * fragment's own CardSmsAlertInputPresenter entry followed by every field from the
 * NewGenericInputFragment binder. Moxy uses the list to create presenters and to inject them into
 * the fragment.
 */
package com.obledor.com.bt.btprivate.cards.smsalert;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.CardSmsAlertInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CardsSmsAlertFragment$$PresentersBinder extends PresenterBinder<CardsSmsAlertFragment> {
    @Override
    public List<PresenterField<? super CardsSmsAlertFragment>> getPresenterFields() {
        // The capacity of 1 only covers this class's own entry, and the list grows when the parent
        // binder's fields are added.
        List<PresenterField<? super CardsSmsAlertFragment>> presenters = new ArrayList<>(1);

        presenters.add(new CardSmsAlertInputPresenterBinder());
        // The parent binder's fields come after this one, so the superclass's @InjectPresenter
        // fields are bound as well.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class CardSmsAlertInputPresenterBinder extends PresenterField<CardsSmsAlertFragment> {
        public CardSmsAlertInputPresenterBinder() {
            // Tag "cardSmsAlertInputPresenter" with a null presenter id and the presenter class as
            // its type.
            super("cardSmsAlertInputPresenter", null, CardSmsAlertInputPresenter.class);
        }

        @Override
        public void bind(CardsSmsAlertFragment target, MvpPresenter presenter) {
            // Moxy hands over an untyped MvpPresenter, so it is cast before being stored in the
            // fragment's field.
            target.cardSmsAlertInputPresenter = (CardSmsAlertInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CardsSmsAlertFragment target) {
            // A fresh presenter is built without using the target, so it carries no state from the
            // fragment.
            return new CardSmsAlertInputPresenter();
        }
    }
}
