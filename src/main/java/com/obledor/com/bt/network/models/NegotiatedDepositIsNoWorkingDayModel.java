/*
 * Sends a date to the isNoWorkingDayNegotiatedDeposits endpoint and hands the resulting Response,
 * typed as BooleanResponse, to a listener. The DateTime is first turned into a string by
 * FormatterClass using the pattern yyyy-MM-dd'T'HH:mm:ss. Each call builds an anonymous callback
 * that forwards success and failure to modelListener. It then runs the call through executeTask
 * with the caller's tag, on the session's project endpoint.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.BooleanResponse;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositDealersResponse;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.HashMap;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class NegotiatedDepositIsNoWorkingDayModel extends BaseModel {

    private NegotiatedDepositIsNoWorkingDayModelListener modelListener;

    public NegotiatedDepositIsNoWorkingDayModel(NegotiatedDepositIsNoWorkingDayModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getIsNoWorkingDay(int tag, boolean useCache, HashMap<String, String> headerMap, DateTime date) {

        BaseModel.BaseModelInterface callback = new BaseModel.BaseModelInterface<BooleanResponse>() {

            @Override
            public void onTaskSuccess(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                modelListener.onFail(message, errorObj);
            }

        };

        // With this pattern, a time of 14:07:09 on day 5 of month 3 comes out as the four-digit
        // year followed by -03-05T14:07:09; the pattern carries no zone offset and no
        // milliseconds.
        executeTask(tag, NetworkService.createCustomService(headerMap,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint())
                .isNoWorkingDayNegotiatedDeposits(FormatterClass.formatDateTimeToPattern(date, "yyyy-MM-dd'T'HH:mm:ss")), callback, NegotiatedDepositDealersResponse.class);
    }

    public interface NegotiatedDepositIsNoWorkingDayModelListener {
        public void onSuccess(Response<BooleanResponse> response);

        public void onFail(String message, ErrorObj errorObj);
    }
}
