package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;

/**
 * Success delivers the whole response and failure the message and ErrorObj, each with the name of
 * the table asked for.
 */
public interface GenericItemsByTableNameView extends BaseView {

    void onGenericItemsByTableNameSuccess(GenericItemsTableNameResponse genericItemsTableNameResponse, String tableName);

    void onGenericItemsByTableNameFail(String message, ErrorObj error, String tableName);


}
