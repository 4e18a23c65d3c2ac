/*
 * Contract for the view model behind simple payments, covering SEPA, instant, PC and FT transfers
 * in one type. The setup and init methods take the per-flow data interfaces, the source account, a
 * Context and the payment type. Setters and request methods pass payment inputs in. Limits, order
 * number, BIC details, country lists, fee types and commission come back as MutableLiveData to
 * observe, while the validity checks return plain booleans. Extending
 * FloatLabelDatePiker.DatePikerListener lets the same object receive that picker's callbacks.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.com.bt.btprivate.payments.simplePayments.interfaces.EMSOrderNumberInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.interfaces.SetFavoriteBeneficiaryInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.BeneficiaryShortNameInfo;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.FTPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.InstantPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.PCPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.SEPAPaymentDataInterface;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.responses.BeneficiaryInterface;
import com.obledor.com.bt.network.objects.responses.BicDetailsResponse;
import com.obledor.com.bt.network.objects.responses.FeeResponse;
import com.obledor.com.bt.network.objects.responses.FeeTypeResponse;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.network.objects.responses.GetPaymentCountriesResponse;
import com.obledor.com.bt.network.objects.responses.PaymentLimitsResponse;

import java.math.BigDecimal;
import java.util.List;

public interface PaymentViewModelInterface extends FloatLabelDatePiker.DatePikerListener {

    /**
     * Takes one data interface per flow (SEPA, instant, PC and FT) in a single call.
     */
    void setupPaymentDataInterface(SEPAPaymentDataInterface sepaPaymentDataInterface,
                                   InstantPaymentDataInterface instantPaymentDataInterface,
                                   PCPaymentDataInterface pcPaymentDataInterface,
                                   FTPaymentDataInterface ftPaymentDataInterface);
    void setupFavouriteBeneficiaryInterface(SetFavoriteBeneficiaryInterface setFavoriteBeneficiaryInterface);
    void setupEMSOrderNumberInterface(EMSOrderNumberInterface emsOrderNumberInterface);
    void setupSelectedSourceAccount(CustomerProduct account);
    /**
     * The payment type is a plain int; no annotation limits its values.
     */
    void init(Context context, int paymentType);
    void requestEMSResources(List<GenericEMSResourceItem> emsResources);
    void requestGetEMSOrderNumber();
    void requestPaymentLimits();
    void reset();

    //SEPA
    void setFavouriteBeneficiary(BeneficiaryInterface favoriteBeneficiary);
    void startPayment(String currency);

    //Instant
    MutableLiveData<Boolean> isROBeneficiaryBankActive();
    MutableLiveData<Boolean> getCanBeCredited();
    MutableLiveData<PaymentLimitsResponse> getEMSLimits();
    MutableLiveData<Long> getOrderNumber();
    MutableLiveData<BicDetailsResponse.Item> getBicDetails();
    MutableLiveData<List<GetPaymentCountriesResponse.Item>> getBankCountriesList();
    void requestSaveBeneficiaryIfNeeded();
    /**
     * Answers directly rather than through LiveData, as isUrgent, hasSepaDetails, isCurrencyValid
     * and isRealNONSepa also do.
     */
    boolean isValidInstantPaymentAmount(BigDecimal amount);
    void setBeneficiaryIBAN(String beneficiaryIBAN);

    //PC

    void onSelectedBankCountry(GetPaymentCountriesResponse.Item selectedBankCountry);
    MutableLiveData<List<GetPaymentCountriesResponse.Item>> getBeneficiaryCountriesList();
    void setBicCode(String bicCode);
    void setBankName(String bankName);

    //FT
    MutableLiveData<List<FeeTypeResponse.Item>> getFeeTypes();
    void requestCommission();
    MutableLiveData<String> getCurrency();
    /**
     * Publishes the fee request as its BasePaymentFeeRequest base type, so observers need a cast
     * to reach any flow-specific fields.
     */
    MutableLiveData<BasePaymentFeeRequest> getPaymentRequest();
    void setAmount(BigDecimal amount);
    void setSchedule(Schedule schedule);
    /**
     * setSchedule and buildPaymentRequest both take a Schedule; getPaymentRequest is the only
     * member here that exposes a BasePaymentFeeRequest.
     */
    void buildPaymentRequest(Schedule schedule);
    void onInstantCheckedChanged(boolean isChecked);
    void onUrgentCheckedChanged(boolean isChecked);
    MutableLiveData<FeeResponse.Item> getCommission();
    MutableLiveData<String> getPaymentType();

    //For all
    void setNeedToIgnoreBeneficiaryUpdate(boolean needToIgnoreBeneficiaryUpdate);
    MutableLiveData<Boolean> isOpenedAccount();
    boolean isUrgent();
    void updateEMSOrderNumberIfNeeded();
    boolean hasSepaDetails();
    /**
     * getEmsResources, getSourceAccount and getProcessingDate return values directly, unlike most
     * getters here, which return MutableLiveData.
     */
    GenericEMSResourceResponse getEmsResources();
    MutableLiveData<BeneficiaryShortNameInfo> getBeneficiaryShortNameInfo();
    MutableLiveData<BeneficiaryInterface> getFavoriteBeneficiary();
    CustomerProduct getSourceAccount();
    String getProcessingDate();
    MutableLiveData<Boolean> supportsInstantPayment();
    boolean isCurrencyValid(String currency);
    boolean isRealNONSepa();
}
