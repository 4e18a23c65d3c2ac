/*
 * Tells Moxy how to fill the fragment's one presenter field. getPresenterFields returns a
 * one-element list holding a PresenterField built from the field name, a null second argument and
 * the PendingOperationsPresenter class. Moxy calls providePresenter to make a new presenter and
 * then calls bind to store it in the fragment.
 */
package com.obledor.com.bt.btprivate.generic.details;

import com.obledor.android.core.features.presenters.pendingOperations.PendingOperationsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

@SuppressWarnings({
        "unchecked",
        "NullableProblems",
        "RedundantSuppression",
})
public class GenericDetailsContainerFragment$$PresentersBinder extends PresenterBinder<GenericDetailsContainerFragment> {
    @Override
    public List<PresenterField<? super GenericDetailsContainerFragment>> getPresenterFields() {
        List<PresenterField<? super GenericDetailsContainerFragment>> presenterBinders = new ArrayList<>(1);

        presenterBinders.add(new PendingOperationsPresenterBinder());

        return presenterBinders;
    }

    public class PendingOperationsPresenterBinder extends PresenterField<GenericDetailsContainerFragment> {
        public PendingOperationsPresenterBinder() {
            super("pendingOperationsPresenter", null, PendingOperationsPresenter.class);
        }

        @Override
        public void bind(GenericDetailsContainerFragment target, MvpPresenter presenter) {
            // The presenter is cast and written straight into the fragment's field, which is why
            // that field cannot be private.
            target.pendingOperationsPresenter = (PendingOperationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GenericDetailsContainerFragment delegated) {
            return new PendingOperationsPresenter();
        }
    }
}
