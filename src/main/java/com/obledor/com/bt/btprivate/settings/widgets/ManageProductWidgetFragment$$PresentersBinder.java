/*
 * Supplies Moxy with the two presenters that ManageProductWidgetFragment uses. getPresenterFields
 * returns one PresenterField for each injected field, and each one both builds a new presenter on
 * request and writes the presenter it is handed back into the fragment. The tags
 * "manageWidgetsPresenter" and "productsPresenter" match the names of the fragment fields they
 * fill.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageProductWidgetFragment$$PresentersBinder extends PresenterBinder<ManageProductWidgetFragment> {

    @Override
    public List<PresenterField<? super ManageProductWidgetFragment>> getPresenterFields() {
        // The initial capacity of 2 matches the two binders added below.
        List<PresenterField<? super ManageProductWidgetFragment>> presenters = new ArrayList<>(2);

        presenters.add(new ManageWidgetsPresenterBinder());
        presenters.add(new ProductsPresenterBinder());

        return presenters;
    }

    public class ManageWidgetsPresenterBinder extends PresenterField<ManageProductWidgetFragment> {

        public ManageWidgetsPresenterBinder() {
            super("manageWidgetsPresenter", null, ManageWidgetsPresenter.class);
        }

        @Override
        public void bind(ManageProductWidgetFragment target, MvpPresenter presenter) {
            // The assignment is made from another top-level class, so the fragment fields must
            // stay non-private. The cast holds as long as Moxy passes the presenter built for this
            // same field.
            target.manageWidgetsPresenter = (ManageWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageProductWidgetFragment target) {
            return new ManageWidgetsPresenter();
        }
    }

    public class ProductsPresenterBinder extends PresenterField<ManageProductWidgetFragment> {

        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(ManageProductWidgetFragment target, MvpPresenter presenter) {
            // Same pattern as the widgets binder: the field is package-visible and the cast
            // assumes a ProductsPresenter.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageProductWidgetFragment target) {
            return new ProductsPresenter();
        }
    }
}
