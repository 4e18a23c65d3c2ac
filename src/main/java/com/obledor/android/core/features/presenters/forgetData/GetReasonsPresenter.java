/*
 * Loads a list of reasons for a GetReasonsView and converts the server result into a
 * GetReasonsOutput. getReasons checks the input, stores its component tag, may show loading and
 * asks a new ForgetDataModel for the reasons. onGetReasonsSuccess maps each GenericTableLanguage
 * entry to a ForgetReason, then bundles the list with the body's error, status and headers and the
 * result's extended properties. A failure from the model is passed to the view unchanged, after
 * loading may be hidden.
 */
package com.obledor.android.core.features.presenters.forgetData;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.forgetData.ForgetDataModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.forgetData.GetReasonsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericTableLanguage;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;
import com.obledor.android.core.model.output.forgetData.GetReasonsOutput;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class GetReasonsPresenter extends BasePresenter<GetReasonsView> implements ForgetDataModel.ReasonsListener {

    private static final String TAG = "GetReasonsPresenter";

    private Integer componentTag;

    public GetReasonsPresenter() {
    }

    /**
     * Builds the invalid-input error. The ErrorObj carries the invalid-input string, while the
     * message handed to the view is the generic server error string.
     */
    private void invalidPresenterInputErrorOnGetReasons() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        String messageError = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message);
        getViewState().onGetReasonsFailed(messageError, errorObj);
    }

    @Override
    public void onGetReasonsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetReasonsFailed(message, errorObj);
    }

    @Override
    public void onGetReasonsSuccess(Response<ResponseReasons> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The output is built only when both the body and its result exist; otherwise the view
        // gets null. For example, a result with two reasons yields a two-element list in the same
        // order.
        if (response.body() != null && response.body().getResult() != null) {
            List<ForgetReason> forgetReasonList = new ArrayList<>();
            for (GenericTableLanguage gtl : response.body().getResult().getListReasons()) {
                forgetReasonList.add(new ForgetReason(gtl.getValue(), gtl.getDescription(), gtl.getDisplay(), gtl.getLanguage()));
            }
            getViewState().onGetReasonsSuccess(new GetReasonsOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), forgetReasonList));
        } else {
            getViewState().onGetReasonsSuccess(null);
        }
    }

    public void getReasons(BaseInput getReasonsInput) {
        // A null input goes to the error helper, and the method returns before any tag is stored
        // or loading is shown.
        if (getReasonsInput == null) {
            invalidPresenterInputErrorOnGetReasons();
            return;
        }
        componentTag = getReasonsInput.getComponentTag();
        ForgetDataModel forgetDataModel = new ForgetDataModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        forgetDataModel.getReasons(false, null, getReasonsInput);
    }
}
