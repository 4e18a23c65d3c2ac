/*
 * Tells Moxy how to fill the injected presenter field of OverrideCurrenciesPresenter:
 * getPresenterFields returns a single binder that creates a CurrenciesPresenter and assigns it to
 * currenciesPresenter.
 */
package com.obledor.com.bt.network.presenters.override.currencies;

import com.obledor.android.core.features.presenters.currencies.CurrenciesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OverrideCurrenciesPresenter$$PresentersBinder extends PresenterBinder<OverrideCurrenciesPresenter>
{
    public List<PresenterField<? super OverrideCurrenciesPresenter>> getPresenterFields()
    {
        ArrayList<PresenterField<? super OverrideCurrenciesPresenter>> presenterFields = new ArrayList(1);
        presenterFields.add(new CurrenciesPresenterBinder());
        return presenterFields;
    }
    public class CurrenciesPresenterBinder extends PresenterField<OverrideCurrenciesPresenter>
    {
        public CurrenciesPresenterBinder()
        {
            // The field name, a null tag and the presenter class describe this field to Moxy; the
            // name mirrors the field assigned in bind.
            super("currenciesPresenter", null, CurrenciesPresenter.class);
        }
        public void bind(OverrideCurrenciesPresenter target, MvpPresenter presenter)
        {
            target.currenciesPresenter = (CurrenciesPresenter) presenter;
        }
        /**
         * A new CurrenciesPresenter is returned each time; the delegate provider argument is not
         * read.
         */
        public MvpPresenter<?> providePresenter (OverrideCurrenciesPresenter delegateProvider)
        {
            return new CurrenciesPresenter();
        }
    }
}
