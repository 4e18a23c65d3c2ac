/*
 * Tells the Moxy presenter machinery which presenters the entry fragment holds and how to fill
 * them. getPresenterFields returns two field descriptors, one for the entry presenter and one for
 * the sign presenter. Moxy calls providePresenter on a descriptor to get an instance and bind to
 * store that instance in the fragment's package-visible field of the matching type.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditSignPresenter;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditStep1EntryPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditStep1EntryFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditStep1EntryFragment> {

    @Override
    public List<PresenterField<? super RequestLoanOnlineCreditStep1EntryFragment>> getPresenterFields() {
        // Capacity 2 matches the two descriptors added below, and Moxy receives them in this
        // order.
        List<PresenterField<? super RequestLoanOnlineCreditStep1EntryFragment>> presenters = new ArrayList<>(2);
        presenters.add(new RequestLoanOnlineCreditStep1EntryPresenterBinder());
        presenters.add(new RequestLoanOnlineCreditSignPresenterBinder());
        return presenters;
    }

    public class RequestLoanOnlineCreditStep1EntryPresenterBinder extends PresenterField<RequestLoanOnlineCreditStep1EntryFragment> {
        public RequestLoanOnlineCreditStep1EntryPresenterBinder() {
            // The string is this field's tag, the middle argument is passed as null, and the class
            // gives Moxy the presenter type.
            super("requestLoanOnlineCreditStep1EntryPresenter", null, RequestLoanOnlineCreditStep1EntryPresenter.class);
        }

        @Override
        public void bind(RequestLoanOnlineCreditStep1EntryFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing in the instance that providePresenter below produced
            // for this tag.
            target.requestLoanOnlineCreditStep1EntryPresenter = (RequestLoanOnlineCreditStep1EntryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditStep1EntryFragment delegateView) {
            // Builds a new presenter with no arguments and does not read the fragment passed in.
            return new RequestLoanOnlineCreditStep1EntryPresenter();
        }
    }

    public class RequestLoanOnlineCreditSignPresenterBinder extends PresenterField<RequestLoanOnlineCreditStep1EntryFragment> {
        public RequestLoanOnlineCreditSignPresenterBinder() {
            // Same structure as the entry presenter descriptor, but tagged and typed for the sign
            // presenter.
            super("requestLoanOnlineCreditSignPresenter", null, RequestLoanOnlineCreditSignPresenter.class);
        }

        @Override
        public void bind(RequestLoanOnlineCreditStep1EntryFragment target, MvpPresenter presenter) {
            // Fills the field that the entry fragment uses only for its sign-on-no-response call.
            target.requestLoanOnlineCreditSignPresenter = (RequestLoanOnlineCreditSignPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditStep1EntryFragment delegateView) {
            return new RequestLoanOnlineCreditSignPresenter();
        }
    }
}
