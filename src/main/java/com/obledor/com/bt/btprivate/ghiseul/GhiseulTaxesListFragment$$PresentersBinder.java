/*
 * Tells the Moxy presenter framework which two presenters GhiseulTaxesListFragment needs, how to
 * create each one and how to store it on the fragment. Each nested PresenterField pairs a tag and
 * presenter class with a bind method that writes the fragment field and a factory that builds a
 * fresh presenter.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import androidx.annotation.NonNull;

import com.obledor.com.bt.network.presenters.ghiseul.DisconnectGhiseulAccountPresenter;
import com.obledor.com.bt.network.presenters.ghiseul.GhiseulGetDebitsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GhiseulTaxesListFragment$$PresentersBinder extends PresenterBinder<GhiseulTaxesListFragment> {
    @NonNull
    @Override
    public List<PresenterField<? super GhiseulTaxesListFragment>> getPresenterFields() {
        // The list is sized for exactly the two presenter fields added below.
        List<PresenterField<? super GhiseulTaxesListFragment>> presenters = new ArrayList<>(2);
        presenters.add(new GhiseulGetDebitsPresenterBinder());
        presenters.add(new GhiseulAccountPresenterBinder());
        return presenters;
    }

    public class GhiseulGetDebitsPresenterBinder extends PresenterField<GhiseulTaxesListFragment> {
        public GhiseulGetDebitsPresenterBinder() {
            // The tag, together with the presenter class, identifies this presenter field to Moxy.
            super("ghiseulGetDebitsPresenter", null, GhiseulGetDebitsPresenter.class);
        }

        @Override
        public void bind(@NonNull GhiseulTaxesListFragment target, @NonNull MvpPresenter presenter) {
            // The cast relies on Moxy passing back a presenter of the class declared in the
            // constructor.
            target.ghiseulGetDebitsPresenter = (GhiseulGetDebitsPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull GhiseulTaxesListFragment instance) {
            // The fragment instance is ignored, so the presenter is built with no arguments.
            return new GhiseulGetDebitsPresenter();
        }
    }

    public class GhiseulAccountPresenterBinder extends PresenterField<GhiseulTaxesListFragment> {
        public GhiseulAccountPresenterBinder() {
            // The tag and the fragment field are named for the account, while the class is
            // DisconnectGhiseulAccountPresenter; this tag is the one Moxy sees.
            super("ghiseulAccountPresenter", null, DisconnectGhiseulAccountPresenter.class);
        }

        @Override
        public void bind(@NonNull GhiseulTaxesListFragment target, @NonNull MvpPresenter presenter) {
            // Writes the package-visible fragment field directly, which is why the binder lives in
            // the same package as the fragment.
            target.ghiseulAccountPresenter = (DisconnectGhiseulAccountPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull GhiseulTaxesListFragment instance) {
            return new DisconnectGhiseulAccountPresenter();
        }
    }


}
