/*
 * Base of Moxy views with a loading indicator; OneExecutionStateStrategy delivers each command
 * once without replaying it.
 */
package com.obledor.android.core.features.views;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface BaseView extends MvpView {

    void showLoading();

    void hideLoading();
}
