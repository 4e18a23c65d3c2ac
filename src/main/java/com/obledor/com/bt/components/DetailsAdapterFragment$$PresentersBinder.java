/*
 * Tells the Moxy presenter machinery which presenters DetailsAdapterFragment holds, how to build
 * each one and how to store it back into the fragment. getPresenterFields returns one
 * PresenterField per @InjectPresenter field of the fragment. For each entry the library creates a
 * presenter through providePresenter when none is held under that entry's tag, then passes it to
 * bind, which writes it into the fragment's matching package-private field. All six entries follow
 * this one pattern and differ only in tag, field and presenter class. The fragment's presenter
 * fields stay null until this binding has run.
 */
package com.obledor.com.bt.components;

import com.obledor.android.core.features.presenters.creditCards.CreditCardsListPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.debitCards.DebitCardsListPresenter;
import com.obledor.android.core.features.presenters.loansAccounts.LoansAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.savingsAccounts.SavingsAccountsListPresenter;
import com.obledor.com.bt.network.presenters.roundup.RoundUpAccountDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Typed on DetailsAdapterFragment so every entry can assign the fragment's presenter fields
 * directly, which needs those fields to stay non-private and in this package.
 */
public class DetailsAdapterFragment$$PresentersBinder extends PresenterBinder<DetailsAdapterFragment> {
    public DetailsAdapterFragment$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<? super DetailsAdapterFragment>> getPresenterFields() {
        // Capacity 6 matches the six entries added below, in a fixed order from the round-up
        // presenter to the credit cards presenter.
        List<PresenterField<? super DetailsAdapterFragment>> presenters = new ArrayList(6);
        presenters.add(new DetailsAdapterFragment$$PresentersBinder.RoundUpAccountDetailsPresenterBinder());
        presenters.add(new DetailsAdapterFragment$$PresentersBinder.CurrentAccountsDetailsPresenterBinder());
        presenters.add(new DetailsAdapterFragment$$PresentersBinder.SavingsAccountsListPresenterBinder());
        presenters.add(new DetailsAdapterFragment$$PresentersBinder.LoansAccountsDetailsPresenterBinder());
        presenters.add(new DetailsAdapterFragment$$PresentersBinder.DebitCardsListPresenterBinder());
        presenters.add(new DetailsAdapterFragment$$PresentersBinder.CreditCardsListPresenterBinder());
        return presenters;
    }

    /**
     * Entry for creditCardsListPresenter; the tag passed to super is the fragment's field name,
     * and the class argument matches what providePresenter builds and bind casts to.
     */
    public class CreditCardsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public CreditCardsListPresenterBinder() {
            super("creditCardsListPresenter", null, CreditCardsListPresenter.class);
        }

        @Override
        public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if a presenter of another class arrives here, so
            // tag, class and field must change together.
            target.creditCardsListPresenter = (CreditCardsListPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegateProvider) {
            // Builds a new presenter with its no-argument constructor; the fragment argument is
            // not read.
            return new CreditCardsListPresenter();
        }
    }

    /**
     * Entry for debitCardsListPresenter, which serves the fragment's debit card request.
     */
    public class DebitCardsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public DebitCardsListPresenterBinder() {
            super("debitCardsListPresenter", null, DebitCardsListPresenter.class);
        }

        @Override
        public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
            // Same cast rule as the other entries: the presenter handed in must be a
            // DebitCardsListPresenter.
            target.debitCardsListPresenter = (DebitCardsListPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegateProvider) {
            return new DebitCardsListPresenter();
        }
    }

    /**
     * Entry for loansAccountsDetailsPresenter, which serves the fragment's loan request.
     */
    public class LoansAccountsDetailsPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public LoansAccountsDetailsPresenterBinder() {
            super("loansAccountsDetailsPresenter", null, LoansAccountsDetailsPresenter.class);
        }

        @Override
        public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
            target.loansAccountsDetailsPresenter = (LoansAccountsDetailsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegateProvider) {
            return new LoansAccountsDetailsPresenter();
        }
    }

    /**
     * Entry for savingsAccountsListPresenter; its tag and class follow the same pairing as the
     * other entries.
     */
    public class SavingsAccountsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public SavingsAccountsListPresenterBinder() {
            super("savingsAccountsListPresenter", null, SavingsAccountsListPresenter.class);
        }

        @Override
        public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
            target.savingsAccountsListPresenter = (SavingsAccountsListPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegateProvider) {
            return new SavingsAccountsListPresenter();
        }
    }

    /**
     * Entry for currentAccountsDetailsPresenter, which serves the fragment's current account
     * request.
     */
    public class CurrentAccountsDetailsPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public CurrentAccountsDetailsPresenterBinder() {
            super("currentAccountsDetailsPresenter", null, CurrentAccountsDetailsPresenter.class);
        }

        @Override
        public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
            target.currentAccountsDetailsPresenter = (CurrentAccountsDetailsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegateProvider) {
            return new CurrentAccountsDetailsPresenter();
        }
    }

    /**
     * Entry for roundUpAccountDetailsPresenter, the first one added in getPresenterFields.
     */
    public class RoundUpAccountDetailsPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public RoundUpAccountDetailsPresenterBinder() {
            super("roundUpAccountDetailsPresenter", null, RoundUpAccountDetailsPresenter.class);
        }

        @Override
        public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
            target.roundUpAccountDetailsPresenter = (RoundUpAccountDetailsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegateProvider) {
            // Like the other entries, returns a fresh instance without reading the fragment.
            return new RoundUpAccountDetailsPresenter();
        }
    }
}
