/*
 * Requests a content group for a view and relays the outcome back to that view. getContentGroup
 * records the input's component tag, builds a ContentModel with this presenter as its listener and
 * starts the fetch; the model later answers through onGetContentGroupFailed or
 * onGetContentGroupSuccess. The stored tag links the request to its callbacks, so the loading
 * indicator is shown and hidden only when BaseModel reports no pending tasks for that tag. A null
 * input never reaches the model and is reported straight to the view as an invalid-input failure.
 */
package com.obledor.android.core.features.presenters.contents;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.content.ContentModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import retrofit2.Response;

public class ContentGroupPresenter extends BasePresenter<ContentGroupView> implements ContentModel.ContentGroupListener {

    private static final String TAG = "ContentGroupPresenter";

    /**
     * Written by getContentGroup and read by both callbacks, so a request must be started before
     * either callback runs; a newer request overwrites it.
     */
    private Integer componentTag;

    /**
     * Method to implement the solicitation get Content Group.
     *
     * @param contentGroupInput the object needed to be able to make the solicitation.
     */
    public void getContentGroup(ContentGroupInput contentGroupInput) {
        if (contentGroupInput != null) {
            componentTag = contentGroupInput.getComponentTag();
            ContentModel contentModel = new ContentModel(this);
            // Loading is shown only when BaseModel reports no pending task for this tag, and the
            // callbacks hide it under the same test.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();

            // The content presenters pass false as the first argument, while the card presenters
            // pass true.
            contentModel.getContentGroup(false, null, contentGroupInput);
        } else {
            // The same localized message goes into the ErrorObj and to the view; loading was never
            // shown on this path, so nothing needs hiding.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetContentGroupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetContentGroupFailed(message, errorObj);
    }

    @Override
    public void onGetContentGroupSuccess(Response<ResponseContentGroup> responseContentGroupResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null Response still reaches the view as a success with null, and Retrofit's body() can
        // itself be null, so the view must accept null.
        if (responseContentGroupResponse != null) {
            getViewState().onGetContentGroupSuccess(responseContentGroupResponse.body());
        } else {
            getViewState().onGetContentGroupSuccess(null);
        }
    }
}
