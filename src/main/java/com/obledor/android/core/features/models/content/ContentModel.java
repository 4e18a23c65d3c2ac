/*
 * Fetches either a content group or a single content item from the network service and reports the
 * outcome to a listener supplied at construction. Each public method builds a callback that
 * forwards failure or success to its listener. It then copies six request fields from the input
 * into a RequestContent and merges the caller's headers with the input's own. Finally it creates
 * the service with those headers and the cache flag, and passes the call, callback, component tag
 * and response class to BaseModel's executeTask. An instance holds one listener, so it serves only
 * the method that matches the constructor used.
 */
package com.obledor.android.core.features.models.content;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.contents.RequestContent;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ContentModel extends BaseModel {

    /**
     * Set only by the group constructor and left null when the model is built with a
     * ContentListener; only getContentGroup's callback reads it.
     */
    private ContentGroupListener contentGroupListener;
    /**
     * Set only by the single-content constructor and null otherwise; only getContent's callback
     * reads it.
     */
    private ContentListener contentListener;

    public ContentModel(ContentGroupListener contentGroupListener) {
        this.contentGroupListener = contentGroupListener;
    }

    public ContentModel(ContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public interface ContentGroupListener {
        void onGetContentGroupSuccess(Response<ResponseContentGroup> response);

        void onGetContentGroupFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface ContentListener {
        void onGetContentSuccess(Response<ResponseContent> response);

        void onGetContentFailed(String errorMessage, ErrorObj errorObj);
    }

    public void getContentGroup(boolean useCache,
                                HashMap<String, String> customExtraHeaders,
                                ContentGroupInput contentGroupInput) {

        // The callback adds no logic. A failure passes its message and ErrorObj unchanged, and a
        // success passes the whole Response, so the listener reads the body itself.
        BaseModel.BaseModelInterface<ResponseContentGroup> baseModelInterface = new BaseModel.BaseModelInterface<ResponseContentGroup>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                contentGroupListener.onGetContentGroupFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseContentGroup> call, Response<ResponseContentGroup> response) {
                contentGroupListener.onGetContentGroupSuccess(response);
            }
        };

        // Both methods fill RequestContent from the same six getters in the same order, so any
        // change to that constructor needs the same edit in getContent.
        RequestContent requestContent = new RequestContent(
                contentGroupInput.getExtendedProperties(),
                contentGroupInput.getChannel(),
                contentGroupInput.getContentModule(),
                contentGroupInput.getContentKey(),
                contentGroupInput.getLanguage(),
                contentGroupInput.getPageTitle()
        );

        // The argument headers and the input's headers are combined by mergeMaps before the
        // service is created, and useCache is passed straight through.
        Call<ResponseContentGroup> call = NetworkService.create(mergeMaps(customExtraHeaders, contentGroupInput.getCustomExtraHeaders()), useCache).getContentGroup(requestContent);

        executeTask(contentGroupInput.getComponentTag(), call, baseModelInterface, ResponseContentGroup.class);
    }

    public void getContent(boolean useCache,
                           HashMap<String, String> customExtraHeaders,
                           ContentInput contentInput) {

        BaseModel.BaseModelInterface<ResponseContent> baseModelInterface = new BaseModel.BaseModelInterface<ResponseContent>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                contentListener.onGetContentFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseContent> call, Response<ResponseContent> response) {
                contentListener.onGetContentSuccess(response);
            }
        };

        RequestContent requestContent = new RequestContent(
                contentInput.getExtendedProperties(),
                contentInput.getChannel(),
                contentInput.getContentModule(),
                contentInput.getContentKey(),
                contentInput.getLanguage(),
                contentInput.getPageTitle()
        );

        // Same steps as getContentGroup, but the service's getContent endpoint is called and
        // ResponseContent is the expected body type.
        Call<ResponseContent> call = NetworkService.create(mergeMaps(customExtraHeaders, contentInput.getCustomExtraHeaders()), useCache).getContent(requestContent);

        executeTask(contentInput.getComponentTag(), call, baseModelInterface, ResponseContent.class);
    }
}
