/*
 * Submits a cross-currency foreign exchange and reports the outcome to the view.
 * makeForeignExchangeCrossCurrency keeps the component tag and a new
 * ForeignExchangeCrossCurrencyModel in fields and shows loading when no task is pending. It then
 * sends the request with extra headers that getExtraHeaders, inherited from
 * BaseExecutionPresenter, builds from the execution and source types. Both callbacks hide loading
 * under the same pending-task check.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.internaltransfers.ForeignExchangeCrossCurrencyModel;
import com.obledor.com.bt.network.objects.request.internaltransfers.ForeignExchangeRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.ForeignExchangeView;

import retrofit2.Response;

public class ForeignExchangeCrossCurrencyPresenter extends BaseExecutionPresenter<ForeignExchangeView>
        implements ForeignExchangeCrossCurrencyModel.ForeignExchangeListener {

        /**
         * Package-private and overwritten on every call; both callbacks read it for the
         * pending-task check.
         */
        int componentTag;
        /**
         * Replaced by a new model on every call; only the latest one stays referenced.
         */
        ForeignExchangeCrossCurrencyModel model;

        public void makeForeignExchangeCrossCurrency( String executionType, String sourceType, int componentTag, ForeignExchangeRequest foreignExchangeRequest){
                this.componentTag = componentTag;

                model = new ForeignExchangeCrossCurrencyModel(this);

                if(!BaseModel.existPendingTasks(componentTag))
                        getViewState().showLoading();

                // Headers come from the execution and source type strings through the base class,
                // and the request body is passed on as given.
                model.makeForeignExchange(componentTag, getExtraHeaders(executionType, sourceType), foreignExchangeRequest);
        }


        @Override
        public void onForeignExchangeSuccess(Response<GenericTransactionResponse> response) {

                if(!BaseModel.existPendingTasks(componentTag))
                        getViewState().hideLoading();

                // The whole Retrofit response, not only its body, goes to the view, so status and
                // body are read there.
                getViewState().onForeignExchangeSuccess(response);
        }

        @Override
        public void onForeignExchangeFailed(String message, ErrorObj errorObj) {
                if(!BaseModel.existPendingTasks(componentTag))
                        getViewState().hideLoading();

                // The raw message and error object become display text before the view sees them.
                String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj);

                getViewState().onForeignExchangeFailed(visibleMessage);
        }
}
