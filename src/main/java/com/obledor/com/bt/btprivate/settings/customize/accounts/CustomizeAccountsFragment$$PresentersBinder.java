/*
 * Tells Moxy how to create and inject the four presenters that CustomizeAccountsFragment declares.
 * getPresenterFields returns one PresenterField per presenter. Each binder's providePresenter
 * builds a new instance, and its bind method stores the presenter Moxy hands back into the
 * matching package-visible field of the fragment. The string each binder passes to its superclass
 * is the same as the name of the field it fills.
 */
package com.obledor.com.bt.btprivate.settings.customize.accounts;

import com.obledor.android.core.features.presenters.accountPersonalization.AccountPersonalizationPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.com.bt.network.presenters.CustomizeProductsPresenter;
import com.obledor.com.bt.network.presenters.UpdateDashboardPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeAccountsFragment$$PresentersBinder extends PresenterBinder<CustomizeAccountsFragment> {

    @Override
    public List<PresenterField<? super CustomizeAccountsFragment>> getPresenterFields() {
        // The capacity of 4 matches the four binders added below. A new presenter on the fragment
        // needs both a new binder class and a new add call here.
        List<PresenterField<? super CustomizeAccountsFragment>> presenterFields = new ArrayList<>(4);

        presenterFields.add(new ProductsPresenterBinder());
        presenterFields.add(new AccountPersonalizationPresenterBinder());
        presenterFields.add(new UpdateDashboardPresenterBinder());
        presenterFields.add(new CustomizeProductsPresenterBinder());

        return presenterFields;
    }

    public class ProductsPresenterBinder extends PresenterField<CustomizeAccountsFragment> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(CustomizeAccountsFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter given is not a
            // ProductsPresenter.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeAccountsFragment target) {
            // Uses the no-argument constructor and ignores target, so this method gives the
            // presenter no reference to the fragment.
            return new ProductsPresenter();
        }
    }

    /**
     * This binder and the two below follow the same pattern: a field name, construction with no
     * arguments, and a cast on bind.
     */
    public class AccountPersonalizationPresenterBinder extends PresenterField<CustomizeAccountsFragment> {
        public AccountPersonalizationPresenterBinder() {
            super("accountPersonalizationPresenter", null, AccountPersonalizationPresenter.class);
        }

        @Override
        public void bind(CustomizeAccountsFragment target, MvpPresenter presenter) {
            target.accountPersonalizationPresenter = (AccountPersonalizationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeAccountsFragment target) {
            return new AccountPersonalizationPresenter();
        }
    }

    public class UpdateDashboardPresenterBinder extends PresenterField<CustomizeAccountsFragment> {
        public UpdateDashboardPresenterBinder() {
            super("updateDashboardPresenter", null, UpdateDashboardPresenter.class);
        }

        @Override
        public void bind(CustomizeAccountsFragment target, MvpPresenter presenter) {
            target.updateDashboardPresenter = (UpdateDashboardPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeAccountsFragment target) {
            return new UpdateDashboardPresenter();
        }
    }

    public class CustomizeProductsPresenterBinder extends PresenterField<CustomizeAccountsFragment> {
        public CustomizeProductsPresenterBinder() {
            super("customizeProductsPresenter", null, CustomizeProductsPresenter.class);
        }

        @Override
        public void bind(CustomizeAccountsFragment target, MvpPresenter presenter) {
            // Assigns the fragment field directly, so that field must stay non-private in
            // CustomizeAccountsFragment.
            target.customizeProductsPresenter = (CustomizeProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeAccountsFragment target) {
            return new CustomizeProductsPresenter();
        }
    }
}
