/*
 * Relays each presenter call for the open-banking authorizations screen to every attached view,
 * and records it as a Moxy command so a view that attaches later still receives it. Every
 * interface method follows the same order: it builds a command holding the arguments, passes it to
 * viewCommands.beforeApply, returns early if no view is attached, otherwise calls the same method
 * on each view in views, and finally calls afterApply. The inner command classes hold the
 * arguments and repeat the call through apply. Each command uses OneExecutionStateStrategy, so a
 * queued call is delivered once and then dropped rather than replayed on every reattach.
 */
package com.obledor.com.bt.network.views.manageopenbanking;

import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentCommissionsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentDetailsResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState supplies the views collection and the viewCommands queue; implementing the view
 * interface lets a presenter call this object in place of a real view.
 */
public class ManageOpenBankingAuthorizationsView$$State extends MvpViewState<ManageOpenBankingAuthorizationsView> implements ManageOpenBankingAuthorizationsView {
    @Override
    public void getRequiredAuthorizationsManageOpenBankingSuccess(ManageOpenBankingAuthorizationsResponse.Result result) {
        // The command keeps the same result reference it was given, so changes made to that object
        // before a delayed replay are what the view sees.
        GetRequiredAuthorizationsManageOpenBankingSuccessCommand command = new GetRequiredAuthorizationsManageOpenBankingSuccessCommand(result);
        // beforeApply has to run before the hasNotView check, because that is how the command is
        // queued while no view is attached; moving it below the early return would silently lose
        // calls made during that gap.
        this.viewCommands.beforeApply(command);
        // When views is empty the method stops here and the command stays queued, to be delivered
        // through its apply method once a view attaches.
        if(this.hasNotView()){
            return;
        }

        // Each attached view is called directly with the live argument; with two attached views
        // both receive the same result object.
        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getRequiredAuthorizationsManageOpenBankingSuccess(result);
        }

