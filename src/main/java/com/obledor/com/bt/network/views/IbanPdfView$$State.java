/*
 * Passes IBAN PDF results and loading toggles from a presenter to every attached IbanPdfView, and
 * keeps any call that has not yet reached a view. Each override wraps its arguments in a
 * ViewCommand and registers it with the inherited viewCommands queue through beforeApply. If views
 * are attached, it calls the same method on each one and then calls afterApply. With
 * OneExecutionStateStrategy a command stays queued only until it has run once. A call made while
 * no view is attached is therefore replayed through the command's apply on the next attach and
 * then dropped.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.ibanpdf.ServiceResultOfShareFileOutput;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IbanPdfView$$State extends MvpViewState<IbanPdfView> implements IbanPdfView {

    @Override
    public void onGetIbanPdfSuccess(ServiceResultOfShareFileOutput responseObjectResponse) {
        // The command is built even when no view is attached, because the queued command is the
        // only thing that lets the result reach a view that attaches later.
        OnGetIbanPdfSuccessCommand command = new OnGetIbanPdfSuccessCommand(responseObjectResponse);
        this.viewCommands.beforeApply(command);
        // hasNotView is true when the view set is empty. In that case afterApply is skipped and
        // the command stays queued: for example, a success that arrives while the screen is
        // detached is delivered once, right after a view attaches again.
        if(!this.hasNotView()) {
            Iterator<IbanPdfView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IbanPdfView view = iterator.next();
                view.onGetIbanPdfSuccess(responseObjectResponse);
            }

            // Runs once after the loop, not once per view. With two attached views both receive
            // the call, and the command is removed a single time.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetIbanPdfFailed(String message) {
        OnGetIbanPdfFailedCommand command = new OnGetIbanPdfFailedCommand(message);
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<IbanPdfView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IbanPdfView view = iterator.next();
                view.onGetIbanPdfFailed(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<IbanPdfView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IbanPdfView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<IbanPdfView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IbanPdfView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Each nested command pairs a method-name tag with its strategy, and apply repeats the exact
     * interface call so the queue can replay it later.
     */
    public class HideLoadingCommand extends ViewCommand<IbanPdfView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IbanPdfView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<IbanPdfView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IbanPdfView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnGetIbanPdfFailedCommand extends ViewCommand<IbanPdfView> {
        public final String message;

        OnGetIbanPdfFailedCommand(String message) {
            super("onGetIbanPdfFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IbanPdfView mvpView) {
            mvpView.onGetIbanPdfFailed(this.message);
        }
    }

    public class OnGetIbanPdfSuccessCommand extends ViewCommand<IbanPdfView> {
        /**
         * Kept as a final field so a replayed success hands the view the same result object as the
         * live call.
         */
        public final ServiceResultOfShareFileOutput responseObjectResponse;

        OnGetIbanPdfSuccessCommand(ServiceResultOfShareFileOutput responseObjectResponse) {
            super("onGetIbanPdfSuccess", OneExecutionStateStrategy.class);
            this.responseObjectResponse = responseObjectResponse;
        }

        @Override
        public void apply(IbanPdfView mvpView) {
            mvpView.onGetIbanPdfSuccess(this.responseObjectResponse);
        }
    }
}
