/*
 * Use case that drives four presenters: device-authentication registration, its removal, pre-login
 * product and favourite widgets, and single-widget deletion. Each public request stores the
 * caller's UseCaseInput in a field, reports a start to the optional work-state listener and calls
 * a presenter. The presenter later calls one of the view callbacks here, which reads that stored
 * input, reports an end and forwards the result or error. Because each kind of request keeps only
 * one pending input, a second request of the same kind made before the first answers sends both
 * answers to the second caller.
 */
package com.obledor.com.bt.mvvm.usecase.widgets;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.DeleteBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.biometric.RegisterNewBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.biometric.DeleteBiometricAccessCodeView;
import com.obledor.android.core.features.views.biometric.RegisterNewBiometricAccessCodeView;
import com.obledor.android.core.features.views.widgets.ManageWidgetsView;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.StoreIdWidgetsInDatabaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.com.bt.mvvm.ServiceResults;
import com.obledor.com.bt.mvvm.usecase.BaseUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.mvvm.usecase.UseCaseInputPost;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

/**
 * Implements the four view interfaces so the injected presenters report back to this object;
 * several callbacks are left with empty bodies.
 */
public class WidgetsUseCase extends BaseUseCase implements RegisterNewBiometricAccessCodeView, DeleteBiometricAccessCodeView, PreLoginWidgetsView, ManageWidgetsView {

    @InjectPresenter
    RegisterNewBiometricAccessCodePresenter registerNewBiometricAccessCodePresenter;
    /**
     * Shared by registration and deletion: whichever of registerNewBiometric or
     * unregisterNewBiometric ran last receives the result.
     */
    private UseCaseInput registerNewBiometricInput;

    @InjectPresenter
    DeleteBiometricAccessCodePresenter deleteBiometricAccessCodePresenter;

    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;
    /**
     * Each field below keeps the caller of the latest request of its kind until the matching
     * callback reads it.
     */
    private UseCaseInput<ArrayList<PreLoginWidgets>> productsWidgetInput;
    private UseCaseInputPost<ArrayList<String>, Boolean> storeProductWidgetInput;
    private UseCaseInput<ArrayList<Favourite>> favoritesWidgetInput;
    /**
     * Written by deleteFavorites and modifyFavouriteWidget, then read by
     * onStoredFavouritesIdWidgetsInDatabaseResult and onStoredWidgetsInDatabaseResult.
     */
    private UseCaseInputPost<ArrayList<String>, Boolean> deleteFavoritesWidgetInput;

    @InjectPresenter
    ManageWidgetsPresenter manageWidgetsPresenter;
    private UseCaseInputPost<PreLoginWidgets, List<PreLoginWidgets>> deleteProductWidgetInput;

    /**
     * Optional listener; while null, start and end states are not reported anywhere.
     */
    private ServiceResults.WorkState workState;

    /**
     * The hash of the class object is computed once per run, so every instance sends the same tag
     * in each presenter input it builds.
     */
    private static final Integer COMPONENT_TAG = WidgetsUseCase.class.hashCode();


    public WidgetsUseCase(MvpDelegate parentDelegate, int id) {
        super(parentDelegate, id);
    }


    /**
     * Starts work, makes sure the authentication key exists, and sends its encrypted public key
     * along with the device id only when the stored flag says no code is registered yet.
     */
    public void registerNewBiometric(UseCaseInput useCaseInput) {

        registerNewBiometricInput = useCaseInput;
        startWorkFlag(useCaseInput);
        // The authentication key is created, when missing, before its public key is encrypted
        // below; an existing key is kept, including when registration is then skipped.
        NewKeyStoreHelper.getInstance().createKeys(KeyStoreType.AUTHENTICATION_KEY);

        // Once registered, a repeated call makes no presenter request.
        if (!ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            RegisterNewBiometricAccessCodeInput registerNewBiometricAccessCodeInput = new RegisterNewBiometricAccessCodeInput(
                    COMPONENT_TAG, null,
                    FetchSecretTask.encryptPasswordInteractionIDPublicKey(KeyStoreType.AUTHENTICATION_KEY),
                    ConfigData.getDeviceId(),
                    CredentialType.DEVICE_AUTHENTICATION
            );

            registerNewBiometricAccessCodePresenter.registerNewBiometricAccessCode(registerNewBiometricAccessCodeInput);
        } else {
            endWorkFlag(useCaseInput);
            // The skip path ends the work and reports success with a null result, the same result
            // the network success path reports.
            useCaseInput.successResult.onSuccess(useCaseInput.tag, null);
        }
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(ResponseRegisterNewBiometricAccessCode response) {

        endWorkFlag(registerNewBiometricInput);
        // Setting the flag makes later calls to registerNewBiometric take the immediate-success
        // branch.
        ConfigData.setDeviceAuthenticationAccessCodeRegistered(true);

        registerNewBiometricInput.successResult.onSuccess(registerNewBiometricInput.tag, null);
    }

    @Override
    public void onRegisterNewBiometricAccessFailed(String error, ErrorObj errorObj) {

        endWorkFlag(registerNewBiometricInput);
        registerNewBiometricInput.failResult.onFail(registerNewBiometricInput.tag, error, errorObj);
    }

    public void unregisterNewBiometric(UseCaseInput useCaseInput) {
        // The delete callbacks report back through registerNewBiometricInput
        registerNewBiometricInput = useCaseInput;
        startWorkFlag(useCaseInput);
        // Deletion sends the numeric type id, whereas registration passes the CredentialType value
        // itself.
        DeleteBiometricAccessCodeInput deleteBiometricAccessCodeInput = new DeleteBiometricAccessCodeInput(
                COMPONENT_TAG, null,
                ConfigData.getDeviceId(),
                CredentialType.DEVICE_AUTHENTICATION.getTypeId()
        );

        deleteBiometricAccessCodePresenter.deleteBiometricAccessCode(deleteBiometricAccessCodeInput);
    }

    @Override
    public void onDeleteBiometricAccessSuccess(ResponseGenericConfirmation response) {
        endWorkFlag(registerNewBiometricInput);
        // Clearing the flag means the next registerNewBiometric call sends a new registration
        // request.
        ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);

        registerNewBiometricInput.successResult.onSuccess(registerNewBiometricInput.tag, null);
    }

