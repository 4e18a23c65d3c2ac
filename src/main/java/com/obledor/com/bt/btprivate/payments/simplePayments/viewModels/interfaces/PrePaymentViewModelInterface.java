/*
 * Contract for checking whether a destination account may receive an external payment, with the
 * answer published as LiveData of EligibleForExternalPayment.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.PrePaymentViewModel;

import java.util.List;

public interface PrePaymentViewModelInterface {

    MutableLiveData<PrePaymentViewModel.EligibleForExternalPayment> getIsDestinationAccountEligibleForExternalPayment() ;
    /**
     * Takes the destination category, IBAN, the product list and a Context.
     */
    void checkIsDestinationAccountEligibleForExternalPayment(Context context, int destinationAccountCategory, List<CustomerProduct> customerProductList, String destinationIban);

}
