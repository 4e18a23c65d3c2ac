/*
 * Callbacks for a contacts request: success delivers a ResponseContentGroup, the same type
 * ContentGroupView receives, and failure delivers a message with ErrorObj.
 */
package com.obledor.android.core.features.views.contacts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

public interface ContactsView extends BaseView {

    void onGetContactsSuccess(ResponseContentGroup response);

    void onGetContactsFailed(String errorMessage, ErrorObj errorObj);
}
