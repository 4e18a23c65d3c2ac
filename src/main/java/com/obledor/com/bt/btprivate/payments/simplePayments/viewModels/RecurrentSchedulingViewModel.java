/*
 * Supplies the options for scheduling a recurrent transfer: periodicities fetched from the backend
 * into a LiveData, three maturity labels taken from string resources, and the mapping from a
 * chosen label back to a ScheduleInput.ScheduleType. The labels and the mapping read the same
 * three string resources. A label from getMaturityItems therefore maps back to its own type, as
 * long as both resolve strings in the same locale.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.RecurrentSchedulingViewModelInterface;
import com.obledor.com.bt.network.models.TransferPeriodicitiesModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RecurrentSchedulingViewModel extends ViewModel implements RecurrentSchedulingViewModelInterface, TransferPeriodicitiesModel.TransferPeriodicitiesInterface {

    private MutableLiveData<List<GenericItem>> periodicities = new MutableLiveData<>();

    @Override
    public void requestPeriodicities(Context context, Integer requestCode) {

        // Sends an empty request; the result arrives in onGetTransferPeriodicitiesSuccess or
        // onGetTransferPeriodicitiesFailed.
        new TransferPeriodicitiesModel(this).requestData(requestCode, true, new RequestEmpty());

    }

    @Override
    public MutableLiveData<List<GenericItem>> getPeriodicityItems() {
        return periodicities;
    }

    @Override
    public List<String> getMaturityItems(Context context) {
        // The order only affects display, because the mapping matches labels by text, not by
        // position.
        List<String> maturityItems = new ArrayList<>();
        Resources resources = context.getResources();
        maturityItems.add(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled));
        maturityItems.add(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf));
        maturityItems.add(resources.getString(R.string.schedulingComponent_recurrentOptionSpecificDate));
        return maturityItems;
    }

    @Override
    public ScheduleInput.ScheduleType getScheduleTypeFromDescription(String description) {
        // Text that matches none of the three labels falls back to WhenCancelled; for example, the
        // after-number-of label gives AfterSpecificNumber.
        ScheduleInput.ScheduleType scheduleType = ScheduleInput.ScheduleType.WhenCancelled;
        // Strings are resolved through the current top activity rather than a passed context, so a
        // top activity must exist when this is called.
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        if(description.equals(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled))){
            scheduleType = ScheduleInput.ScheduleType.WhenCancelled;
        }else if(description.equals(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf))){
            scheduleType = ScheduleInput.ScheduleType.AfterSpecificNumber;
        }else if(description.equals(resources.getString(R.string.schedulingComponent_recurrentOptionSpecificDate))){
            scheduleType = ScheduleInput.ScheduleType.OnSpecificDate;
        }
        return scheduleType;
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response) {
        // setValue requires the main thread, so this callback must run there.
        periodicities.setValue(response.body().getResult().getGenericItems());
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj error) {
        // Null tells observers the load failed, as opposed to a list of items.
        periodicities.setValue(null);
    }

}
