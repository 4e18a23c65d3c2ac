/*
 * Tells the Moxy framework which presenters the card-request fragment holds, how to create them
 * and how to put them back into the fragment. getPresenterFields returns this class's two field
 * binders followed by those of the base fragment's binder, so presenters declared in the base
 * class are handled as well. For each field, providePresenter builds a new presenter and bind
 * stores the presenter Moxy passes in into the matching package-visible field. The first
 * constructor argument of each binder is that field's name as a string.
 */
package com.obledor.com.bt.btprivate.cards.request;

import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.RequestCardInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestCardIndividualFragment$$PresentersBinder extends PresenterBinder<RequestCardIndividualFragment> {
    @Override
    public List<PresenterField<? super RequestCardIndividualFragment>> getPresenterFields() {
        // The capacity of 2 fits this class's own binders; addAll grows the list for the
        // base-class ones.
        ArrayList presenters = new ArrayList(2);
        RequestCardInputPresenterBinder binderRequestCardInputPresenter = new RequestCardInputPresenterBinder();
        presenters.add(binderRequestCardInputPresenter);
        GenericEMSResourcePresenterBinder binderGenericEMSResourcePresenter = new GenericEMSResourcePresenterBinder();
        presenters.add(binderGenericEMSResourcePresenter);
        // Subclass binders come first, then the base fragment's, so the list covers the whole
        // class hierarchy.
        presenters.addAll(new RequestCardBaseFragment$$PresentersBinder().getPresenterFields());
        return (List)presenters;
    }

    public class GenericEMSResourcePresenterBinder extends PresenterField<RequestCardIndividualFragment> {
        @Override
        public void bind(RequestCardIndividualFragment target, MvpPresenter presenter) {
            // The presenter is cast to the field's type, which matches the class that
            // providePresenter creates for this binder.
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestCardIndividualFragment target) {
            // Makes a fresh presenter with no arguments; it does not read the fragment.
            GenericEMSResourcePresenter presenter = new GenericEMSResourcePresenter();
            return presenter;
        }

        public GenericEMSResourcePresenterBinder() {
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }
    }

    public class RequestCardInputPresenterBinder extends PresenterField<RequestCardIndividualFragment> {
        @Override
        public void bind(RequestCardIndividualFragment target, MvpPresenter presenter) {
            // Fills the field that getCommission and goToInputStep2 in the fragment call through.
            target.requestCardInputPresenter = (RequestCardInputPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestCardIndividualFragment target) {
            RequestCardInputPresenter presenter = new RequestCardInputPresenter();
            return presenter;
        }

        public RequestCardInputPresenterBinder() {
            super("requestCardInputPresenter", null, RequestCardInputPresenter.class);
        }
    }
}
