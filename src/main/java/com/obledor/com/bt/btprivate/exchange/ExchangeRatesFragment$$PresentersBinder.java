/*
 * Tells Moxy that the exchange-rates fragment has one presenter field, tagged
 * "exchangeRatesPresenter" and typed ExchangeRatesPresenter. Moxy gets an instance through
 * providePresenter and passes it to bind, which stores it in the fragment's field.
 */
package com.obledor.com.bt.btprivate.exchange;

import com.obledor.com.bt.network.presenters.ExchangeRatesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ExchangeRatesFragment$$PresentersBinder extends PresenterBinder<ExchangeRatesFragment> {
    public class ExchangeRatesPresenterBinder extends PresenterField<ExchangeRatesFragment> {
        public ExchangeRatesPresenterBinder() {
            super("exchangeRatesPresenter", null, ExchangeRatesPresenter.class);
        }

        @Override
        public void bind(ExchangeRatesFragment target, MvpPresenter presenter) {
            // The cast holds because this binder's only factory, providePresenter, creates
            // ExchangeRatesPresenter instances.
            target.exchangeRatesPresenter = (ExchangeRatesPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExchangeRatesFragment target) {
            return new ExchangeRatesPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ExchangeRatesFragment>> getPresenterFields() {
        // A capacity of one matches the single injected presenter field.
        List<PresenterField<? super ExchangeRatesFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ExchangeRatesFragment$$PresentersBinder.ExchangeRatesPresenterBinder());
        return presenters;
    }
}
