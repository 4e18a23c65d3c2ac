/*
 * Tells the Moxy presenter framework which presenters the step-three bank fragment needs, how to
 * create each one and which fragment field receives it. getPresenterFields returns three field
 * descriptors. For each descriptor, the framework obtains a presenter through providePresenter and
 * passes it to bind, which stores it in the fragment. The fragment's presenter fields are
 * package-private, which is what lets these nested classes assign them directly.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import androidx.annotation.NonNull;

import com.obledor.com.bt.network.presenters.AggregationPresenter;
import com.obledor.com.bt.network.presenters.GetCodeAndConfirmationConsentPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksCurrenciesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OtherBanksBankListFragment3$$PresentersBinder extends PresenterBinder<OtherBanksBankListFragment3> {

    @Override
    @NonNull
    public List<PresenterField<? super OtherBanksBankListFragment3>> getPresenterFields() {
        // The capacity of 3 matches the three descriptors added below, one for each
        // @InjectPresenter field in the fragment.
        List<PresenterField<? super OtherBanksBankListFragment3>> list = new ArrayList<>(3);
        list.add(new OtherBanksBankListFragment3$$PresentersBinder.OtherBanksCurrenciesPresenterBinder());
        list.add(new OtherBanksBankListFragment3$$PresentersBinder.AggregationPresenterBinder());
        list.add(new OtherBanksBankListFragment3$$PresentersBinder.ConfirmationConsentPresenterBinder());
        return list;
    }

    /** @noinspection unchecked*/
    public class OtherBanksCurrenciesPresenterBinder extends PresenterField<OtherBanksBankListFragment3> {
        public OtherBanksCurrenciesPresenterBinder() {
            // The tag string and presenter class identify this binding, and the class must agree
            // with the cast in bind.
            super("otherBanksCurrenciesPresenter", null, OtherBanksCurrenciesPresenter.class);
        }

        public void bind(@NonNull OtherBanksBankListFragment3 target, @NonNull MvpPresenter presenter) {
            // The cast is unchecked at compile time, so a presenter of any other type fails here
            // with a ClassCastException.
            target.otherBanksCurrenciesPresenter = (OtherBanksCurrenciesPresenter)presenter;
        }

        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull OtherBanksBankListFragment3 delegate) {
            // Builds a fresh presenter with no constructor arguments, so nothing from the fragment
            // is passed into it.
            return new OtherBanksCurrenciesPresenter();
        }
    }

    /** @noinspection unchecked*/
    public class AggregationPresenterBinder extends PresenterField<OtherBanksBankListFragment3> {
        public AggregationPresenterBinder() {
            super("aggregationPresenter", null, AggregationPresenter.class);
        }

        public void bind(@NonNull OtherBanksBankListFragment3 target, @NonNull MvpPresenter presenter) {
            target.aggregationPresenter = (AggregationPresenter)presenter;
        }

        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull OtherBanksBankListFragment3 delegate) {
            return new AggregationPresenter();
        }
    }

    /** @noinspection unchecked*/
    public class ConfirmationConsentPresenterBinder extends PresenterField<OtherBanksBankListFragment3> {
        public ConfirmationConsentPresenterBinder() {
            // The tag names the fragment field confirmationConsentPresenter, while the class is
            // GetCodeAndConfirmationConsentPresenter.
            super("confirmationConsentPresenter", null, GetCodeAndConfirmationConsentPresenter.class);
        }

        public void bind(@NonNull OtherBanksBankListFragment3 target, @NonNull MvpPresenter presenter) {
            target.confirmationConsentPresenter = (GetCodeAndConfirmationConsentPresenter)presenter;
        }

        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull OtherBanksBankListFragment3 delegate) {
            return new GetCodeAndConfirmationConsentPresenter();
        }
    }
}
