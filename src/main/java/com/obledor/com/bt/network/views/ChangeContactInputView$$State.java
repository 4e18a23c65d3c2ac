/*
 * Relays each call from a presenter to every attached ChangeContactInputView screen and also to
 * Moxy's command queue, so a screen that attaches later still receives calls it missed. Each
 * interface method wraps its arguments in a matching ViewCommand, passes it to
 * viewCommands.beforeApply, forwards the call to each view in views, then calls afterApply. All
 * four commands use OneExecutionStateStrategy, so a command stays queued only until it has been
 * delivered once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.MyBtSecurityContactInfoResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so the presenter calls it as if it were the screen; views
 * is the set of attached screens kept by MvpViewState.
 */
public class ChangeContactInputView$$State extends MvpViewState<ChangeContactInputView> implements ChangeContactInputView {

    @Override
    public void onGetContactPhoneInfoSuccess(MyBtSecurityContactInfoResponse myBtSecurityContactInfoResponse) {
        ChangeContactInputView$$State.OnGetContactPhoneInfoSuccessCommand onGetContactPhoneInfoSuccessCommand
                = new ChangeContactInputView$$State.OnGetContactPhoneInfoSuccessCommand(myBtSecurityContactInfoResponse);
        // beforeApply must run before the hasNotView check: under OneExecutionStateStrategy it
        // queues the command, and that queued copy is what is replayed when a view attaches after
        // the early return below.
        this.viewCommands.beforeApply(onGetContactPhoneInfoSuccessCommand);
        // True when no view is attached, so the call is only queued; for example, a response that
        // arrives while the screen is being recreated is delivered on reattach instead of being
        // lost.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        // With two attached views, both receive the same response reference, one after the other.
        while(iterator.hasNext()) {
            ChangeContactInputView v = (ChangeContactInputView)iterator.next();
            v.onGetContactPhoneInfoSuccess(myBtSecurityContactInfoResponse);
        }

        // Runs only after every attached view has been called; under the one-execution strategy it
        // drops the queued command so the next attach does not replay it.
        this.viewCommands.afterApply(onGetContactPhoneInfoSuccessCommand);
    }

    @Override
    public void onGetContactPhoneInfoFailed(String errorMessage) {
        ChangeContactInputView$$State.OnGetContactPhoneInfoFailedCommand onGetContactPhoneInfoFailedCommand
                = new ChangeContactInputView$$State.OnGetContactPhoneInfoFailedCommand(errorMessage);
        this.viewCommands.beforeApply(onGetContactPhoneInfoFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChangeContactInputView v = (ChangeContactInputView)iterator.next();
            v.onGetContactPhoneInfoFailed(errorMessage);
        }

        this.viewCommands.afterApply(onGetContactPhoneInfoFailedCommand);
    }

    @Override
    public void showLoading() {
        ChangeContactInputView$$State.ShowLoadingCommand showLoadingCommand = new ChangeContactInputView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChangeContactInputView v = (ChangeContactInputView)iterator.next();
            v.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        ChangeContactInputView$$State.HideLoadingCommand hideLoadingCommand = new ChangeContactInputView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChangeContactInputView v = (ChangeContactInputView)iterator.next();
            v.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Captures one success call: arg0 holds the response so apply can repeat the call on a view
     * that attaches later.
     */
    public class OnGetContactPhoneInfoSuccessCommand extends ViewCommand<ChangeContactInputView> {
        public final MyBtSecurityContactInfoResponse arg0;

        OnGetContactPhoneInfoSuccessCommand(MyBtSecurityContactInfoResponse response) {
            // The first argument is the tag naming the view method; the strategy class makes the
            // command leave the queue after one delivery.
            super("onGetContactPhoneInfoSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        public void apply(ChangeContactInputView mvpView) {
            mvpView.onGetContactPhoneInfoSuccess(this.arg0);
        }
    }

    /**
     * Holds the message from onGetContactPhoneInfoFailed until it can be replayed on a view.
     */
    public class OnGetContactPhoneInfoFailedCommand extends ViewCommand<ChangeContactInputView> {
        public final String arg0;

        OnGetContactPhoneInfoFailedCommand(String message) {
            super("onGetContactPhoneInfoFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        public void apply(ChangeContactInputView mvpView) {
            mvpView.onGetContactPhoneInfoFailed(this.arg0);
        }
    }

    /**
     * Loading commands carry no data; each call is queued separately, so showLoading then
     * hideLoading made while detached both reach a later view in that order.
     */
    public class ShowLoadingCommand extends ViewCommand<ChangeContactInputView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeContactInputView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ChangeContactInputView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeContactInputView mvpView) {
            mvpView.hideLoading();
        }
    }
}
