/*
 * Tells the Moxy presenter machinery how to fill the fragment's
 * westernUnionSendMoneyStep2Presenter field. getPresenterFields returns a one-entry list holding a
 * PresenterField registered under that field's name. That entry creates a fresh presenter in
 * providePresenter and, once Moxy hands back the instance, stores it into the fragment by direct
 * field assignment in bind.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import com.obledor.com.bt.network.presenters.WesternUnionSendMoneyStep2Presenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WesternUnionSendMoneyStep2Fragment$$PresentersBinder extends PresenterBinder<WesternUnionSendMoneyStep2Fragment> {

    @Override
    public List<PresenterField<? super WesternUnionSendMoneyStep2Fragment>> getPresenterFields() {
        List<PresenterField<? super WesternUnionSendMoneyStep2Fragment>> list = new ArrayList<>(1);
        list.add(new WesternUnionSendMoneyStep2PresenterBinder());
        return list;
    }

    /**
     * Presenter binder for WesternUnionSendMoneyStep2Fragment
     */
    public class WesternUnionSendMoneyStep2PresenterBinder extends PresenterField<WesternUnionSendMoneyStep2Fragment> {

        public WesternUnionSendMoneyStep2PresenterBinder() {
            super("westernUnionSendMoneyStep2Presenter", null, WesternUnionSendMoneyStep2Presenter.class);
        }

        @Override
        public void bind(WesternUnionSendMoneyStep2Fragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing the instance that providePresenter produced. The
            // fragment's field must stay non-private for this assignment to compile.
            target.westernUnionSendMoneyStep2Presenter = (WesternUnionSendMoneyStep2Presenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WesternUnionSendMoneyStep2Fragment delegateView) {
            return new WesternUnionSendMoneyStep2Presenter();
        }
    }
}