    @Override
    public void onDeleteBiometricAccessFailed(String error, ErrorObj errorObj) {
        endWorkFlag(registerNewBiometricInput);
        registerNewBiometricInput.failResult.onFail(registerNewBiometricInput.tag, error, errorObj);
    }


    /**
     * Fetches the product widgets through the presenter; the list it returns goes unchanged to the
     * caller's success callback.
     */
    public void requestProducts(UseCaseInput<ArrayList<PreLoginWidgets>> productsWidgetInput) {
        this.productsWidgetInput = productsWidgetInput;
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        startWorkFlag(productsWidgetInput);
        preLoginWidgetsPresenter.getWidgetsWithLogin(baseInput);
    }

    public void storePreLoginWidget(UseCaseInputPost<ArrayList<String>, Boolean> storeProductWidgetInput) {

        this.storeProductWidgetInput = storeProductWidgetInput;
        startWorkFlag(storeProductWidgetInput);
        // The caller's request object, a list of id strings, is wrapped unchanged with the
        // component tag.
        preLoginWidgetsPresenter.storeProductsIdWidgetsInDatabase(new StoreIdWidgetsInDatabaseInput(
                COMPONENT_TAG, null, storeProductWidgetInput.getRequestObject()
        ));
    }

    @Override
    public void areProductsWidgetsEnabled(boolean isEnabled) {

    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> productWidgets) {
        endWorkFlag(productsWidgetInput);
        // The end state is reported before the caller's callback, so the listener sees the work
        // finished when the result arrives; the other callbacks keep this order too.
        productsWidgetInput.successResult.onSuccess(productsWidgetInput.tag, productWidgets);
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String errorMessage, ErrorObj error) {
        endWorkFlag(productsWidgetInput);
        productsWidgetInput.failResult.onFail(productsWidgetInput.tag, errorMessage, error);
    }

    @Override
    public void areFavouritesWidgetsEnabled(boolean isEnabled) {

    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> storedFavouritesId) {

    }

    @Override
    public void onGetWidgetsFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {
        // The Boolean from the presenter is always delivered through successResult, including
        // false; this request has no failure path.
        endWorkFlag(storeProductWidgetInput);
        storeProductWidgetInput.successResult.onSuccess(storeProductWidgetInput.tag, result);
    }

    //    PreLoginFavourites
    public void requestFavorites(UseCaseInput<ArrayList<Favourite>> favoritesWidgetInput) {
        // Like requestProducts, but the presenter returns Favourite objects to
        // onGetPreLoginFavouritesWidgetsSuccess.
        this.favoritesWidgetInput = favoritesWidgetInput;
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        startWorkFlag(favoritesWidgetInput);
        preLoginWidgetsPresenter.getFavouritesWithLogin(baseInput);
    }

    /**
     * Stores the given id list through the same presenter call that modifyFavouriteWidget uses, so
     * both share one callback and one input field.
     */
    public void deleteFavorites(UseCaseInputPost<ArrayList<String>, Boolean> deleteFavoritesWidgetInput) {
        this.deleteFavoritesWidgetInput = deleteFavoritesWidgetInput;
        startWorkFlag(deleteFavoritesWidgetInput);
        StoreIdWidgetsInDatabaseInput deleteFavoriteWidgetInput = new StoreIdWidgetsInDatabaseInput(
                COMPONENT_TAG, null, deleteFavoritesWidgetInput.getRequestObject()
        );
        preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(deleteFavoriteWidgetInput);
    }

