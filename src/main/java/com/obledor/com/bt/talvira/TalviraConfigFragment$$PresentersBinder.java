/*
 * Moxy binder that supplies TalviraConfigFragment's two presenter fields. getPresenterFields
 * returns one PresenterField per field. The framework calls each field's providePresenter to get a
 * presenter, then bind to store it on the fragment. Each binder passes its field name as the tag,
 * and its presenter class, to the PresenterField constructor.
 */
package com.obledor.com.bt.talvira;

import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.TalviraPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TalviraConfigFragment$$PresentersBinder extends PresenterBinder<TalviraConfigFragment> {
    @Override // moxy.PresenterBinder
    public List<PresenterField<? super TalviraConfigFragment>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below. Their order is the order the
        // framework receives them.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new TalviraPresenterBinder());
        arrayList.add(new GenericEMSResourcePresenterBinder());
        return arrayList;
    }

    public class TalviraPresenterBinder extends PresenterField<TalviraConfigFragment> {
        public TalviraPresenterBinder() {
            super("talviraPresenter", null, TalviraPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public void bind(TalviraConfigFragment target, MvpPresenter presenter) {
            // The cast requires the framework to pass a TalviraPresenter for this field.
            target.talviraPresenter = (TalviraPresenter) presenter;
        }

        @Override // moxy.presenter.PresenterField
        public MvpPresenter<?> providePresenter(TalviraConfigFragment target) {
            // Builds a new presenter on each call and ignores the target. Any sharing or reuse
            // between fragment instances is left to the framework.
            return new TalviraPresenter();
        }
    }

    public class GenericEMSResourcePresenterBinder extends PresenterField<TalviraConfigFragment> {
        public GenericEMSResourcePresenterBinder() {
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public void bind(TalviraConfigFragment target, MvpPresenter presenter) {
            // The framework must pass a GenericEMSResourcePresenter here, or the cast throws
            // ClassCastException.
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
        }

        @Override // moxy.presenter.PresenterField
        public MvpPresenter<?> providePresenter(TalviraConfigFragment target) {
            return new GenericEMSResourcePresenter();
        }
    }
}
