/*
 * Fetches the server's date and uses it to initialise SecurityCenas, then reports the outcome to
 * the view. The presenter is its own model listener. An empty result is treated like a failure.
 * Both outcomes initialise SecurityCenas: the success path uses the parsed server date, and the
 * failure path uses the device clock.
 */
package com.obledor.com.bt.network.presenters;

import android.text.TextUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ServerDateModel;
import com.obledor.com.bt.network.objects.responses.StringResponse;
import com.obledor.com.bt.network.views.ServerDateView;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.Date;

public class ServerDatePresenter extends BasePresenter<ServerDateView>
        implements ServerDateModel.ServerDateModelListener {

    public void getServerDate(Integer componentTag) {
        int componentTagValue =componentTag;
        ServerDateModel serverDateModel = new ServerDateModel(this);
        // Loading is shown only when no task for this tag is already pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        serverDateModel.getServerDate(componentTag,false,null);
    }

    @Override
    public void onGetServerDateModelSuccess(StringResponse serverResponse) {
        // A null or empty result string goes to the failure path with an empty message.
        if(!TextUtils.isEmpty(serverResponse.getResult())) {
            getViewState().hideLoading();
            // The result string is parsed into a date-time and converted to a Date before
            // SecurityCenas is initialised. The view is notified only after that.
            SecurityCenas.getInstance().init(FormatterClass.formatStringToDateTime(serverResponse.getResult()).toDate());
            getViewState().onGetServerDateSuccess(serverResponse.getResult());
        }
        else
            onGetServerDateModelFailed("",null);
    }

    @Override
    public void onGetServerDateModelFailed(String message, ErrorObj errorObj) {
        getViewState().hideLoading();
        // The current device time is used as a fallback, so SecurityCenas is still initialised
        // when the server date is not available.
        SecurityCenas.getInstance().init(new Date());
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message,errorObj);
        getViewState().onGetServerDateFailed(visibleMessage);
    }
}
