/*
 * Buffers calls from a presenter to the screen used to change a card's status. Each call becomes a
 * command that is queued, delivered to every attached view, then released. If no view is attached
 * it stays queued and is applied once when one attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenter calls land here first; the views set and the command queue are both inherited.
 */
public class CardChangeStatusInputView$$State extends MvpViewState<CardChangeStatusInputView> implements CardChangeStatusInputView {
    /**
     * Passes the spinner list and the card to change together, so a view never gets one without
     * the other.
     */
    @Override
    public void onGetCardSuccess(List<SpinnerDictionary> spinnerCardList, Card cardToChange) {
        // The command stores both references as given; any later change to the list shows up on
        // replay.
        OnGetCardSuccessCommand onGetCardSuccessCommand = new OnGetCardSuccessCommand(spinnerCardList, cardToChange);
        this.viewCommands.beforeApply(onGetCardSuccessCommand);
        // A missing view ends the call here, leaving the command queued for replay.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view gets the list and the card directly.
        for (CardChangeStatusInputView view : views) {
            view.onGetCardSuccess(spinnerCardList, cardToChange);
        }
        // Releasing after delivery stops a view that attaches later from getting the same result
        // again.
        this.viewCommands.afterApply(onGetCardSuccessCommand);
    }

    /**
     * The failure carries only a message string, with no error object.
     */
    @Override
    public void onGetCardFailed(String message) {
        OnGetCardFailedCommand onGetCardFailedCommand = new OnGetCardFailedCommand(message);
        this.viewCommands.beforeApply(onGetCardFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CardChangeStatusInputView view : views) {
            view.onGetCardFailed(message);
        }
        this.viewCommands.afterApply(onGetCardFailedCommand);
    }

    /**
     * The loading indicator commands use the same one-delivery queue as the results.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CardChangeStatusInputView view : views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CardChangeStatusInputView view : views) {
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    
    /**
     * arg0 holds the spinner list and arg1 the card, matching the order of the view method's
     * parameters.
     */
    public class OnGetCardSuccessCommand extends ViewCommand<CardChangeStatusInputView> {
        OnGetCardSuccessCommand(List<SpinnerDictionary> spinnerCardList, Card cardToChange) {
            super("onGetCardSuccess", OneExecutionStateStrategy.class);
            this.arg0 = spinnerCardList;
            this.arg1 = cardToChange;
        }

        public final List<SpinnerDictionary> arg0;
        public final Card arg1;

        @Override
        public void apply(CardChangeStatusInputView mvpView) {
            mvpView.onGetCardSuccess(this.arg0, this.arg1);
        }
    }

    
    /**
     * Replays the failure message to a view that attaches late.
     */
    public class OnGetCardFailedCommand extends ViewCommand<CardChangeStatusInputView> {
        OnGetCardFailedCommand(String message) {
            super("onGetCardFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        public final String arg0;

        @Override
        public void apply(CardChangeStatusInputView mvpView) {
            mvpView.onGetCardFailed(this.arg0);
        }
    }

    
    /**
     * An argument-free command; each queued instance replays one showLoading call.
     */
    public class ShowLoadingCommand extends ViewCommand<CardChangeStatusInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardChangeStatusInputView mvpView) {
            mvpView.showLoading();
        }
    }

    
    /**
     * An argument-free command; each queued instance replays one hideLoading call.
     */
    public class HideLoadingCommand extends ViewCommand<CardChangeStatusInputView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardChangeStatusInputView mvpView) {
            mvpView.hideLoading();
        }
    }
}
