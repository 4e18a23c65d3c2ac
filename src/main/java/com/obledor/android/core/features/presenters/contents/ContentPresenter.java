/*
 * Fetches a single content item for a view and relays the result back to it. getContent saves the
 * input's component tag, creates a ContentModel with this presenter as listener and starts the
 * request; the model then calls onGetContentFailed or onGetContentSuccess. The saved tag is shared
 * by the request and both callbacks, so the loading indicator is toggled only when BaseModel
 * reports no pending tasks for it. A null input is turned into an invalid-input ErrorObj and sent
 * to the view without any request.
 */
package com.obledor.android.core.features.presenters.contents;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.content.ContentModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import retrofit2.Response;

public class ContentPresenter extends BasePresenter<ContentView> implements ContentModel.ContentListener {

    private static final String TAG = "ContentPresenter";

    /**
     * Set only in getContent and read by both callbacks; a second request before the first answers
     * replaces it.
     */
    private Integer componentTag;

    /**
     * Method to implement the solicitation get Content.
     *
     * @param contentInput the object needed to be able to make the solicitation.
     */
    public void getContent(ContentInput contentInput) {
        if (contentInput != null) {
            componentTag = contentInput.getComponentTag();
            ContentModel contentModel = new ContentModel(this);
            // The show here and the hide in each callback are gated by the same pending-task test
            // for the same tag.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();

            contentModel.getContent(false, null, contentInput);
        } else {
            // The error code marks invalid presenter input; no loading was shown, so the view only
            // receives the failure.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetContentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj errorObj) {
        // Loading is hidden before the failure is forwarded, so the view sees the hide before the
        // error.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetContentFailed(message, errorObj);
    }

    @Override
    public void onGetContentSuccess(Response<ResponseContent> responseContentGroupResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A missing Response is forwarded as a success with null, not as a failure, so the view
        // must handle a null result.
        if (responseContentGroupResponse != null) {
            getViewState().onGetContentSuccess(responseContentGroupResponse.body());
        } else {
            getViewState().onGetContentSuccess(null);
        }
    }
}
