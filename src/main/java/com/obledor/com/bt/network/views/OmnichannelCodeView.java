/*
 * Declares the results of changing an omnichannel code: success receives the generic response
 * object, failure only a message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

public interface OmnichannelCodeView extends BaseView {

    void onGetChangeOmnichannelCodeSuccess(ResponseObject response);
    void onGetChangeOmnichannelCodeFailed(String message);

}
