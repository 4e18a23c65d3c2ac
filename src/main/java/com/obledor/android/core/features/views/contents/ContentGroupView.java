/*
 * Callbacks reporting a content group request, either as a message plus ErrorObj on failure or as
 * a ResponseContentGroup on success.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

public interface ContentGroupView extends BaseView {

    void onGetContentGroupFailed(String message, ErrorObj error);

    void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup);
}
