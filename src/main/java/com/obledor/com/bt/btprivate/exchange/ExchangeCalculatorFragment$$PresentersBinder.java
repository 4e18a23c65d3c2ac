/*
 * Tells the Moxy library which presenter the exchange calculator fragment needs and how to supply
 * it. getPresenterFields returns a one-element list describing that single presenter field. The
 * inner binder builds a fresh ExchangeCalculatorPresenter when asked and writes the presenter it
 * receives into the fragment's exchangeCalculatorPresenter field, so that field must stay visible
 * to this package.
 */
package com.obledor.com.bt.btprivate.exchange;

import com.obledor.com.bt.network.presenters.ExchangeCalculatorPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ExchangeCalculatorFragment$$PresentersBinder extends PresenterBinder<ExchangeCalculatorFragment> {
    @Override
    public List<PresenterField<? super ExchangeCalculatorFragment>> getPresenterFields() {
        List<PresenterField<? super ExchangeCalculatorFragment>> presenters = new ArrayList<>(1);

        presenters.add(new ExchangeCalculatorPresenterBinder());
        return presenters;
    }

    public class ExchangeCalculatorPresenterBinder extends PresenterField<ExchangeCalculatorFragment> {
        public ExchangeCalculatorPresenterBinder() {
            super(
                    "exchangeCalculatorPresenter",
                    null,
                    ExchangeCalculatorPresenter.class
            );
        }

        @Override
        public void bind(ExchangeCalculatorFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter builds this exact class; a presenter of any
            // other type would throw ClassCastException here.
            target.exchangeCalculatorPresenter = (ExchangeCalculatorPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExchangeCalculatorFragment delegated) {
            // Builds a new presenter on each call and ignores the fragment it is given.
            return new ExchangeCalculatorPresenter();
        }
    }
}
