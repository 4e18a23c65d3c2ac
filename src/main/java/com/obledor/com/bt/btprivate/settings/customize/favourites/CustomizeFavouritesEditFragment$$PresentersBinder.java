/*
 * Lets Moxy fill CustomizeFavouritesEditFragment's presenter field. The single field binder
 * creates a FavoritesManagementPresenter, and bind stores it in favoritesManagementPresenter.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeFavouritesEditFragment$$PresentersBinder extends PresenterBinder<CustomizeFavouritesEditFragment> {
    @Override
    public List<PresenterField<? super CustomizeFavouritesEditFragment>> getPresenterFields() {
        // A raw list with one entry; no inherited presenter binders are added.
        List presenters = new ArrayList(1);
        presenters.add(new CustomizeFavouritesEditFragment$$PresentersBinder.FavoritesManagementPresenterBinder());
        return presenters;
    }

    public class FavoritesManagementPresenterBinder extends PresenterField<CustomizeFavouritesEditFragment> {
        @Override
        public void bind(CustomizeFavouritesEditFragment target, MvpPresenter presenter) {
            // Writes the field directly, so the field must stay visible within this package.
            target.favoritesManagementPresenter = (FavoritesManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesEditFragment delegateTarget) {
            return new FavoritesManagementPresenter();
        }

        public FavoritesManagementPresenterBinder() {
            // The first argument is the name of the field that bind assigns.
            super("favoritesManagementPresenter", null, FavoritesManagementPresenter.class);
        }
    }
}
