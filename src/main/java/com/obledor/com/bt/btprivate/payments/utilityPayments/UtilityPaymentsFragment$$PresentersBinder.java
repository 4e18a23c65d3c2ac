/*
 * Tells Moxy which presenters UtilityPaymentsFragment needs and how to wire them.
 * getPresenterFields returns one PresenterField per presenter declared on the fragment, then
 * appends the fields produced by NewGenericInputFragment's binder. Each field carries the
 * presenter's tag and class, builds a fresh presenter in providePresenter, and writes the instance
 * Moxy hands back into the fragment's package-visible field in bind.
 */
package com.obledor.com.bt.btprivate.payments.utilityPayments;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.UtilitySuppliersPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class UtilityPaymentsFragment$$PresentersBinder extends PresenterBinder<UtilityPaymentsFragment> {

    @Override
    public List<PresenterField<? super UtilityPaymentsFragment>> getPresenterFields() {
        // The capacity of 3 covers this class's own fields; addAll below grows the list for the
        // parent's fields.
        List<PresenterField<? super UtilityPaymentsFragment>> presenters = new ArrayList<>(3);
        presenters.add(new UtilitySuppliersPresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new GenericEMSResourcePresenterBinder());
        // The parent binder's fields come after this class's own fields, so the inherited
        // presenters are bound on the same fragment as well.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class UtilitySuppliersPresenterBinder extends PresenterField<UtilityPaymentsFragment> {

        public UtilitySuppliersPresenterBinder() {
            // The tag matches the field name it fills in bind; the second argument is left null.
            super("utilitySuppliersPresenter", null, UtilitySuppliersPresenter.class);
        }

        @Override
        public void bind(UtilityPaymentsFragment target, MvpPresenter presenter) {
            // The cast expects Moxy to pass back the instance that providePresenter created for
            // this same field.
            target.utilitySuppliersPresenter = (UtilitySuppliersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UtilityPaymentsFragment target) {
            // The presenter is built with no arguments, so nothing from the target fragment is
            // passed into it.
            return new UtilitySuppliersPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<UtilityPaymentsFragment> {

        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(UtilityPaymentsFragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UtilityPaymentsFragment target) {
            return new ContentGroupPresenter();
        }
    }

    public class GenericEMSResourcePresenterBinder extends PresenterField<UtilityPaymentsFragment> {

        public GenericEMSResourcePresenterBinder() {
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        @Override
        public void bind(UtilityPaymentsFragment target, MvpPresenter presenter) {
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UtilityPaymentsFragment target) {
            return new GenericEMSResourcePresenter();
        }
    }
}
