/*
 * Carries the results of loading scheduled payments, loading one payment's details, changing a
 * payment's notification state and cancelling a payment from a presenter to screens implementing
 * SchedulePaymentListView, including screens that attach later. Each interface method wraps its
 * arguments in a matching command and hands it to Moxy's viewCommands queue. It then forwards the
 * call to every attached view and lets the queue drop the command. All commands use
 * OneExecutionStateStrategy, so each runs once: right away if a view is attached, otherwise on the
 * next attach. The views set and the viewCommands queue come from MvpViewState and are shared by
 * all methods.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionDetailsResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionManageNotificationResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionsResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this object in place of a real screen. It implements the same interface, so a
 * call looks the same whether or not a screen is attached.
 */
public class SchedulePaymentListView$$State extends MvpViewState<SchedulePaymentListView> implements SchedulePaymentListView {

    @Override
    public void onGetSchedulePaymentListSuccess(List<ScheduledTransactionsResponse.BTScheduled> list) {
        // The command keeps the caller's list reference, not a copy, so a list changed before a
        // delayed replay reaches the view in its changed form.
        OnGetSchedulePaymentListSuccessCommand onGetSchedulePaymentListSuccessCommand = new OnGetSchedulePaymentListSuccessCommand(list);
        // beforeApply must run before the attached-view check. With OneExecutionStateStrategy it
        // appends the command to the queue, which is what keeps the result for a view that
        // attaches later. Swapping the order would lose results that arrive while the screen is
        // detached.
        this.viewCommands.beforeApply(onGetSchedulePaymentListSuccessCommand);

        // With no view attached the method stops here, before afterApply, so the command stays
        // queued. Moxy replays it once to the next view that attaches and then removes it.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call with the same list. Nothing checks the list, so a
        // null or empty list is passed through unchanged.
        for (SchedulePaymentListView view : views) {
            view.onGetSchedulePaymentListSuccess(list);
        }

        // afterApply removes the command because it has now been delivered. Without it, a view
        // attaching later, for example after the screen is rebuilt, would get the same list a
        // second time.
        this.viewCommands.afterApply(onGetSchedulePaymentListSuccessCommand);
    }

