/*
 * Supplies CustomerProductsListFragment with its two presenters for the Moxy presenter machinery.
 * getPresenterFields returns one PresenterField per injected field. For each field,
 * providePresenter builds a fresh presenter and bind stores a presenter into the fragment. The
 * bind methods write the fragment's fields directly, so those fields must stay non-private and in
 * this package.
 */
package com.obledor.com.bt.btprivate.products;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.com.bt.network.presenters.DepositsTotalizerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class CustomerProductsListFragment$$PresentersBinder extends PresenterBinder<CustomerProductsListFragment> {
  @Override
  public List<PresenterField<? super CustomerProductsListFragment>> getPresenterFields() {
    // The capacity of 2 matches the two binders added below.
    ArrayList<PresenterField<? super CustomerProductsListFragment>> result = new ArrayList<PresenterField<? super CustomerProductsListFragment>>(2);
    result.add(new ProductsPresenterBinder());
    result.add(new DepositsTotalizerPresenterBinder());
    return result;
  }

  /**
   * Bind com.obledor.android.core.features.presenters.products.ProductsPresenter to CustomerProductsListFragment@productsPresenter
   */
  public class ProductsPresenterBinder extends PresenterField<CustomerProductsListFragment> {
    public ProductsPresenterBinder() {
      // The field name and presenter class identify this presenter; the name must match the
      // fragment field that bind assigns.
      super("productsPresenter", null, ProductsPresenter.class);
    }

    @Override
    public void bind(CustomerProductsListFragment target, MvpPresenter presenter) {
      // The cast holds as long as presenters for this field come from providePresenter below,
      // which only builds ProductsPresenter.
      target.productsPresenter = (ProductsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(CustomerProductsListFragment target) {
      return new ProductsPresenter();
    }
  }

  /**
   * Bind com.obledor.com.bt.network.presenters.DepositsTotalizerPresenter to CustomerProductsListFragment@depositsTotalizerPresenter
   */
  public class DepositsTotalizerPresenterBinder extends PresenterField<CustomerProductsListFragment> {
    public DepositsTotalizerPresenterBinder() {
      super("depositsTotalizerPresenter", null, DepositsTotalizerPresenter.class);
    }

    @Override
    public void bind(CustomerProductsListFragment target, MvpPresenter presenter) {
      // Same pattern as the products binder; renaming the fragment field requires changing both
      // this assignment and the name passed to super.
      target.depositsTotalizerPresenter = (DepositsTotalizerPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(CustomerProductsListFragment target) {
      return new DepositsTotalizerPresenter();
    }
  }
}
