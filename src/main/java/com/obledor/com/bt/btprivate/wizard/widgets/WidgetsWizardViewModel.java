/*
 * Backs the widgets wizard page: it loads two widget lists, products and favourites, through
 * WidgetsUseCase, keeps each in a wrapper with its enabled flag from ConfigData, and publishes
 * that wrapper through LiveData. init must run first, since it creates the wrappers every callback
 * writes into, registers this object as the work-state listener and then issues both loads.
 * Toggles, deletes and the final save all go through the use case with a tag and a callback, and
 * onWorkStateChange folds the running tags into one loading flag.
 */
package com.obledor.com.bt.btprivate.wizard.widgets;

import androidx.collection.ArraySet;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.com.bt.btprivate.settings.widgets.ManageFavouriteAddWidgetFragment;
import com.obledor.com.bt.btprivate.wizard.WidgetsBind;
import com.obledor.com.bt.btprivate.wizard.WizardPageViewModel;
import com.obledor.com.bt.mvvm.ServiceResults;
import com.obledor.com.bt.mvvm.usecase.InjectUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.mvvm.usecase.UseCaseInputPost;
import com.obledor.com.bt.mvvm.usecase.widgets.WidgetsUseCase;

import java.util.ArrayList;
import java.util.Set;

public class WidgetsWizardViewModel extends WizardPageViewModel<WidgetsBind> implements ServiceResults.WorkState {
    public static final String FAVORITES_WIDGETS = "FAVORITES_WIDGETS";
    public static final String PRE_LOGIN_WIDGETS = "PRE_LOGIN_WIDGETS";
    public static final String DELETE_PRE_LOGIN_WIDGET = "DELETE_PRE_LOGIN_WIDGET";
    public static final String ORDER_PRE_LOGIN_WIDGETS = "ORDER_PRE_LOGIN_WIDGETS";
    private static final String ORDER_FAVOURITE_WIDGETS = "ORDER_FAVOURITE_WIDGETS";
    /**
     * Each LiveData re-posts the same wrapper instance, so observers see one object changed
     * between posts, not a fresh copy.
     */
    private final MutableLiveData<WidgetWrapper<PreLoginWidgets>> productsWidget = new MutableLiveData<>();
    private final MutableLiveData<WidgetWrapper<Favourite>> favoriteWidget = new MutableLiveData<>();
    public static final String REGISTER_NEW_BIOMETRIC = "REGISTER_NEW_BIOMETRIC";
    @InjectUseCase
    public WidgetsUseCase widgetsUseCase;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Names of processes now running; because it is a set, repeated starts of one name count once.
     */
    private Set<String> stringSet = new ArraySet<>();
    /**
     * Guards stringSet, an ArraySet with no synchronisation of its own, against concurrent
     * work-state reports.
     */
    private final Object lock = new Object();
    private WidgetWrapper<Favourite> favouriteWrapper;
    private WidgetWrapper<PreLoginWidgets> productsWrapper;

    /**
     * Wrappers are built before the requests because the request callbacks write straight into
     * them.
     */
    public void init() {
        initWrappers();
        widgetsUseCase.setGlobalWorkState(this);
        requestProducts();
        requestFavorites();
    }

    public LiveData<WidgetWrapper<PreLoginWidgets>> getProductsWidget() {
        return productsWidget;
    }

    /**
     * Enabling without a registered access code first asks the use case to register a biometric
     * and applies the flag only in that callback; disabling, or enabling when a code is
     * registered, applies it at once.
     */
    public void productsWidgetsEnabled(boolean enabled) {
        if (enabled && !ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            widgetsUseCase.registerNewBiometric(
                    new UseCaseInput<>(REGISTER_NEW_BIOMETRIC, (tag, result) -> {
                        updateProductsWidgetsStates(enabled);
                    }, this)
            );
        } else {
            updateProductsWidgetsStates(enabled);
        }
    }

    private void updateProductsWidgetsStates(boolean enabled) {
        ConfigData.setProductsWidgetsEnabled(enabled);
        // The wrapper takes the value read back from ConfigData rather than the argument.
        productsWrapper.setEnabled(ConfigData.isProductsWidgetsEnabled());
    }

    public void broadcastProductsUpdate() {
        requestProducts();
    }

    /**
     * The callback's result replaces the whole product list, so what is shown is the list the use
     * case returns after the deletion.
     */
    public void deleteSingleWidget(PreLoginWidgets widgets) {
        widgetsUseCase.deletePreLoginWidget(
                new UseCaseInputPost<>(DELETE_PRE_LOGIN_WIDGET, widgets, (tag, result) -> {
                    productsWrapper.setWidgetsList(result);
                    productsWidget.postValue(productsWrapper);
                }, this)
        );
    }

    /**
     * True only while size is strictly below the phone limit, so a list already at the limit
     * cannot take another widget.
     */
    boolean isAvailableToAddNewWidgets(int size) {
        return ManageFavouriteAddWidgetFragment.max_number_favourrite_widgets_phone > size;
    }


    public LiveData<WidgetWrapper<Favourite>> getFavouriteWidget() {
        return favoriteWidget;
    }