    @Override
    public void onGetSchedulePaymentListFailed(String str) {
        // The list failure carries only a message string, with no ErrorObj.
        OnGetSchedulePaymentListFailedCommand onGetSchedulePaymentListFailedCommand = new OnGetSchedulePaymentListFailedCommand(str);
        this.viewCommands.beforeApply(onGetSchedulePaymentListFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (SchedulePaymentListView view : views) {
            view.onGetSchedulePaymentListFailed(str);
        }

        this.viewCommands.afterApply(onGetSchedulePaymentListFailedCommand);
    }

    @Override
    public void onGetSchedulePaymentDetailsSuccess(ScheduledTransactionDetailsResponse scheduledTransactionDetailsResponse) {
        OnGetSchedulePaymentDetailsSuccessCommand onGetSchedulePaymentDetailsSuccessCommand = new OnGetSchedulePaymentDetailsSuccessCommand(scheduledTransactionDetailsResponse);
        // The details result shares the queue with the list result. If a list and then details
        // arrive while detached, the next view receives them in that order.
        this.viewCommands.beforeApply(onGetSchedulePaymentDetailsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SchedulePaymentListView view : views) {
            view.onGetSchedulePaymentDetailsSuccess(scheduledTransactionDetailsResponse);
        }

        this.viewCommands.afterApply(onGetSchedulePaymentDetailsSuccessCommand);
    }

    @Override
    public void onGetSchedulePaymentDetailsFailed(String str) {
        OnGetSchedulePaymentDetailsFailedCommand onGetSchedulePaymentDetailsFailedCommand = new OnGetSchedulePaymentDetailsFailedCommand(str);
        this.viewCommands.beforeApply(onGetSchedulePaymentDetailsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (SchedulePaymentListView view : views) {
            view.onGetSchedulePaymentDetailsFailed(str);
        }

        this.viewCommands.afterApply(onGetSchedulePaymentDetailsFailedCommand);
    }

    @Override
    public void onchangeNotificationStateSuccess(ScheduledTransactionManageNotificationResponse scheduledTransactionManageNotificationResponse) {
        // The notification-change result follows the same queue, deliver and remove steps as the
        // list result.
        OnchangeNotificationStateSuccessCommand onchangeNotificationStateSuccessCommand = new OnchangeNotificationStateSuccessCommand(scheduledTransactionManageNotificationResponse);
        this.viewCommands.beforeApply(onchangeNotificationStateSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SchedulePaymentListView view : views) {
            view.onchangeNotificationStateSuccess(scheduledTransactionManageNotificationResponse);
        }

        this.viewCommands.afterApply(onchangeNotificationStateSuccessCommand);
    }

    @Override
    public void onchangeNotificationStateFailed(String str, ErrorObj errorObj) {
        // Message and error are captured in one command, so a replay hands the view both values
        // from the same failure.
        OnchangeNotificationStateFailedCommand onchangeNotificationStateFailedCommand = new OnchangeNotificationStateFailedCommand(str, errorObj);
        this.viewCommands.beforeApply(onchangeNotificationStateFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (SchedulePaymentListView view : views) {
            view.onchangeNotificationStateFailed(str, errorObj);
        }

        this.viewCommands.afterApply(onchangeNotificationStateFailedCommand);
    }

    @Override
    public void onCancelSchedulePaymentListSuccess(GenericTransactionResponse genericTransactionResponse) {
        // A cancel result that arrives while detached is kept and shown once to the next screen,
        // not lost.
        OnCancelSchedulePaymentListSuccessCommand onCancelSchedulePaymentListSuccessCommand = new OnCancelSchedulePaymentListSuccessCommand(genericTransactionResponse);
        this.viewCommands.beforeApply(onCancelSchedulePaymentListSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SchedulePaymentListView view : views) {
            view.onCancelSchedulePaymentListSuccess(genericTransactionResponse);
        }

        this.viewCommands.afterApply(onCancelSchedulePaymentListSuccessCommand);
    }

    @Override
    public void showLoading() {
        // SchedulePaymentListView declares neither showLoading nor hideLoading, so both are
        // reached through BaseView. They are queued like results: showLoading and then hideLoading
        // called while detached replay in that order, ending with loading hidden.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SchedulePaymentListView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // Each call creates a new command, so repeated calls while detached queue one command per
        // call.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SchedulePaymentListView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Each command class holds the arguments of one call and replays them through apply. The first
     * constructor argument is the tag naming the view method, and the second picks the one-shot
     * strategy.
     */
    public class OnGetSchedulePaymentListSuccessCommand extends
                                                        ViewCommand<SchedulePaymentListView> {
        /**
         * final fixes the reference only, not the list's contents.
         */
        public final List<ScheduledTransactionsResponse.BTScheduled> list;

        OnGetSchedulePaymentListSuccessCommand(List<ScheduledTransactionsResponse.BTScheduled> list) {
            super("onGetSchedulePaymentListSuccess", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(SchedulePaymentListView schedulePaymentListView) {
            // Moxy calls apply when replaying a queued command to a view that attaches after the
            // original call.
            schedulePaymentListView.onGetSchedulePaymentListSuccess(this.list);
        }
    }

    public class OnGetSchedulePaymentListFailedCommand extends
                                                       ViewCommand<SchedulePaymentListView> {
        public final String str;

        OnGetSchedulePaymentListFailedCommand(String str) {
            super("onGetSchedulePaymentListFailed", OneExecutionStateStrategy.class);
            this.str = str;
        }

        @Override
        public void apply(SchedulePaymentListView schedulePaymentListView) {
            schedulePaymentListView.onGetSchedulePaymentListFailed(this.str);
        }
    }

    public class OnGetSchedulePaymentDetailsSuccessCommand extends
                                                           ViewCommand<SchedulePaymentListView> {
        public final ScheduledTransactionDetailsResponse scheduledTransactionDetailsResponse;

        OnGetSchedulePaymentDetailsSuccessCommand(ScheduledTransactionDetailsResponse scheduledTransactionDetailsResponse) {
            super("onGetSchedulePaymentDetailsSuccess", OneExecutionStateStrategy.class);
            this.scheduledTransactionDetailsResponse = scheduledTransactionDetailsResponse;
        }

        @Override
        public void apply(SchedulePaymentListView schedulePaymentListView) {
            schedulePaymentListView.onGetSchedulePaymentDetailsSuccess(this.scheduledTransactionDetailsResponse);
        }
    }

    public class OnGetSchedulePaymentDetailsFailedCommand extends
                                                          ViewCommand<SchedulePaymentListView> {
        public final String str;

        OnGetSchedulePaymentDetailsFailedCommand(String str) {
            super("onGetSchedulePaymentDetailsFailed", OneExecutionStateStrategy.class);
            this.str = str;
        }

        @Override
        public void apply(SchedulePaymentListView schedulePaymentListView) {
            schedulePaymentListView.onGetSchedulePaymentDetailsFailed(this.str);
        }
    }

    public class OnchangeNotificationStateSuccessCommand extends
                                                         ViewCommand<SchedulePaymentListView> {
        public final ScheduledTransactionManageNotificationResponse scheduledTransactionManageNotificationResponse;

        OnchangeNotificationStateSuccessCommand(ScheduledTransactionManageNotificationResponse scheduledTransactionManageNotificationResponse) {
            super("onchangeNotificationStateSuccess", OneExecutionStateStrategy.class);
            this.scheduledTransactionManageNotificationResponse = scheduledTransactionManageNotificationResponse;
        }

        @Override
        public void apply(SchedulePaymentListView schedulePaymentListView) {
            schedulePaymentListView.onchangeNotificationStateSuccess(this.scheduledTransactionManageNotificationResponse);
        }
    }

    public class OnchangeNotificationStateFailedCommand extends
                                                        ViewCommand<SchedulePaymentListView> {
        /**
         * Fields are declared error first, but the constructor and apply both use the interface's
         * order, message then error.
         */
        public final ErrorObj errorObj;
        public final String str;

        OnchangeNotificationStateFailedCommand(String str, ErrorObj errorObj) {
            super("onchangeNotificationStateFailed", OneExecutionStateStrategy.class);
            this.str = str;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SchedulePaymentListView schedulePaymentListView) {
            // Arguments go back in the interface's order, str then errorObj, whatever the field
            // declaration order.
            schedulePaymentListView.onchangeNotificationStateFailed(this.str, this.errorObj);
        }
    }

    public class OnCancelSchedulePaymentListSuccessCommand extends
                                                           ViewCommand<SchedulePaymentListView> {
        public final GenericTransactionResponse genericTransactionResponse;

        OnCancelSchedulePaymentListSuccessCommand(GenericTransactionResponse genericTransactionResponse) {
            // Cancel success uses the same one-shot strategy, so a cancel is never shown twice to
            // screens attaching later.
            super("onCancelSchedulePaymentListSuccess", OneExecutionStateStrategy.class);
            this.genericTransactionResponse = genericTransactionResponse;
        }

        @Override
        public void apply(SchedulePaymentListView schedulePaymentListView) {
            schedulePaymentListView.onCancelSchedulePaymentListSuccess(this.genericTransactionResponse);
        }
    }

    public class ShowLoadingCommand extends
                                    ViewCommand<SchedulePaymentListView> {
        /**
         * No data is carried; only the tag and strategy are set.
         */
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SchedulePaymentListView schedulePaymentListView) {
            schedulePaymentListView.showLoading();
        }
    }

    public class HideLoadingCommand extends
                                    ViewCommand<SchedulePaymentListView> {
        HideLoadingCommand() {
            // Replayed after any earlier queued showLoading, so the last state a new view sees
            // matches the presenter's last call.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SchedulePaymentListView schedulePaymentListView) {
            schedulePaymentListView.hideLoading();
        }
    }
}
