/*
 * Tells Moxy which presenters CIPNewRequestFragment needs and how to create and inject them. Each
 * nested PresenterField subclass registers one fragment field under its field name. Its
 * providePresenter builds a new presenter, and its bind casts that presenter and assigns it to the
 * field. getPresenterFields returns the three local fields followed by those produced by
 * NewGenericInputFragment's binder.
 */
package com.obledor.com.bt.btprivate.cip;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.CIPOnlineNewRequestPresenter;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CIPNewRequestFragment$$PresentersBinder extends PresenterBinder<CIPNewRequestFragment> {
    @Override
    public List<PresenterField<? super CIPNewRequestFragment>> getPresenterFields() {
        // Three is only the starting capacity; the list grows when the inherited fields are
        // appended.
        List<PresenterField<? super CIPNewRequestFragment>> presenters = new ArrayList<>(3);
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new CipOnlineNewRequestPresenterBinder());
        presenters.add(new GenericEMSResourcePresenterBinder());
        // The inherited binder's fields are added after the three local ones, so they are bound as
        // well.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class GenericEMSResourcePresenterBinder extends PresenterField<CIPNewRequestFragment> {
        public GenericEMSResourcePresenterBinder() {
            // Passes the field name as tag, null, and the presenter class for this fragment field.
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        @Override
        public void bind(CIPNewRequestFragment target, MvpPresenter presenter) {
            // Moxy hands over the presenter as MvpPresenter; the cast relies on it having come
            // from providePresenter below.
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CIPNewRequestFragment target) {
            // Builds a fresh presenter with no arguments, ignoring the target fragment.
            return new GenericEMSResourcePresenter();
        }
    }

    public class CipOnlineNewRequestPresenterBinder extends PresenterField<CIPNewRequestFragment> {
        public CipOnlineNewRequestPresenterBinder() {
            // Same pattern as above, for the CIP online new-request presenter field.
            super("cipOnlineNewRequestPresenter", null, CIPOnlineNewRequestPresenter.class);
        }

        @Override
        public void bind(CIPNewRequestFragment target, MvpPresenter presenter) {
            target.cipOnlineNewRequestPresenter = (CIPOnlineNewRequestPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CIPNewRequestFragment target) {
            return new CIPOnlineNewRequestPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<CIPNewRequestFragment> {
        public ContentGroupPresenterBinder() {
            // Same pattern, for the content group presenter field.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(CIPNewRequestFragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CIPNewRequestFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
