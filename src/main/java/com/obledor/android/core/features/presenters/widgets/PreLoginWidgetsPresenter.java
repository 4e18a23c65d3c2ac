/*
 * Drives the pre-login widget screen. It fetches product widgets and favourites, orders them by ID
 * lists kept in a local store, and reports the results to the view and to an optional
 * SystemWidgetsListener. getWidgets and getFavourites first run a device-authentication chain: an
 * alias credentials check, then login, then profile selection. onSelectProfileSuccess then calls
 * getWidgetsWithLogin or getFavouritesWithLogin, or both, according to the getWidgets and
 * getFavourites flags. Each of those starts a stored-ID read and a network fetch together, and
 * static success flags let whichever result arrives second run the matching organize method. The
 * request flags, cached responses and stored ID lists are static, so every instance of the
 * presenter shares them.
 */
package com.obledor.android.core.features.presenters.widgets;

import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.widgets.PreLoginWidgetsModel;
import com.obledor.android.core.features.models.login.LoginModel;
import com.obledor.android.core.features.models.login.SelectProfileModel;
import com.obledor.android.core.features.models.favorites.FavoritesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.widgets.StoreIdWidgetsInDatabaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsEnabledInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Implements the listener interfaces of the models it creates, so each model reports back through
 * the callback methods below. A new model object is created on every call rather than kept in a
 * field.
 */
