/*
 * Callbacks for a screen that shows commission items; a failure delivers both a text message and
 * an ErrorObj.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericItemsKeyValueNotDefinedResponse;

import java.util.List;

public interface GhiseulGetCommissionView extends BaseView {

    void onGetCommissionSuccess(List<GenericItemsKeyValueNotDefinedResponse.Item> response);

    void onGetCommissionFail(String message, ErrorObj error);

}
