/*
 * Declares the callbacks a presenter uses to report the fee inquiry and the currency-by-country
 * lookup for the third send-money step, each with a success form and a failure form; the loading
 * callbacks come from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.WesternUnionFeeInquiryResponse;

import java.util.List;

public interface WesternUnionSendMoneyStep3View extends BaseView {

    void onGetWesternUnionSendMoneyFeeInquirySuccess(WesternUnionFeeInquiryResponse.WesternUnionFeeInquiryResult westernUnionFeeInquiryResult);

    void onGetWesternUnionSendMoneyFeeInquiryFail(String message, ErrorObj error);

    void onGetWesternUnionSendMoneyCurrenciesByCountrySuccess(List<String> currencyCodeList);

    void onGetWesternUnionSendMoneyCurrenciesByCountryFail(String message, ErrorObj error);
}
