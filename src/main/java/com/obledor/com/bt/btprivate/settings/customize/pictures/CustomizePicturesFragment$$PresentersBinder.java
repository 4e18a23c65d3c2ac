/*
 * Supplies Moxy with the three presenters that CustomizePicturesFragment declares with
 * @InjectPresenter. getPresenterFields returns one PresenterField per presenter. Moxy calls
 * providePresenter to build a fresh instance when it has none, and calls bind to write that
 * instance into the matching fragment field. The fragment fields must stay visible to this package
 * and keep the names and types used here, because bind assigns them directly with a cast.
 */
package com.obledor.com.bt.btprivate.settings.customize.pictures;

import com.obledor.android.core.features.presenters.backgroundImageManagement.BackgroundImageManagementPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.customerImageManagement.CustomerImageManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizePicturesFragment$$PresentersBinder extends PresenterBinder<CustomizePicturesFragment> {
    /**
     * Builds a new list on each call, in the order settings, background image, customer image; the
     * capacity of 3 matches the three entries added.
     */
    @Override
    public List<PresenterField<? super CustomizePicturesFragment>> getPresenterFields() {
        List<PresenterField<? super CustomizePicturesFragment>> presenters = new ArrayList<>(3);

        presenters.add(new SettingsConfigurationsPresenterBinder());
        presenters.add(new BackgroundImageManagementPresenterBinder());
        presenters.add(new CustomerImageManagementPresenterBinder());
        return presenters;
    }

    public class SettingsConfigurationsPresenterBinder extends PresenterField<CustomizePicturesFragment> {
        public SettingsConfigurationsPresenterBinder() {
            // The string passed to super repeats the target field's name, and the class given here
            // must match the cast in bind.
            super("settingsConfigurationsPresenter", null, SettingsConfigurationsPresenter.class);
        }

        @Override
        public void bind(CustomizePicturesFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizePicturesFragment target) {
            // Takes nothing from the fragment, so each presenter built here starts from its
            // no-argument constructor.
            return new SettingsConfigurationsPresenter();
        }
    }

    public class BackgroundImageManagementPresenterBinder extends PresenterField<CustomizePicturesFragment> {
        public BackgroundImageManagementPresenterBinder() {
            super("backgroundImageManagementPresenter", null, BackgroundImageManagementPresenter.class);
        }

        @Override
        public void bind(CustomizePicturesFragment target, MvpPresenter presenter) {
            target.backgroundImageManagementPresenter = (BackgroundImageManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizePicturesFragment target) {
            return new BackgroundImageManagementPresenter();
        }
    }

    public class CustomerImageManagementPresenterBinder extends PresenterField<CustomizePicturesFragment> {
        public CustomerImageManagementPresenterBinder() {
            super("customerImageManagementPresenter", null, CustomerImageManagementPresenter.class);
        }

        @Override
        public void bind(CustomizePicturesFragment target, MvpPresenter presenter) {
            target.customerImageManagementPresenter = (CustomerImageManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizePicturesFragment target) {
            return new CustomerImageManagementPresenter();
        }
    }
}
