/*
 * Tells Moxy which presenter fields ActionButtonSendEmailGenericDetails holds. It adds one binder
 * that creates a GenericDetailsSendEmailPresenter and stores it in the
 * genericDetailsSendEmailPresenter field. It then appends every field returned by the parent
 * class's binder, so the subclass also gets the presenters it inherits from ActionButtonSendEmail.
 */
package com.obledor.com.bt.components.actionbuttons;

import com.obledor.com.bt.network.presenters.GenericDetailsSendEmailPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ActionButtonSendEmailGenericDetails$$PresentersBinder extends PresenterBinder<ActionButtonSendEmailGenericDetails> {

    @Override
    public List<PresenterField<? super ActionButtonSendEmailGenericDetails>> getPresenterFields() {
        // Capacity 1 is only a starting size; addAll below grows the list whenever the parent
        // binder returns fields of its own.
        List<PresenterField<? super ActionButtonSendEmailGenericDetails>> list = new ArrayList<>(1);
        list.add(new GenericDetailsSendEmailPresenterBinder());
        list.addAll(new ActionButtonSendEmail$$PresentersBinder().getPresenterFields());
        return list;
    }

    /**
     * Helper for creating Presenter fields
     */
    public class GenericDetailsSendEmailPresenterBinder extends PresenterField<ActionButtonSendEmailGenericDetails> {

        public GenericDetailsSendEmailPresenterBinder() {
            super("genericDetailsSendEmailPresenter", null, GenericDetailsSendEmailPresenter.class);
        }

        @Override
        public void bind(ActionButtonSendEmailGenericDetails target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always creates a
            // GenericDetailsSendEmailPresenter, the class declared in the constructor.
            target.genericDetailsSendEmailPresenter = (GenericDetailsSendEmailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ActionButtonSendEmailGenericDetails target) {
            return new GenericDetailsSendEmailPresenter();
        }
    }

}
