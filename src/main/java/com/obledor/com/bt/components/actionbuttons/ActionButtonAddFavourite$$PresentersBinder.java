/*
 * Moxy presenter binder for ActionButtonAddFavourite that declares a single presenter field. Moxy
 * gets a presenter through providePresenter, which builds a new InsertFavoritePresenter, and hands
 * it to bind, which writes it straight into the button's package-private insertFavoritePresenter
 * field. The field name and type here must therefore match the field marked @InjectPresenter in
 * the button.
 */
package com.obledor.com.bt.components.actionbuttons;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.favouritesManagement.InsertFavoritePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ActionButtonAddFavourite$$PresentersBinder extends PresenterBinder<ActionButtonAddFavourite> {

    @NonNull
    @Override
    public List<PresenterField<? super ActionButtonAddFavourite>> getPresenterFields() {
        // Capacity 1 matches the one presenter field added below.
        List<PresenterField<? super ActionButtonAddFavourite>> presenters = new ArrayList<>(1);

        presenters.add(new InsertFavoritePresenterBinder());
        return presenters;
    }

    /**
     * Presenter binder which helps to bind presenter to target delegate and provide it when target
     * wants it
     */
    public class InsertFavoritePresenterBinder extends PresenterField<ActionButtonAddFavourite> {

        public InsertFavoritePresenterBinder() {
            // Registers the field name and presenter class; null is passed for the middle
            // argument.
            super("insertFavoritePresenter", null, InsertFavoritePresenter.class);
        }

        @Override
        public void bind(@NonNull ActionButtonAddFavourite target,
                         @NonNull MvpPresenter presenter) {
            // Unchecked cast that relies on Moxy passing back the presenter built by
            // providePresenter.
            target.insertFavoritePresenter = (InsertFavoritePresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ActionButtonAddFavourite target) {
            // A new instance per call; the target is not used to configure it.
            InsertFavoritePresenter presenter = new InsertFavoritePresenter();
            return presenter;
        }
    }
}
