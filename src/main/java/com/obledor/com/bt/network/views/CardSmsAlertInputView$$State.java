/*
 * Buffers and forwards presenter calls for the card SMS alert input screen to its attached views.
 * Each of the four relay methods turns its arguments into a command and queues it. With no view
 * attached it stops there; otherwise it calls every view directly and then marks the command
 * applied. Commands queued while no view was present are replayed through their apply methods when
 * a view attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CardSmsAlertInputView$$State extends MvpViewState<CardSmsAlertInputView> implements CardSmsAlertInputView {

    @Override
    public void onGetCardSuccess(List<SpinnerDictionary> dictionaries, Card card) {
        OnGetCardSuccessCommand onGetCardSuccessCommand = new OnGetCardSuccessCommand(dictionaries, card);
        viewCommands.beforeApply(onGetCardSuccessCommand);

        if (hasNotView()) {
            return;
        }


        for (CardSmsAlertInputView view: views) {
            // Both arguments pass through unchecked, so a null dictionary list or card reaches
            // each view as null.
            view.onGetCardSuccess(dictionaries, card);
        }


        // Example: onGetCardSuccess with one attached view runs the view method above, then
        // afterApply removes the command, so re-attaching the view does not deliver the card
        // again.
        viewCommands.afterApply(onGetCardSuccessCommand);
    }

    @Override
    public void onGetCardFailed(String message) {
        OnGetCardFailedCommand onGetCardFailedCommand = new OnGetCardFailedCommand(message);
        viewCommands.beforeApply(onGetCardFailedCommand);

        if (hasNotView()) {
            return;
        }


        for (CardSmsAlertInputView view: views) {
            view.onGetCardFailed(message);
        }


        viewCommands.afterApply(onGetCardFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // If showLoading is called while detached and hideLoading follows before a view attaches,
        // both commands stay queued and are replayed in that order.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }


        for (CardSmsAlertInputView view: views) {
            view.showLoading();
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


        for (CardSmsAlertInputView view: views) {
            view.hideLoading();
        }


        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the list and card by reference, not as copies, so changes the caller makes to the list
     * before a replay are what the view receives.
     */
    public class OnGetCardSuccessCommand extends ViewCommand<CardSmsAlertInputView> {
        public final List<SpinnerDictionary> dictionaries;
        public final Card card;

        OnGetCardSuccessCommand(List<SpinnerDictionary> dictionaries, Card card) {
            super("onGetCardSuccess", OneExecutionStateStrategy.class);
            this.dictionaries = dictionaries;
            this.card = card;
        }

        @Override
        public void apply(CardSmsAlertInputView mvpView) {
            mvpView.onGetCardSuccess(dictionaries, card);
        }
    }

    public class OnGetCardFailedCommand extends ViewCommand<CardSmsAlertInputView> {
        public final String message;

        OnGetCardFailedCommand(String message) {
            // Only the message is carried on failure; this screen's failure path has no ErrorObj.
            super("onGetCardFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardSmsAlertInputView mvpView) {
            mvpView.onGetCardFailed(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CardSmsAlertInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardSmsAlertInputView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CardSmsAlertInputView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardSmsAlertInputView mvpView) {
            mvpView.hideLoading();
        }
    }
}
