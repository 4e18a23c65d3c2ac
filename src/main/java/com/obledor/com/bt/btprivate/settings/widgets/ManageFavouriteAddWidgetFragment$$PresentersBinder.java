/*
 * Tells the Moxy library which presenter fields ManageFavouriteAddWidgetFragment has and how to
 * fill them. There is one binder per field, and each one names the field's tag and presenter
 * class, builds a new presenter and assigns it straight into the fragment. Because bind writes the
 * fields directly, the fragment's fields must keep these names and types and stay visible within
 * the package.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageFavouriteAddWidgetFragment$$PresentersBinder extends PresenterBinder<ManageFavouriteAddWidgetFragment> {

    @Override
    public List<PresenterField<? super ManageFavouriteAddWidgetFragment>> getPresenterFields() {
        // A capacity of two matches the two binders added below.
        List<PresenterField<? super ManageFavouriteAddWidgetFragment>> presenters = new ArrayList<>(2);
        presenters.add(new PreLoginWidgetsPresenterBinder());
        presenters.add(new FavoritesPresenterBinder());
        return presenters;
    }

    public class PreLoginWidgetsPresenterBinder extends PresenterField<ManageFavouriteAddWidgetFragment> {

        public PreLoginWidgetsPresenterBinder() {
            // The tag given here is the field name that bind fills.
            super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(ManageFavouriteAddWidgetFragment target, MvpPresenter presenter) {
            target.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageFavouriteAddWidgetFragment target) {
            // A fresh presenter is built without reading anything from the target.
            return new PreLoginWidgetsPresenter();
        }
    }

    public class FavoritesPresenterBinder extends PresenterField<ManageFavouriteAddWidgetFragment> {

        public FavoritesPresenterBinder() {
            super("favoritesPresenter", null, FavoritesPresenter.class);
        }

        @Override
        public void bind(ManageFavouriteAddWidgetFragment target, MvpPresenter presenter) {
            // The cast matches the class passed to super, so the field gets the presenter type
            // declared for it.
            target.favoritesPresenter = (FavoritesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageFavouriteAddWidgetFragment target) {
            return new FavoritesPresenter();
        }
    }

}
