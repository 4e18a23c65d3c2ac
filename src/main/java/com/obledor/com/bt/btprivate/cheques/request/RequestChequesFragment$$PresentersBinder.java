/*
 * Tells the Moxy presenter framework which presenter fields RequestChequesFragment has and how to
 * fill them. getPresenterFields returns the fragment's own branches presenter field, followed by
 * every field reported by the parent fragment's binder. The inner field class creates a new
 * BranchesPresenter and assigns it to the fragment's branchesPresenter.
 */
package com.obledor.com.bt.btprivate.cheques.request;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.BranchesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestChequesFragment$$PresentersBinder extends PresenterBinder<RequestChequesFragment> {

    @Override
    public List<PresenterField<? super RequestChequesFragment>> getPresenterFields() {
        List<PresenterField<? super RequestChequesFragment>> presenters = new ArrayList<>(1);
        presenters.add(new BranchesPresenterBinder());

        // Adding the parent's fields keeps the presenters declared in NewGenericInputFragment
        // bound as well.
        List<? extends PresenterField<? super RequestChequesFragment>> baseFields = new NewGenericInputFragment$$PresentersBinder().getPresenterFields();

        presenters.addAll(baseFields);

        return presenters;
    }

    public class BranchesPresenterBinder extends PresenterField<RequestChequesFragment> {
        public BranchesPresenterBinder() {
            super("branchesPresenter", null, BranchesPresenter.class);
        }

        @Override
        public void bind(RequestChequesFragment target, MvpPresenter presenter) {
            target.branchesPresenter = (BranchesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestChequesFragment target) {
            return new BranchesPresenter();
        }
    }
}
