/*
 * Lists the two presenters that the Moxy library must inject into LoanSimulatorFragment and says
 * how to create and attach each one. getPresenterFields returns one PresenterField per
 * @InjectPresenter field. Each field names its presenter and class, builds a fresh instance in
 * providePresenter, and in bind assigns that instance to the matching package-private fragment
 * field. The fragment's presenter fields therefore depend on these assignments.
 */
package com.obledor.com.bt.btprivate.loan.simulator;

import androidx.annotation.NonNull;

import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.LoanSimulatorPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoanSimulatorFragment$$PresentersBinder extends PresenterBinder<LoanSimulatorFragment> {
    @NonNull
    @Override
    public List<PresenterField<? super LoanSimulatorFragment>> getPresenterFields() {
        // The capacity of 2 matches the two fields added below.
        List<PresenterField<? super LoanSimulatorFragment>> list = new ArrayList<>(2);
        list.add(new LoanSimulatorPresenterBinder());
        list.add(new GenericEMSResourcePresenterBinder());
        return list;
    }

    public class GenericEMSResourcePresenterBinder extends PresenterField<LoanSimulatorFragment> {
        public GenericEMSResourcePresenterBinder() {
            // The string names the fragment field that bind fills; the presenter class given here
            // must match the cast in bind.
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        @Override
        public void bind(@NonNull LoanSimulatorFragment target, @NonNull MvpPresenter presenter) {
            // The cast succeeds only because Moxy hands back the presenter that providePresenter
            // created for this field.
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull LoanSimulatorFragment target) {
            // A new presenter is built each time Moxy asks for one; the fragment itself is not
            // used to build it.
            return new GenericEMSResourcePresenter();
        }
    }

    public class LoanSimulatorPresenterBinder extends PresenterField<LoanSimulatorFragment> {
        public LoanSimulatorPresenterBinder() {
            super("loanSimulatorPresenter", null, LoanSimulatorPresenter.class);
        }

        @Override
        public void bind(@NonNull LoanSimulatorFragment target, @NonNull MvpPresenter presenter) {
            // This sets the field that requestCategories later calls, so a request must come after
            // Moxy has bound the presenters.
            target.loanSimulatorPresenter = (LoanSimulatorPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull LoanSimulatorFragment target) {
            return new LoanSimulatorPresenter();
        }
    }
}
