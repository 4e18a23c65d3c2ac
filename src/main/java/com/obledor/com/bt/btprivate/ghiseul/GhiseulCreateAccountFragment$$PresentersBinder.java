/*
 * Supplies Moxy with the presenter fields of the create-account fragment. getPresenterFields
 * returns one field descriptor. Its providePresenter builds a new GhiseulCreateAccountPresenter,
 * and its bind stores the presenter Moxy passes back in the fragment's
 * ghiseulCreateAccountPresenter field.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import com.obledor.com.bt.network.presenters.ghiseul.GhiseulCreateAccountPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GhiseulCreateAccountFragment$$PresentersBinder extends PresenterBinder<GhiseulCreateAccountFragment> {

    public class GhiseulCreateAccountPresenterBinder extends PresenterField<GhiseulCreateAccountFragment> {
        public GhiseulCreateAccountPresenterBinder() {
            // Describes the field by its tag, a null second argument and the presenter class.
            super(
                "ghiseulCreateAccountPresenter",
                null,
                GhiseulCreateAccountPresenter.class);
        }

        @Override
        public void bind(GhiseulCreateAccountFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter builds only GhiseulCreateAccountPresenter
            // instances.
            target.ghiseulCreateAccountPresenter = (GhiseulCreateAccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GhiseulCreateAccountFragment delegated) {
            return new GhiseulCreateAccountPresenter();
        }
    }

    @Override
    public List<PresenterField<? super GhiseulCreateAccountFragment>> getPresenterFields() {
        // The capacity of 1 matches the single field added below.
        ArrayList<PresenterField<? super GhiseulCreateAccountFragment>> presenters = new ArrayList<>(1);
        presenters.add(new GhiseulCreateAccountPresenterBinder());
        return presenters;
    }
}
