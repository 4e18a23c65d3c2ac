/*
 * Relays the presenter's eligible deposit results to every attached ClassicDepositView screen and
 * keeps each call in Moxy's command queue until a screen has received it. Four outcomes are
 * relayed: a list of deposits, an empty result, a failure message and an updated single deposit,
 * plus the two loading calls. Each method builds a ViewCommand, queues it with beforeApply, calls
 * the same method on each view in views, and dequeues it with afterApply. Every command uses
 * OneExecutionStateStrategy, so commands queued while detached are replayed once, in call order,
 * on the next attach.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.GetEligibleDepositsResponse;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The presenter calls this object as its view; MvpViewState provides the set of attached screens
 * and the command queue.
 */
public class ClassicDepositView$$State extends MvpViewState<ClassicDepositView> implements ClassicDepositView {

    @Override
    public void onEligibleDepositsSuccess(List<GetEligibleDepositsResponse.EligibleDeposit> list) {
        ClassicDepositView$$State.OnEligibleDepositsSuccessCommand onEligibleDepositsSuccessCommand
                = new ClassicDepositView$$State.OnEligibleDepositsSuccessCommand(list);
        // Queued before the attach check so a list that arrives while no screen is attached is
        // replayed when one attaches.
        this.viewCommands.beforeApply(onEligibleDepositsSuccessCommand);
        // With no view attached, the command is left in the queue because afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        // Each attached view gets the same list reference.
        while(iterator.hasNext()) {
            ClassicDepositView v = (ClassicDepositView)iterator.next();
            v.onEligibleDepositsSuccess(list);
        }

        // Removes the delivered command so it is not sent again to a view that attaches later.
        this.viewCommands.afterApply(onEligibleDepositsSuccessCommand);
    }

    @Override
    public void onEligibleDepositsEmpty() {
        ClassicDepositView$$State.OnEligibleDepositsEmptyCommand onEligibleDepositsEmptyCommand
                = new ClassicDepositView$$State.OnEligibleDepositsEmptyCommand();
        // An empty result is its own command rather than an empty list; it is queued and delivered
        // the same way.
        this.viewCommands.beforeApply(onEligibleDepositsEmptyCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ClassicDepositView v = (ClassicDepositView)iterator.next();
            v.onEligibleDepositsEmpty();
        }

        this.viewCommands.afterApply(onEligibleDepositsEmptyCommand);
    }

    @Override
    public void onEligibleDepositsFailed(String errorMessage) {
        ClassicDepositView$$State.OnEligibleDepositsFailedCommand onEligibleDepositsFailedCommand
                = new ClassicDepositView$$State.OnEligibleDepositsFailedCommand(errorMessage);
        // A failure message goes through the same queue, deliver and dequeue steps.
        this.viewCommands.beforeApply(onEligibleDepositsFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ClassicDepositView v = (ClassicDepositView)iterator.next();
            v.onEligibleDepositsFailed(errorMessage);
        }

        this.viewCommands.afterApply(onEligibleDepositsFailedCommand);
    }

    @Override
    public void onEligibleDepositsRateUpdated(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit) {
        ClassicDepositView$$State.OnEligibleDepositsRateUpdatedCommand onEligibleDepositsRateUpdatedCommand
                = new ClassicDepositView$$State.OnEligibleDepositsRateUpdatedCommand(eligibleDeposit);
        // Each rate update is queued as a separate command; if a list and then an update arrive
        // while detached, a later view receives the list first and then the update.
        this.viewCommands.beforeApply(onEligibleDepositsRateUpdatedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ClassicDepositView v = (ClassicDepositView)iterator.next();
            v.onEligibleDepositsRateUpdated(eligibleDeposit);
        }

        // Dequeues the update only after every attached view has received it.
        this.viewCommands.afterApply(onEligibleDepositsRateUpdatedCommand);
    }

    @Override
    public void showLoading() {
        ClassicDepositView$$State.ShowLoadingCommand showLoadingCommand = new ClassicDepositView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ClassicDepositView v = (ClassicDepositView)iterator.next();
            v.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        ClassicDepositView$$State.HideLoadingCommand hideLoadingCommand = new ClassicDepositView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ClassicDepositView v = (ClassicDepositView)iterator.next();
            v.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * arg0 keeps the list reference, so a replay shows the list's contents at replay time.
     */
    public class OnEligibleDepositsSuccessCommand extends ViewCommand<ClassicDepositView> {
        public final List<GetEligibleDepositsResponse.EligibleDeposit> arg0;

        OnEligibleDepositsSuccessCommand(List<GetEligibleDepositsResponse.EligibleDeposit> list) {
            super("onEligibleDepositsSuccess", OneExecutionStateStrategy.class);
            this.arg0 = list;
        }

        public void apply(ClassicDepositView mvpView) {
            mvpView.onEligibleDepositsSuccess(this.arg0);
        }
    }

    /**
     * Holds one updated deposit in arg0 for onEligibleDepositsRateUpdated.
     */
    public class OnEligibleDepositsRateUpdatedCommand extends ViewCommand<ClassicDepositView> {
        public final GetEligibleDepositsResponse.EligibleDeposit arg0;

        OnEligibleDepositsRateUpdatedCommand(GetEligibleDepositsResponse.EligibleDeposit deposit) {
            // The tag names the view method; the strategy drops the command after one delivery.
            super("onEligibleDepositsRateUpdated", OneExecutionStateStrategy.class);
            this.arg0 = deposit;
        }

        public void apply(ClassicDepositView mvpView) {
            mvpView.onEligibleDepositsRateUpdated(this.arg0);
        }
    }

    /**
     * Keeps the failure message in arg0 until a view can receive it.
     */
    public class OnEligibleDepositsFailedCommand extends ViewCommand<ClassicDepositView> {
        public final String arg0;

        OnEligibleDepositsFailedCommand(String message) {
            super("onEligibleDepositsFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        public void apply(ClassicDepositView mvpView) {
            mvpView.onEligibleDepositsFailed(this.arg0);
        }
    }

    /**
     * Carries no data; replaying it only calls onEligibleDepositsEmpty.
     */
    public class OnEligibleDepositsEmptyCommand extends ViewCommand<ClassicDepositView> {

        OnEligibleDepositsEmptyCommand() {
            super("onEligibleDepositsEmpty", OneExecutionStateStrategy.class);
        }

        public void apply(ClassicDepositView mvpView) {
            mvpView.onEligibleDepositsEmpty();
        }
    }

    /**
     * Loading commands hold no arguments and each call is queued separately.
     */
    public class ShowLoadingCommand extends ViewCommand<ClassicDepositView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ClassicDepositView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ClassicDepositView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ClassicDepositView mvpView) {
            mvpView.hideLoading();
        }
    }
}
