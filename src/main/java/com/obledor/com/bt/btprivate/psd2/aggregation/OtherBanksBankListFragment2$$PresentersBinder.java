/*
 * Tells Moxy which presenters the fragment holds and how to fill them. Each nested PresenterField
 * gives a tag and presenter class, builds a new presenter in providePresenter when Moxy asks for
 * one, and in bind stores the presenter Moxy hands back in the fragment's package-private field.
 * getPresenterFields returns the two binders in a fresh list on each call.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.AggregationPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OtherBanksBankListFragment2$$PresentersBinder extends PresenterBinder<OtherBanksBankListFragment2> {
    public class ContentGroupPresenterBinder extends PresenterField<OtherBanksBankListFragment2> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(OtherBanksBankListFragment2 target, MvpPresenter presenter) {
            // The cast holds only if Moxy passes back the ContentGroupPresenter that was declared
            // for this field.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OtherBanksBankListFragment2 target) {
            return new ContentGroupPresenter();
        }
    }

    public class AggregationPresenterBinder extends PresenterField<OtherBanksBankListFragment2> {
        public AggregationPresenterBinder() {
            super("aggregationPresenter", null, AggregationPresenter.class);
        }

        @Override
        public void bind(OtherBanksBankListFragment2 target, MvpPresenter presenter) {
            // This is where the fragment's aggregationPresenter stops being null, so the fragment
            // cannot call it before binding.
            target.aggregationPresenter = (AggregationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OtherBanksBankListFragment2 target) {
            return new AggregationPresenter();
        }
    }

    @Override
    public List<PresenterField<? super OtherBanksBankListFragment2>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below.
        List<PresenterField<? super OtherBanksBankListFragment2>> presenters = new ArrayList<>(2);
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new AggregationPresenterBinder());
        return presenters;
    }
}
