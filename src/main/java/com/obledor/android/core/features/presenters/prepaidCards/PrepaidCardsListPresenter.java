/*
 * Loads the prepaid card list for a view and reports the outcome through the view state.
 * getPrepaidCards checks its input, stores the caller's component tag, shows the loading indicator
 * and starts the model request with this presenter as listener. The model later calls one of the
 * two listener methods, which hide the indicator and forward the result. The component tag is
 * shared between a request and its callbacks, so a newer request replaces the tag that earlier
 * callbacks will check.
 */
package com.obledor.android.core.features.presenters.prepaidCards;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.prepaidCards.PrepaidCardsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import retrofit2.Response;

public class PrepaidCardsListPresenter extends BasePresenter<PrepaidCardsListView> implements PrepaidCardsModel.GetPrepaidCardsListener {

    private static final String TAG = PrepaidCardsListPresenter.class.getSimpleName();

    private Integer componentTag;

    public PrepaidCardsListPresenter() {
    }

    /**
     * Removes the cached response that NetworkService keeps under the prepaid cards request path.
     */
    public void cleanCachePrepaidCards() {
        NetworkService.cleanResponseFromCache("private/cards/prepaidCards");
    }
    public void getPrepaidCards(BaseInput baseInput) {
        // A null input is reported to the view as a failure with the invalid-input error code, and
        // no loading indicator or request is started.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPrepaidCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        this.componentTag = baseInput.getComponentTag();
        PrepaidCardsModel prepaidCardsModel = new PrepaidCardsModel(this);

        // The indicator is shown only when no task is pending for this tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        prepaidCardsModel.loadPrepaidCards(true, null, baseInput);
    }

    @Override
    public void onGetPrepaidCardsFailed(String title, ErrorObj error) {
        // The indicator is hidden only once no task is pending for the tag, so it stays up while
        // other requests of the same component still run.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetPrepaidCardsFailed(title, error);
    }

    @Override
    public void onGetPrepaidCardsSuccess(Response<ResponseGenericCards> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response is forwarded as a null body, so the view's success handler must accept
        // null.
        if (response != null)
            getViewState().onGetPrepaidCardsSuccess(response.body());
        else
            getViewState().onGetPrepaidCardsSuccess(null);
    }
}