    /**
     * Same body as deleteFavorites; callers can tell them apart only through the tag in their own
     * input.
     */
    public void modifyFavouriteWidget(UseCaseInputPost<ArrayList<String>, Boolean> deleteFavoritesWidgetInput) {
        this.deleteFavoritesWidgetInput = deleteFavoritesWidgetInput;
        startWorkFlag(deleteFavoritesWidgetInput);
        preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(new StoreIdWidgetsInDatabaseInput(
                COMPONENT_TAG, null, deleteFavoritesWidgetInput.getRequestObject()
        ));
    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {
        endWorkFlag(deleteFavoritesWidgetInput);
        // As with product ids, any Boolean result, true or false, is passed as success.
        deleteFavoritesWidgetInput.successResult.onSuccess(deleteFavoritesWidgetInput.tag, result);
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> favourites) {
        endWorkFlag(favoritesWidgetInput);
        favoritesWidgetInput.successResult.onSuccess(favoritesWidgetInput.tag, favourites);
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String errorMessage, ErrorObj error) {
        endWorkFlag(favoritesWidgetInput);
        favoritesWidgetInput.failResult.onFail(favoritesWidgetInput.tag, errorMessage, error);
    }

    @Override
    public void setWidgetsEnabledResult(boolean result) {

    }

    /**
     * Wraps the single widget in an InputPreLoginWidgets and asks the manage presenter to delete
     * it; the start state is reported after the presenter call.
     */
    public void deletePreLoginWidget(UseCaseInputPost<PreLoginWidgets, List<PreLoginWidgets>> deleteProductWidgetInput) {
        this.deleteProductWidgetInput = deleteProductWidgetInput;
        InputPreLoginWidgets inputPreLoginWidgets = new InputPreLoginWidgets(deleteProductWidgetInput.getRequestObject());

        InsertModifyDeleteSingleWidgetInput deleteWidgetInput = new InsertModifyDeleteSingleWidgetInput(
                COMPONENT_TAG, null, inputPreLoginWidgets
        );
        manageWidgetsPresenter.deleteSingleWidget(deleteWidgetInput);
        startWorkFlag(deleteProductWidgetInput);
    }

    @Override
    public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> requiredPermissions) {

    }

    @Override
    public void onInsertWidgetSuccess(ResponsePreLoginWidgets response) {

    }

    @Override
    public void onInsertWidgetFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onDeleteWidgetSuccess(ResponsePreLoginWidgets response) {
        endWorkFlag(deleteProductWidgetInput);
        // The caller gets the widget list inside the response result, not the deleted widget.
        deleteProductWidgetInput.successResult.onSuccess(deleteProductWidgetInput.tag, response.getResult().getWidgets());
    }

    @Override
    public void onDeleteWidgetFailed(String errorMessage, ErrorObj error) {
        endWorkFlag(deleteProductWidgetInput);
        deleteProductWidgetInput.failResult.onFail(deleteProductWidgetInput.tag, errorMessage, error);
    }

    @Override
    public void onModifyWidgetSuccess(ResponsePreLoginWidgets response) {

    }

    @Override
    public void onModifyWidgetFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onStoredWidgetsInDatabaseResult(Boolean result) {
        // Routes the result to whichever caller last set deleteFavoritesWidgetInput, with no
        // work-state change.
        deleteFavoritesWidgetInput.successResult.onSuccess(deleteFavoritesWidgetInput.tag, result);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    //    =========================== REGION WORK STATE CONTROLLER ===============================


    /**
     * Set a global work state listener
     *
     * @param workState
     */
    public void setGlobalWorkState(ServiceResults.WorkState workState) {
        // Replaces any earlier listener; passing null stops further reports.
        this.workState = workState;
    }


    /**
     * Starts useCaseinput flag
     *
     * @param useCaseInput
     */
    private void startWorkFlag(UseCaseInput useCaseInput) {
        // State 0 marks the start of the request identified by the input's tag.
        if (workState != null)
            workState.onWorkStateChange(useCaseInput.tag, 0);
    }


    /**
     * Ends useCaseinput flag
     *
     * @param useCaseInput
     */
    private void endWorkFlag(UseCaseInput useCaseInput) {
        // State 1 marks the end for the same tag, so a listener can pair start and end reports by
        // tag.
        if (workState != null)
            workState.onWorkStateChange(useCaseInput.tag, 1);
    }

//    =========================== END REGION WORK STATE CONTROLLER ===============================

}
