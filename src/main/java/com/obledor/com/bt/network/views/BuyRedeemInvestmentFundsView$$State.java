/*
 * Delivers the result of a buy or redeem request for investment funds to attached views through
 * Moxy's command queue. Each method creates a command holding its arguments and queues it with
 * beforeApply. If no view is attached it returns at that point; otherwise it calls the same method
 * on every attached view and marks the command applied with afterApply. Because every command uses
 * OneExecutionStateStrategy, anything left queued is replayed once to the next attached view and
 * then removed.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BuyRedeemInvestmentFundsView$$State extends MvpViewState<BuyRedeemInvestmentFundsView> implements BuyRedeemInvestmentFundsView {

    /**
     * For example, with two views attached both receive the same response in turn, and then the
     * one queued command is removed. With none attached the command waits for replay.
     */
    @Override
    public void onBuyRedeemInvFundsSuccess(GenericTransactionResponse response) {
        OnBuyRedeemInvFundsSuccessCommand command = new OnBuyRedeemInvFundsSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = BuyRedeemInvestmentFundsView$$State.this.views.iterator();
        while(iterator.hasNext()) {
            BuyRedeemInvestmentFundsView view = (BuyRedeemInvestmentFundsView)iterator.next();
            view.onBuyRedeemInvFundsSuccess(response);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The message and the error object are queued together so a replay reproduces the full
     * failure. Neither argument is checked before it is forwarded.
     */
    @Override
    public void onBuyRedeemInvFundsFailed(String errorMessage, ErrorObj error) {
        OnBuyRedeemInvFundsFailedCommand command = new OnBuyRedeemInvFundsFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = BuyRedeemInvestmentFundsView$$State.this.views.iterator();
        while(iterator.hasNext()) {
            BuyRedeemInvestmentFundsView view = (BuyRedeemInvestmentFundsView)iterator.next();
            view.onBuyRedeemInvFundsFailed(errorMessage, error);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = BuyRedeemInvestmentFundsView$$State.this.views.iterator();
        while(iterator.hasNext()) {
            BuyRedeemInvestmentFundsView view = (BuyRedeemInvestmentFundsView)iterator.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = BuyRedeemInvestmentFundsView$$State.this.views.iterator();
        while(iterator.hasNext()) {
            BuyRedeemInvestmentFundsView view = (BuyRedeemInvestmentFundsView)iterator.next();
            view.hideLoading();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The response is held in a public final field so apply can hand it to a view that attaches
     * after the call. The tag passed to super matches the view method name.
     */
    public class OnBuyRedeemInvFundsSuccessCommand extends ViewCommand<BuyRedeemInvestmentFundsView> {
        public final GenericTransactionResponse response;

        OnBuyRedeemInvFundsSuccessCommand(GenericTransactionResponse response) {
            super("onBuyRedeemInvFundsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(BuyRedeemInvestmentFundsView view) {
            view.onBuyRedeemInvFundsSuccess(this.response);
        }
    }

    /**
     * The two fields keep the failure arguments in their original order so that replay matches the
     * direct call.
     */
    public class OnBuyRedeemInvFundsFailedCommand extends ViewCommand<BuyRedeemInvestmentFundsView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnBuyRedeemInvFundsFailedCommand(String errorMessage, ErrorObj error) {
            super("onBuyRedeemInvFundsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(BuyRedeemInvestmentFundsView view) {
            view.onBuyRedeemInvFundsFailed(this.errorMessage, this.error);
        }
    }

    /**
     * The loading commands have no payload, so replay only re-issues the toggle. Paired show and
     * hide calls made while detached replay in sequence.
     */
    public class ShowLoadingCommand extends ViewCommand<BuyRedeemInvestmentFundsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BuyRedeemInvestmentFundsView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<BuyRedeemInvestmentFundsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BuyRedeemInvestmentFundsView view) {
            view.hideLoading();
        }
    }
}
