/*
 * Handles pre-login widgets in two ways. Locally, it reads and stores favourite and product widget
 * id lists through DataCacheData's reactive streams and keeps their enabled flags in ConfigData.
 * Remotely, it builds insert, modify, delete and fetch-public requests through NetworkService and
 * hands them, with a per-request callback, to BaseModel.executeTask. Local results arrive on the
 * Android main thread and go to whichever of the two list listeners is set. Network results go to
 * the listener for that operation. Which constructor is used decides which of these calls can be
 * made.
 */
package com.obledor.android.core.features.models.widgets;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.ModifyDeleteWidgetsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.widgets.RequestPreLoginWidgetsModifyOrDelete;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PreLoginWidgetsModel extends BaseModel {

    /**
     * Set only by the single-argument constructor. The next four are set only by the four-listener
     * constructor.
     */
    private PublicWidgetsListener publicWidgetsListener;
    private WidgetsListener widgetsListener;
    private ModifyWidgetListener modifyWidgetListener;
    private InsertWidgetListener insertWidgetListener;
    private DeleteWidgetListener deleteWidgetListener;

    /**
     * Each request method replaces its field before starting a call, so each field holds the
     * callback of the latest call of that kind.
     */
    private BaseModelInterface<ResponsePreLoginWidgets> getPublicWidgetsCallback;
    private BaseModelInterface<ResponsePreLoginWidgets> modifyWidgetCallback;
    private BaseModelInterface<ResponsePreLoginWidgets> insertWidgetCallback;
    private BaseModelInterface<ResponsePreLoginWidgets> deleteWidgetCallback;

    /**
     * On this instance, only the local read and store methods (which null-check) and
     * getPublicWidgets work. The check, modify, insert and delete methods dereference listeners
     * that stay null here.
     */
    public PreLoginWidgetsModel(PublicWidgetsListener publicWidgetsListener) {
        this.publicWidgetsListener = publicWidgetsListener;
    }

    /**
     * publicWidgetsListener stays null here, so getPublicWidgets must not be called on this
     * instance.
     */
    public PreLoginWidgetsModel(WidgetsListener widgetsListener, ModifyWidgetListener modifyWidgetListener,
                                InsertWidgetListener insertWidgetListener, DeleteWidgetListener deleteWidgetListener) {
        this.widgetsListener = widgetsListener;
        this.modifyWidgetListener = modifyWidgetListener;
        this.insertWidgetListener = insertWidgetListener;
        this.deleteWidgetListener = deleteWidgetListener;
    }

    /**
     * Reads the flag inline and needs widgetsListener, which only the four-listener constructor
     * sets.
     */
    public void checkFavouritesWidgetsEnabled() {
        widgetsListener.areFavouritesWidgetsEnabled(ConfigData.isFavouritesWidgetsEnabled());
    }

    public void checkProductsWidgetsEnabled() {
        widgetsListener.areProductsWidgetsEnabled(ConfigData.isProductsWidgetsEnabled());
    }

    public void getFavouritesWidgets() {
        // Results are delivered on the main thread, so listeners can touch views. A failed read
        // reaches them as an empty list.
        DataCacheData.getFavouritesWidgetsIds()
                .onErrorReturnItem(new ArrayList<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The error fallback is an ArrayList<String>, so the cast also holds when
                        // the read fails.
                        ArrayList<String> widgetsId = (ArrayList<String>) object;

                        // Both listeners are null-checked, so this read works with either
                        // constructor, and each listener that is set gets the same list.
                        if (widgetsListener != null) {
                            widgetsListener.onGetFavouritesIdWidgetsFromDatabaseResult(widgetsId);
                        }
                        if (publicWidgetsListener != null) {
                            publicWidgetsListener.onGetPublicFavouritesIdWidgetsFromDatabaseResult(widgetsId);
                        }
                    }
                });
    }

    public void getProductsWidgets() {
        // Uses the same main-thread delivery and empty-list fallback as the favourites read.
        DataCacheData.getProductsWidgetsIds()
                .onErrorReturnItem(new ArrayList<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        ArrayList<String> widgetsId = (ArrayList<String>) object;

                        if (widgetsListener != null) {
                            widgetsListener.onGetProductsIdWidgetsFromDatabaseResult(widgetsId);
                        }

                        if (publicWidgetsListener != null) {
                            publicWidgetsListener.onGetPublicProductsIdWidgetsFromDatabaseResult(widgetsId);
                        }
                    }
                });
    }

    /**
     * Stores the list and reports the Boolean the store emits, on the main thread. A failed
     * store is reported as false.
     */
    public void storeFavouritesWidgets(final ArrayList<String> favouriteWidgetIdList) {
        DataCacheData.storeFavouritesWidgetsIds(favouriteWidgetIdList)
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        // Each listener that is set receives the same result. A store error
                        // arrives as false, not as an exception.
                        if (widgetsListener != null) {
                            widgetsListener.onStoredFavouritesIdWidgetsFromDatabaseResult(result);
                        }

                        if (publicWidgetsListener != null) {
                            publicWidgetsListener.onStoredPublicFavouritesIdWidgetsFromDatabaseResult(result);
                        }

                    }
                });
    }

    /**
     * Writes the flag only, with no callback. checkFavouritesWidgetsEnabled reads it back.
     */
    public void setFavouritesWidgetsEnabled(boolean areFavouritesWidgetsEnabled) {
        ConfigData.setFavouritesWidgetsEnabled(areFavouritesWidgetsEnabled);
    }

    /**
     * Mirrors storeFavouritesWidgets for product ids: false on failure, main-thread delivery, and
     * both listeners notified if set.
     */
    public void storeProductsWidgets(final ArrayList<String> productsWidgetIdList) {
        DataCacheData.storeProductsWidgetsIds(productsWidgetIdList)
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (widgetsListener != null) {
                            widgetsListener.onStoredProductsIdWidgetsFromDatabaseResult(result);
                        }

                        if (publicWidgetsListener != null) {
                            publicWidgetsListener.onStoredPublicProductsIdWidgetsFromDatabaseResult(result);
                        }
                    }
                });
    }

    /**
     * Writes the flag only. checkProductsWidgetsEnabled reads it back.
     */
    public void setProductsWidgetsEnabled(boolean areProductsWidgetsEnabled) {
        ConfigData.setProductsWidgetsEnabled(areProductsWidgetsEnabled);
    }

    /**
     * Wraps the input's widgets and extended properties into one request. The headers passed here
     * are merged with the input's custom headers before the service is built. useCache goes
     * to NetworkService.create unchanged.
     */
    public void modifyWidgets(boolean useCache, HashMap<String, String> extraHeaders, final ModifyDeleteWidgetsInput modifyDeleteWidgetsInput) {
        // Forwards the raw Response on success, and the message and ErrorObj on failure, without
        // inspecting either.
        modifyWidgetCallback = new BaseModelInterface<ResponsePreLoginWidgets>() {
            @Override
            public void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
                modifyWidgetListener.onModifyWidgetSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                modifyWidgetListener.onModifyWidgetFailed(errorMessage, errorObj);
            }
        };

        // The body carries the input's extended properties and widget list. deleteWidgets builds
        // the same shape.
        RequestPreLoginWidgetsModifyOrDelete requestPreLoginWidgetsModifyOrDelete =
                new RequestPreLoginWidgetsModifyOrDelete(modifyDeleteWidgetsInput.getExtendedProperties(), modifyDeleteWidgetsInput.getWidgets());

        Call<ResponsePreLoginWidgets> call = NetworkService.create(mergeMaps(extraHeaders, modifyDeleteWidgetsInput.getCustomExtraHeaders()), useCache).modifyWidgets(requestPreLoginWidgetsModifyOrDelete);
        // The call, the input's component tag and the callback are passed to
        // BaseModel.executeTask, which owns running the call.
        executeTask(modifyDeleteWidgetsInput.getComponentTag(), call, modifyWidgetCallback, ResponsePreLoginWidgets.class);
    }

    /**
     * Unlike modify and delete, the body is the input's single pre-login widget as it stands, not
     * wrapped with extended properties.
     */
    public void insertWidget(boolean useCache, HashMap<String, String> extraHeaders, final InsertModifyDeleteSingleWidgetInput insertModifyDeleteSingleWidgetInput) {
        insertWidgetCallback = new BaseModelInterface<ResponsePreLoginWidgets>() {
            @Override
            public void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
                insertWidgetListener.onInsertWidgetSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                insertWidgetListener.onInsertWidgetFailed(errorMessage, errorObj);
            }
        };

        Call<ResponsePreLoginWidgets> call = NetworkService.create(mergeMaps(extraHeaders, insertModifyDeleteSingleWidgetInput.getCustomExtraHeaders()), useCache).insertWidget(insertModifyDeleteSingleWidgetInput.getInputPreLoginWidget());
        executeTask(insertModifyDeleteSingleWidgetInput.getComponentTag(), call, insertWidgetCallback, ResponsePreLoginWidgets.class);
    }

    /**
     * Same request shape and header merge as modifyWidgets. Only the service method and the
     * listener notified differ.
     */
    public void deleteWidgets(boolean useCache, HashMap<String, String> extraHeaders, final ModifyDeleteWidgetsInput modifyDeleteWidgetsInput) {
        deleteWidgetCallback = new BaseModelInterface<ResponsePreLoginWidgets>() {
            @Override
            public void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
                deleteWidgetListener.onDeleteWidgetSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                deleteWidgetListener.onDeleteWidgetFailed(errorMessage, errorObj);
            }
        };

        RequestPreLoginWidgetsModifyOrDelete requestPreLoginWidgetsModifyOrDelete =
                new RequestPreLoginWidgetsModifyOrDelete(modifyDeleteWidgetsInput.getExtendedProperties(), modifyDeleteWidgetsInput.getWidgets());

        Call<ResponsePreLoginWidgets> call = NetworkService.create(mergeMaps(extraHeaders, modifyDeleteWidgetsInput.getCustomExtraHeaders()), useCache).deleteWidgets(requestPreLoginWidgetsModifyOrDelete);
        executeTask(modifyDeleteWidgetsInput.getComponentTag(), call, deleteWidgetCallback, ResponsePreLoginWidgets.class);
    }

    /**
     * The body is a RequestEmpty holding only the input's extended properties, and both outcomes
     * go to publicWidgetsListener.
     */
    public void getPublicWidgets(boolean useCache, HashMap<String, String> extraHeaders, final BaseInput publicWidgetsInput) {
        getPublicWidgetsCallback = new BaseModelInterface<ResponsePreLoginWidgets>() {
            @Override
            public void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
                publicWidgetsListener.onGetPublicWidgetsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                publicWidgetsListener.onGetPublicWidgetsFailed(errorMessage, errorObj);
            }
        };

        RequestEmpty requestEmpty = new RequestEmpty(publicWidgetsInput.getExtendedProperties());
        Call<ResponsePreLoginWidgets> call =
                NetworkService.create(mergeMaps(extraHeaders, publicWidgetsInput.getCustomExtraHeaders()), useCache).getPublicWidgets(requestEmpty);
        executeTask(publicWidgetsInput.getComponentTag(), call, getPublicWidgetsCallback, ResponsePreLoginWidgets.class);
    }

    /**
     * Receives the local list reads, the store results and the enabled flags. The flag callbacks
     * come only from the check methods.
     */
    public interface WidgetsListener {
        // Get
        void onGetFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> widgetsId);

        void onGetProductsIdWidgetsFromDatabaseResult(ArrayList<String> widgetsId);
        // Store
        void onStoredFavouritesIdWidgetsFromDatabaseResult(Boolean result);

        void onStoredProductsIdWidgetsFromDatabaseResult(Boolean result);
        // Check
        void areFavouritesWidgetsEnabled(boolean enabled);

        void areProductsWidgetsEnabled(boolean enabled);

    }

    // Listeners
    public interface ModifyWidgetListener {
        void onModifyWidgetSuccess(Response<ResponsePreLoginWidgets> response);

        void onModifyWidgetFailed(String message, ErrorObj errorObj);
    }

    public interface InsertWidgetListener {
        void onInsertWidgetSuccess(Response<ResponsePreLoginWidgets> response);

        void onInsertWidgetFailed(String message, ErrorObj errorObj);
    }

    public interface DeleteWidgetListener {
        void onDeleteWidgetSuccess(Response<ResponsePreLoginWidgets> response);

        void onDeleteWidgetFailed(String message, ErrorObj errorObj);
    }

    /**
     * Combines the public-widgets network result with the same local read and store results that
     * WidgetsListener gets.
     */
    public interface PublicWidgetsListener {
        void onGetPublicWidgetsSuccess(Response<ResponsePreLoginWidgets> response);

        void onGetPublicWidgetsFailed(String message, ErrorObj errorObj);

        void onGetPublicFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> widgetsId);

        void onGetPublicProductsIdWidgetsFromDatabaseResult(ArrayList<String> widgetsId);

        void onStoredPublicFavouritesIdWidgetsFromDatabaseResult(Boolean result);

        void onStoredPublicProductsIdWidgetsFromDatabaseResult(Boolean result);
    }
}
