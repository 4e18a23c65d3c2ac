/*
 * Moxy presenter binder for CoreAndOtherBanksListFragment. getPresenterFields returns one
 * PresenterField per presenter field, in the order products, other banks' accounts, consent. Each
 * field object gives a tag, creates its presenter in providePresenter and stores it on the
 * fragment in bind. The fragment's presenter fields have no access modifier, which is what lets
 * this class, in the same package, assign them directly.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksAccountsPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksConsentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CoreAndOtherBanksListFragment$$PresentersBinder extends PresenterBinder<CoreAndOtherBanksListFragment> {
    @Override
    public List<PresenterField<? super CoreAndOtherBanksListFragment>> getPresenterFields() {
        // Capacity 3 matches the three fields added below. Any new @InjectPresenter field in the
        // fragment needs its own PresenterField here.
        List<PresenterField<? super CoreAndOtherBanksListFragment>> list = new ArrayList<>(3);
        list.add(new ProductsPresenterBinder());
        list.add(new OtherBanksAccountsPresenterBinder());
        list.add(new OtherBanksConsentPresenterBinder());

        return list;
    }

    public class ProductsPresenterBinder extends PresenterField<CoreAndOtherBanksListFragment> {
        public ProductsPresenterBinder() {
            // The tag string equals the name of the fragment field it fills. The null argument and
            // the presenter class are passed unchanged to PresenterField.
            super(
                    "productsPresenter",
                    null,
                    ProductsPresenter.class
            );
        }

        @Override
        public void bind(CoreAndOtherBanksListFragment target, MvpPresenter presenter) {
            // The cast must match the field type, so a presenter of another class would throw
            // ClassCastException here.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CoreAndOtherBanksListFragment target) {
            // Creates a fresh presenter with no arguments and does not consult the target
            // fragment.
            return new ProductsPresenter();
        }
    }

    public class OtherBanksAccountsPresenterBinder extends PresenterField<CoreAndOtherBanksListFragment> {
        public OtherBanksAccountsPresenterBinder() {
            super(
                    "otherBanksAccountsPresenter",
                    null,
                    OtherBanksAccountsPresenter.class
            );
        }

        @Override
        public void bind(CoreAndOtherBanksListFragment target, MvpPresenter presenter) {
            // Same pattern as the products binder, filling the other banks' accounts presenter
            // field.
            target.otherBanksAccountsPresenter = (OtherBanksAccountsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CoreAndOtherBanksListFragment target) {
            return new OtherBanksAccountsPresenter();
        }
    }

    public class OtherBanksConsentPresenterBinder extends PresenterField<CoreAndOtherBanksListFragment> {
        public OtherBanksConsentPresenterBinder() {
            super(
                    "otherBanksConsentPresenter",
                    null,
                    OtherBanksConsentPresenter.class
            );
        }

        @Override
        public void bind(CoreAndOtherBanksListFragment target, MvpPresenter presenter) {
            // Same pattern again, for the consent presenter field.
            target.otherBanksConsentPresenter = (OtherBanksConsentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CoreAndOtherBanksListFragment target) {
            return new OtherBanksConsentPresenter();
        }
    }
}
