/*
 * Declares the callbacks for fetching a contact phone number before a PIN change: the number on
 * success or a message on failure, each run once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ChangeCardPinInputView extends BaseView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetContactPhoneInfoSuccess(String phoneNumber);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetContactPhoneInfoFailed(String message);


}
