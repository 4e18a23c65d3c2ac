/*
 * Declares how a fetch of GenericEMSResourceItem lists ends for a screen: the list on success, or
 * a message with ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;

import java.util.List;

public interface GenericEMSResourceView extends BaseView {

    void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> genericEMSResourceItems);

    void onGetGenericEMSResourceFail(String message, ErrorObj error);

}
