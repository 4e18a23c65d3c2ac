/*
 * Tells the Moxy framework which presenters ProductsTransactionsFragment needs, and how to create
 * and assign each one. getPresenterFields returns one PresenterField per @InjectPresenter field of
 * the fragment. For each field, providePresenter builds a new presenter, and bind writes the
 * instance the framework passes back into the matching package-visible fragment field. Each
 * binder's tag string is the name of the field it assigns.
 */
package com.obledor.com.bt.btprivate.accounts;

import com.obledor.android.core.features.presenters.cardTransactions.CardTransactionsPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsTransactionsPresenter;
import com.obledor.com.bt.network.presenters.AccountTransactionTypesPresenter;
import com.obledor.com.bt.network.presenters.CustomLoansTransactionsPresenter;
import com.obledor.com.bt.network.presenters.roundup.RoundUpAccountTransactionsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProductsTransactionsFragment$$PresentersBinder extends PresenterBinder<ProductsTransactionsFragment> {
  @Override
  public List<PresenterField<? super ProductsTransactionsFragment>> getPresenterFields() {
    // The capacity of 5 matches the five binders added below, and the framework receives them in
    // this order.
    List<PresenterField<? super ProductsTransactionsFragment>> presenters = new ArrayList<PresenterField<? super ProductsTransactionsFragment>>(5);
    presenters.add(new RoundUpAccountTransactionsPresenterBinder());
    presenters.add(new AccountTransactionTypesPresenterBinder());
    presenters.add(new CurrentAccountsTransactionsPresenterBinder());
    presenters.add(new CardTransactionsPresenterBinder());
    presenters.add(new CustomLoansTransactionsPresenterBinder());
    return presenters;
  }

  /**
   * Binder for customLoansTransactionsPresenter; the four binders after it follow the same
   * three-part pattern for their own fields.
   */
  public class CustomLoansTransactionsPresenterBinder extends PresenterField<ProductsTransactionsFragment> {
    public CustomLoansTransactionsPresenterBinder() {
      // The tag is the fragment field name, and the class argument names the same type that bind
      // casts to.
      super("customLoansTransactionsPresenter", null, CustomLoansTransactionsPresenter.class);
    }

    @Override
    public void bind(ProductsTransactionsFragment target, MvpPresenter presenter) {
      // The cast holds only when the framework passes an instance of this field's type; any other
      // presenter here would throw ClassCastException.
      target.customLoansTransactionsPresenter = (CustomLoansTransactionsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductsTransactionsFragment target) {
      // Builds a fresh presenter without reading anything from the target, so the presenter starts
      // with no state taken from the fragment.
      return new CustomLoansTransactionsPresenter();
    }
  }

  public class CardTransactionsPresenterBinder extends PresenterField<ProductsTransactionsFragment> {
    public CardTransactionsPresenterBinder() {
      // Tag and class for cardTransactionsPresenter, following the same convention as the loans
      // binder.
      super("cardTransactionsPresenter", null, CardTransactionsPresenter.class);
    }

    @Override
    public void bind(ProductsTransactionsFragment target, MvpPresenter presenter) {
      target.cardTransactionsPresenter = (CardTransactionsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductsTransactionsFragment target) {
      return new CardTransactionsPresenter();
    }
  }

  public class CurrentAccountsTransactionsPresenterBinder extends PresenterField<ProductsTransactionsFragment> {
    public CurrentAccountsTransactionsPresenterBinder() {
      // Tag and class for currentAccountsTransactionsPresenter.
      super("currentAccountsTransactionsPresenter", null, CurrentAccountsTransactionsPresenter.class);
    }

    @Override
    public void bind(ProductsTransactionsFragment target, MvpPresenter presenter) {
      target.currentAccountsTransactionsPresenter = (CurrentAccountsTransactionsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductsTransactionsFragment target) {
      return new CurrentAccountsTransactionsPresenter();
    }
  }

  public class AccountTransactionTypesPresenterBinder extends PresenterField<ProductsTransactionsFragment> {
    public AccountTransactionTypesPresenterBinder() {
      // Tag and class for accountTransactionTypesPresenter.
      super("accountTransactionTypesPresenter", null, AccountTransactionTypesPresenter.class);
    }

    @Override
    public void bind(ProductsTransactionsFragment target, MvpPresenter presenter) {
      target.accountTransactionTypesPresenter = (AccountTransactionTypesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductsTransactionsFragment target) {
      return new AccountTransactionTypesPresenter();
    }
  }

  public class RoundUpAccountTransactionsPresenterBinder extends PresenterField<ProductsTransactionsFragment> {
    public RoundUpAccountTransactionsPresenterBinder() {
      // Tag and class for roundUpAccountTransactionsPresenter.
      super("roundUpAccountTransactionsPresenter", null, RoundUpAccountTransactionsPresenter.class);
    }

    @Override
    public void bind(ProductsTransactionsFragment target, MvpPresenter presenter) {
      target.roundUpAccountTransactionsPresenter = (RoundUpAccountTransactionsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductsTransactionsFragment target) {
      return new RoundUpAccountTransactionsPresenter();
    }
  }
}
