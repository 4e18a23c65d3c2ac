/*
 * Lists the two presenter fields of WesternUnionSendMoneyStep3Fragment for the Moxy library:
 * getPresenterFields returns one binder per field, in a new list on each call. Each binder creates
 * a new presenter in providePresenter. In bind, it casts the presenter it is handed and stores it
 * in the fragment's package-visible field, so those fields cannot be private.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.WesternUnionSendMoneyStep3Presenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WesternUnionSendMoneyStep3Fragment$$PresentersBinder extends PresenterBinder<WesternUnionSendMoneyStep3Fragment> {
    @Override
    public List<PresenterField<? super WesternUnionSendMoneyStep3Fragment>> getPresenterFields() {
        // Sized for the two binders added below; any new presenter field on the fragment needs its
        // own binder added here.
        List<PresenterField<? super WesternUnionSendMoneyStep3Fragment>> list = new ArrayList<>(2);
        list.add(new ContentGroupPresenterBinder());
        list.add(new WesternUnionSendMoneyStep3PresenterBinder());
        return list;
    }

    public class ContentGroupPresenterBinder extends PresenterField<WesternUnionSendMoneyStep3Fragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(WesternUnionSendMoneyStep3Fragment westernUnionSendMoneyStep3Fragment, MvpPresenter mvpPresenter) {
            // Throws ClassCastException if handed a presenter of any other type.
            westernUnionSendMoneyStep3Fragment.contentGroupPresenter = (ContentGroupPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WesternUnionSendMoneyStep3Fragment westernUnionSendMoneyStep3Fragment) {
            return new ContentGroupPresenter();
        }
    }

    public class WesternUnionSendMoneyStep3PresenterBinder extends PresenterField<WesternUnionSendMoneyStep3Fragment> {
        public WesternUnionSendMoneyStep3PresenterBinder() {
            super("westernUnionSendMoneyStep3Presenter", null, WesternUnionSendMoneyStep3Presenter.class);
        }

        @Override
        public void bind(WesternUnionSendMoneyStep3Fragment westernUnionSendMoneyStep3Fragment, MvpPresenter mvpPresenter) {
            westernUnionSendMoneyStep3Fragment.westernUnionSendMoneyStep3Presenter = (WesternUnionSendMoneyStep3Presenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WesternUnionSendMoneyStep3Fragment westernUnionSendMoneyStep3Fragment) {
            // A new instance on each call; nothing from the fragment is passed to it.
            return new WesternUnionSendMoneyStep3Presenter();
        }
    }
}