public class PreLoginWidgetsPresenter extends BasePresenter<PreLoginWidgetsView> implements
        PreLoginWidgetsModel.PublicWidgetsListener,
        FavoritesModel.FavoritesCallback,
        LoginModel.LoginListener,
        SelectProfileModel.SelectProfileListener,
        LoginModel.AliasAvailableCredentialsListener {

    private static final String TAG = PreLoginWidgetsPresenter.class.getSimpleName();
    /**
     * Tag of the most recent request, overwritten by each entry method. It is passed to
     * BaseModel.existPendingTasks to decide whether loading is shown or hidden, and it is carried
     * into every input built here.
     */
    private Integer componentTag;
    /**
     * Extended properties from the last getWidgets or getFavourites input. They are kept so
     * onSelectProfileSuccess can build the BaseInput for the follow-up fetch once the login chain
     * ends.
     */
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();
    /**
     * Set only by getFavouritesFromDB, so that the next stored favourites ID result is also
     * reported to the view as a raw ID list. That callback clears it after reporting.
     */
    private Boolean onlyFavouritesDB = false;
    /**
     * Set just before an organize method writes the reordered IDs back, so the store result
     * callback does not report that write to the view. One flag serves both lists, and each store
     * result clears it.
     */
    private Boolean onlyStore = false;
    /**
     * Holds the single device-authentication credential for the pending login.
     * onGetAliasAvailableCredentialsSuccess runs the credential-group check only when this list is
     * non-empty.
     */
    private ArrayList<AuthCredential> authCredentials;
    /**
     * Built before the alias request and sent by the login call once the alias check passes.
     */
    private LoginPresenterInput loginPresenterInput;
    /**
     * Used as the message of the error reported when device authentication is not offered as a
     * group of its own.
     */
    private static final String ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED = "errorAccessCodeTypeIDNotAuthorized";

    /**
     * Join flags. Each network success and each stored-ID result sets its own flag, and the
     * callback that finds its partner's flag already set runs the organize step. The entry methods
     * clear them before starting a round.
     */
    private static boolean getProductsWidgetsSuccess;
    private static boolean getProductsWidgetsFromDbSuccess;
    private static boolean getFavouritesWidgetsSuccess;
    private static boolean getFavouritesWidgetsFromDbSuccess;
    /**
     * Mark which fetches should follow a successful profile selection. Each is cleared when its
     * fetch succeeds or fails.
     */
    private static boolean getWidgets;
    private static boolean getFavourites;
    /**
     * Shared across instances so only one alias/login chain runs at a time. It is cleared when the
     * alias request fails or refuses the login, when login fails and when login succeeds.
     */
    private static boolean loginRequested;
    /**
     * Latest network responses and stored ID lists, cached so the organize methods can combine
     * them when the second half of a pair arrives.
     */
    private static Response<ResponseCustomerFavorites> responseFavourites;
    private static Response<ResponsePreLoginWidgets> responseProductWidgets;
    private static ArrayList<String> favouritesIdWidgetsListDB;
    private static ArrayList<String> productsIdWidgetsListDB;

    /**
     * Chosen by checkAndSetKeyStoreType before each login chain and used to encrypt the device
     * credential.
     */
    private KeyStoreType keyStoreTypeToUse;

    /**
     * Optional second observer. It is null-checked before every use, so leaving it unset only
     * skips the mirrored callbacks.
     */
    private SystemWidgetsListener systemWidgetsListener;

    public PreLoginWidgetsPresenter() {
        // Starts non-null so the size check in onGetAliasAvailableCredentialsSuccess never meets a
        // null list.
        authCredentials = new ArrayList<>();
    }

    /**
     * Uses the authentication key only if the key exists and a device access code is registered.
     * Otherwise it falls back to the device authentication key and creates that key when
     * missing, so the encrypt call that follows has a key to use.
     */
    private void checkAndSetKeyStoreType() {
        if (NewKeyStoreHelper.getInstance().keyExists(KeyStoreType.AUTHENTICATION_KEY) && ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            keyStoreTypeToUse = KeyStoreType.AUTHENTICATION_KEY;
        } else {
            keyStoreTypeToUse = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            NewKeyStoreHelper.getInstance().createKeys(KeyStoreType.DEVICE_AUTHENTICATION_KEY);
        }
    }

    /**
     * Returns true when some credential group offered for the alias contains the given access code
     * type and has exactly one credential. Example: groups {password, device} and {device} give
     * true through the second group. {password, device} alone gives false, and so does a missing
     * alias output.
     */
    private boolean hasCredentialOnSingleGroup(int accessCodeType) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential grpCred : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : grpCred.getListCredentials()) {
                    if (credentialDescription.getAccessCodeTypeId().equals(accessCodeType)) {
                        if (grpCred.getListCredentials().size() == 1) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Keeps only the fetched favourites whose IDs are in the stored list, in stored-list order.
     * Example: stored IDs [b, a] and fetched favourites [a, b, c] give [b, a], so c is dropped and
     * [b, a] is written back. The view gets this filtered list, while the SystemWidgetsListener
     * gets every fetched favourite.
     */
    private void organizeFavouritesWidgets() {
        ArrayList<Favourite> favourites = new ArrayList<>();
        ArrayList<Favourite> favouritesDB = new ArrayList<>();
        // A missing level anywhere in the response leaves the fetched list empty instead of
        // throwing.
        if (responseFavourites != null && responseFavourites.body() != null && responseFavourites.body().getResult() != null
                && responseFavourites.body().getResult().getItems() != null) {
            favourites = responseFavourites.body().getResult().getItems();
        }

        // With no stored IDs or no fetched favourites, the filtered list stays empty and nothing
        // is written back.
        if (favouritesIdWidgetsListDB != null && favouritesIdWidgetsListDB.size() > 0 && favourites.size() > 0) {
            // The outer loop runs over the stored IDs, so the output follows stored order. A
            // favourite matching an ID that repeats in the stored list is added once per
            // repetition.
            for (int i = 0; i < favouritesIdWidgetsListDB.size(); i++) {
                for (int in = 0; in < favourites.size(); in++) {
                    if (favouritesIdWidgetsListDB.get(i).equals(favourites.get(in).getiD())) {
                        favouritesDB.add(favourites.get(in));
                    }
                }
            }

            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < favouritesDB.size(); i++) {
                list.add(favouritesDB.get(i).getiD());
            }

            // Must be set before the store call so that its result callback skips the view
            // notification.
            onlyStore = true;
            storeFavouritesIdWidgetsInDatabase(new StoreIdWidgetsInDatabaseInput(componentTag, null, list));
        }


        // Loading is hidden only when no other task for this tag is still pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (favourites != null) {
            getViewState().onGetPreLoginFavouritesWidgetsSuccess(favouritesDB);

            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetPreLoginFavouritesWidgetsSuccessInterface(favourites);
            }
        } else {
            getViewState().onGetPreLoginFavouritesWidgetsSuccess(null);

            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetPreLoginFavouritesWidgetsSuccessInterface(null);
            }
        }
    }

    /**
     * Orders product widgets by their position in the stored ID list and writes that order back.
     * Each widget whose ID is stored gets its index as its order, and the others keep the order
     * value from the response. Example: a response of [3, 7, 9] with orders 5, 2, 1 and stored IDs
     * [7, 3] gives 7→0, 3→1 and 9→1. The stable sort then yields [7, 3, 9], which is also stored.
     */
    private void organizeProductsWidgets() {
        ArrayList<Favourite> favourites = new ArrayList<>();
        ArrayList<PreLoginWidgets> widgets = new ArrayList<>();
        if (responseProductWidgets != null && responseProductWidgets.body() != null && responseProductWidgets.body().getResult() != null
                && responseProductWidgets.body().getResult().getWidgets() != null) {
            widgets = (ArrayList<PreLoginWidgets>) responseProductWidgets.body().getResult().getWidgets();
        }

        // Without stored IDs or widgets, the order values from the response are left as they are
        // and nothing is written back.
        if (productsIdWidgetsListDB != null && productsIdWidgetsListDB.size() > 0 && widgets != null && widgets.size() > 0) {
            for (int i = 0; i < productsIdWidgetsListDB.size(); i++) {
                for (int in = 0; in < widgets.size(); in++) {
                    // IDs are compared as strings, so the widget ID is converted with toString
                    // before matching.
                    if (productsIdWidgetsListDB.get(i).equals(widgets.get(in).getId().toString())) {
                        widgets.get(in).setOrder(i);
                    }
                }
            }

            Collections.sort(widgets, new Comparator<PreLoginWidgets>() {
                @Override
                public int compare(PreLoginWidgets widget, PreLoginWidgets otherWidget) {
                    return widget.getOrder().compareTo(otherWidget.getOrder());
                }
            });

            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < widgets.size(); i++) {
                list.add(widgets.get(i).getId().toString());
            }

            // Set before the store call so the write-back is not reported to the view as a
            // user-requested store.
            onlyStore = true;
            storeProductsIdWidgetsInDatabase(new StoreIdWidgetsInDatabaseInput(componentTag, null, list));
        }

        // Runs even without stored IDs, so widgets are always delivered sorted by their order
        // value. After the first sort, this second stable sort leaves the list unchanged.
        Collections.sort(widgets, new Comparator<PreLoginWidgets>() {
            @Override
            public int compare(PreLoginWidgets widget, PreLoginWidgets otherWidget) {
                return widget.getOrder().compareTo(otherWidget.getOrder());
            }
        });

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The view and the listener receive the same ordered list here, unlike the favourites
        // path.
        getViewState().onGetPreLoginWidgetsSuccess(widgets);

        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsSuccessInterface(widgets);
        }
    }

    /**
     * Starts the device-authentication chain that ends in getFavouritesWithLogin. Null input is
     * reported as an invalid-input failure. A missing configured username returns without any
     * request, after the flags below have been set.
     */
    public void getFavourites(WidgetsInput favouritesInput) {
        if (favouritesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginFavouritesWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Runs first so that the chosen key exists before the credential is encrypted.
        checkAndSetKeyStoreType();

        // All four join flags are cleared, so results from an earlier round cannot trigger
        // organizing before the new ones arrive.
        getProductsWidgetsSuccess = false;
        getProductsWidgetsFromDbSuccess = false;
        getFavouritesWidgetsSuccess = false;
        getFavouritesWidgetsFromDbSuccess = false;
        componentTag = favouritesInput.getComponentTag();
        extendedProperties = favouritesInput.getExtendedProperties();
        // Read in onSelectProfileSuccess to decide whether favourites are fetched after the login.
        getFavourites = true;

        LoginModel loginModel = new LoginModel(this, this);
        FavoritesModel favoritesModel = new FavoritesModel(this);

        if (ConfigData.getConfigUsername() == null) {
            return;
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        String userID = ConfigData.getConfigUsername();
        String dataToEncrypt = "dummyText";
        // The credential text is the device-authentication type id followed by the trimmed
        // omnichannel code and the trimmed device id, used only when both are non-empty. Example:
        // a type id of 3, code " AB " and device "X1" give "3ABX1". Otherwise the fallback string
        // set above is encrypted.
        if (!TextUtils.isEmpty(ConfigData.getOmnichannelCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
            dataToEncrypt = "" + CredentialType.DEVICE_AUTHENTICATION.getTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();
        }

        // Login is attempted only when the mandatory permissions validate. Otherwise loading is
        // hidden and a permission failure is reported with an empty list.
        if (getValidatePermissions().validateMandatoryPermissions()) {
            String encryptedAuthenticationData = NewKeyStoreHelper.getInstance().encrypt(keyStoreTypeToUse, dataToEncrypt);

            // No request starts if encryption returned empty text. The static loginRequested guard
            // also blocks a second chain while one is running, across every instance.
            if (!TextUtils.isEmpty(encryptedAuthenticationData) && !loginRequested) {
                loginRequested = true;
                AuthCredential credential = new AuthCredential(encryptedAuthenticationData,
                        null,
                        false,
                        CredentialType.DEVICE_AUTHENTICATION.getTypeId());
                // A fresh list replaces any earlier credential, so the login carries exactly this
                // one device credential.
                authCredentials = new ArrayList<>();
                authCredentials.add(credential);
                // The login input is kept for onGetAliasAvailableCredentialsSuccess, which sends
                // it once the alias check passes.
                loginPresenterInput = new LoginPresenterInput(componentTag, null, userID, authCredentials);
                loginModel.getAliasAvailableCredentials(false, null, new AliasAvailableCredentialsInput(componentTag, null,
                        userID, favouritesInput.getAliasExtendedProperties()));
            }
        } else {//user has not accepted the permissions
            String message = CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.permission_check_error_message);
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            getViewState().onMandatoryPermissionsFailed(message, errorObj, new ArrayList<String>());
        }
    }

    /**
     * Reads only the stored favourites ID list, and ignores null input. Only the stored-ID flag is
     * cleared, so if getFavouritesWidgetsSuccess is still set from an earlier fetch, the result
     * also reorganizes the cached favourites response.
     */
    public void getFavouritesFromDB(BaseInput baseInput) {
        if (baseInput == null) {
            return;
        }
        componentTag = baseInput.getComponentTag();
        onlyFavouritesDB = true;
        getFavouritesWidgetsFromDbSuccess = false;
        PreLoginWidgetsModel preLoginWidgetsModel = new PreLoginWidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        preLoginWidgetsModel.getFavouritesWidgets();
    }

    /**
     * Runs after profile selection and starts the stored-ID read and the favourites fetch
     * together. Whichever of onGetPublicFavouritesIdWidgetsFromDatabaseResult and
     * onFavoritesSuccess finds the other's flag set calls organizeFavouritesWidgets, so the order
     * in which they arrive does not matter.
     */
    public void getFavouritesWithLogin(BaseInput favouritesInput) {
        if (favouritesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = favouritesInput.getComponentTag();

        // Both flags are cleared before either request starts, so a stale flag cannot trigger
        // organizing against the previous response.
        getFavouritesWidgetsSuccess = false;
        getFavouritesWidgetsFromDbSuccess = false;

        FavoritesModel favoritesModel = new FavoritesModel(this);
        PreLoginWidgetsModel preLoginWidgetsModel = new PreLoginWidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        preLoginWidgetsModel.getFavouritesWidgets();
        favoritesModel.loadFavorites(false, null, favouritesInput);
    }

    /**
     * Same chain as getFavourites, but it marks product widgets, instead of favourites, to be
     * fetched after the profile is selected.
     */
    public void getWidgets(WidgetsInput productsInput) {
        if (productsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        checkAndSetKeyStoreType();

        // Only the product join flags are cleared here, and favourites state is left as it is.
        getProductsWidgetsSuccess = false;
        getProductsWidgetsFromDbSuccess = false;
        componentTag = productsInput.getComponentTag();
        extendedProperties = productsInput.getExtendedProperties();
        // Read in onSelectProfileSuccess to decide whether product widgets are fetched after the
        // login.
        getWidgets = true;

        LoginModel loginModel = new LoginModel(this, this);

        if (ConfigData.getConfigUsername() == null) {
            return;
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        String userID = ConfigData.getConfigUsername();
        String dataToEncrypt = "";
        // Builds the same credential text as in getFavourites. When the code or device id is
        // empty, the initial value above is encrypted instead.
        if (!TextUtils.isEmpty(ConfigData.getOmnichannelCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
            dataToEncrypt = "" + CredentialType.DEVICE_AUTHENTICATION.getTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();
        }

        if (getValidatePermissions().validateMandatoryPermissions()) {
            String encryptedAuthenticationData = NewKeyStoreHelper.getInstance().encrypt(keyStoreTypeToUse, dataToEncrypt);

            // Same guard as in getFavourites: empty encrypted text or a running chain means no
            // alias request.
            if (!TextUtils.isEmpty(encryptedAuthenticationData) && !loginRequested) {
                loginRequested = true;
                AuthCredential credential = new AuthCredential(encryptedAuthenticationData,
                        null,
                        false,
                        CredentialType.DEVICE_AUTHENTICATION.getTypeId());
                authCredentials = new ArrayList<>();
                authCredentials.add(credential);
                loginPresenterInput = new LoginPresenterInput(componentTag, null, userID, authCredentials);
                loginModel.getAliasAvailableCredentials(false, null, new AliasAvailableCredentialsInput(componentTag, null,
                        userID, productsInput.getAliasExtendedProperties()));
            }
        } else {//user has not accepted the permissions
            String message = CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.permission_check_error_message);
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            getViewState().onMandatoryPermissionsFailed(message, errorObj, new ArrayList<String>());
        }
    }

    /**
     * Starts the stored product ID read and the public widgets request together.
     * onGetPublicProductsIdWidgetsFromDatabaseResult and onGetPublicWidgetsSuccess join the two
     * through the product flags.
     */
    public void getWidgetsWithLogin(BaseInput productsInput) {
        if (productsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Clearing both flags first keeps a leftover result from organizing against this round's
        // data.
        getProductsWidgetsSuccess = false;
        getProductsWidgetsFromDbSuccess = false;
        PreLoginWidgetsModel preLoginWidgetsModel = new PreLoginWidgetsModel(this);
        componentTag = productsInput.getComponentTag();

        if (ConfigData.getConfigUsername() == null) {
            return;
        }

        // Sends the configured username in the ITSAPP-USER header. The null check above guarantees
        // a value is present.
        HashMap<String, String> headerMap = new HashMap<String, String>() {{
            put("ITSAPP-USER", ConfigData.getConfigUsername());
        }};

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        preLoginWidgetsModel.getProductsWidgets();
        preLoginWidgetsModel.getPublicWidgets(false, headerMap, productsInput);
    }

    /**
     * Clearing getFavourites keeps a later profile selection from fetching favourites again.
     */
    @Override
    public void onFavoritesFailed(String error, ErrorObj errorObj) {
        getFavouritesWidgetsSuccess = false;
        getFavourites = false;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPreLoginFavouritesWidgetsFailed(error, errorObj);

        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginFavouritesWidgetsFailedInterface(error, errorObj);
        }
    }

    /**
     * If the stored IDs have not arrived yet, nothing is delivered now. The stored-ID callback
     * runs the organize step once they arrive.
     */
    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> favoritesResponse) {
        responseFavourites = favoritesResponse;
        getFavouritesWidgetsSuccess = true;
        getFavourites = false;

        if (getFavouritesWidgetsFromDbSuccess) {
            organizeFavouritesWidgets();
        }
    }

    /**
     * Ends the chain by clearing loginRequested so a new one may start. The failure is reported
     * through the product widget failure callbacks whichever fetch was requested.
     */
    @Override
    public void onGetAliasAvailableCredentialsFailed(String error, ErrorObj errorObj) {
        loginRequested = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getProductsWidgetsSuccess = false;
        getFavouritesWidgetsSuccess = false;

        getViewState().onGetPreLoginWidgetsFailed(error, errorObj);

        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(error, errorObj);
        }
    }

    /**
     * Saves the offered credential groups in the session, where hasCredentialOnSingleGroup reads
     * them, then logs in with the input prepared by getWidgets or getFavourites.
     */
    @Override
    public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> aliasAvailableCredentialsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        AliasAvailableCredentialsOutput alias = new AliasAvailableCredentialsOutput(
                aliasAvailableCredentialsResponse.body().getError(),
                aliasAvailableCredentialsResponse.body().getStatus(),
                aliasAvailableCredentialsResponse.body().getResult().getExtendedProperties(),
                aliasAvailableCredentialsResponse.body().getHeaders(),
                aliasAvailableCredentialsResponse.body().getResult().getGroupCredentials());
        SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(alias);
        if (authCredentials != null && authCredentials.size() > 0) {
            // When device authentication is missing or only part of a larger group, the chain
            // stops with the not-authorized error and loginRequested is cleared so a later attempt
            // can start.
            if (!hasCredentialOnSingleGroup(CredentialType.DEVICE_AUTHENTICATION.getTypeId())) {
                loginRequested = false;
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.AccessCodeTypeIDNotAuthorizedCode, null, ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED, null, false);
                getViewState().onGetPreLoginWidgetsFailed(errorObj.getMessage(), errorObj);
                return;
            }
        }
        LoginModel loginModel = new LoginModel(this, this);
        loginModel.login(null, loginPresenterInput);
    }

    /**
     * Stores the IDs and completes the favourites join if the network result is already in. When
     * getFavouritesFromDB started the read, the raw ID list is also reported and onlyFavouritesDB
     * is cleared.
     */
    @Override
    public void onGetPublicFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> idWidgetsList) {
        favouritesIdWidgetsListDB = idWidgetsList;
        getFavouritesWidgetsFromDbSuccess = true;

        if (getFavouritesWidgetsSuccess) {
            organizeFavouritesWidgets();
        }

        if (onlyFavouritesDB) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }

            getViewState().onGetFavouritesIdWidgetsSuccess(idWidgetsList);

            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetFavouritesIdWidgetsSuccessInterface(idWidgetsList);
            }
            onlyFavouritesDB = false;
        }
    }

    /**
     * Stores the IDs and completes the product join when the widgets response has already arrived.
     * Otherwise onGetPublicWidgetsSuccess organizes later.
     */
    @Override
    public void onGetPublicProductsIdWidgetsFromDatabaseResult(ArrayList<String> idWidgetsList) {
        productsIdWidgetsListDB = idWidgetsList;
        getProductsWidgetsFromDbSuccess = true;

        if (getProductsWidgetsSuccess) {
            organizeProductsWidgets();
        }
    }

    /**
     * Clearing getWidgets keeps a later profile selection from fetching widgets again.
     */
    @Override
    public void onGetPublicWidgetsFailed(String error, ErrorObj errorObj) {
        getProductsWidgetsSuccess = false;
        getWidgets = false;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPreLoginWidgetsFailed(error, errorObj);

        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(error, errorObj);
        }
    }

    public void onGetPublicWidgetsFromDatabaseResult(ArrayList<PreLoginWidgets> listWidgets) {

    }

    /**
     * When the stored IDs are already in, organizing delivers the ordered list. Otherwise the
     * unordered response is delivered at once. If the stored IDs arrive later, their callback
     * organizes and delivers the list again in stored order.
     */
    @Override
    public void onGetPublicWidgetsSuccess(Response<ResponsePreLoginWidgets> responseProductsWidgets) {
        responseProductWidgets = responseProductsWidgets;
        getProductsWidgetsSuccess = true;
        getWidgets = false;

        if (getProductsWidgetsFromDbSuccess) {
            organizeProductsWidgets();
        } else {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }

            // Each level of the response is checked, and a missing one delivers null to the view
            // and the listener.
            if (responseProductsWidgets != null && responseProductsWidgets.body() != null && responseProductsWidgets.body().getResult() != null
                    && responseProductsWidgets.body().getResult().getWidgets() != null) {
                ArrayList<PreLoginWidgets> widgets = (ArrayList<PreLoginWidgets>) responseProductsWidgets.body().getResult().getWidgets();
                getViewState().onGetPreLoginWidgetsSuccess(widgets);

                if (systemWidgetsListener != null) {
                    systemWidgetsListener.onGetPreLoginWidgetsSuccessInterface(widgets);
                }
            } else {
                getViewState().onGetPreLoginWidgetsSuccess(null);

                if (systemWidgetsListener != null) {
                    systemWidgetsListener.onGetPreLoginWidgetsSuccessInterface(null);
                }
            }
        }
    }

    /**
     * Clears loginRequested and both network flags, then reports through the product widget
     * failure callbacks.
     */
    @Override
    public void onLoginFailed(String error, ErrorObj errorObj) {
        loginRequested = false;
        getProductsWidgetsSuccess = false;
        getFavouritesWidgetsSuccess = false;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPreLoginWidgetsFailed(error, errorObj);

        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(error, errorObj);
        }
    }

    /**
     * Login ends the guarded part of the chain, so loginRequested is cleared here. The next step
     * selects the profile the session holds as selected, and loading is shown again for that
     * request.
     */
    @Override
    public void onLoginSuccess(Response<ResponseLogin> response) {
        loginRequested = false;
        SelectProfileModel selectProfileModel = new SelectProfileModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        UserProfile userProfileSelected = SessionInformation.getSingleton().getUserProfileSelected();
        selectProfileModel.selectProfile(false, null, new SelectProfileInput(componentTag, null, userProfileSelected));
    }

    /**
     * Clears both network flags and reports the failure through the product widget failure
     * callbacks, as the other chain failures do.
     */
    @Override
    public void onSelectProfileFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getProductsWidgetsSuccess = false;
        getFavouritesWidgetsSuccess = false;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPreLoginWidgetsFailed(error, errorObj);

        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(error, errorObj);
        }
    }

    /**
     * Runs the fetches marked by getWidgets and getFavourites, using the saved tag and extended
     * properties. Both run when both were requested.
     */
    @Override
    public void onSelectProfileSuccess(Response<ResponseSelectProfile> profile) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        BaseInput baseInput = new BaseInput(componentTag, extendedProperties);

        if (getWidgets) {
            getWidgetsWithLogin(baseInput);
        }

        if (getFavourites) {
            getFavouritesWithLogin(baseInput);
        }
    }

    /**
     * Reports only stores requested from outside. A store triggered by an organize method has
     * onlyStore set, so it is not reported. The flag is cleared either way.
     */
    @Override
    public void onStoredPublicFavouritesIdWidgetsFromDatabaseResult(Boolean successfullyStored) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (!onlyStore) {
            getViewState().onStoredFavouritesIdWidgetsInDatabaseResult(successfullyStored);
        }
        onlyStore = false;

    }

    /**
     * Same rule as the favourites store result: the view hears only about stores not started by
     * organizeProductsWidgets.
     */
    @Override
    public void onStoredPublicProductsIdWidgetsFromDatabaseResult(Boolean successfullyStored) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (!onlyStore) {
            getViewState().onStoredProductsIdWidgetsInDatabaseResult(successfullyStored);
        }
        onlyStore = false;
    }

    /**
     * Forwards a store result through the products ID callback without any loading or onlyStore
     * handling.
     */
    public void onStoredPublicWidgetsInDatabaseResult(Boolean successfullyStored) {
        getViewState().onStoredProductsIdWidgetsInDatabaseResult(successfullyStored);
    }

    /**
     * Null input is ignored. Otherwise loading is shown and the enabled state is passed to the
     * model.
     */
    public void setFavouritesWidgetsEnabled(WidgetsEnabledInput widgetsEnabledInput) {
        if (widgetsEnabledInput == null) {
            return;
        }

        componentTag = widgetsEnabledInput.getComponentTag();
        PreLoginWidgetsModel preLoginWidgetsModel = new PreLoginWidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        preLoginWidgetsModel.setFavouritesWidgetsEnabled(widgetsEnabledInput.isState());
    }

    /**
     * Null input is ignored. Otherwise loading is shown and the enabled state is passed to the
     * model.
     */
    public void setProductsWidgetsEnabled(WidgetsEnabledInput widgetsEnabledInput) {
        if (widgetsEnabledInput == null) {
            return;
        }

        componentTag = widgetsEnabledInput.getComponentTag();
        PreLoginWidgetsModel preLoginWidgetsModel = new PreLoginWidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        preLoginWidgetsModel.setProductsWidgetsEnabled(widgetsEnabledInput.isState());
    }

    /**
     * Registers the optional observer. Passing null stops the mirrored callbacks.
     */
    public void setSystemWidgetsInterface(SystemWidgetsListener interfaceSystemWidgets) {
        systemWidgetsListener = interfaceSystemWidgets;
    }

    /**
     * Null input is reported to the view as a failed store at once, without reaching the model or
     * touching onlyStore.
     */
    public void storeFavouritesIdWidgetsInDatabase(StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput) {
        if (storeIdWidgetsInDatabaseInput == null) {
            getViewState().onStoredFavouritesIdWidgetsInDatabaseResult(false);
            return;
        }

        componentTag = storeIdWidgetsInDatabaseInput.getComponentTag();
        PreLoginWidgetsModel preLoginWidgetsModel = new PreLoginWidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        preLoginWidgetsModel.storeFavouritesWidgets(storeIdWidgetsInDatabaseInput.getIdWidgetsArrayList());
    }

    /**
     * Null input is reported to the view as a failed store at once. Otherwise the ID list goes to
     * the model, whose result arrives in onStoredPublicProductsIdWidgetsFromDatabaseResult.
     */
    public void storeProductsIdWidgetsInDatabase(StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput) {
        if (storeIdWidgetsInDatabaseInput == null) {
            getViewState().onStoredProductsIdWidgetsInDatabaseResult(false);
            return;
        }

        componentTag = storeIdWidgetsInDatabaseInput.getComponentTag();
        PreLoginWidgetsModel preLoginWidgetsModel = new PreLoginWidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        preLoginWidgetsModel.storeProductsWidgets(storeIdWidgetsInDatabaseInput.getIdWidgetsArrayList());
    }

    /**
     * Mirrors the view's result callbacks for a second observer. Its favourites success call
     * receives every fetched favourite, while the view receives only the stored-order subset.
     */
    public interface SystemWidgetsListener {

        void onGetPreLoginWidgetsSuccessInterface(ArrayList<PreLoginWidgets> widgets);

        void onGetPreLoginWidgetsFailedInterface(String error, ErrorObj errorObj);

        void onGetPreLoginFavouritesWidgetsSuccessInterface(ArrayList<Favourite> favourites);

        void onGetPreLoginFavouritesWidgetsFailedInterface(String error, ErrorObj errorObj);

        /**
         * Called only when getFavouritesFromDB started the ID read, since only that sets
         * onlyFavouritesDB.
         */
        void onGetFavouritesIdWidgetsSuccessInterface(ArrayList<String> widgetsIdList);

    }
}
