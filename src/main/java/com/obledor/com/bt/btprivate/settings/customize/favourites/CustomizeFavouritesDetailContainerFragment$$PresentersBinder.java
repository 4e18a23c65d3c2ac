/*
 * Wires the fragment's two @InjectPresenter fields for the Moxy library. getPresenterFields
 * returns one PresenterField per field. Each field creates a new presenter in providePresenter and
 * writes it into the fragment field in bind.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeFavouritesDetailContainerFragment$$PresentersBinder extends PresenterBinder<CustomizeFavouritesDetailContainerFragment> {
    @Override
    public List<PresenterField<? super CustomizeFavouritesDetailContainerFragment>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below, one per injected field.
        List presenters = new ArrayList(2);
        presenters.add(new CustomizeFavouritesDetailContainerFragment$$PresentersBinder.OperationDetailPresenterBinder());
        presenters.add(new CustomizeFavouritesDetailContainerFragment$$PresentersBinder.FavoritesManagementPresenterBinder());
        return presenters;
    }

    public class FavoritesManagementPresenterBinder extends PresenterField<CustomizeFavouritesDetailContainerFragment> {
        @Override
        public void bind(CustomizeFavouritesDetailContainerFragment target, MvpPresenter presenter) {
            // Assigns the field directly, so the fragment field must stay visible to this package;
            // the cast relies on Moxy handing back the presenter made by providePresenter.
            target.favoritesManagementPresenter = (FavoritesManagementPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesDetailContainerFragment delegateTarget) {
            // Each call builds a fresh presenter; no constructor arguments come from the fragment.
            return new FavoritesManagementPresenter();
        }

        public FavoritesManagementPresenterBinder() {
            // Passes the field's name, a null second argument and the presenter class to
            // PresenterField.
            super("favoritesManagementPresenter", null, FavoritesManagementPresenter.class);
        }
    }

    public class OperationDetailPresenterBinder extends PresenterField<CustomizeFavouritesDetailContainerFragment> {
        @Override
        public void bind(CustomizeFavouritesDetailContainerFragment target, MvpPresenter presenter) {
            target.operationDetailPresenter = (OperationDetailPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesDetailContainerFragment delegateTarget) {
            // Same pattern as the favourites binder: a new presenter with no arguments from the
            // fragment.
            return new OperationDetailPresenter();
        }

        public OperationDetailPresenterBinder() {
            super("operationDetailPresenter", null, OperationDetailPresenter.class);
        }
    }
}
