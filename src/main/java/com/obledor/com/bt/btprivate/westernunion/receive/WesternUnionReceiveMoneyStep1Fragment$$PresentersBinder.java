/*
 * Tells the Moxy framework which presenter fields the step-1 fragment has and how to fill them.
 * getPresenterFields gives Moxy two PresenterField entries, one for each injected presenter. For
 * each entry, providePresenter builds a new instance and bind assigns an instance to the matching
 * package-visible field on the fragment.
 */
package com.obledor.com.bt.btprivate.westernunion.receive;

import com.obledor.com.bt.network.presenters.WesternUnionReceiveMoneyStep1Presenter;
import com.obledor.com.bt.network.presenters.WesternUnionValidateClientPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WesternUnionReceiveMoneyStep1Fragment$$PresentersBinder extends PresenterBinder<WesternUnionReceiveMoneyStep1Fragment> {
    public WesternUnionReceiveMoneyStep1Fragment$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<? super WesternUnionReceiveMoneyStep1Fragment>> getPresenterFields() {
        // A new list is built on each call, with room for exactly the two entries added below.
        ArrayList<PresenterField<? super WesternUnionReceiveMoneyStep1Fragment>> presenterFields = new ArrayList(2);
        presenterFields.add(new WesternUnionReceiveMoneyStep1PresenterBinder());
        presenterFields.add(new WesternUnionValidateClientPresenterBinder());
        return presenterFields;
    }

    public class WesternUnionReceiveMoneyStep1PresenterBinder extends PresenterField<WesternUnionReceiveMoneyStep1Fragment> {
        public WesternUnionReceiveMoneyStep1PresenterBinder() {
            // The tag string matches the fragment field this entry fills, and the class tells Moxy
            // which presenter type it serves.
            super("westernUnionReceiveMoneyStep1Presenter", null, WesternUnionReceiveMoneyStep1Presenter.class);
        }

        @Override
        public void bind(WesternUnionReceiveMoneyStep1Fragment target, MvpPresenter presenter) {
            // The cast assumes the presenter handed in is of the class given in the constructor;
            // the fragment calls through this field afterwards.
            target.westernUnionReceiveMoneyStep1Presenter = (WesternUnionReceiveMoneyStep1Presenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WesternUnionReceiveMoneyStep1Fragment target) {
            // Builds the presenter with its no-argument constructor and does not read anything
            // from the target.
            return new WesternUnionReceiveMoneyStep1Presenter();
        }
    }

    public class WesternUnionValidateClientPresenterBinder extends PresenterField<WesternUnionReceiveMoneyStep1Fragment> {
        public WesternUnionValidateClientPresenterBinder() {
            super("westernUnionValidateClientPresenter", null, WesternUnionValidateClientPresenter.class);
        }

        @Override
        public void bind(WesternUnionReceiveMoneyStep1Fragment target, MvpPresenter presenter) {
            // Fills the field that the fragment's validateClient uses to start the client check.
            target.westernUnionValidateClientPresenter = (WesternUnionValidateClientPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WesternUnionReceiveMoneyStep1Fragment target) {
            return new WesternUnionValidateClientPresenter();
        }
    }
}
