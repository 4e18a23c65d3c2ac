/*
 * Relays three separate request outcomes for the cardless withdrawal input screen, cash code
 * availability, withdrawal fee and cardless limit, to attached CardlessWithdrawalInputView
 * instances, along with showing and hiding the loading state. Each relay method wraps its
 * arguments in a matching command and queues it. It returns if no view is attached; otherwise it
 * calls every view and marks the command applied. Every command uses OneExecutionStateStrategy, so
 * a queued command is delivered once, either at once or on the next attach, and then dropped. The
 * fee and limit arrive as strings and are passed on without parsing.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.CashCodeAvailabilityResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CardlessWithdrawalInputView$$State extends MvpViewState<CardlessWithdrawalInputView>
        implements CardlessWithdrawalInputView {

    @Override
    public void onGetCashCodeAvailabilitySuccess(CashCodeAvailabilityResponse cashCodeAvailabilityResponse) {
        OnGetCashCodeAvailabilitySuccessCommand onGetCashCodeAvailabilitySuccessCommand = new OnGetCashCodeAvailabilitySuccessCommand(cashCodeAvailabilityResponse);
        // Queued before the view check so an availability answer received while detached is
        // replayed on attach rather than dropped.
        viewCommands.beforeApply(onGetCashCodeAvailabilitySuccessCommand);

        // With no view attached the method ends here, and the command remains queued because
        // afterApply is not reached.
        if (hasNotView()) {
            return;
        }


        for (CardlessWithdrawalInputView view: views) {
            view.onGetCashCodeAvailabilitySuccess(cashCodeAvailabilityResponse);
        }


        viewCommands.afterApply(onGetCashCodeAvailabilitySuccessCommand);
    }

    @Override
    public void onGetCashCodeAvailabilityFailed(String message) {
        OnGetCashCodeAvailabilityFailedCommand onGetCashCodeAvailabilityFailedCommand = new OnGetCashCodeAvailabilityFailedCommand(message);
        viewCommands.beforeApply(onGetCashCodeAvailabilityFailedCommand);

        if (hasNotView()) {
            return;
        }


        for (CardlessWithdrawalInputView view: views) {
            view.onGetCashCodeAvailabilityFailed(message);
        }


        viewCommands.afterApply(onGetCashCodeAvailabilityFailedCommand);
    }

    /**
     * The fee arrives as a String named amount and is forwarded unparsed, so any formatting is
     * left to the view; for example "1.50" reaches the view exactly as "1.50".
     */
    @Override
    public void onGetFeeCardlessWithdrawalSuccess(String amount) {
        OnGetFeeCardlessWithdrawalSuccessCommand onGetFeeCardlessWithdrawalSuccessCommand = new OnGetFeeCardlessWithdrawalSuccessCommand(amount);
        // If the fee success and the fee failure both fire before a view attaches, both commands
        // are queued and replayed in arrival order; nothing here lets one replace the other.
        viewCommands.beforeApply(onGetFeeCardlessWithdrawalSuccessCommand);

        if (hasNotView()) {
            return;
        }


        for (CardlessWithdrawalInputView view: views) {
            view.onGetFeeCardlessWithdrawalSuccess(amount);
        }


        viewCommands.afterApply(onGetFeeCardlessWithdrawalSuccessCommand);
    }

    @Override
    public void onGetFeeCardlessWithdrawalFailed(String message) {
        OnGetFeeCardlessWithdrawalFailedCommand onGetFeeCardlessWithdrawalFailedCommand = new OnGetFeeCardlessWithdrawalFailedCommand(message);
        viewCommands.beforeApply(onGetFeeCardlessWithdrawalFailedCommand);

        if (hasNotView()) {
            return;
        }


        for (CardlessWithdrawalInputView view: views) {
            view.onGetFeeCardlessWithdrawalFailed(message);
        }


        viewCommands.afterApply(onGetFeeCardlessWithdrawalFailedCommand);
    }

    /**
     * The limit is also forwarded as an unparsed String; only the limit failure path carries an
     * ErrorObj alongside the message.
     */
    @Override
    public void onGetLimitCardlessSuccess(String limit) {
        OnGetLimitCardlessSuccessCommand onGetLimitCardlessSuccessCommand = new OnGetLimitCardlessSuccessCommand(limit);
        viewCommands.beforeApply(onGetLimitCardlessSuccessCommand);

        if (hasNotView()) {
            return;
        }


        for (CardlessWithdrawalInputView view: views) {
            view.onGetLimitCardlessSuccess(limit);
        }


        viewCommands.afterApply(onGetLimitCardlessSuccessCommand);
    }

    @Override
    public void onGetLimitCardlessFailed(String message, ErrorObj errorObj) {
        // Message and errorObj are stored together, so a replay after attach gives the view the
        // same pair it would have received live.
        OnGetLimitCardlessFailedCommand onGetLimitCardlessFailedCommand = new OnGetLimitCardlessFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetLimitCardlessFailedCommand);

        if (hasNotView()) {
            return;
        }


        for (CardlessWithdrawalInputView view: views) {
            view.onGetLimitCardlessFailed(message, errorObj);
        }


        // Reached only after the loop, so the command is removed only once every attached view has
        // been called; an exception thrown from a view call would leave it queued.
        viewCommands.afterApply(onGetLimitCardlessFailedCommand);
    }

    @Override
    public void showLoading() {
        // Loading commands share the queue with result commands, so a detached showLoading, then
        // onGetLimitCardlessSuccess, then hideLoading replays all three in that order on attach.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }


        for (CardlessWithdrawalInputView view: views) {
            view.showLoading();
        }


        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }


        for (CardlessWithdrawalInputView view: views) {
            view.hideLoading();
        }


        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Stores the availability response under the field name response; apply hands it to the view
     * when the queue replays the command.
     */
    public class OnGetCashCodeAvailabilitySuccessCommand extends ViewCommand<CardlessWithdrawalInputView> {
        public final CashCodeAvailabilityResponse response;

        OnGetCashCodeAvailabilitySuccessCommand(CashCodeAvailabilityResponse cashCodeAvailabilityResponse) {
            super("onGetCashCodeAvailabilitySuccess", OneExecutionStateStrategy.class);
            this.response = cashCodeAvailabilityResponse;
        }

        @Override
        public void apply(CardlessWithdrawalInputView mvpView) {
            mvpView.onGetCashCodeAvailabilitySuccess(response);
        }
    }

    public class OnGetCashCodeAvailabilityFailedCommand extends ViewCommand<CardlessWithdrawalInputView> {
        public final String message;

        OnGetCashCodeAvailabilityFailedCommand(String message) {
            super("onGetCashCodeAvailabilityFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardlessWithdrawalInputView mvpView) {
            mvpView.onGetCashCodeAvailabilityFailed(message);
        }
    }

    /**
     * The constructor takes amount but stores it in fee, and apply passes fee back, so the view
     * gets the same string.
     */
    public class OnGetFeeCardlessWithdrawalSuccessCommand extends ViewCommand<CardlessWithdrawalInputView> {
        public final String fee;

        OnGetFeeCardlessWithdrawalSuccessCommand(String amount) {
            // The tag is the view method name; OneExecutionStateStrategy removes the command from
            // the queue once it has been applied.
            super("onGetFeeCardlessWithdrawalSuccess", OneExecutionStateStrategy.class);
            this.fee = amount;
        }

        @Override
        public void apply(CardlessWithdrawalInputView mvpView) {
            mvpView.onGetFeeCardlessWithdrawalSuccess(fee);
        }
    }

    public class OnGetFeeCardlessWithdrawalFailedCommand extends ViewCommand<CardlessWithdrawalInputView> {
        public final String message;

        OnGetFeeCardlessWithdrawalFailedCommand(String message) {
            super("onGetFeeCardlessWithdrawalFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardlessWithdrawalInputView mvpView) {
            mvpView.onGetFeeCardlessWithdrawalFailed(message);
        }
    }

    /**
     * Holds the limit string exactly as received, for replay.
     */
    public class OnGetLimitCardlessSuccessCommand extends ViewCommand<CardlessWithdrawalInputView> {
        public final String limit;

        OnGetLimitCardlessSuccessCommand(String limit) {
            super("onGetLimitCardlessSuccess", OneExecutionStateStrategy.class);
            this.limit = limit;
        }

        @Override
        public void apply(CardlessWithdrawalInputView mvpView) {
            mvpView.onGetLimitCardlessSuccess(limit);
        }
    }

    /**
     * apply forwards message and errorObj in the order the interface declares them.
     */
    public class OnGetLimitCardlessFailedCommand extends ViewCommand<CardlessWithdrawalInputView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetLimitCardlessFailedCommand(String message, ErrorObj errorObj) {
            super("onGetLimitCardlessFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardlessWithdrawalInputView mvpView) {
            mvpView.onGetLimitCardlessFailed(message, errorObj);
        }
    }

    /**
     * Has no fields because showLoading takes no arguments, but each call still creates a new
     * instance, so repeated calls while detached each add a command to the queue.
     */
    public class ShowLoadingCommand extends ViewCommand<CardlessWithdrawalInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardlessWithdrawalInputView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CardlessWithdrawalInputView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardlessWithdrawalInputView mvpView) {
            mvpView.hideLoading();
        }
    }
}
