/*
 * Supplies the Moxy presenter fields for InvestmentFundsFragment: one field of its own for the
 * investment funds input presenter, followed by all the fields that the parent fragment's binder
 * reports, so presenters declared in NewGenericInputFragment are bound as well. Each field creates
 * its presenter through providePresenter and stores it in the fragment through bind.
 */
package com.obledor.com.bt.btprivate.investments;

import androidx.annotation.NonNull;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.InvestmentFundsInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class InvestmentFundsFragment$$PresentersBinder extends PresenterBinder<InvestmentFundsFragment> {
    @Override
    @NonNull
    public List<PresenterField<? super InvestmentFundsFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when addAll appends the
        // parent's fields.
        List<PresenterField<? super InvestmentFundsFragment>> presenters = new ArrayList<PresenterField<? super InvestmentFundsFragment>>( 1);
        presenters.add(new InvestmentFundsFragment$$PresentersBinder.InvestmentFundsInputPresenterBinder());
        // The fragment's own field comes first and the inherited ones follow in the order the
        // parent binder returns them.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class InvestmentFundsInputPresenterBinder extends PresenterField<InvestmentFundsFragment>{
        public InvestmentFundsInputPresenterBinder() {
            // The string names the fragment field that this binder fills, and the class is the
            // presenter type it produces.
            super("investmentFundsInputPresenter", null, InvestmentFundsInputPresenter.class);
        }

        @Override
        public void bind(@NonNull InvestmentFundsFragment target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns an
            // InvestmentFundsInputPresenter.
            target.investmentFundsInputPresenter = (InvestmentFundsInputPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull InvestmentFundsFragment delegated) {
            // Creates a new presenter with no arguments; the fragment passed in is not used.
            return new InvestmentFundsInputPresenter();
        }
    }
}
