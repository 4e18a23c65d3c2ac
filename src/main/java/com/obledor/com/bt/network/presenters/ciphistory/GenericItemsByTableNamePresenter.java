/*
 * Fetches the generic items of a named table and passes the outcome to the view through Moxy's
 * view state. Each call to getGenericItemsTableByName builds a new model around the one shared
 * listener. That listener forwards either the response body together with the table name, or the
 * failure details.
 */
package com.obledor.com.bt.network.presenters.ciphistory;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.GenericItemsTableNameModel;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.views.GenericItemsByTableNameView;

import retrofit2.Response;

public class GenericItemsByTableNamePresenter extends BasePresenter<GenericItemsByTableNameView> {

    /**
     * One listener serves every request; because each success carries the table name back, the
     * view can tell which table a result belongs to.
     */
    private GenericItemsTableNameModel.GenericItemsTableNameModelModelListener genericItemsTableNameModel = new GenericItemsTableNameModel.GenericItemsTableNameModelModelListener() {
        @Override
        public void onSuccess(Response<GenericItemsTableNameResponse> response, String tableName) {
            // The view receives the whole response body and the table it was asked for.
            getViewState().onGenericItemsByTableNameSuccess(response.body(), tableName);
        }

        @Override
        public void onFail(String errorMessage, ErrorObj errorObj, String baseResponseExceptionMessage) {
            getViewState().onGenericItemsByTableNameFail(errorMessage, errorObj, baseResponseExceptionMessage);
        }

    };

    public void getGenericItemsTableByName(String tableName) {
        // A fresh model for each call, all sharing the same listener field.
        new GenericItemsTableNameModel(genericItemsTableNameModel).getGenericItemsTableName(false, tableName);
    }

}
