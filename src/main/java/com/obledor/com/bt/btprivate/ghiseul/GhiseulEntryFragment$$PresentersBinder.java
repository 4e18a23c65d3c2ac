/*
 * Supplies the presenter fields that are injected into GhiseulEntryFragment. There is one binder
 * per presenter field of the fragment, followed by the fields declared for its parent fragment.
 * Each binder creates a new presenter when asked and assigns the presenter it is handed to the
 * matching fragment field. The fragment's presenter fields are therefore set from outside, not by
 * the fragment itself.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.ghiseul.GhiseulGetDebitsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GhiseulEntryFragment$$PresentersBinder extends PresenterBinder<GhiseulEntryFragment> {
    @Override
    public List<PresenterField<? super GhiseulEntryFragment>> getPresenterFields() {
        List<PresenterField<? super GhiseulEntryFragment>> presenters = new ArrayList<>(2);
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new GhiseulGetDebitsPresenterBinder());

        // The parent's fields come after this class's own, so presenters declared in
        // NewGenericInputFragment are injected into the same fragment instance too.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ContentGroupPresenterBinder extends PresenterField<GhiseulEntryFragment> {

        public ContentGroupPresenterBinder() {
            // The tag string matches the name of the fragment field that bind assigns.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(GhiseulEntryFragment target, MvpPresenter presenter) {
            // The cast expects a presenter of the type providePresenter returns; any other type
            // would throw ClassCastException.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GhiseulEntryFragment delegate) {
            return new ContentGroupPresenter();
        }
    }

    public class GhiseulGetDebitsPresenterBinder extends PresenterField<GhiseulEntryFragment> {

        public GhiseulGetDebitsPresenterBinder() {
            super("ghiseulGetDebitsPresenter", null, GhiseulGetDebitsPresenter.class);
        }

        @Override
        public void bind(GhiseulEntryFragment target, MvpPresenter presenter) {
            target.ghiseulGetDebitsPresenter = (GhiseulGetDebitsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GhiseulEntryFragment delegate) {
            return new GhiseulGetDebitsPresenter();
        }
    }

}
