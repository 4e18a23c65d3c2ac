/*
 * Acts as a RoundUpModifyInfoView for the presenter, fanning each call out to the attached views
 * and holding it when there are none. Every method builds a command carrying its arguments,
 * registers it with viewCommands through beforeApply, calls the same method on each view, and
 * finally calls afterApply. Each command uses OneExecutionStateStrategy, so Moxy queues it at
 * beforeApply and removes it at afterApply. The only commands left in the queue are those issued
 * while no view was attached, and Moxy applies them when a view attaches.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

@SuppressWarnings("ParameterCanBeLocal")
public class RoundUpModifyInfoView$$State extends MvpViewState<RoundUpModifyInfoView> implements RoundUpModifyInfoView {

    @Override
    public void onCallGetModifyInfoSuccess(RoundUpModifyInfoResponse modifyInfoResponse) {
        OnCallGetModifyInfoSuccessCommand onCallGetModifyInfoSuccessCommand = new OnCallGetModifyInfoSuccessCommand(modifyInfoResponse);
        viewCommands.beforeApply(onCallGetModifyInfoSuccessCommand);

        // With no attached view the method stops here, so the command registered just above stays
        // queued for the next view to attach.
        if (hasNotView()) return;

        for (RoundUpModifyInfoView view : views) {
            view.onCallGetModifyInfoSuccess(modifyInfoResponse);
        }

        // Clears the delivered command from the queue; without this, each reattaching view would
        // see the modify-info result again.
        viewCommands.afterApply(onCallGetModifyInfoSuccessCommand);
    }

    @Override
    public void onCallGetModifyInfoFail(String pReason) {
        // A failure reason goes through the same queue as a success, so a view attaching after a
        // failed call still learns of it.
        OnCallGetModifyInfoFailCommand onCallGetModifyInfoFailCommand = new OnCallGetModifyInfoFailCommand(pReason);
        viewCommands.beforeApply(onCallGetModifyInfoFailCommand);

        if (hasNotView()) return;

        for (RoundUpModifyInfoView view : views) {
            view.onCallGetModifyInfoFail(pReason);
        }

        viewCommands.afterApply(onCallGetModifyInfoFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (RoundUpModifyInfoView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (RoundUpModifyInfoView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnCallGetModifyInfoSuccessCommand extends ViewCommand<RoundUpModifyInfoView> {
        public final RoundUpModifyInfoResponse response;

        OnCallGetModifyInfoSuccessCommand(RoundUpModifyInfoResponse response) {
            super("onCallGetModifyInfoSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RoundUpModifyInfoView mvpView) {
            mvpView.onCallGetModifyInfoSuccess(response);
        }
    }

    /**
     * The message field is the failure reason passed to onCallGetModifyInfoFail; apply hands it
     * back unchanged.
     */
    public class OnCallGetModifyInfoFailCommand extends ViewCommand<RoundUpModifyInfoView> {
        public final String message;

        OnCallGetModifyInfoFailCommand(String message) {
            super("onCallGetModifyInfoFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RoundUpModifyInfoView mvpView) {
            mvpView.onCallGetModifyInfoFail(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RoundUpModifyInfoView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpModifyInfoView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The string given to super is this command's tag; the strategy class fixes how it behaves in
     * the queue.
     */
    public class HideLoadingCommand extends ViewCommand<RoundUpModifyInfoView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpModifyInfoView mvpView) {
            mvpView.hideLoading();
        }
    }

}
