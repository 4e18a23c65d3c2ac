/*
 * Tells the Moxy presenter framework which presenter fields
 * RequestLoanOnlineCreditMultiStepFragment has, how to create each presenter and how to assign it.
 * getPresenterFields lists this fragment's own field first, then appends every field reported by
 * NewGenericInputFragment's binder, so those presenters are bound on the same target too.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditBackPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditMultiStepFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditMultiStepFragment> {
    @Override
    public List<PresenterField<? super RequestLoanOnlineCreditMultiStepFragment>> getPresenterFields() {
        // The initial capacity of 1 is only a sizing hint; addAll grows the list to fit the
        // appended fields.
        List<PresenterField<? super RequestLoanOnlineCreditMultiStepFragment>> presenters = new ArrayList<>(1);
        presenters.add(new OnlineCreditBackPresenterBinder());
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    /**
     * Presenter binder for RequestLoanOnlineCreditBackPresenter onlineCreditBackPresenter
     */
    public class OnlineCreditBackPresenterBinder extends PresenterField<RequestLoanOnlineCreditMultiStepFragment> {
        public OnlineCreditBackPresenterBinder() {
            // Registers the presenter under the tag "onlineCreditBackPresenter", with a null
            // second argument and the class to create.
            super("onlineCreditBackPresenter", null, RequestLoanOnlineCreditBackPresenter.class);
        }

        @Override
        public void bind(RequestLoanOnlineCreditMultiStepFragment target, MvpPresenter presenter) {
            // The cast matches the type that providePresenter below returns for this field.
            target.onlineCreditBackPresenter = (RequestLoanOnlineCreditBackPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditMultiStepFragment target) {
            // Builds a new presenter with no arguments, so nothing is taken from the target
            // fragment.
            return new RequestLoanOnlineCreditBackPresenter();
        }
    }
}
