/*
 * Forwards the result of requesting a code and confirmation for a consent, or a failure message,
 * from the presenter to the attached views, together with loading indicator calls. The presenter
 * calls the methods of this class as if it were the view. Each call is turned into a command
 * object, queued in viewCommands, delivered to every attached view, and then dequeued.
 * OneExecutionStateStrategy on every command means a call made while no view is attached is kept
 * and delivered once, to the view that attaches next. Each nested command stores the call's
 * arguments so its apply can repeat the call during that replay.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.psd2.manage.confirm.consent.GetCodeAndConfirmationConsentResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GetCodeAndConfirmationConsentView$$State extends MvpViewState<com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView> implements com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView {
    @Override
    public void onGetCodeAndConfirmationConsentSuccess(GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult searchConsentsResponse) {
        GetCodeAndConfirmationConsentView$$State.OnGetCodeAndConfirmationConsentSuccessCommand onGetCodeAndConfirmationConsentSuccessCommand = new GetCodeAndConfirmationConsentView$$State.OnGetCodeAndConfirmationConsentSuccessCommand(searchConsentsResponse);
        // Queueing before checking for views keeps a result that arrives while the screen is
        // detached, so it is not lost.
        viewCommands.beforeApply(onGetCodeAndConfirmationConsentSuccessCommand);

        // Leaving here means afterApply is not called, and the command remains queued until a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView view : views) {
            view.onGetCodeAndConfirmationConsentSuccess(searchConsentsResponse);
        }

        // After the live views have the result it is removed, so reattaching the screen does not
        // deliver the same result a second time.
        viewCommands.afterApply(onGetCodeAndConfirmationConsentSuccessCommand);
    }

    @Override
    public void onGetCodeAndConfirmationConsentFailed(String message) {
        GetCodeAndConfirmationConsentView$$State.OnGetCodeAndConfirmationConsentFailedCommand onGetCodeAndConfirmationConsentFailedCommand = new GetCodeAndConfirmationConsentView$$State.OnGetCodeAndConfirmationConsentFailedCommand(message);
        // A failure gets the same treatment: only the message string is kept, and it is replayed
        // to a late view if none was attached.
        viewCommands.beforeApply(onGetCodeAndConfirmationConsentFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView view : views) {
            view.onGetCodeAndConfirmationConsentFailed(message);
        }

        // The command is dropped once delivered, so a failure shown once is not shown again on the
        // next attach.
        viewCommands.afterApply(onGetCodeAndConfirmationConsentFailedCommand);
    }

    @Override
    public void showLoading() {
        GetCodeAndConfirmationConsentView$$State.ShowLoadingCommand showLoadingCommand = new GetCodeAndConfirmationConsentView$$State.ShowLoadingCommand();
        // If showLoading is called while no view is attached and the result arrives before a view
        // attaches, the queue holds both commands, and the attaching view receives showLoading
        // then the result, in call order.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        GetCodeAndConfirmationConsentView$$State.HideLoadingCommand hideLoadingCommand = new GetCodeAndConfirmationConsentView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetCodeAndConfirmationConsentSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView> {
        public final GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult searchConsentsResponse;

        OnGetCodeAndConfirmationConsentSuccessCommand(GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult searchConsentsResponse) {
            super("onGetCodeAndConfirmationConsentSuccess", OneExecutionStateStrategy.class);
            this.searchConsentsResponse = searchConsentsResponse;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView mvpView) {
            mvpView.onGetCodeAndConfirmationConsentSuccess(searchConsentsResponse);
        }
    }

    public class OnGetCodeAndConfirmationConsentFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView> {
        public final String message;

        OnGetCodeAndConfirmationConsentFailedCommand(String message) {
            super("onGetCodeAndConfirmationConsentFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView mvpView) {
            mvpView.onGetCodeAndConfirmationConsentFailed(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView mvpView) {
            mvpView.hideLoading();
        }
    }
}
