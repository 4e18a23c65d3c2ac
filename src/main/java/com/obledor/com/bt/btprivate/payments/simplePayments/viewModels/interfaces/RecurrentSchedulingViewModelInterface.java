/*
 * Contract for recurrent scheduling: periodicities loaded per service type into LiveData, maturity
 * labels built with a Context, and a description mapped back to a schedule type.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.util.List;

public interface RecurrentSchedulingViewModelInterface {

    MutableLiveData<List<GenericItem>> getPeriodicityItems();
    /**
     * serviceType is a boxed Integer, so null can be passed.
     */
    void requestPeriodicities(Context context, Integer serviceType);
    List<String> getMaturityItems(Context context);
    ScheduleInput.ScheduleType getScheduleTypeFromDescription(String description);
}
