/*
 * Callbacks for fetching content: a failure message with ErrorObj, or a ResponseContent object on
 * success.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

public interface ContentView extends BaseView {

    void onGetContentFailed(String errorMessage, ErrorObj errorObj);

    void onGetContentSuccess(ResponseContent responseContent);
}
