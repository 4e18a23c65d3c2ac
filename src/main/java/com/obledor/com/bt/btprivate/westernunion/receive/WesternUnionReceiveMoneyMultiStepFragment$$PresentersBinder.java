/*
 * Binds the Moxy presenter for the Western Union receive-money fragment. getPresenterFields lists
 * one field for WesternUnionReceiveMoneyPresenter and appends the fields reported by
 * NewGenericInputFragment's binder, so Moxy binds both sets on the same fragment. providePresenter
 * creates the presenter, and bind assigns it to the fragment's westernUnionReceiveMoneyPresenter
 * field.
 */
package com.obledor.com.bt.btprivate.westernunion.receive;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.WesternUnionReceiveMoneyPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WesternUnionReceiveMoneyMultiStepFragment$$PresentersBinder extends PresenterBinder<WesternUnionReceiveMoneyMultiStepFragment> {

    @Override
    public List<PresenterField<? super WesternUnionReceiveMoneyMultiStepFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; addAll grows the list for the appended
        // fields.
        List<PresenterField<? super WesternUnionReceiveMoneyMultiStepFragment>> presenters = new ArrayList<>(1);
        presenters.add(new WesternUnionReceiveMoneyPresenterBinder());
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class WesternUnionReceiveMoneyPresenterBinder extends PresenterField<WesternUnionReceiveMoneyMultiStepFragment> {

        public WesternUnionReceiveMoneyPresenterBinder() {
            // The tag matches the target field's name, the second argument is null, and the class
            // tells Moxy which presenter type the field holds.
            super("westernUnionReceiveMoneyPresenter", null, WesternUnionReceiveMoneyPresenter.class);
        }

        @Override
        public void bind(WesternUnionReceiveMoneyMultiStepFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing the presenter created for this field, which
            // providePresenter creates as a WesternUnionReceiveMoneyPresenter.
            target.westernUnionReceiveMoneyPresenter = (WesternUnionReceiveMoneyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WesternUnionReceiveMoneyMultiStepFragment target) {
            return new WesternUnionReceiveMoneyPresenter();
        }
    }

}
