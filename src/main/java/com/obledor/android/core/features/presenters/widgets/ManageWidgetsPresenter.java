/*
 * Moxy presenter for ManageWidgetsView that sends widget insert, modify and delete requests. Each
 * request method checks its input, records the input's component tag, and shows loading unless
 * BaseModel reports pending tasks for that tag. It then calls a fresh PreLoginWidgetsModel that
 * reports back to this presenter. Each callback hides loading under the same check and passes the
 * response body, or the message and ErrorObj, to the view's matching method. deleteSingleWidget
 * reuses the bulk delete path.
 */
package com.obledor.android.core.features.presenters.widgets;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.widgets.PreLoginWidgetsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.widgets.ManageWidgetsView;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.ModifyDeleteWidgetsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Inserts, modifies and deletes the user's widgets on the server.
 */
public class ManageWidgetsPresenter extends BasePresenter<ManageWidgetsView> implements PreLoginWidgetsModel.ModifyWidgetListener,
        PreLoginWidgetsModel.InsertWidgetListener, PreLoginWidgetsModel.DeleteWidgetListener {

    /**
     * Holds the tag of the most recent request only; every callback checks pending tasks against
     * it, so starting a second request before the first answers changes which tag the first
     * callback checks.
     */
    private Integer componentTag;

    /**
     * The widget type of a product widget is the type of its product.
     */
    public Integer getProductType(Integer productType) {
        // Returns its argument unchanged, so 3 gives 3 and null gives null.
        return productType;
    }

    public void insertWidgets(InsertModifyDeleteSingleWidgetInput input) {
        // A null input reports to the view through onInsertWidgetFailed with an invalid-input
        // ErrorObj, without showing loading or calling the model.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, getInvalidInputMessage(), null, false);
            getViewState().onInsertWidgetFailed(getInvalidInputMessage(), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // A new model is built for every request, so no model state carries over between calls.
        newModel().insertWidget(false, null, input);
    }

    public void modifyWidgets(ModifyDeleteWidgetsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, getInvalidInputMessage(), null, false);
            getViewState().onModifyWidgetFailed(getInvalidInputMessage(), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        newModel().modifyWidgets(false, null, input);
    }

    public void deleteWidgets(ModifyDeleteWidgetsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, getInvalidInputMessage(), null, false);
            getViewState().onDeleteWidgetFailed(getInvalidInputMessage(), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        newModel().deleteWidgets(false, null, input);
    }

    /**
     * Deletes one widget through the same request as deleteWidgets, with a list holding only it.
     */
    public void deleteSingleWidget(InsertModifyDeleteSingleWidgetInput input) {
        // Routing null to deleteWidgets makes the view receive onDeleteWidgetFailed with the same
        // invalid-input error.
        if (input == null) {
            deleteWidgets(null);
            return;
        }

        // The single widget is wrapped in a one-item list and sent with the input's own tag and
        // extended properties; the widget itself is not checked for null.
        List<InputPreLoginWidgets> widgets = new ArrayList<>();
        widgets.add(input.getInputPreLoginWidget());
        deleteWidgets(new ModifyDeleteWidgetsInput(input.getComponentTag(), input.getExtendedProperties(), widgets));
    }

    @Override
    public void onModifyWidgetSuccess(Response<ResponsePreLoginWidgets> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null response is passed on as a null body, not as a failure.
        getViewState().onModifyWidgetSuccess(response != null ? response.body() : null);
    }

    @Override
    public void onModifyWidgetFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onModifyWidgetFailed(message, errorObj);
    }

    @Override
    public void onInsertWidgetSuccess(Response<ResponsePreLoginWidgets> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onInsertWidgetSuccess(response != null ? response.body() : null);
    }

    @Override
    public void onInsertWidgetFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onInsertWidgetFailed(message, errorObj);
    }

    @Override
    public void onDeleteWidgetSuccess(Response<ResponsePreLoginWidgets> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onDeleteWidgetSuccess(response != null ? response.body() : null);
    }

    @Override
    public void onDeleteWidgetFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onDeleteWidgetFailed(message, errorObj);
    }

    private PreLoginWidgetsModel newModel() {
        // Registers this presenter in each listener slot of the constructor; the first argument is
        // null.
        return new PreLoginWidgetsModel(null, this, this, this);
    }

    /**
     * Reads the text through the application context, so no Activity is needed to build the error
     * message.
     */
    private String getInvalidInputMessage() {
        return CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
    }
}
