/*
 * Declares the callbacks for loading card limits before input: the list of CardLimitsResponse.Item
 * entries on success or a message on failure, each delivered once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ChangeCardLimitsInputView extends BaseView {
	@StateStrategyType(OneExecutionStateStrategy.class)
	void onGetCardLimitsSuccess(List<CardLimitsResponse.Item> limits);

	@StateStrategyType(OneExecutionStateStrategy.class)
	void onGetCardLimitsFalied(String message);
}
