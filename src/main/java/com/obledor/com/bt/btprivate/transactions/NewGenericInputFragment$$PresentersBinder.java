/*
 * Describes to the Moxy MVP library which presenter fields NewGenericInputFragment has, how to
 * create each presenter and how to store it back into the fragment. Each nested PresenterField
 * pairs a tag string with a presenter class. Its providePresenter builds a new presenter with no
 * arguments, and its bind casts the instance it is handed and assigns it to the matching
 * package-visible field of the fragment. getPresenterFields collects one of each of the four
 * binders into a new list on every call.
 */
package com.obledor.com.bt.btprivate.transactions;

import com.obledor.android.core.features.presenters.favorites.FavoriteDetailsPresenter;
import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewGenericInputFragment$$PresentersBinder extends PresenterBinder<NewGenericInputFragment> {

    /**
     * Field descriptor for the workflow presenter. Its tag matches the fragment's field name,
     * which differs from the presenter class name.
     */
    public class TransactionWorkflowStep1PresenterBinder extends PresenterField<NewGenericInputFragment> {
        public TransactionWorkflowStep1PresenterBinder() {
            // The tag string names the fragment field this descriptor fills. The class argument
            // must agree with the type created in providePresenter.
            super("transactionWorkflowStep1Presenter", null, TransactionWorkflowPresenter.class);
        }

        @Override
        public void bind(NewGenericInputFragment target, MvpPresenter presenter) {
            // The cast assumes the instance passed in is the one providePresenter created for this
            // descriptor; any other presenter type would throw ClassCastException here.
            target.transactionWorkflowStep1Presenter = (com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewGenericInputFragment delegate) {
            // The delegate is ignored, so the presenter's construction does not depend on the
            // fragment's state.
            return new TransactionWorkflowPresenter();
        }

    }

    /**
     * Same pattern as the workflow descriptor, filling favoritesPresenter with a
     * FavoritesPresenter.
     */
    public class FavoritesPresenterBinder extends PresenterField<NewGenericInputFragment> {
        public FavoritesPresenterBinder() {
            super("favoritesPresenter", null, FavoritesPresenter.class);
        }

        @Override
        public void bind(NewGenericInputFragment target, MvpPresenter presenter) {
            target.favoritesPresenter = (FavoritesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewGenericInputFragment delegate) {
            return new FavoritesPresenter();
        }

    }

    /**
     * Same pattern, filling favoriteDetailsPresenter.
     */
    public class FavoriteDetailsPresenterBinder extends PresenterField<NewGenericInputFragment> {
        public FavoriteDetailsPresenterBinder() {
            super("favoriteDetailsPresenter", null, FavoriteDetailsPresenter.class);
        }

        @Override
        public void bind(NewGenericInputFragment target, MvpPresenter presenter) {
            target.favoriteDetailsPresenter = (FavoriteDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewGenericInputFragment delegate) {
            return new FavoriteDetailsPresenter();
        }

    }

    /**
     * Same pattern, filling operationDetailPresenter.
     */
    public class OperationDetailPresenterBinder extends PresenterField<NewGenericInputFragment> {
        public OperationDetailPresenterBinder() {
            super("operationDetailPresenter", null, OperationDetailPresenter.class);
        }

        @Override
        public void bind(NewGenericInputFragment target, MvpPresenter presenter) {
            target.operationDetailPresenter = (OperationDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewGenericInputFragment delegate) {
            return new OperationDetailPresenter();
        }

    }


    @Override
    public List<PresenterField<? super NewGenericInputFragment>> getPresenterFields() {
        // The capacity of 4 matches the four adds below. A new list with new descriptor objects is
        // built on each call rather than being cached.
        List<PresenterField<? super NewGenericInputFragment>> presenters = new ArrayList<>(4);
        presenters.add(new TransactionWorkflowStep1PresenterBinder());
        presenters.add(new FavoritesPresenterBinder());
        presenters.add(new FavoriteDetailsPresenterBinder());
        presenters.add(new OperationDetailPresenterBinder());

        return presenters;
    }
}
