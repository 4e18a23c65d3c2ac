package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.StatementResponse;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Screen contract for account statements: fetching the list, looking one up by id, and sending one
 * by email. Each result is delivered once and is queued only while no screen is attached.
 */
public interface StatementView extends BaseView {
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onGetStatementSuccess(List<StatementResponse.Statement> response);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onGetStatementFailed(String message);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onGetStatementByIdSuccess(StatementResponse.Statement response);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onGetStatementByIdFailed(String message);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onStatementSendByEmailSuccess();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onStatementSendByEmailFailed(String message);
}
