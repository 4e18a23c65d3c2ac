/*
 * Queues each call on the phone-codes view as a command object and forwards it to the attached
 * views. All four calls use the same order: build, queue, check for a view, deliver, release. Each
 * command uses the one-execution strategy. A call that arrives with no view attached waits in the
 * queue and is applied once when a view attaches, and a call delivered live is removed after
 * delivery.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.onBoarding.PhoneCodesOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhoneCodesView$$State extends MvpViewState<PhoneCodesView> implements PhoneCodesView {
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Must run before the hasNotView check, otherwise calls made while no view is attached
        // would be lost instead of replayed.
        viewCommands.beforeApply(command);

        // Leaving here without afterApply keeps the command in the queue for the next view to
        // attach.
        if (hasNotView()) {
            return;
        }
        for (PhoneCodesView view : views) {
            view.hideLoading();
        }

        // Reached only after the attached views have received the call; under the one-execution
        // strategy it releases the command from the queue.
        viewCommands.afterApply(command);
    }

    /**
     * Tag hideLoading identifies this command to the strategy; apply replays the hide onto a
     * restored view.
     */
    public class HideLoadingCommand extends ViewCommand<PhoneCodesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PhoneCodesView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onPhoneCodesFailed(String errorMessage, ErrorObj errorObj) {
        PhoneCodesView$$State.OnPhoneCodesFailedCommand command = new PhoneCodesView$$State.OnPhoneCodesFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PhoneCodesView view : views) {
            view.onPhoneCodesFailed(errorMessage,errorObj);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Captures both failure arguments so that apply can replay the same error onto a view that
     * attaches later.
     */
    public class OnPhoneCodesFailedCommand extends ViewCommand<PhoneCodesView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnPhoneCodesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onPhoneCodesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj=errorObj;
        }

        @Override
        public void apply(PhoneCodesView mvpView) {
            mvpView.onPhoneCodesFailed(errorMessage,errorObj);
        }
    }

    @Override
    public void onPhoneCodesSuccess(PhoneCodesOutput phoneCodesOutput) {
        PhoneCodesView$$State.OnPhoneCodesSuccessCommand command = new PhoneCodesView$$State.OnPhoneCodesSuccessCommand(phoneCodesOutput);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PhoneCodesView view : views) {
            view.onPhoneCodesSuccess(phoneCodesOutput);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The stored field is named response but holds the PhoneCodesOutput passed to
     * onPhoneCodesSuccess, which apply hands back to the view unchanged.
     */
    public class OnPhoneCodesSuccessCommand extends ViewCommand<PhoneCodesView> {
        public final PhoneCodesOutput response;

        OnPhoneCodesSuccessCommand(PhoneCodesOutput response) {
            super("onPhoneCodesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(PhoneCodesView mvpView) {
            mvpView.onPhoneCodesSuccess(response);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PhoneCodesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }


    /**
     * showLoading and hideLoading carry no data, so their commands differ only by tag; each is
     * replayed once if it was queued while no view was attached.
     */
    public class ShowLoadingCommand extends ViewCommand<PhoneCodesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PhoneCodesView mvpView) {
            mvpView.showLoading();
        }
    }


}
