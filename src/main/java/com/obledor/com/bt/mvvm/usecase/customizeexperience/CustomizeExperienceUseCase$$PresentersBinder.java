/*
 * Tells Moxy how to fill the four @InjectPresenter fields of CustomizeExperienceUseCase. Each
 * inner PresenterField names its target field, gives a null presenter id and the presenter class.
 * It also supplies providePresenter to build a fresh instance and bind to cast that instance into
 * the matching package-private field. getPresenterFields returns one binder per field, in a fixed
 * order, so the delegate can create or reuse each presenter and inject it. The bind casts hold
 * only while each binder is paired with its own presenter class.
 */
package com.obledor.com.bt.mvvm.usecase.customizeexperience;

import com.obledor.android.core.features.presenters.accountPersonalization.AccountPersonalizationPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.com.bt.network.presenters.CustomizeProductsPresenter;
import com.obledor.com.bt.network.presenters.UpdateDashboardPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeExperienceUseCase$$PresentersBinder extends PresenterBinder<CustomizeExperienceUseCase> {

    /**
     * Binds productsPresente, keeping the field's spelling in its class and tag names.
     */
    public class ProductsPresenteBinder extends PresenterField<CustomizeExperienceUseCase> {

        public ProductsPresenteBinder() {
            // The tag string must match the field's spelling, "productsPresente", and the class
            // passed must be the one bind casts to.
            super("productsPresente", null, ProductsPresenter.class);
        }

        @Override
        public void bind(CustomizeExperienceUseCase target, MvpPresenter presenter) {
            // The cast is sound because providePresenter below makes only ProductsPresenter
            // instances for this field.
            target.productsPresente = (ProductsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeExperienceUseCase target) {
            // Each call creates a new presenter with no arguments; a presenter kept by the
            // delegate is reused instead.
            return new ProductsPresenter();
        }
    }

    public class AccountPersonalizationPresenterBinder extends PresenterField<CustomizeExperienceUseCase> {

        public AccountPersonalizationPresenterBinder() {
            super("accountPersonalizationPresenter", null, AccountPersonalizationPresenter.class);
        }

        @Override
        public void bind(CustomizeExperienceUseCase target, MvpPresenter presenter) {
            // Fills the field that makeAccountPersonalization uses on the use case.
            target.accountPersonalizationPresenter = (AccountPersonalizationPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeExperienceUseCase target) {
            return new AccountPersonalizationPresenter();
        }
    }

    public class UpdateDashboardPresenterBinder extends PresenterField<CustomizeExperienceUseCase> {

        public UpdateDashboardPresenterBinder() {
            super("updateDashboardPresenter", null, UpdateDashboardPresenter.class);
        }

        @Override
        public void bind(CustomizeExperienceUseCase target, MvpPresenter presenter) {
            // Fills the field that changeVisibility uses on the use case.
            target.updateDashboardPresenter = (UpdateDashboardPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeExperienceUseCase target) {
            return new UpdateDashboardPresenter();
        }
    }

    public class CustomizeProductsPresenterBinder extends PresenterField<CustomizeExperienceUseCase> {

        public CustomizeProductsPresenterBinder() {
            super("customizeProductsPresenter", null, CustomizeProductsPresenter.class);
        }

        @Override
        public void bind(CustomizeExperienceUseCase target, MvpPresenter presenter) {
            // Fills the field that callCustomizeProductsOrder uses on the use case.
            target.customizeProductsPresenter = (CustomizeProductsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeExperienceUseCase target) {
            return new CustomizeProductsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CustomizeExperienceUseCase>> getPresenterFields() {
        // Sized for exactly the four binders added below, one per @InjectPresenter field.
        List<PresenterField<? super CustomizeExperienceUseCase>> presenters = new ArrayList<>(4);
        presenters.add(new ProductsPresenteBinder());
        presenters.add(new AccountPersonalizationPresenterBinder());
        presenters.add(new UpdateDashboardPresenterBinder());
        presenters.add(new CustomizeProductsPresenterBinder());
        return presenters;
    }
}
