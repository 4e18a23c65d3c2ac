/*
 * Tells the Moxy framework how to supply and attach the fragment's presenter: getPresenterFields
 * returns a single field descriptor, which creates a new GDPRPresenter when asked and then stores
 * it into the fragment's gdprPresenter field by cast.
 */
package com.obledor.com.bt.btprivate.settings.gdpr;

import androidx.annotation.NonNull;

import com.obledor.com.bt.network.presenters.GDPRPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GdprFragment$$PresentersBinder extends PresenterBinder<GdprFragment> {

    @NonNull
    @Override
    public List<PresenterField<? super GdprFragment>> getPresenterFields() {
        List<PresenterField<? super GdprFragment>> list = new ArrayList<>(1);
        list.add(new GdprPresenterBinder());
        return list;
    }

    public class GdprPresenterBinder extends PresenterField<GdprFragment> {

        public GdprPresenterBinder() {
            super("gdprPresenter", null, GDPRPresenter.class);
        }

        @Override
        public void bind(@NonNull GdprFragment target, @NonNull MvpPresenter presenter) {
            // The cast expects the presenter made by providePresenter below; any other
            // MvpPresenter type would throw ClassCastException.
            target.gdprPresenter = (GDPRPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull GdprFragment delegated) {
            return new GDPRPresenter();
        }

    }
}
