/*
 * Tells Moxy which presenter fields the negotiated deposit fragment holds and how to fill them.
 * The list holds this class's own field plus every field reported by the parent input fragment's
 * binder, so presenters declared higher in the class hierarchy are bound too.
 */
package com.obledor.com.bt.btprivate.deposits.negotiateddeposit;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.NegotiatedDepositPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NegotiatedDepositFragment$$PresentersBinder extends PresenterBinder<NegotiatedDepositFragment> {
    @Override
    public List<PresenterField<? super NegotiatedDepositFragment>> getPresenterFields() {
        // Capacity 1 covers only this class's own field; the list grows when the parent's fields
        // are appended.
        List<PresenterField<? super NegotiatedDepositFragment>> presenters = new ArrayList<>(1);
        presenters.add(new NegotiatedDepositPresenterBinder());
        // Parent fields follow this class's own field in the list.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class NegotiatedDepositPresenterBinder extends PresenterField<NegotiatedDepositFragment> {
        public NegotiatedDepositPresenterBinder() {
            super("negotiatedDepositPresenter", null, NegotiatedDepositPresenter.class);
        }

        @Override
        public void bind(NegotiatedDepositFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever returns a
            // NegotiatedDepositPresenter; it writes straight into the fragment's package-private
            // field.
            target.negotiatedDepositPresenter = (NegotiatedDepositPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NegotiatedDepositFragment target) {
            // Builds a fresh presenter each call and reads nothing from the target.
            return new NegotiatedDepositPresenter();
        }
    }
}
