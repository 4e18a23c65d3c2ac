/*
 * Forwards fund list results, total recalculations and loading toggles to attached
 * InvestmentFundsInputView instances. Each call is queued so that a view attaching later still
 * receives it once. All five overrides share one sequence: build the command holding the
 * arguments, register it with viewCommands.beforeApply, call the method on every view in the views
 * set when any exist, and finish with afterApply. The nested commands differ only in their tag,
 * their argument fields and the method apply invokes.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsResponse;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class InvestmentFundsInputView$$State extends MvpViewState<InvestmentFundsInputView> implements InvestmentFundsInputView {

    @Override
    public void onGetInvestmentFundsSuccess(List<InvestmentFundsResponse.InvestmentFundItem> investmentFundsList) {
        // The command keeps the list reference as passed. Changes the caller makes to that list
        // before a queued command replays are what the view will receive.
        OnGetInvestmentFundsSuccessCommand command = new OnGetInvestmentFundsSuccessCommand(investmentFundsList);
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<InvestmentFundsInputView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InvestmentFundsInputView view = iterator.next();
                view.onGetInvestmentFundsSuccess(investmentFundsList);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetInvestmentFundsFailed(String message, ErrorObj errorObj) {
        // Both message and ErrorObj travel together, so the view can choose between the text and
        // the error details even on a delayed replay.
        OnGetInvestmentFundsFailedCommand command = new OnGetInvestmentFundsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<InvestmentFundsInputView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InvestmentFundsInputView view = iterator.next();
                view.onGetInvestmentFundsFailed(message, errorObj);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The three values arrive as strings and are passed through without parsing or validation.
     */
    @Override
    public void updateTotalInvestmentValue(String fundAmount, String fundCurrency, String totalInvestmentAmount) {
        // Each call gets its own command, and with OneExecutionStateStrategy a second update made
        // while detached does not replace the first. Both stay queued and replay in order, so the
        // view ends up showing the last total after briefly applying the earlier one.
        UpdateTotalInvestmentValueCommand command = new UpdateTotalInvestmentValueCommand(fundAmount, fundCurrency, totalInvestmentAmount);
        this.viewCommands.beforeApply(command);
        // When at least one view is attached, it is updated immediately and the command is then
        // removed by afterApply.
        if(!this.hasNotView()) {
            Iterator<InvestmentFundsInputView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InvestmentFundsInputView view = iterator.next();
                view.updateTotalInvestmentValue(fundAmount, fundCurrency, totalInvestmentAmount);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<InvestmentFundsInputView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InvestmentFundsInputView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<InvestmentFundsInputView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InvestmentFundsInputView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<InvestmentFundsInputView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvestmentFundsInputView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<InvestmentFundsInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvestmentFundsInputView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The fields keep the argument order of updateTotalInvestmentValue: amount, currency, then
     * total. apply must pass them in that order, because all three are Strings and a swap would
     * still compile.
     */
    public class UpdateTotalInvestmentValueCommand extends ViewCommand<InvestmentFundsInputView> {
        public final String fundAmount;
        public final String fundCurrency;
        public final String totalInvestmentAmount;

        UpdateTotalInvestmentValueCommand(String fundAmount, String fundCurrency, String totalInvestmentAmount) {
            super("updateTotalInvestmentValue", OneExecutionStateStrategy.class);
            this.fundAmount = fundAmount;
            this.fundCurrency = fundCurrency;
            this.totalInvestmentAmount = totalInvestmentAmount;
        }

        @Override
        public void apply(InvestmentFundsInputView mvpView) {
            mvpView.updateTotalInvestmentValue(this.fundAmount, this.fundCurrency, this.totalInvestmentAmount);
        }
    }

    /**
     * Keeps both failure arguments so that a replay matches the live call exactly.
     */
    public class OnGetInvestmentFundsFailedCommand extends ViewCommand<InvestmentFundsInputView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetInvestmentFundsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetInvestmentFundsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(InvestmentFundsInputView mvpView) {
            mvpView.onGetInvestmentFundsFailed(this.message, this.errorObj);
        }
    }

    /**
     * Replay gives the view the same list instance that was stored when the presenter made the
     * call.
     */
    public class OnGetInvestmentFundsSuccessCommand extends ViewCommand<InvestmentFundsInputView> {
        public final List<InvestmentFundsResponse.InvestmentFundItem> investmentFundsList;

        OnGetInvestmentFundsSuccessCommand(List<InvestmentFundsResponse.InvestmentFundItem> investmentFundsList) {
            super("onGetInvestmentFundsSuccess", OneExecutionStateStrategy.class);
            this.investmentFundsList = investmentFundsList;
        }

        @Override
        public void apply(InvestmentFundsInputView mvpView) {
            mvpView.onGetInvestmentFundsSuccess(this.investmentFundsList);
        }
    }
}
