package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;

/**
 * Success delivers the whole response; failure adds a table name next to the message and ErrorObj.
 */
public interface GenericItemsByTableNameView extends BaseView {

    void onGenericItemsByTableNameSuccess(GenericItemsTableNameResponse genericItemsTableNameResponse);

    void onGenericItemsByTableNameFail(String message, ErrorObj error, String tableName);


}
