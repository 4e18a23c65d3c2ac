/*
 * Lets Moxy fill the productsPresenter field of OverrideProductsPresenter: getPresenterFields
 * lists one ProductsPresenterBinder, whose providePresenter makes a new ProductsPresenter and
 * whose bind casts the presenter Moxy supplies and assigns it to that field.
 */
package com.obledor.com.bt.network.presenters.override.products;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OverrideProductsPresenter$$PresentersBinder extends PresenterBinder<OverrideProductsPresenter> {
    @Override
    public List<PresenterField<? super OverrideProductsPresenter>> getPresenterFields() {
        ArrayList<PresenterField<? super OverrideProductsPresenter>> presenters = new ArrayList<>(1);

        presenters.add(new ProductsPresenterBinder());

        return presenters;
    }

    public class ProductsPresenterBinder extends PresenterField<OverrideProductsPresenter> {

        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(OverrideProductsPresenter target, MvpPresenter presenter) {
            // The cast is sound because providePresenter only yields ProductsPresenter; direct
            // assignment works because the field is package-private and this class shares its
            // package.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OverrideProductsPresenter target) {
            return new ProductsPresenter();
        }
    }
}
