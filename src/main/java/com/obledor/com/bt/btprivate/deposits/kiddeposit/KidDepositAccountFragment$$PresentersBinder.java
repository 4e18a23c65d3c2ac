/*
 * Supplies the Moxy framework with the presenter fields of KidDepositAccountFragment: this class's
 * own KidDepositAccountPresenter field, then every field reported by the NewGenericInputFragment
 * binder, so presenters declared in the superclass are also created and attached. Each
 * PresenterField builds its presenter in providePresenter and hands it to the fragment in bind.
 */
package com.obledor.com.bt.btprivate.deposits.kiddeposit;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.KidDepositAccountPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class KidDepositAccountFragment$$PresentersBinder extends PresenterBinder<KidDepositAccountFragment> {

    @Override
    public List<PresenterField<? super KidDepositAccountFragment>> getPresenterFields() {
        List<PresenterField<? super KidDepositAccountFragment>> presenters = new ArrayList<>(1);
        presenters.add(new KidDepositAccountPresenterBinder());
        // The parent's fields are appended after this class's own, so the returned list covers the
        // whole class hierarchy.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class KidDepositAccountPresenterBinder extends PresenterField<KidDepositAccountFragment> {
        public KidDepositAccountPresenterBinder() {
            super("kidDepositAccountPresenter", null, KidDepositAccountPresenter.class);
        }

        @Override
        public void bind(KidDepositAccountFragment target, MvpPresenter presenter) {
            // Moxy passes the untyped MvpPresenter, so it is cast before being stored in the
            // fragment's package-visible field.
            target.kidDepositAccountPresenter = (KidDepositAccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(KidDepositAccountFragment delegateView) {
            // A fresh presenter with no arguments; the passed view is not used.
            return new KidDepositAccountPresenter();
        }
    }
}