        // afterApply lets the strategy settle the command after delivery; under
        // OneExecutionStateStrategy it is removed so a later reattach does not show this result a
        // second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void getRequiredAuthorizationsManageOpenBankingFail(String message) {
        // Same sequence as the success path; the message is passed on exactly as received, whether
        // null, empty or filled.
        GetRequiredAuthorizationsManageOpenBankingFailCommand command = new GetRequiredAuthorizationsManageOpenBankingFailCommand(message);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getRequiredAuthorizationsManageOpenBankingFail(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void getAccountInformationInfoSuccess(ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result result) {
        // Account details arrive as the nested Result of the account-details response, not the
        // whole response object.
        GetAccountInformationInfoSuccessCommand command = new GetAccountInformationInfoSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getAccountInformationInfoSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void getAccountInformationInfoFail(String message) {
        // A failure here is queued independently of the matching success command, so if both occur
        // while detached, both are replayed in the order they were made.
        GetAccountInformationInfoFailCommand command = new GetAccountInformationInfoFailCommand(message);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getAccountInformationInfoFail(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void getPaymentConfirmationInfoSuccess(ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result result) {
        // Payment details are passed as the nested Result of the payment-details response.
        GetPaymentConfirmationInfoSuccessCommand command = new GetPaymentConfirmationInfoSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getPaymentConfirmationInfoSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void getPaymentConfirmationInfoFail(String message) {
        GetPaymentConfirmationInfoFailCommand command = new GetPaymentConfirmationInfoFailCommand(message);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getPaymentConfirmationInfoFail(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void getPaymentConfirmationCommissionSuccess(ManageOpenBankingDeeplinkGetPaymentCommissionsResponse response) {
        // Unlike the other success calls, the commission success carries the whole response object
        // instead of a nested Result.
        GetPaymentConfirmationCommissionSuccessCommand command = new GetPaymentConfirmationCommissionSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getPaymentConfirmationCommissionSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void getPaymentConfirmationCommissionFail(String message) {
        GetPaymentConfirmationCommissionFailCommand command = new GetPaymentConfirmationCommissionFailCommand(message);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getPaymentConfirmationCommissionFail(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void getBalanceCheckInfoSuccess(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result result) {
        // Balance details are passed as the nested Result of the balance-details response.
        GetBalanceCheckInfoSuccessCommand command = new GetBalanceCheckInfoSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getBalanceCheckInfoSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void getBalanceCheckInfoFail(String message) {
        GetBalanceCheckInfoFailCommand command = new GetBalanceCheckInfoFailCommand(message);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.getBalanceCheckInfoFail(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Each call creates a new field-less command, so repeated calls are not merged:
        // showLoading then hideLoading while detached queues two commands, and on attach they
        // replay in that order, leaving the loader hidden.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingAuthorizationsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the authorizations result until the strategy delivers it to a view.
     */
    public class GetRequiredAuthorizationsManageOpenBankingSuccessCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final ManageOpenBankingAuthorizationsResponse.Result result;

        GetRequiredAuthorizationsManageOpenBankingSuccessCommand(ManageOpenBankingAuthorizationsResponse.Result result)
        {
            // The method-name tag and strategy class handed to ViewCommand decide how the queue
            // treats this command; here the strategy runs it once.
            super("getRequiredAuthorizationsManageOpenBankingSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        /**
         * Used when replaying a queued command, calling the same view method the live path calls
         * directly.
         */
        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.getRequiredAuthorizationsManageOpenBankingSuccess(this.result);
        }
    }

    public class GetRequiredAuthorizationsManageOpenBankingFailCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final String message;

        GetRequiredAuthorizationsManageOpenBankingFailCommand(String message)
        {
            // Uses the same one-shot strategy as its success counterpart, so a stored failure
            // message is shown once at most.
            super("getRequiredAuthorizationsManageOpenBankingFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.getRequiredAuthorizationsManageOpenBankingFail(this.message);
        }
    }

    public class GetAccountInformationInfoSuccessCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result result;

        GetAccountInformationInfoSuccessCommand(ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result result)
        {
            // Tag and one-shot strategy mirror the method this command replays.
            super("getAccountInformationInfoSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.getAccountInformationInfoSuccess(this.result);
        }
    }

    public class GetAccountInformationInfoFailCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final String message;

        GetAccountInformationInfoFailCommand(String message)
        {
            super("getAccountInformationInfoFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.getAccountInformationInfoFail(this.message);
        }
    }

    public class GetPaymentConfirmationInfoSuccessCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result result;

        GetPaymentConfirmationInfoSuccessCommand(ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result result)
        {
            super("getPaymentConfirmationInfoSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        /**
         * Replays the payment-details result on a view that attached after the presenter reported
         * it.
         */
        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.getPaymentConfirmationInfoSuccess(this.result);
        }
    }

    public class GetPaymentConfirmationInfoFailCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final String message;

        GetPaymentConfirmationInfoFailCommand(String message)
        {
            super("getPaymentConfirmationInfoFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.getPaymentConfirmationInfoFail(this.message);
        }
    }

    public class GetPaymentConfirmationCommissionSuccessCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final ManageOpenBankingDeeplinkGetPaymentCommissionsResponse response;

        GetPaymentConfirmationCommissionSuccessCommand(ManageOpenBankingDeeplinkGetPaymentCommissionsResponse response)
        {
            // Stores the full commission response, matching the view method's parameter.
            super("getPaymentConfirmationCommissionSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.getPaymentConfirmationCommissionSuccess(this.response);
        }
    }

    public class GetPaymentConfirmationCommissionFailCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final String message;

        GetPaymentConfirmationCommissionFailCommand(String message)
        {
            super("getPaymentConfirmationCommissionFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.getPaymentConfirmationCommissionFail(this.message);
        }
    }

    public class GetBalanceCheckInfoSuccessCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result result;

        GetBalanceCheckInfoSuccessCommand(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result result)
        {
            super("getBalanceCheckInfoSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            // Replays the balance result once; the strategy then removes it from the queue.
            view.getBalanceCheckInfoSuccess(this.result);
        }
    }

    public class GetBalanceCheckInfoFailCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        public final String message;

        GetBalanceCheckInfoFailCommand(String message)
        {
            super("getBalanceCheckInfoFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            // Replays the stored balance-check failure message unchanged.
            view.getBalanceCheckInfoFail(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        ShowLoadingCommand()
        {
            // No payload: the command only needs its tag and strategy to reproduce the call.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ManageOpenBankingAuthorizationsView> {
        HideLoadingCommand()
        {
            // Kept as a separate command from showLoading so the order of the two calls is kept
            // during replay.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ManageOpenBankingAuthorizationsView view)
        {
            view.hideLoading();
        }
    }
}
