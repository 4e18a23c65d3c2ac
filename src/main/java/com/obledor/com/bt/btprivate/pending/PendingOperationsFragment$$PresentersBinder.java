/*
 * Builds the list of presenter fields that Moxy injects into PendingOperationsFragment. The first
 * entry creates a new PendingOperationsPresenter and assigns it to the fragment's
 * pendingOperationsPresenter field. The remaining entries are every field reported by the
 * NewGenericInputFragment binder, so the parent class's presenters are bound as well.
 */
package com.obledor.com.bt.btprivate.pending;

import com.obledor.android.core.features.presenters.pendingOperations.PendingOperationsPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PendingOperationsFragment$$PresentersBinder extends PresenterBinder<PendingOperationsFragment> {

    
    @Override
    public List<PresenterField<? super PendingOperationsFragment>> getPresenterFields() {
        // The capacity of 1 is only an initial size, and addAll grows the list to hold the
        // parent's fields.
        List<PresenterField<? super PendingOperationsFragment>> list = new ArrayList<>(1);
        list.add(new PendingOperationsPresenterBinder());
        list.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return list;
    }


    /**
     * @see PendingOperationsFragment#pendingOperationsPresenter
     */
    public class PendingOperationsPresenterBinder extends PresenterField<PendingOperationsFragment> {
        public PendingOperationsPresenterBinder() {
            super("pendingOperationsPresenter", null, PendingOperationsPresenter.class);
        }

        @Override
        public void bind(PendingOperationsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns a
            // PendingOperationsPresenter.
            target.pendingOperationsPresenter = (PendingOperationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PendingOperationsFragment target) {
            return new PendingOperationsPresenter();
        }
    }
}
