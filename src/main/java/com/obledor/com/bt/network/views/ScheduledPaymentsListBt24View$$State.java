/*
 * Relays the result of loading the Bt24 scheduled-payment list, plus loading show and hide, from a
 * presenter to any attached ScheduledPaymentsListBt24View. Each method builds a command with its
 * arguments, queues it through viewCommands, calls every attached view and then removes it. When
 * no view is attached, the command stays queued and is replayed once on the next attach. All four
 * commands use OneExecutionStateStrategy, so views that attach later never receive a delivered
 * command again.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.ScheduledPaymentBt24Response;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ScheduledPaymentsListBt24View$$State extends MvpViewState<ScheduledPaymentsListBt24View> implements ScheduledPaymentsListBt24View {

    @Override
    public void onGetScheduledPaymentsListBt24Success(List<ScheduledPaymentBt24Response.ScheduledPaymentBt24Item> list) {
        OnGetScheduledPaymentsListBt24SuccessCommand onGetScheduledPaymentsListBt24SuccessCommand = new OnGetScheduledPaymentsListBt24SuccessCommand(list);
        // Queuing before the view check means a result arriving with no screen attached is held
        // rather than dropped.
        this.viewCommands.beforeApply(onGetScheduledPaymentsListBt24SuccessCommand);

        // Returning here skips afterApply, and that is what keeps the command queued until a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (ScheduledPaymentsListBt24View view : views) {
            view.onGetScheduledPaymentsListBt24Success(list);
        }

        // Removes the delivered command. Without it, each later attach would show the list again.
        this.viewCommands.afterApply(onGetScheduledPaymentsListBt24SuccessCommand);
    }

    @Override
    public void onGetScheduledPaymentsListBt24Fail(String messageIn, ErrorObj error) {
        // Message and error travel together in one command, so a replay gives the view both values
        // from the same failure.
        OnGetScheduledPaymentsListBt24FailCommand onGetScheduledPaymentsListBt24FailCommand = new OnGetScheduledPaymentsListBt24FailCommand(messageIn, error);
        this.viewCommands.beforeApply(onGetScheduledPaymentsListBt24FailCommand);

        if (hasNotView()) {
            return;
        }

        for (ScheduledPaymentsListBt24View view : views) {
            view.onGetScheduledPaymentsListBt24Fail(messageIn, error);
        }

        this.viewCommands.afterApply(onGetScheduledPaymentsListBt24FailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Loading calls share the queue with results, so their order is kept. A showLoading, a
        // success and a hideLoading received while detached replay in that order.
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ScheduledPaymentsListBt24View view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ScheduledPaymentsListBt24View view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetScheduledPaymentsListBt24SuccessCommand extends
                                                              ViewCommand<ScheduledPaymentsListBt24View> {
        /**
         * final fixes the list reference only, so the view sees whatever the list holds at
         * delivery time.
         */
        public final List<ScheduledPaymentBt24Response.ScheduledPaymentBt24Item> list;

        OnGetScheduledPaymentsListBt24SuccessCommand(List<ScheduledPaymentBt24Response.ScheduledPaymentBt24Item> list) {
            super("onGetScheduledPaymentsListBt24Success", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(ScheduledPaymentsListBt24View scheduledPaymentsListBt24View) {
            scheduledPaymentsListBt24View.onGetScheduledPaymentsListBt24Success(this.list);
        }
    }

    public class OnGetScheduledPaymentsListBt24FailCommand extends
                                                           ViewCommand<ScheduledPaymentsListBt24View> {
        public final ErrorObj error;
        public final String message;

        /**
         * The constructor takes message before error, matching the interface method, and apply
         * passes them back in that order.
         */
        OnGetScheduledPaymentsListBt24FailCommand(String message, ErrorObj error) {
            super("onGetScheduledPaymentsListBt24Fail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(ScheduledPaymentsListBt24View scheduledPaymentsListBt24View) {
            scheduledPaymentsListBt24View.onGetScheduledPaymentsListBt24Fail(this.message, this.error);
        }
    }

    public class ShowLoadingCommand extends
                                    ViewCommand<ScheduledPaymentsListBt24View> {
        /**
         * There is no data to carry, so only the tag and strategy are set.
         */
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduledPaymentsListBt24View scheduledPaymentsListBt24View) {
            scheduledPaymentsListBt24View.showLoading();
        }
    }

    public class HideLoadingCommand extends
                                    ViewCommand<ScheduledPaymentsListBt24View> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduledPaymentsListBt24View scheduledPaymentsListBt24View) {
            // Runs when a hideLoading queued while detached is replayed to a newly attached view.
            scheduledPaymentsListBt24View.hideLoading();
        }
    }
}
