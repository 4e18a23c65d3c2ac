/*
 * Tells Moxy which presenter fields the fragment declares and how to fill them. getPresenterFields
 * hands the library one PresenterField per presenter. For each field, providePresenter builds the
 * presenter instance, and bind writes it into the matching package-private field of the fragment.
 * The two binders follow the same pattern and differ only in tag, presenter class and target
 * field.
 */
package com.obledor.com.bt.btprivate.westernunion.receive;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.WesternUnionReceiveMoneyStep2Presenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WesternUnionReceiveMoneyStep2Fragment$$PresentersBinder extends PresenterBinder<WesternUnionReceiveMoneyStep2Fragment> {
    public class WesternUnionReceiveMoneyStep2PresenterBinder extends PresenterField<WesternUnionReceiveMoneyStep2Fragment> {
        public WesternUnionReceiveMoneyStep2PresenterBinder() {
            // The tag string is the fragment's field name, the second argument is passed as null,
            // and the class tells Moxy which presenter type this field holds.
            super("westernUnionReceiveMoneyStep2Presenter", null, WesternUnionReceiveMoneyStep2Presenter.class);
        }

        @Override
        public void bind(WesternUnionReceiveMoneyStep2Fragment target, MvpPresenter presenter) {
            // The cast is unchecked at compile time, so a presenter of any other type would fail
            // here with a ClassCastException.
            target.westernUnionReceiveMoneyStep2Presenter = (WesternUnionReceiveMoneyStep2Presenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WesternUnionReceiveMoneyStep2Fragment delegate) {
            // The fragment argument is unused, and every call builds a new presenter with no
            // constructor arguments.
            return new WesternUnionReceiveMoneyStep2Presenter();
        }
    }
    
    public class ContentGroupPresenterBinder extends PresenterField<WesternUnionReceiveMoneyStep2Fragment> {
        public ContentGroupPresenterBinder() {
            // Same shape as the binder above, keyed on the content-group presenter field.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(WesternUnionReceiveMoneyStep2Fragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WesternUnionReceiveMoneyStep2Fragment delegate) {
            return new ContentGroupPresenter();
        }
    }

    @Override
    public List<PresenterField<? super WesternUnionReceiveMoneyStep2Fragment>> getPresenterFields() {
        // Capacity 2 matches the two binders added below.
        List<PresenterField<? super WesternUnionReceiveMoneyStep2Fragment>> presenters = new ArrayList<>(2);
        presenters.add(new WesternUnionReceiveMoneyStep2PresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());
        return presenters;
    }
}
