/*
 * Connects SavingDepositAccountFragment to its Moxy presenter. The inner field binder names the
 * "savingDepositAccountPresenter" field, creates a new SavingDepositAccountPresenter when one is
 * requested, and stores the presenter into that fragment field. getPresenterFields returns this
 * binder followed by the parent fragment's binders, so inherited presenters are bound as well.
 */
package com.obledor.com.bt.btprivate.deposits.savingdepositaccount;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.SavingDepositAccountPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SavingDepositAccountFragment$$PresentersBinder extends PresenterBinder<SavingDepositAccountFragment> {
    public class SavingDepositAccountPresenterBinder extends PresenterField<SavingDepositAccountFragment> {
        public SavingDepositAccountPresenterBinder() {
            super("savingDepositAccountPresenter", null, SavingDepositAccountPresenter.class);
        }

        public void bind(SavingDepositAccountFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter being the SavingDepositAccountPresenter created by
            // providePresenter for this field.
            target.savingDepositAccountPresenter = (SavingDepositAccountPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(SavingDepositAccountFragment target) {
            return new SavingDepositAccountPresenter();
        }
    }

    public List<PresenterField<? super SavingDepositAccountFragment>> getPresenterFields() {
        List<PresenterField<? super SavingDepositAccountFragment>> daggerPresenterBinders = new ArrayList(1);
        daggerPresenterBinders.add(new SavingDepositAccountPresenterBinder());
        // Puts this class's own field first and then appends every field that
        // NewGenericInputFragment$$PresentersBinder reports, so the parent's presenters are bound
        // too.
        daggerPresenterBinders.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return daggerPresenterBinders;
    }
}
