/*
 * Decides whether a destination IBAN can receive an external payment and publishes the verdict
 * through one LiveData. The IBAN is first compared with each product's IBAN extended property. A
 * match publishes a not-eligible OWN_ACCOUNTS result carrying that product, and no request is
 * made. Otherwise the backend is asked whether the IBAN is a utility-payment IBAN: yes yields a
 * not-eligible UTILITIES result, any other answer an eligible one, and a failure publishes null.
 * Answers for an IBAN that is no longer the latest one checked are dropped.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels;

import android.content.Context;

import androidx.annotation.StringDef;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.PrePaymentViewModelInterface;
import com.obledor.com.bt.network.models.payments.IsUtilityPaymentIbanModel;
import com.obledor.com.bt.network.objects.request.IsUtilityPaymentIbanRequest;
import com.obledor.com.bt.network.objects.responses.IsUtilityPaymentIbanResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class PrePaymentViewModel extends ViewModel implements PrePaymentViewModelInterface, IsUtilityPaymentIbanModel.OnGetIsUtilityPaymentIbanInterface {

    private MutableLiveData<EligibleForExternalPayment> IsDestinationAccountEligibleForExternalPayment = new MutableLiveData<>();
    /**
     * Latest IBAN passed to the check; it is used to discard stale answers and as the data of
     * results built from the backend answer.
     */
    private String destinationIban;

    @Override
    public MutableLiveData<EligibleForExternalPayment> getIsDestinationAccountEligibleForExternalPayment() {
        return IsDestinationAccountEligibleForExternalPayment;
    }

    @Override
    public void checkIsDestinationAccountEligibleForExternalPayment(Context context, int requestCode, List<CustomerProduct> ProductsList, String destinationIban) {

        this.destinationIban = destinationIban;
        boolean notEligibleForExternalPayment = checkIfDestinationIbanIsOwnAccount(ProductsList, destinationIban);
        // Captured copy of this call's IBAN that the callbacks compare with the field. If the user
        // checks A and then B, a late answer for A is ignored and cannot overwrite B's result.
        final String requestedIban = destinationIban;
        if (!notEligibleForExternalPayment)
            new IsUtilityPaymentIbanModel(new IsUtilityPaymentIbanModel.OnGetIsUtilityPaymentIbanInterface() {
                @Override
                public void onGetIsUtilityPaymentIbanSuccess(retrofit2.Call<IsUtilityPaymentIbanResponse> call, Response<IsUtilityPaymentIbanResponse> response) {
                    if (Objects.equals(requestedIban, PrePaymentViewModel.this.destinationIban))
                        PrePaymentViewModel.this.onGetIsUtilityPaymentIbanSuccess(call, response);
                }

                @Override
                public void onGetIsUtilityPaymentIbanFailed(String message, ErrorObj error) {
                    if (Objects.equals(requestedIban, PrePaymentViewModel.this.destinationIban))
                        PrePaymentViewModel.this.onGetIsUtilityPaymentIbanFailed(message, error);
                }
            }).requestData(requestCode, new IsUtilityPaymentIbanRequest(destinationIban));

    }

    @Override
    public void onGetIsUtilityPaymentIbanSuccess(retrofit2.Call<IsUtilityPaymentIbanResponse> call, Response<IsUtilityPaymentIbanResponse> response) {

        // getFirstItem may return null, which is treated like a false flag: eligible, with no tag.
        // setValue requires the main thread, so this callback must arrive there.
        IsUtilityPaymentIbanResponse.Item result = response.body().getResult().getFirstItem();

        // In this branch the flag is true, so the eligibility passed is false.
        if (result != null && result.isUtilityPaymentIban())
            IsDestinationAccountEligibleForExternalPayment.setValue(new EligibleForExternalPayment(!result.isUtilityPaymentIban(), EligibleForExternalPayment.UTILITIES, destinationIban));
        else
            IsDestinationAccountEligibleForExternalPayment.setValue(new EligibleForExternalPayment(true, null, destinationIban));

    }

    @Override
    public void onGetIsUtilityPaymentIbanFailed(String message, ErrorObj error) {
        // Null tells observers the check could not be completed, as distinct from either verdict.
        IsDestinationAccountEligibleForExternalPayment.setValue(null);
    }

    /**
     * Besides returning whether a match was found, this method publishes the OWN_ACCOUNTS result
     * itself, so the caller only has to skip the backend request. The property id must equal
     * "IBAN" exactly, while the value is compared ignoring case; the first matching product wins.
     */
    private boolean checkIfDestinationIbanIsOwnAccount(List<CustomerProduct> productsList, String destinationIban) {

        if (productsList != null) {
            for (CustomerProduct product : productsList) {

                List<ExtendedPropertie> extendedPropertiesList = product.getExtendedProperties();
                for (ExtendedPropertie propertie : extendedPropertiesList) {

                    if (propertie.getiD().equals("IBAN") && propertie.getValue().equalsIgnoreCase(destinationIban)) {
                        IsDestinationAccountEligibleForExternalPayment.setValue(new EligibleForExternalPayment(false, EligibleForExternalPayment.OWN_ACCOUNTS, product));
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Verdict published to observers. It holds the eligibility, a tag giving the reason when not
     * eligible (null when eligible), and data that is a CustomerProduct for OWN_ACCOUNTS and the
     * IBAN string otherwise.
     */
    public static class EligibleForExternalPayment {

        public static final String OWN_ACCOUNTS = "OWN";
        public static final String UTILITIES = "UTILITIES";

        private boolean isEligible;
        private String tag;
        private Object data;

        EligibleForExternalPayment(boolean isEligible, String tag, Object data) {
            this.isEligible = isEligible;
            this.tag = tag;
            this.data = data;
        }

        public boolean isEligible() {
            return isEligible;
        }

        public String getTag() {
            return tag;
        }

        public Object getData() {
            return data;
        }

        /**
         * Source-only annotation that lets lint restrict tag values to the two constants.
         */
        @StringDef(value = {UTILITIES, OWN_ACCOUNTS})
        @Retention(RetentionPolicy.SOURCE)
        @interface NotEligibleForExternalPaymentTag {
        }
    }
}
