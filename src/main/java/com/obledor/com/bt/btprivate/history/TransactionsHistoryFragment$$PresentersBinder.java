/*
 * Connects the four presenter fields of TransactionsHistoryFragment to Moxy. getPresenterFields
 * returns one PresenterField per field. Each field object names its target field and presenter
 * class, builds a fresh presenter in providePresenter, and writes the presenter into the fragment
 * in bind. Because bind assigns the fragment's fields directly, those fields must keep their
 * names, types and non-private access.
 */
package com.obledor.com.bt.btprivate.history;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.presenters.pendingOperations.PendingOperationsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class TransactionsHistoryFragment$$PresentersBinder extends PresenterBinder<TransactionsHistoryFragment> {


    /**
     * Bind presenters with TargetClass fields
     */
    @Override
    public List<PresenterField<? super TransactionsHistoryFragment>> getPresenterFields() {
        // Sized for the four binders added below. A new presenter field in the fragment needs both
        // its own binder class and an add call here.
        List<PresenterField<? super TransactionsHistoryFragment>> presenters = new ArrayList<>(4);
        
        presenters.add(new CurrentAccountsListPresenterBinder());
        presenters.add(new OperationHistoricPresenterBinder());
        presenters.add(new PendingOperationsPresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());
        
        return presenters;
    }

    /**
     * Every binder below follows the same pattern. The tag string equals the fragment's field
     * name, bind casts the raw presenter to that field's type, and providePresenter calls the
     * presenter's no-argument constructor without using the target.
     */
    public class CurrentAccountsListPresenterBinder extends PresenterField<TransactionsHistoryFragment> {

        public CurrentAccountsListPresenterBinder() {
            super("currentAccountsListPresenter", null, CurrentAccountsListPresenter.class);
        }

        @Override
        public void bind(TransactionsHistoryFragment target, MvpPresenter presenter) {
            // A presenter of any other class reaching this cast would throw ClassCastException.
            target.currentAccountsListPresenter = (CurrentAccountsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TransactionsHistoryFragment target) {
            return new CurrentAccountsListPresenter();
        }
    }

    public class OperationHistoricPresenterBinder extends PresenterField<TransactionsHistoryFragment> {

        public OperationHistoricPresenterBinder() {
            super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
        }

        @Override
        public void bind(TransactionsHistoryFragment target, MvpPresenter presenter) {
            target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TransactionsHistoryFragment target) {
            return new OperationHistoricPresenter();
        }
    }

    public class PendingOperationsPresenterBinder extends PresenterField<TransactionsHistoryFragment> {

        public PendingOperationsPresenterBinder() {
            super("pendingOperationsPresenter", null, PendingOperationsPresenter.class);
        }

        @Override
        public void bind(TransactionsHistoryFragment target, MvpPresenter presenter) {
            target.pendingOperationsPresenter = (PendingOperationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TransactionsHistoryFragment target) {
            return new PendingOperationsPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<TransactionsHistoryFragment> {

        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(TransactionsHistoryFragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TransactionsHistoryFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
