/*
 * Relays presenter calls to StatementView screens via Moxy's MvpViewState. Each of the eight
 * methods builds a command holding its arguments, passes it to viewCommands.beforeApply, calls
 * every attached view, then calls afterApply. Every command uses OneExecutionStateStrategy, so a
 * result produced while no view is attached is kept and replayed a single time when a view
 * attaches. A result delivered live is dropped from the queue. The methods share no state beyond
 * the inherited views collection and command queue.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.StatementResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StatementView$$State extends MvpViewState<com.obledor.com.bt.network.views.StatementView> implements com.obledor.com.bt.network.views.StatementView {

    /**
     * Captures one list result for replay; apply below is what the view state calls when it
     * replays the command on a view that attaches later.
     */
    public class OnGetStatementSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.StatementView> {
        /**
         * The list is kept by reference, not copied, so entries changed or removed before a replay
         * appear changed in the replayed call.
         */
        public final List<StatementResponse.Statement> response;


        OnGetStatementSuccessCommand(List<StatementResponse.Statement> response) {
            super("onGetStatementSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StatementView mvpView) {
            mvpView.onGetStatementSuccess(response);
        }
    }

    @Override
    public void onGetStatementSuccess(List<StatementResponse.Statement> response) {
        OnGetStatementSuccessCommand onGetStatementSuccessCommand = new OnGetStatementSuccessCommand(response);
        // Must run before the view check, because this is what keeps the result around when no
        // view is attached.
        viewCommands.beforeApply(onGetStatementSuccessCommand);

        // With no view the method ends here and skips afterApply, so the command waits; a list
        // loaded while the screen is detached reaches the next view once it attaches.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StatementView view : views) {
            view.onGetStatementSuccess(response);
        }

        // Runs after every view has the result; the strategy then removes the command, so the next
        // attach does not deliver the list a second time.
        viewCommands.afterApply(onGetStatementSuccessCommand);
    }

    /**
     * Carries only the failure message; unlike the transfer and limits views, no ErrorObj is
     * passed here.
     */
    public class OnGetStatementFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.StatementView> {
        public final String message;


        OnGetStatementFailedCommand(String message) {
            super("onGetStatementFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StatementView mvpView) {
            mvpView.onGetStatementFailed(message);
        }
    }

    @Override
    public void onGetStatementFailed(String message) {
        OnGetStatementFailedCommand onGetStatementFailedCommand = new OnGetStatementFailedCommand(message);
        // Uses the same queue-then-deliver order as the success path, so a failure raised while
        // detached is shown once on attach.
        viewCommands.beforeApply(onGetStatementFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StatementView view : views) {
            view.onGetStatementFailed(message);
        }

        viewCommands.afterApply(onGetStatementFailedCommand);
    }

    /**
     * Carries one statement rather than a list, and is queued and replayed the same way as the
     * list result.
     */
    public class OnGetStatementByIdSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.StatementView> {
        public final StatementResponse.Statement response;


        OnGetStatementByIdSuccessCommand(StatementResponse.Statement response) {
            super("onGetStatementByIdSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StatementView mvpView) {
            mvpView.onGetStatementByIdSuccess(response);
        }
    }

    @Override
    public void onGetStatementByIdSuccess(StatementResponse.Statement response) {
        OnGetStatementByIdSuccessCommand onGetStatementByIdSuccessCommand = new OnGetStatementByIdSuccessCommand(response);
        viewCommands.beforeApply(onGetStatementByIdSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StatementView view : views) {
            view.onGetStatementByIdSuccess(response);
        }

        viewCommands.afterApply(onGetStatementByIdSuccessCommand);
    }

    /**
     * A separate command from the list failure, so the view can tell which of the two requests
     * failed.
     */
    public class OnGetStatementByIdFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.StatementView> {
        public final String message;


        OnGetStatementByIdFailedCommand(String message) {
            super("onGetStatementByIdFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StatementView mvpView) {
            mvpView.onGetStatementByIdFailed(message);
        }
    }

    @Override
    public void onGetStatementByIdFailed(String message) {
        OnGetStatementByIdFailedCommand onGetStatementByIdFailedCommand = new OnGetStatementByIdFailedCommand(message);
        viewCommands.beforeApply(onGetStatementByIdFailedCommand);

        // A failure reported while detached stays queued here and reaches the next attached view
        // once.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StatementView view : views) {
            view.onGetStatementByIdFailed(message);
        }

        viewCommands.afterApply(onGetStatementByIdFailedCommand);
    }

    /**
     * Has no fields, because the view learns only that sending succeeded; replay needs nothing but
     * the command itself.
     */
    public class OnStatementSendByEmailSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.StatementView> {


        OnStatementSendByEmailSuccessCommand() {
            super("onStatementSendByEmailSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StatementView mvpView) {
            mvpView.onStatementSendByEmailSuccess();
        }
    }

    @Override
    public void onStatementSendByEmailSuccess() {
        OnStatementSendByEmailSuccessCommand onStatementSendByEmailSuccessCommand = new OnStatementSendByEmailSuccessCommand();
        // Queued first so that a successful send is still announced if the screen was away when it
        // finished.
        viewCommands.beforeApply(onStatementSendByEmailSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StatementView view : views) {
            view.onStatementSendByEmailSuccess();
        }

        // Dropping the command after live delivery keeps the success from being announced again on
        // reattach.
        viewCommands.afterApply(onStatementSendByEmailSuccessCommand);
    }

    /**
     * Holds the failure reason given by the presenter; a null message is passed through untouched.
     */
    public class OnStatementSendByEmailFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.StatementView> {
        public final String message;


        OnStatementSendByEmailFailedCommand(String message) {
            super("onStatementSendByEmailFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StatementView mvpView) {
            mvpView.onStatementSendByEmailFailed(message);
        }
    }

    @Override
    public void onStatementSendByEmailFailed(String message) {
        OnStatementSendByEmailFailedCommand onStatementSendByEmailFailedCommand = new OnStatementSendByEmailFailedCommand(message);
        viewCommands.beforeApply(onStatementSendByEmailFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StatementView view : views) {
            view.onStatementSendByEmailFailed(message);
        }

        viewCommands.afterApply(onStatementSendByEmailFailedCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.StatementView> {


        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StatementView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Loading calls follow the same one-shot rule. A showLoading issued while detached is
        // replayed on attach even if hideLoading was also queued, and both then run in call order.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StatementView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.StatementView> {


        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StatementView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Paired with showLoading; when both happen while detached, this one is queued after it,
        // so the replay ends with the indicator hidden.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StatementView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

}
