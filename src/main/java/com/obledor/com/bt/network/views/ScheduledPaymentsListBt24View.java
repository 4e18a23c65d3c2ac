/*
 * Callbacks for a screen listing Bt24 scheduled payments: a list of ScheduledPaymentBt24Item on
 * success, or a message with an ErrorObj on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.ScheduledPaymentBt24Response;

import java.util.List;

public interface ScheduledPaymentsListBt24View extends BaseView {
    void onGetScheduledPaymentsListBt24Success(List<ScheduledPaymentBt24Response.ScheduledPaymentBt24Item> list);

    void onGetScheduledPaymentsListBt24Fail(String messageIn, ErrorObj error);

}
