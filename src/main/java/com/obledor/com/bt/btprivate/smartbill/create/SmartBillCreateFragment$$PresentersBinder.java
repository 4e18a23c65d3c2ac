/*
 * Supplies Moxy with the two presenter slots of SmartBillCreateFragment, each a PresenterField
 * that carries a field name and presenter class, creates a new presenter and stores one into the
 * fragment. Moxy reads the list from getPresenterFields, then uses providePresenter to get a
 * presenter and bind to assign it. Because bind writes the fragment's fields directly from this
 * class, those fields must stay visible within the package.
 */
package com.obledor.com.bt.btprivate.smartbill.create;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.CreateSmartBillPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SmartBillCreateFragment$$PresentersBinder extends PresenterBinder<SmartBillCreateFragment> {

    @Override
    public List<PresenterField<? super SmartBillCreateFragment>> getPresenterFields() {
        List<PresenterField<? super SmartBillCreateFragment>> presenters = new ArrayList<>(2);
        presenters.add(new SmartBillCreateFragment$$PresentersBinder.CreateSmartBillPresenterBinder());
        presenters.add(new SmartBillCreateFragment$$PresentersBinder.ContentGroupPresenterBinder());
        return presenters;
    }

    /**
     * The first constructor argument names the fragment field this entry fills, and bind casts the
     * presenter without checking, so a presenter of any other type would fail with
     * ClassCastException.
     */
    public class CreateSmartBillPresenterBinder extends PresenterField<SmartBillCreateFragment> {
        public CreateSmartBillPresenterBinder() {
            super("createSmartBillPresenter", null, CreateSmartBillPresenter.class);
        }

        public void bind(SmartBillCreateFragment target, MvpPresenter presenter) {
            target.createSmartBillPresenter = (CreateSmartBillPresenter) presenter;
        }

        /**
         * Builds a fresh CreateSmartBillPresenter and ignores the target, so nothing from the
         * fragment reaches the new presenter here.
         */
        public MvpPresenter<?> providePresenter(SmartBillCreateFragment target) {
            return new CreateSmartBillPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<SmartBillCreateFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        public void bind(SmartBillCreateFragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(SmartBillCreateFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
