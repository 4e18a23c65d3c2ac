/*
 * Forwards the result of loading mobile top-up offers, and loading-indicator changes, from a
 * presenter to attached input screens. Each method creates a command and queues it with
 * beforeApply. It invokes the same method on every attached view, then calls afterApply to remove
 * the command. Because all commands use OneExecutionStateStrategy and afterApply is skipped when
 * no view is attached, a detached call waits in the queue. It is replayed exactly once through the
 * nested command's apply.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.MobileTopUpOffersResponse;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MobileTopUpInputView$$State extends MvpViewState<MobileTopUpInputView> implements MobileTopUpInputView {
    @Override
    public void onGetOffersSuccess(List<MobileTopUpOffersResponse.Offers> offersList) {
        OnGetOffersSuccessCommand command = new OnGetOffersSuccessCommand(offersList);
        // The offers list is queued before delivery so it is not lost when no input screen is
        // attached yet.
        this.viewCommands.beforeApply(command);
        // Only with at least one attached view does the list reach screens now; otherwise it
        // reaches the next view to attach.
        if (!this.hasNotView()) {
            Iterator<MobileTopUpInputView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MobileTopUpInputView view = iterator.next();
                view.onGetOffersSuccess(offersList);
            }

            // Removes the command after direct delivery, so a later-attaching view does not
            // receive the offers again.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetOffersFailed(String message) {
        OnGetOffersFailedCommand command = new OnGetOffersFailedCommand(message);
        // The failure message is queued the same way, keeping failures from vanishing while
        // detached.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<MobileTopUpInputView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MobileTopUpInputView view = iterator.next();
                view.onGetOffersFailed(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<MobileTopUpInputView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MobileTopUpInputView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<MobileTopUpInputView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MobileTopUpInputView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<MobileTopUpInputView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MobileTopUpInputView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MobileTopUpInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MobileTopUpInputView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnGetOffersFailedCommand extends ViewCommand<MobileTopUpInputView> {

        public final String arg0;


        OnGetOffersFailedCommand(String message) {
            // The tag names the view method the command stands for; the strategy class decides its
            // queue lifetime.
            super("onGetOffersFailed", OneExecutionStateStrategy.class);

            // Only the message is stored; this failure carries no error object.
            this.arg0 = message;

        }

        @Override
        public void apply(MobileTopUpInputView mvpView) {
            mvpView.onGetOffersFailed(arg0);
        }
    }

    public class OnGetOffersSuccessCommand extends ViewCommand<MobileTopUpInputView> {

        /**
         * The list reference is kept as passed, so an empty or null list is replayed unchanged,
         * and changes to the list before replay are visible to the view.
         */
        public final List<MobileTopUpOffersResponse.Offers> arg0;

        OnGetOffersSuccessCommand(List<MobileTopUpOffersResponse.Offers> offersList) {
            super("onGetOffersSuccess", OneExecutionStateStrategy.class);

            this.arg0 = offersList;

        }

        /**
         * Used on replay to hand the stored list to a view that attached after onGetOffersSuccess.
         */
        @Override
        public void apply(MobileTopUpInputView mvpView) {
            mvpView.onGetOffersSuccess(arg0);
        }
    }
}
