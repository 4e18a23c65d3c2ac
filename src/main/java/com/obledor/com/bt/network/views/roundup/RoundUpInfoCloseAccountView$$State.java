/*
 * Relays the presenter's calls for a RoundUpInfoCloseAccountView to whatever views are attached,
 * and remembers calls made while none is. Each method wraps its arguments in a matching command
 * and passes it to the shared viewCommands queue through beforeApply. It then delivers the call
 * directly to each view in the views set and calls afterApply. Every command uses
 * OneExecutionStateStrategy, under which Moxy adds a command to the queue in beforeApply and drops
 * it in afterApply. A call is therefore delivered once: at once if a view is attached, or on the
 * next attach if not.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetCloseAccountInfoResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

@SuppressWarnings("ParameterCanBeLocal")
public class RoundUpInfoCloseAccountView$$State extends MvpViewState<RoundUpInfoCloseAccountView> implements RoundUpInfoCloseAccountView {

    @Override
    public void onGetAccountInfoSuccess(RoundUpGetCloseAccountInfoResponse getCloseAccountInfoResponse) {
        OnGetAccountInfoSuccessCommand onGetAccountInfoSuccessCommand = new OnGetAccountInfoSuccessCommand(getCloseAccountInfoResponse);
        // Queueing happens before the view check so that a result arriving with no view attached
        // is kept for later rather than dropped.
        viewCommands.beforeApply(onGetAccountInfoSuccessCommand);

        // This early return skips afterApply, which is what leaves the command in the queue.
        if (hasNotView()) return;

        for (RoundUpInfoCloseAccountView view : views) {
            view.onGetAccountInfoSuccess(getCloseAccountInfoResponse);
        }

        // Reached only after delivery; removing the command here stops a view that attaches later
        // from receiving the same result twice.
        viewCommands.afterApply(onGetAccountInfoSuccessCommand);
    }

    @Override
    public void onGetAccountInfoFail(String pReason) {
        OnGetAccountInfoFailCommand onGetAccountInfoFailCommand = new OnGetAccountInfoFailCommand(pReason);
        viewCommands.beforeApply(onGetAccountInfoFailCommand);

        if (hasNotView()) return;

        for (RoundUpInfoCloseAccountView view : views) {
            view.onGetAccountInfoFail(pReason);
        }

        viewCommands.afterApply(onGetAccountInfoFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (RoundUpInfoCloseAccountView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (RoundUpInfoCloseAccountView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the response so a queued call can be replayed later with the original argument.
     */
    public class OnGetAccountInfoSuccessCommand extends ViewCommand<RoundUpInfoCloseAccountView> {
        public final RoundUpGetCloseAccountInfoResponse response;

        OnGetAccountInfoSuccessCommand(RoundUpGetCloseAccountInfoResponse response) {
            super("onGetAccountInfoSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RoundUpInfoCloseAccountView mvpView) {
            mvpView.onGetAccountInfoSuccess(response);
        }
    }

    public class OnGetAccountInfoFailCommand extends ViewCommand<RoundUpInfoCloseAccountView> {
        public final String message;

        OnGetAccountInfoFailCommand(String message) {
            super("onGetAccountInfoFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RoundUpInfoCloseAccountView mvpView) {
            mvpView.onGetAccountInfoFail(message);
        }
    }

    /**
     * Carries no data, so replaying it only calls showLoading; the string passed to super is the
     * command's tag.
     */
    public class ShowLoadingCommand extends ViewCommand<RoundUpInfoCloseAccountView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpInfoCloseAccountView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RoundUpInfoCloseAccountView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpInfoCloseAccountView mvpView) {
            mvpView.hideLoading();
        }
    }

}
