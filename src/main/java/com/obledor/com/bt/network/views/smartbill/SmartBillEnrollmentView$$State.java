/*
 * Forwards presenter calls for a SmartBillEnrollmentView to the attached views and keeps any made
 * while none is attached. Each method builds a command from its arguments, registers it through
 * viewCommands.beforeApply, calls the matching method on every view, then calls afterApply. All
 * four commands use OneExecutionStateStrategy, so Moxy holds a command in the queue between
 * beforeApply and afterApply. A result produced with no view is therefore applied when one
 * attaches, and one already delivered is not repeated. Unlike the round-up views, the failure path
 * carries an ErrorObj alongside the reason.
 */
package com.obledor.com.bt.network.views.smartbill;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillVerifyLoginStatusResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SmartBillEnrollmentView$$State extends MvpViewState<SmartBillEnrollmentView> implements SmartBillEnrollmentView {

    @Override
    public void onVerifyLoginStatusSuccess(SmartBillVerifyLoginStatusResponse.VerifyLoginStatusResult verifyLoginStatusResponse) {
        OnVerifyLoginStatusSuccessCommand onVerifyLoginStatusSuccessCommand = new OnVerifyLoginStatusSuccessCommand(verifyLoginStatusResponse);
        // Registered first so a login status result that arrives while no view is attached is not
        // lost.
        viewCommands.beforeApply(onVerifyLoginStatusSuccessCommand);

        // Returns without afterApply, leaving the command queued for the next view.
        if (hasNotView()) return;

        for (SmartBillEnrollmentView view : views) {
            view.onVerifyLoginStatusSuccess(verifyLoginStatusResponse);
        }

        viewCommands.afterApply(onVerifyLoginStatusSuccessCommand);
    }

    @Override
    public void onVerifyLoginStatusFail(String pReason, ErrorObj errorObj) {
        // Both the reason and the ErrorObj are captured, so a replayed failure gives the view the
        // same pair it would have received live.
        OnVerifyLoginStatusFailCommand onVerifyLoginStatusFailCommand = new OnVerifyLoginStatusFailCommand(pReason, errorObj);
        viewCommands.beforeApply(onVerifyLoginStatusFailCommand);

        if (hasNotView()) return;

        for (SmartBillEnrollmentView view : views) {
            view.onVerifyLoginStatusFail(pReason, errorObj);
        }

        // Drops the failure from the queue once every attached view has seen it.
        viewCommands.afterApply(onVerifyLoginStatusFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (SmartBillEnrollmentView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (SmartBillEnrollmentView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Wraps the nested VerifyLoginStatusResult type rather than the whole response, matching the
     * interface method's parameter.
     */
    public class OnVerifyLoginStatusSuccessCommand extends ViewCommand<SmartBillEnrollmentView> {
        public final SmartBillVerifyLoginStatusResponse.VerifyLoginStatusResult result;

        OnVerifyLoginStatusSuccessCommand(SmartBillVerifyLoginStatusResponse.VerifyLoginStatusResult result) {
            super("onVerifyLoginStatusSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SmartBillEnrollmentView mvpView) {
            mvpView.onVerifyLoginStatusSuccess(result);
        }
    }

    /**
     * message and error mirror the two arguments of onVerifyLoginStatusFail; apply passes them
     * back in the same order.
     */
    public class OnVerifyLoginStatusFailCommand extends ViewCommand<SmartBillEnrollmentView> {
        public final String message;
        public final ErrorObj error;

        OnVerifyLoginStatusFailCommand(String message, ErrorObj error) {
            super("onVerifyLoginStatusFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(SmartBillEnrollmentView mvpView) {
            mvpView.onVerifyLoginStatusFail(message, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SmartBillEnrollmentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmartBillEnrollmentView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<SmartBillEnrollmentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmartBillEnrollmentView mvpView) {
            mvpView.hideLoading();
        }
    }

}
