/*
 * Tells the Moxy presenter machinery which presenter fields VignetteFragment has, how to create
 * each presenter and how to assign it back onto the fragment. getPresenterFields returns
 * descriptors for the fragment's two presenters, followed by those that NewGenericInputFragment's
 * binder reports. That way presenters declared in the parent class are bound too. Each descriptor
 * builds a new presenter when asked and casts it into the matching package-visible field of the
 * fragment.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.fragments;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class VignetteFragment$$PresentersBinder extends PresenterBinder<VignetteFragment> {
    @Override
    public List<PresenterField<? super VignetteFragment>> getPresenterFields() {
        // The capacity of 2 is only a starting size; addAll grows the list when the parent's
        // fields are appended.
        List presenters = new ArrayList(2);
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new GenericEMSResourcePresenterBinder());
        // Appending the parent binder's fields lets presenters declared in NewGenericInputFragment
        // be created and bound for this subclass as well.
        presenters.addAll((new NewGenericInputFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class GenericEMSResourcePresenterBinder extends PresenterField<VignetteFragment> {
        public GenericEMSResourcePresenterBinder() {
            // The class passed here must match the cast in bind, or assigning the provided
            // presenter fails with a ClassCastException.
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        public void bind(VignetteFragment target, MvpPresenter presenter) {
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(VignetteFragment target) {
            return new GenericEMSResourcePresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<VignetteFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        public void bind(VignetteFragment target, MvpPresenter presenter) {
            // The field is package-visible so that this binder, in the same package, can assign it
            // directly.
            target.contentGroupPresenter = (ContentGroupPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(VignetteFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
