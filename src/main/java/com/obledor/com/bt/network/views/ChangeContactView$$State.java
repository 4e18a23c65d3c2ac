/*
 * Relays the presenter's calls for a contact change to every attached ChangeContactView screen and
 * records them in Moxy's command queue for screens that are not attached yet. For each of the four
 * methods, the call is wrapped in a ViewCommand, passed to beforeApply, sent to each view in
 * views, and then passed to afterApply. Because every command uses OneExecutionStateStrategy, a
 * queued call is delivered at most once and then discarded.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the screen: the presenter calls these methods, and MvpViewState keeps the attached
 * screens in views.
 */
public class ChangeContactView$$State extends MvpViewState<ChangeContactView> implements ChangeContactView {

    @Override
    public void onChangeContactSuccess(GenericTransactionResponse genericTransactionResponse) {
        ChangeContactView$$State.OnChangeContactSuccessCommand onChangeContactSuccessCommand
                = new ChangeContactView$$State.OnChangeContactSuccessCommand(genericTransactionResponse);
        // Queued before the attach check so that, if no view is attached, the command stays in the
        // queue and reaches the next view to attach.
        this.viewCommands.beforeApply(onChangeContactSuccessCommand);
        // Returning here skips afterApply as well, which keeps the command queued; with a view
        // attached the flow goes on to deliver and then dequeue it.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        // Every attached view is called with the same transaction response.
        while(iterator.hasNext()) {
            ChangeContactView v = (ChangeContactView)iterator.next();
            v.onChangeContactSuccess(genericTransactionResponse);
        }

        // Dequeues the command after delivery; without this step a view that attaches later would
        // get the success callback a second time.
        this.viewCommands.afterApply(onChangeContactSuccessCommand);
    }

    @Override
    public void onChangeContactFailed(String errorCode, ErrorObj error) {
        ChangeContactView$$State.OnChangeContactFailedCommand onChangeContactFailedCommand
                = new ChangeContactView$$State.OnChangeContactFailedCommand(errorCode, error);
        // The error code and the ErrorObj are captured together, so a late view receives the same
        // pair the presenter passed.
        this.viewCommands.beforeApply(onChangeContactFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChangeContactView v = (ChangeContactView)iterator.next();
            v.onChangeContactFailed(errorCode, error);
        }

        this.viewCommands.afterApply(onChangeContactFailedCommand);
    }

    @Override
    public void showLoading() {
        ChangeContactView$$State.ShowLoadingCommand showLoadingCommand = new ChangeContactView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChangeContactView v = (ChangeContactView)iterator.next();
            v.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        ChangeContactView$$State.HideLoadingCommand hideLoadingCommand = new ChangeContactView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChangeContactView v = (ChangeContactView)iterator.next();
            v.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Stores the transaction response as arg0 so apply can repeat onChangeContactSuccess on a view
     * that attaches later.
     */
    public class OnChangeContactSuccessCommand extends ViewCommand<ChangeContactView> {
        public final GenericTransactionResponse arg0;

        OnChangeContactSuccessCommand(GenericTransactionResponse response) {
            super("onChangeContactSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        public void apply(ChangeContactView mvpView) {
            mvpView.onChangeContactSuccess(this.arg0);
        }
    }

    /**
     * arg0 is the error code and arg1 the error object, passed back to onChangeContactFailed in
     * the same order.
     */
    public class OnChangeContactFailedCommand extends ViewCommand<ChangeContactView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnChangeContactFailedCommand(String message, ErrorObj error) {
            super("onChangeContactFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public void apply(ChangeContactView mvpView) {
            mvpView.onChangeContactFailed(this.arg0, this.arg1);
        }
    }

    /**
     * Carries no data; replaying it simply calls showLoading on the view.
     */
    public class ShowLoadingCommand extends ViewCommand<ChangeContactView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeContactView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ChangeContactView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeContactView mvpView) {
            mvpView.hideLoading();
        }
    }
}
