/*
 * Declares the callbacks that report whether loading the terms succeeded; success carries no data
 * and failure carries a message, and each is shown once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface TermsAndConditionsView extends BaseView {

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onTermsAndConditionsLoadSuccess();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onTermsAndConditionsLoadFailed(String errorMessage);

}
