/*
 * Supplies Moxy with the presenter fields of RequestCardCorporateIMMFragment. getPresenterFields
 * lists one field object for each of this class's two presenters and then appends the fields of
 * RequestCardBaseFragment, so the inherited presenters are bound as well. Each inner field class
 * creates its presenter in providePresenter, and bind writes that presenter into the matching
 * package-visible field of the fragment.
 */
package com.obledor.com.bt.btprivate.cards.request;

import com.obledor.com.bt.network.presenters.CustomerInfoCorporateIMMPresenter;
import com.obledor.com.bt.network.presenters.RequestCardExecutionCorporateIMMPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestCardCorporateIMMFragment$$PresentersBinder extends PresenterBinder<RequestCardCorporateIMMFragment> {
    @Override
    public List<PresenterField<? super RequestCardCorporateIMMFragment>> getPresenterFields() {
        // The capacity of 2 covers only this class's own fields; the list grows past it when the
        // base fragment's fields are appended.
        List<PresenterField<? super RequestCardCorporateIMMFragment>> presenterFields = new ArrayList(2);
        presenterFields.add(new CustomerInfoCorporateIMMPresenterBinder());
        presenterFields.add(new RequestCardExecutionCorporateIMMPresenterBinder());
        // Appending the base fragment's list after the two local fields keeps this class's
        // presenters first and still binds every presenter declared in RequestCardBaseFragment.
        presenterFields.addAll((new RequestCardBaseFragment$$PresentersBinder()).getPresenterFields());
        return presenterFields;
    }

    public class RequestCardExecutionCorporateIMMPresenterBinder extends PresenterField<RequestCardCorporateIMMFragment> {
        public RequestCardExecutionCorporateIMMPresenterBinder() {
            super("requestCardExecutionCorporateIMMPresenter", null, RequestCardExecutionCorporateIMMPresenter.class);
        }

        public void bind(RequestCardCorporateIMMFragment target, MvpPresenter presenter) {
            // The cast matches the presenter class given to super above, which is the type
            // providePresenter returns.
            target.requestCardExecutionCorporateIMMPresenter = (RequestCardExecutionCorporateIMMPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(RequestCardCorporateIMMFragment delegateObject) {
            // Each call builds a new presenter and reads nothing from the fragment.
            return new RequestCardExecutionCorporateIMMPresenter();
        }
    }

    public class CustomerInfoCorporateIMMPresenterBinder extends PresenterField<RequestCardCorporateIMMFragment> {
        public CustomerInfoCorporateIMMPresenterBinder() {
            super("customerInfoCorporateIMMPresenter", null, CustomerInfoCorporateIMMPresenter.class);
        }

        public void bind(RequestCardCorporateIMMFragment target, MvpPresenter presenter) {
            target.customerInfoCorporateIMMPresenter = (CustomerInfoCorporateIMMPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(RequestCardCorporateIMMFragment delegateObject) {
            // As with the other field, no state is taken from the fragment to build the presenter.
            return new CustomerInfoCorporateIMMPresenter();
        }
    }
}
