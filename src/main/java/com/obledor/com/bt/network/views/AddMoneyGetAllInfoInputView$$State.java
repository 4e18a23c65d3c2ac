/*
 * Carries two separate request outcomes, the all-info load and the EMS order number lookup, plus
 * loading state, from a presenter to AddMoneyGetAllInfoInputView instances. Each of the six
 * methods wraps its arguments in a command, queues it with beforeApply, forwards the call to every
 * attached view and then calls afterApply. Every command uses OneExecutionStateStrategy, so
 * results that arrive while no view is attached are held and played once to the next view. The
 * success and failure commands of both requests are queued independently of each other.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.GetAllInfoResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddMoneyGetAllInfoInputView$$State extends MvpViewState<AddMoneyGetAllInfoInputView> implements AddMoneyGetAllInfoInputView {

    @Override
    public void onGetAllInfoSuccess(GetAllInfoResponse response) {
        // Stored before the view check, so the response survives a period with no view attached.
        OnGetAllInfoSuccessCommand onGetAllInfoSuccessCommand = new OnGetAllInfoSuccessCommand(response);
        viewCommands.beforeApply(onGetAllInfoSuccessCommand);


        if (hasNotView()) {
            return;
        }

        for (AddMoneyGetAllInfoInputView v : views) {
            v.onGetAllInfoSuccess(response);
        }

        viewCommands.afterApply(onGetAllInfoSuccessCommand);
    }

    @Override
    public void onGetAllInfoFailed(String resultMessage, ErrorObj error) {
        // The message and the ErrorObj travel together in one command, keeping their original
        // order on replay.
        OnGetAllInfoFailedCommand onGetAllInfoFailedCommand = new OnGetAllInfoFailedCommand(resultMessage, error);
        viewCommands.beforeApply(onGetAllInfoFailedCommand);


        if (hasNotView()) {
            return;
        }

        for (AddMoneyGetAllInfoInputView v : views) {
            v.onGetAllInfoFailed(resultMessage, error);
        }

        viewCommands.afterApply(onGetAllInfoFailedCommand);
    }

    @Override
    public void onGetEMSOrderNumberSuccess(int ems) {
        // The int is copied into the command by value, so a later replay gives the view the same
        // number even if the caller's variable has changed.
        OnGetEMSOrderNumberSuccessCommand onGetEMSOrderNumberSuccessCommand = new OnGetEMSOrderNumberSuccessCommand(ems);
        viewCommands.beforeApply(onGetEMSOrderNumberSuccessCommand);


        // Leaving here keeps the EMS result queued; afterApply below runs only when at least one
        // view received it.
        if (hasNotView()) {
            return;
        }

        for (AddMoneyGetAllInfoInputView v : views) {
            v.onGetEMSOrderNumberSuccess(ems);
        }

        viewCommands.afterApply(onGetEMSOrderNumberSuccessCommand);
    }

    @Override
    public void onGetEMSOrderNumberFailed(String resultMessage) {
        // Only a message is passed on this failure path, unlike onGetAllInfoFailed, which also
        // carries an ErrorObj.
        OnGetEMSOrderNumberFailedCommand onGetEMSOrderNumberFailedCommand = new OnGetEMSOrderNumberFailedCommand(resultMessage);
        viewCommands.beforeApply(onGetEMSOrderNumberFailedCommand);


        if (hasNotView()) {
            return;
        }

        for (AddMoneyGetAllInfoInputView v : views) {
            v.onGetEMSOrderNumberFailed(resultMessage);
        }

        viewCommands.afterApply(onGetEMSOrderNumberFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (AddMoneyGetAllInfoInputView v : views) {
            v.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (AddMoneyGetAllInfoInputView v : views) {
            v.hideLoading();
        }

        // Reached only when the loop finished, so the hide command is removed instead of being
        // replayed.
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetAllInfoSuccessCommand extends ViewCommand<AddMoneyGetAllInfoInputView> {

        public final GetAllInfoResponse response;

        OnGetAllInfoSuccessCommand(GetAllInfoResponse response) {
            super("onGetAllInfoSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(AddMoneyGetAllInfoInputView v) {
            v.onGetAllInfoSuccess(response);
        }
    }

    public class OnGetAllInfoFailedCommand extends ViewCommand<AddMoneyGetAllInfoInputView> {

        public final String resultMessage;
        public final ErrorObj error;

        OnGetAllInfoFailedCommand(String resultMessage, ErrorObj error) {
            super("onGetAllInfoFailed", OneExecutionStateStrategy.class);
            this.resultMessage = resultMessage;
            this.error = error;
        }

        @Override
        public void apply(AddMoneyGetAllInfoInputView v) {
            v.onGetAllInfoFailed(resultMessage, error);
        }
    }

    public class OnGetEMSOrderNumberSuccessCommand extends ViewCommand<AddMoneyGetAllInfoInputView> {

        /**
         * Held as a primitive, so a replay cannot pass null and always delivers the number
         * captured at construction.
         */
        public final int ems;

        OnGetEMSOrderNumberSuccessCommand(int ems) {
            super("onGetEMSOrderNumberSuccess", OneExecutionStateStrategy.class);
            this.ems = ems;
        }

        @Override
        public void apply(AddMoneyGetAllInfoInputView v) {
            v.onGetEMSOrderNumberSuccess(ems);
        }
    }

    /**
     * Kept separate from OnGetAllInfoFailedCommand, so a pending EMS failure and a pending info
     * failure can both wait in the queue.
     */
    public class OnGetEMSOrderNumberFailedCommand extends ViewCommand<AddMoneyGetAllInfoInputView> {

        public final String resultMessage;

        OnGetEMSOrderNumberFailedCommand(String resultMessage) {
            super("onGetEMSOrderNumberFailed", OneExecutionStateStrategy.class);
            this.resultMessage = resultMessage;
        }

        @Override
        public void apply(AddMoneyGetAllInfoInputView v) {
            v.onGetEMSOrderNumberFailed(resultMessage);
        }
    }

    /**
     * Loading commands use the same one-shot strategy, so a showLoading issued while detached is
     * shown once to the next view and then dropped.
     */
    public class ShowLoadingCommand extends ViewCommand<AddMoneyGetAllInfoInputView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddMoneyGetAllInfoInputView v) {
            v.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AddMoneyGetAllInfoInputView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddMoneyGetAllInfoInputView v) {
            v.hideLoading();
        }
    }
}
