/*
 * Fetches fee quotes and the currencies available for a destination country for the third
 * send-money step, and passes them to the view. getFeeInquiry and getCurrenciesByCountry each
 * create a new model bound to a listener field. The listeners forward the response result, or the
 * failure message and error object. Only the currencies listener clears its endpoint's cached
 * response on failure; the fee listener just reports the error.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.WesternUnionFeeInquiryModel;
import com.obledor.com.bt.network.models.WesternUnionSendMoneyCurrenciesByCountryModel;
import com.obledor.com.bt.network.objects.request.WesternUnionFeeInquiryRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionSendMoneyCurrenciesByCountryRequest;
import com.obledor.com.bt.network.objects.responses.WesternUnionFeeInquiryResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesByCountryResponse;
import com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;

import retrofit2.Response;

public class WesternUnionSendMoneyStep3Presenter extends BasePresenter<WesternUnionSendMoneyStep3View> {

    private WesternUnionFeeInquiryModel.WesternUnionFeeInquiryModelListener
            westernUnionSendMoneyFeeInquiryModelListener = new WesternUnionFeeInquiryModel.WesternUnionFeeInquiryModelListener() {

        @Override
        public void onSuccess(Response<WesternUnionFeeInquiryResponse> response) {
            // The whole fee result object is passed on; the body is read without a null check.
            getViewState().onGetWesternUnionSendMoneyFeeInquirySuccess(response.body().getResult());
        }

        @Override
        public void onFail(String failMessage, ErrorObj errorObj) {
            // Fee failures go straight to the view without touching the response cache.
            getViewState().onGetWesternUnionSendMoneyFeeInquiryFail(failMessage, errorObj);
        }
    };

    /**
     * The parameter order differs from the request constructor. The request takes promo code, send
     * currency, amount, test question, test answer, transaction focus, residence country, product
     * code, currency code and country code, in that order.
     */
    public void getFeeInquiry(int tag, String CountryCode, String CurrencyCode, String ProductCode,
                      BigDecimal Amount, String SendCurrency, String Promocode, String Testquestion,
                               String Testanswer, String transactionFocus) {
        WesternUnionFeeInquiryModel model = new WesternUnionFeeInquiryModel(
                westernUnionSendMoneyFeeInquiryModelListener);
        // The second argument is false here but true for the currency lookups. The residence
        // country is read from persistent data at call time instead of being passed in.
        model.getFeeInquiry(tag, false, null,
                new WesternUnionFeeInquiryRequest(Promocode, SendCurrency,
                        Amount, Testquestion, Testanswer, transactionFocus, MobilePersistentData.getSingleton().getCustomerResidenceCountry(),
                        ProductCode, CurrencyCode, CountryCode ));
    }

    private WesternUnionSendMoneyCurrenciesByCountryModel.WesternUnionSendMoneyCurrenciesByCountryModelListener
            westernUnionSendMoneyCurrenciesByCountryModelListener = new WesternUnionSendMoneyCurrenciesByCountryModel.WesternUnionSendMoneyCurrenciesByCountryModelListener() {
        @Override
        public void onSuccess(Response<WesternUnionSendMoneyCurrenciesByCountryResponse> response) {
            // The whole currencies-by-country result is passed on; the body is read without a null
            // check.
            getViewState().onGetWesternUnionSendMoneyCurrenciesByCountrySuccess(response.body().getResult());
        }

        @Override
        public void onFail(String failMessage, ErrorObj errorObj) {
            //clean cache for this inquiry
            NetworkService.cleanResponseFromCache("api/custom/WesternUnion/GetCurrenciesByCountry");
            getViewState().onGetWesternUnionSendMoneyCurrenciesByCountryFail(failMessage, errorObj);
        }
    };

    /**
     * Country and currency code are wrapped together in one
     * WesternUnionSendMoneyCurrenciesByCountryRequest, and the whole result object goes to the
     * view.
     */
    public void getCurrenciesByCountry(int tag, String country, String CurrencyCode) {
        WesternUnionSendMoneyCurrenciesByCountryModel model = new WesternUnionSendMoneyCurrenciesByCountryModel(westernUnionSendMoneyCurrenciesByCountryModelListener);
        model.getCurrenciesByCountry(tag, true, null, new WesternUnionSendMoneyCurrenciesByCountryRequest(country, CurrencyCode));
    }
}
