/*
 * Tells the Moxy presenter machinery which presenter fields ChangeCardLimitsFragment has, and how
 * to create and assign them. getPresenterFields puts this fragment's own field binder first and
 * then appends every field reported by NewGenericInputFragment's binder. The inner binder creates
 * a ChangeCardLimitsInputPresenter and writes it into the fragment's presenter field.
 */
package com.obledor.com.bt.btprivate.cards.changecardlimits;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.ChangeCardLimitsInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ChangeCardLimitsFragment$$PresentersBinder extends moxy.PresenterBinder<ChangeCardLimitsFragment> {

    @Override
    public List<PresenterField<? super ChangeCardLimitsFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when the second binder's
        // fields are appended.
        List<PresenterField<? super ChangeCardLimitsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    /**
     * Presenter binder class.
     * Helps to bind fields from a class with MvpPresenter keys to delegate.
     */
    public class PresenterBinder extends PresenterField<ChangeCardLimitsFragment> {

        public PresenterBinder() {
            super("presenter", null, ChangeCardLimitsInputPresenter.class);
        }

        @Override
        public void bind(ChangeCardLimitsFragment target, MvpPresenter presenter) {
            // The cast assumes Moxy hands back the presenter that providePresenter created; any
            // other type would throw ClassCastException.
            target.presenter = (ChangeCardLimitsInputPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(ChangeCardLimitsFragment delegateTarget) {
            // Each call builds a fresh presenter without reading anything from the fragment.
            return new ChangeCardLimitsInputPresenter();
        }
    }

}
