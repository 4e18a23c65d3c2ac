/*
 * Relays three request results for the negotiated deposit screen (minimum amounts, the dealer list
 * and a working-day flag), each as a success or failure pair, plus loading show and hide. Each
 * method wraps its arguments in a command, records it in viewCommands, calls the same method on
 * every attached view, and then releases the command. Because every command uses
 * OneExecutionStateStrategy, results that arrive while the screen is detached wait in the queue
 * and are delivered once, in arrival order, when a view attaches. Nothing here orders the three
 * requests against each other, so their commands are queued and delivered in whatever order the
 * presenter calls them.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositDealersResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NegotiatedDepositView$$State extends MvpViewState<NegotiatedDepositView> implements NegotiatedDepositView {

    @Override
    public void onGetMinimumAmountSuccess(HashMap<String, BigDecimal> amounts) {
        OnGetMinimumAmountSuccessCommand onGetMinimumAmountSuccessCommand
                = new OnGetMinimumAmountSuccessCommand(amounts);
        // Recording happens before the attach check, so a minimum-amount result is kept for replay
        // even with no screen attached.
        viewCommands.beforeApply(onGetMinimumAmountSuccessCommand);

        // With no view, the method returns with the command still queued; afterApply is skipped so
        // that the next attach delivers it.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same map instance, so a view that modifies it changes what
        // later views in this loop see.
        for (NegotiatedDepositView view : views) {
            view.onGetMinimumAmountSuccess(amounts);
        }

        // Releasing after delivery keeps the command from replaying a second time when the view
        // detaches and reattaches.
        viewCommands.afterApply(onGetMinimumAmountSuccessCommand);

    }

    @Override
    public void onGetMinimumAmountFail(String message, ErrorObj error) {
        OnGetMinimumAmountFailCommand onGetMinimumAmountFailCommand
                = new OnGetMinimumAmountFailCommand(message, error);
        // Failure commands follow the same queue rule as successes, so a queued failure and a
        // later success for the same request are both delivered, failure first.
        viewCommands.beforeApply(onGetMinimumAmountFailCommand);

        if (hasNotView()) {
            return;
        }

        for (NegotiatedDepositView view : views) {
            view.onGetMinimumAmountFail(message, error);
        }

        viewCommands.afterApply(onGetMinimumAmountFailCommand);
    }

    @Override
    public void onGetDealerSuccess(List<NegotiatedDepositDealersResponse.Dealers> dealersList) {
        OnGetDealerSuccessCommand onGetDealerSuccessCommand
                = new OnGetDealerSuccessCommand(dealersList);
        // The dealer list is queued by reference, so an empty list is recorded and replayed like a
        // full one.
        viewCommands.beforeApply(onGetDealerSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (NegotiatedDepositView view : views) {
            view.onGetDealerSuccess(dealersList);
        }

        viewCommands.afterApply(onGetDealerSuccessCommand);
    }

    @Override
    public void onGetDealerFail(String message, ErrorObj error) {
        OnGetDealerFailCommand onGetDealerFailCommand
                = new OnGetDealerFailCommand(message, error);
        // Dealer failures queue independently of dealer successes; nothing here removes an earlier
        // success when a failure arrives, so a view may receive both in order.
        viewCommands.beforeApply(onGetDealerFailCommand);

        if (hasNotView()) {
            return;
        }

        for (NegotiatedDepositView view : views) {
            view.onGetDealerFail(message, error);
        }

        viewCommands.afterApply(onGetDealerFailCommand);
    }

    @Override
    public void onIsNoWorkingDaySuccess(Boolean isNoWorkingDay) {
        OnIsNoWorkingDaySuccessCommand onIsNoWorkingDaySuccessCommand
                = new OnIsNoWorkingDaySuccessCommand(isNoWorkingDay);
        // The flag is a boxed Boolean, so null passes unchanged to each attached view and to a
        // later replay.
        viewCommands.beforeApply(onIsNoWorkingDaySuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (NegotiatedDepositView view : views) {
            view.onIsNoWorkingDaySuccess(isNoWorkingDay);
        }

        viewCommands.afterApply(onIsNoWorkingDaySuccessCommand);
    }

    @Override
    public void onIsNoWorkingDayFail(String message, ErrorObj error) {
        OnIsNoWorkingDayFailCommand onIsNoWorkingDayFailCommand
                = new OnIsNoWorkingDayFailCommand(message, error);
        viewCommands.beforeApply(onIsNoWorkingDayFailCommand);

        if (hasNotView()) {
            return;
        }

        for (NegotiatedDepositView view : views) {
            view.onIsNoWorkingDayFail(message, error);
        }

        viewCommands.afterApply(onIsNoWorkingDayFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        // Loading commands are not collapsed: calling showLoading twice while detached queues two
        // commands, and the view receives two showLoading calls on attach.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (NegotiatedDepositView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        // If hideLoading is queued after showLoading while detached, replay applies show and then
        // hide, leaving the view's loader hidden.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (NegotiatedDepositView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnIsNoWorkingDaySuccessCommand extends ViewCommand<NegotiatedDepositView> {
        public final Boolean isNoWorkingDay;

        OnIsNoWorkingDaySuccessCommand(Boolean isNoWorkingDay) {
            // The first argument is the command's tag and the second is the strategy class that
            // decides how the queue adds and removes this command.
            super("onIsNoWorkingDaySuccess", OneExecutionStateStrategy.class);
            this.isNoWorkingDay = isNoWorkingDay;
        }

        @Override
        public void apply(NegotiatedDepositView mvpView) {
            // Replays the flag captured at call time, not a fresh value.
            mvpView.onIsNoWorkingDaySuccess(isNoWorkingDay);
        }
    }

    public class OnIsNoWorkingDayFailCommand extends ViewCommand<NegotiatedDepositView> {
        public final String message;
        public final ErrorObj error;

        OnIsNoWorkingDayFailCommand(String message, ErrorObj error) {
            super("onIsNoWorkingDayFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(NegotiatedDepositView mvpView) {
            mvpView.onIsNoWorkingDayFail(message, error);
        }
    }

    public class OnGetDealerSuccessCommand extends ViewCommand<NegotiatedDepositView> {
        /**
         * Stores the caller's list reference rather than a copy, so changes made to that list
         * before replay are what the view receives.
         */
        public final List<NegotiatedDepositDealersResponse.Dealers> dealers;

        OnGetDealerSuccessCommand(List<NegotiatedDepositDealersResponse.Dealers>dealers) {
            super("onGetDealerSuccess", OneExecutionStateStrategy.class);
            this.dealers = dealers;
        }

        @Override
        public void apply(NegotiatedDepositView mvpView) {
            mvpView.onGetDealerSuccess(dealers);
        }
    }

    public class OnGetDealerFailCommand extends ViewCommand<NegotiatedDepositView> {
        public final String message;
        public final ErrorObj error;

        OnGetDealerFailCommand(String message, ErrorObj error) {
            super("onGetDealerFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(NegotiatedDepositView mvpView) {
            mvpView.onGetDealerFail(message, error);
        }
    }

    public class OnGetMinimumAmountSuccessCommand extends ViewCommand<NegotiatedDepositView> {
        /**
         * Held by reference, so replay hands over the map as it stands at attach time, not a
         * snapshot from the call.
         */
        public final HashMap<String, BigDecimal> minimumAmounts;

        OnGetMinimumAmountSuccessCommand(HashMap<String, BigDecimal> minimumAmounts) {
            super("onGetMinimumAmountSuccess", OneExecutionStateStrategy.class);
            this.minimumAmounts = minimumAmounts;
        }

        @Override
        public void apply(NegotiatedDepositView mvpView) {
            mvpView.onGetMinimumAmountSuccess(minimumAmounts);
        }
    }

    public class OnGetMinimumAmountFailCommand extends ViewCommand<NegotiatedDepositView> {
        public final String message;
        public final ErrorObj error;

        OnGetMinimumAmountFailCommand(String message, ErrorObj error) {
            // Uses the same one-execution strategy as the success command, so neither replaces the
            // other in the queue.
            super("onGetMinimumAmountFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(NegotiatedDepositView mvpView) {
            mvpView.onGetMinimumAmountFail(message, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<NegotiatedDepositView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NegotiatedDepositView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<NegotiatedDepositView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NegotiatedDepositView mvpView) {
            mvpView.hideLoading();
        }
    }
}
