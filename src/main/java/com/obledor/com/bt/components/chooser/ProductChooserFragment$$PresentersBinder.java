/*
 * Tells the Moxy presenter framework which presenters ProductChooserFragment needs and how to
 * attach them. getPresenterFields returns one binder per @InjectPresenter field. Each binder
 * builds a new presenter in providePresenter, and bind casts the presenter it is given and stores
 * it in the fragment's package-visible field.
 */
package com.obledor.com.bt.components.chooser;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.com.bt.network.presenters.AccountEnablingPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProductChooserFragment$$PresentersBinder extends PresenterBinder<ProductChooserFragment> {
	@Override
	public List<PresenterField<? super ProductChooserFragment>> getPresenterFields() {
		// Capacity 2 matches the two binders added below, one for each presenter field the
		// fragment declares.
		List<PresenterField<? super ProductChooserFragment>> list = new ArrayList<>(2);
		list.add(new ProductsPresenterBinder());
		list.add(new AccountEnablingPresenterBinder());
		return list;
	}

	public class ProductsPresenterBinder extends PresenterField<ProductChooserFragment> {
		public ProductsPresenterBinder() {
			// The field name and presenter class given here must stay in step with the matching
			// @InjectPresenter field in the fragment.
			super("productsPresenter", null, ProductsPresenter.class);
		}

		@Override public void bind(ProductChooserFragment target, MvpPresenter presenter) {
			target.productsPresenter = (ProductsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ProductChooserFragment delegateProvider) {
			return new ProductsPresenter();
		}
	}

	public class AccountEnablingPresenterBinder extends PresenterField<ProductChooserFragment> {
		public AccountEnablingPresenterBinder() {
			super("accountEnablingPresenter", null, AccountEnablingPresenter.class);
		}

		@Override public void bind(ProductChooserFragment target, MvpPresenter presenter) {
			target.accountEnablingPresenter = (AccountEnablingPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ProductChooserFragment delegateProvider) {
			return new AccountEnablingPresenter();
		}
	}
}
