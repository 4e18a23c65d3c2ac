/*
 * Connects the two presenter fields of CustomizeFavouritesFragment to Moxy. Each nested
 * PresenterField names one field, builds a new presenter when asked, and writes the presenter it
 * is handed into that field. getPresenterFields returns both binders together so the fragment's
 * presenters are handled as a set.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeFavouritesFragment$$PresentersBinder extends PresenterBinder<CustomizeFavouritesFragment> {

	public class FavoritesPresenterBinder extends PresenterField<CustomizeFavouritesFragment> {
		public FavoritesPresenterBinder() {
			super("favoritesPresenter", null, FavoritesPresenter.class);
		}

		@Override
		public void bind(CustomizeFavouritesFragment target, MvpPresenter presenter) {
            // The fragment field has no access modifier, so this binder must stay in the
            // fragment's package to assign it directly.
            target.favoritesPresenter = (FavoritesPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CustomizeFavouritesFragment delegateTarget) {
            // A new presenter is built with no arguments; the fragment passed in is not used.
            return new FavoritesPresenter();
        }
	}

	public class FavoritesManagementPresenterBinder extends PresenterField<CustomizeFavouritesFragment> {
		public FavoritesManagementPresenterBinder() {
			super("favoritesManagementPresenter", null, FavoritesManagementPresenter.class);
		}

		@Override
		public void bind(CustomizeFavouritesFragment target, MvpPresenter presenter) {
            // Same pattern as the favourites binder, writing the management presenter into its
            // package-private field.
            target.favoritesManagementPresenter = (FavoritesManagementPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CustomizeFavouritesFragment delegateTarget) {
            return new FavoritesManagementPresenter();
        }
	}

    @Override
    public List<PresenterField<? super CustomizeFavouritesFragment>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below, in the same order the fields are
        // declared in the fragment.
        List<PresenterField<? super CustomizeFavouritesFragment>> presenters = new ArrayList<>(2);
        presenters.add(new FavoritesPresenterBinder());
        presenters.add(new FavoritesManagementPresenterBinder());
        return presenters;
    }
}