    public void favoriteWidgetsEnabled(boolean enabled) {
        if (enabled && !ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            widgetsUseCase.registerNewBiometric(
                    new UseCaseInput<>(REGISTER_NEW_BIOMETRIC, (tag, result) -> updateFavoritesWidgetsStates(enabled), this)
            );
        } else {
            updateFavoritesWidgetsStates(enabled);
        }
    }

    private void updateFavoritesWidgetsStates(boolean enabled) {
        ConfigData.setFavouritesWidgetsEnabled(enabled);
        favouriteWrapper.setEnabled(ConfigData.isFavouritesWidgetsEnabled());
    }

    public void broadcastFavouritesUpdate() {
        requestFavorites();
    }

    /**
     * The request carries the ids that should remain (see getFavList); the local list loses the
     * item once the callback runs.
     */
    public void deleteSingleWidget(Favourite favourite) {
        widgetsUseCase.deleteFavorites(
                new UseCaseInputPost<>(DELETE_PRE_LOGIN_WIDGET, getFavList(favourite), (tag, result) -> {
                    favouriteWrapper.getWidgetsList().remove(favourite);
                    favoriteWidget.postValue(favouriteWrapper);
                }, this)
        );
    }


    public void mainButtonsAction() {
        // Until a bind is attached, both actions return without effect.
        if (bind == null) {
            return;
        }
        saveWidgetsPosition();
    }

    public void laterAction() {
        if (bind == null) {
            return;
        }
        bind.getWizardNavigation().onLaterOptionSelected();

    }

    private void initWrappers() {
        favouriteWrapper = new WidgetWrapper<>(ConfigData.isFavouritesWidgetsEnabled(), new ArrayList<>());
        productsWrapper = new WidgetWrapper<>(ConfigData.isProductsWidgetsEnabled(), new ArrayList<>());
    }

    private void registerNewBiometric() {
        widgetsUseCase.unregisterNewBiometric(new UseCaseInput<>(REGISTER_NEW_BIOMETRIC, (tag, result) -> {
        }, this));
    }

    /**
     * Each call overwrites the product list held in the wrapper and re-posts the wrapper.
     */
    public void requestProducts() {
        widgetsUseCase.requestProducts(new UseCaseInput<>(PRE_LOGIN_WIDGETS, (tag, result) -> {
            productsWrapper.setWidgetsList(result);
            productsWidget.postValue(productsWrapper);
        }, this));
    }

    public void requestFavorites() {
        widgetsUseCase.requestFavorites(new UseCaseInput<>(FAVORITES_WIDGETS, (tag, result) -> {
            favouriteWrapper.setWidgetsList(result);
            favoriteWidget.postValue(favouriteWrapper);
        }, this));
    }

    /**
     * Saves the product order and the favourite order as two separate requests. Each failure calls
     * onFail; the favourite order's success moves the wizard on, once.
     */
    private void saveWidgetsPosition() {
        // Both requests are issued without waiting on each other, so their callbacks may arrive in
        // either order.
        widgetsUseCase.storePreLoginWidget(
                new UseCaseInputPost<>(ORDER_PRE_LOGIN_WIDGETS, getIdFromProductsInWidgetsList(), (tag, result) -> {
                    if (!result) {
                        onFail(ORDER_PRE_LOGIN_WIDGETS, "", null);
                    }
                }, this)
        );
        widgetsUseCase.modifyFavouriteWidget(
                new UseCaseInputPost<>(ORDER_FAVOURITE_WIDGETS, getIdFromFavoritesInWidgetsList(), (tag, result) -> {
                    if (result) {
                        bind.getWizardNavigation().onNextOptionSelected();
                    } else {
                        onFail(ORDER_FAVOURITE_WIDGETS, "", null);
                    }
                }, this)
        );
    }

    /**
     * Ids follow the list's current order, which is how the arrangement is sent; getId is turned
     * into text with toString.
     */
    private ArrayList<String> getIdFromProductsInWidgetsList() {
        ArrayList<String> idList = new ArrayList<>();
        for (PreLoginWidgets item : productsWrapper.getWidgetsList()) {
            idList.add(item.getId().toString());
        }
        return idList;
    }

    /**
     * Returns every favourite id except those equal to the given one ignoring case: for ids A, b,
     * C and a widget with id B the result is A, C.
     */
    private ArrayList<String> getFavList(Favourite widgets) {
        ArrayList<String> idList = new ArrayList<>();
        for (Favourite item : favouriteWrapper.getWidgetsList()) {
            if (!widgets.getiD().equalsIgnoreCase(item.getiD())) {
                idList.add(item.getiD());
            }
        }
        return idList;
    }

    private ArrayList<String> getIdFromFavoritesInWidgetsList() {
        ArrayList<String> idList = new ArrayList<>();
        for (Favourite item : favouriteWrapper.getWidgetsList()) {
            idList.add(item.getiD());
        }
        return idList;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Example: A starts ({A}, true), B starts ({A, B}, true), A ends ({B}, still true), B ends
     * ({}, false). Any non-zero state counts as finished.
     */
    @Override
    public void onWorkStateChange(String processName, int state) {
        synchronized (lock) {
            // state 0 means the process started working
            if (state == 0) {
                stringSet.add(processName);
                loading.postValue(true);
            } else {
                stringSet.remove(processName);
                loading.postValue(!stringSet.isEmpty());
            }
        }
    }

}
