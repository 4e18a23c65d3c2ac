/*
 * Contract for details generators: optionally register a MoreDetailsInterface, then call
 * getPaymentDetails to get ordered label/value rows for a request, with EMS resources supplying
 * some labels.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details;

import android.content.res.Resources;

import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.objects.KeyValueObject;

import java.util.List;

public interface PaymentDetailsGeneratorInterface {
    void initWithMoreDetailsInterface(MoreDetailsInterface moreDetailsInterface);

    List<KeyValueObject> getPaymentDetails(Resources resources, BasePaymentFeeRequest request, GenericEMSResourceResponse resourceResponse);
}
