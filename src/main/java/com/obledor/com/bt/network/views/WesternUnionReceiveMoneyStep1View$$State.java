/*
 * Forwards WesternUnionReceiveMoneyStep1View calls to every attached view and records each call as
 * a Moxy command, so a view that attaches later still receives it. The view has three pairs of
 * outcome methods, each a success and a fail: currencies arrive as a list of strings, countries as
 * a list of country results, and states and cities as a single result object. Every fail method
 * takes a message and an ErrorObj. The loading methods complete the set and take no arguments.
 * Each public method runs the same sequence: build a command holding its arguments, call
 * beforeApply, return if no view is attached, otherwise call each view, then call afterApply. The
 * nested command classes store the arguments in final fields and replay the call through apply.
 * All of them use OneExecutionStateStrategy, so each queued call is applied once and then removed.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WesternUnionReceiveMoneyStep1View$$State extends MvpViewState<WesternUnionReceiveMoneyStep1View> implements WesternUnionReceiveMoneyStep1View {



    @Override
    public void onGetWesternUnionReceiveMoneyCurrenciesSuccess(List<String> currencies) {
        // The command wraps the currencies list before the view check. beforeApply must record it
        // either way, so a currencies result that arrives with no view attached is not lost.
        WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionReceiveMoneyCurrenciesSuccessCommand onGetWesternUnionReceiveMoneyCurrenciesSuccessCommand = new WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionReceiveMoneyCurrenciesSuccessCommand(currencies);
        this.viewCommands.beforeApply(onGetWesternUnionReceiveMoneyCurrenciesSuccessCommand);
        // With no view attached, the method returns here and never reaches afterApply. The command
        // remains queued until a view attaches and its apply method runs.
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyStep1View> iterator = this.views.iterator();

        // For example, with two attached views, onGetWesternUnionReceiveMoneyCurrenciesSuccess is
        // called twice with the same list, and afterApply then runs once.
        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyStep1View view = iterator.next();
            view.onGetWesternUnionReceiveMoneyCurrenciesSuccess(currencies);
        }

        // afterApply marks the command as executed. Under the one-execution strategy, a view
        // attaching afterwards does not receive these currencies again.
        this.viewCommands.afterApply(onGetWesternUnionReceiveMoneyCurrenciesSuccessCommand);
    }

    @Override
    public void onGetWesternUnionReceiveMoneyCurrenciesFail(String message, ErrorObj error) {
        // Failure commands store both the message and the ErrorObj, so a replayed failure gives
        // the view the same pair it would have received directly.
        WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionReceiveMoneyCurrenciesFailCommand onGetWesternUnionReceiveMoneyCurrenciesFailCommand = new WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionReceiveMoneyCurrenciesFailCommand(message, error);
        this.viewCommands.beforeApply(onGetWesternUnionReceiveMoneyCurrenciesFailCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyStep1View> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyStep1View view = iterator.next();
            view.onGetWesternUnionReceiveMoneyCurrenciesFail(message, error);
        }

        this.viewCommands.afterApply(onGetWesternUnionReceiveMoneyCurrenciesFailCommand);
    }

    @Override
    public void onGetWesternUnionReceiveMoneyCountriesSuccess(List<WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> countries) {
        // The countries list travels the same way as the currencies list: it is recorded first and
        // then handed to each attached view.
        WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionReceiveMoneyCountriesSuccessCommand onGetWesternUnionReceiveMoneyCountriesSuccessCommand = new WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionReceiveMoneyCountriesSuccessCommand(countries);
        this.viewCommands.beforeApply(onGetWesternUnionReceiveMoneyCountriesSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyStep1View> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyStep1View view = iterator.next();
            view.onGetWesternUnionReceiveMoneyCountriesSuccess(countries);
        }

        this.viewCommands.afterApply(onGetWesternUnionReceiveMoneyCountriesSuccessCommand);
    }

    @Override
    public void onGetWesternUnionReceiveMoneyCountriesFail(String message, ErrorObj error) {
        WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionReceiveMoneyCountriesFailCommand onGetWesternUnionReceiveMoneyCountriesFailCommand = new WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionReceiveMoneyCountriesFailCommand(message, error);
        this.viewCommands.beforeApply(onGetWesternUnionReceiveMoneyCountriesFailCommand);
        // The same early return applies to the countries failure, so an error raised while
        // detached is still shown once a view attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyStep1View> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyStep1View view = iterator.next();
            view.onGetWesternUnionReceiveMoneyCountriesFail(message, error);
        }

        this.viewCommands.afterApply(onGetWesternUnionReceiveMoneyCountriesFailCommand);
    }

    @Override
    public void onGetWesternUnionSendMoneyStatesCitiesSuccess(WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult result) {
        // Unlike the two list-based successes, this one carries a single result object, which the
        // command holds in its one field.
        WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionSendMoneyStatesCitiesSuccessCommand onGetWesternUnionSendMoneyStatesCitiesSuccessCommand = new WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionSendMoneyStatesCitiesSuccessCommand(result);
        this.viewCommands.beforeApply(onGetWesternUnionSendMoneyStatesCitiesSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyStep1View> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyStep1View view = iterator.next();
            view.onGetWesternUnionSendMoneyStatesCitiesSuccess(result);
        }

        this.viewCommands.afterApply(onGetWesternUnionSendMoneyStatesCitiesSuccessCommand);
    }

    @Override
    public void onGetWesternUnionSendMoneyStatesCitiesFail(String message, ErrorObj error) {
        // This is the last of the three fail methods and follows the same queue-then-deliver order
        // as the others.
        WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionSendMoneyStatesCitiesFailCommand onGetWesternUnionSendMoneyStatesCitiesFailCommand = new WesternUnionReceiveMoneyStep1View$$State.OnGetWesternUnionSendMoneyStatesCitiesFailCommand(message, error);
        this.viewCommands.beforeApply(onGetWesternUnionSendMoneyStatesCitiesFailCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyStep1View> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyStep1View view = iterator.next();
            view.onGetWesternUnionSendMoneyStatesCitiesFail(message, error);
        }

        this.viewCommands.afterApply(onGetWesternUnionSendMoneyStatesCitiesFailCommand);
    }
    /**
     * showLoading takes no argument, so its command only needs a tag and a strategy. The
     * surrounding steps match the other methods.
     */
    public void showLoading() {
        WesternUnionReceiveMoneyStep1View$$State.ShowLoadingCommand showLoadingCommand = new WesternUnionReceiveMoneyStep1View$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyStep1View> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyStep1View view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * hideLoading mirrors showLoading. Because both are one-execution commands, a show and a hide
     * issued while detached are both replayed, in the order they were queued.
     */
    public void hideLoading() {
        WesternUnionReceiveMoneyStep1View$$State.HideLoadingCommand hideLoadingCommand = new WesternUnionReceiveMoneyStep1View$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyStep1View> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyStep1View view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<WesternUnionReceiveMoneyStep1View> {
        /**
         * The tag passed to the constructor is the method name, which Moxy uses to identify the
         * command. The strategy class decides how long the command stays queued.
         */
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(WesternUnionReceiveMoneyStep1View mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<WesternUnionReceiveMoneyStep1View> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(WesternUnionReceiveMoneyStep1View mvpView) {
            mvpView.hideLoading();
        }
    }
    public class OnGetWesternUnionReceiveMoneyCurrenciesSuccessCommand extends ViewCommand<WesternUnionReceiveMoneyStep1View> {
        /**
         * The list is kept as received, so a replay hands the view the same list object.
         */
        public final List<String> arg0;

        OnGetWesternUnionReceiveMoneyCurrenciesSuccessCommand(List<String> currencies) {
            super("onGetWesternUnionReceiveMoneyCurrenciesSuccess", OneExecutionStateStrategy.class);
            this.arg0 = currencies;
        }

        public void apply(WesternUnionReceiveMoneyStep1View mvpView) {
            mvpView.onGetWesternUnionReceiveMoneyCurrenciesSuccess(arg0);
        }
    }

    public class OnGetWesternUnionReceiveMoneyCurrenciesFailCommand extends ViewCommand<WesternUnionReceiveMoneyStep1View> {
        /**
         * Failure commands share one layout: arg0 holds the message and arg1 the error, in
         * parameter order, and apply passes them back in that order.
         */
        public final String arg0;
        public final ErrorObj arg1;

        OnGetWesternUnionReceiveMoneyCurrenciesFailCommand(String message, ErrorObj error) {
            super("onGetWesternUnionReceiveMoneyCurrenciesFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public void apply(WesternUnionReceiveMoneyStep1View mvpView) {
            mvpView.onGetWesternUnionReceiveMoneyCurrenciesFail(arg0, arg1);
        }
    }

    public class OnGetWesternUnionReceiveMoneyCountriesSuccessCommand extends ViewCommand<WesternUnionReceiveMoneyStep1View> {
        /**
         * The field type matches the parameter of onGetWesternUnionReceiveMoneyCountriesSuccess
         * exactly, so apply can forward it without conversion.
         */
        public final List<WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> arg0;

        OnGetWesternUnionReceiveMoneyCountriesSuccessCommand(List<WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> countries) {
            super("onGetWesternUnionReceiveMoneyCountriesSuccess", OneExecutionStateStrategy.class);
            this.arg0 = countries;
        }

        public void apply(WesternUnionReceiveMoneyStep1View mvpView) {
            mvpView.onGetWesternUnionReceiveMoneyCountriesSuccess(arg0);
        }
    }

    public class OnGetWesternUnionReceiveMoneyCountriesFailCommand extends ViewCommand<WesternUnionReceiveMoneyStep1View> {
        public final String arg0;
        public final ErrorObj arg1;

        OnGetWesternUnionReceiveMoneyCountriesFailCommand(String message, ErrorObj error) {
            super("onGetWesternUnionReceiveMoneyCountriesFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public void apply(WesternUnionReceiveMoneyStep1View mvpView) {
            mvpView.onGetWesternUnionReceiveMoneyCountriesFail(arg0, arg1);
        }
    }

    public class OnGetWesternUnionSendMoneyStatesCitiesSuccessCommand extends ViewCommand<WesternUnionReceiveMoneyStep1View> {
        /**
         * This command keeps one result object rather than a list, matching the parameter of
         * onGetWesternUnionSendMoneyStatesCitiesSuccess.
         */
        public final WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult arg0;

        OnGetWesternUnionSendMoneyStatesCitiesSuccessCommand(WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult result) {
            super("onGetWesternUnionSendMoneyStatesCitiesSuccess", OneExecutionStateStrategy.class);
            this.arg0 = result;
        }

        public void apply(WesternUnionReceiveMoneyStep1View mvpView) {
            mvpView.onGetWesternUnionSendMoneyStatesCitiesSuccess(arg0);
        }
    }

    public class OnGetWesternUnionSendMoneyStatesCitiesFailCommand extends ViewCommand<WesternUnionReceiveMoneyStep1View> {
        /**
         * A null message or error is stored as is and passed through unchanged on replay.
         */
        public final String arg0;
        public final ErrorObj arg1;

        OnGetWesternUnionSendMoneyStatesCitiesFailCommand(String message, ErrorObj error) {
            super("onGetWesternUnionSendMoneyStatesCitiesFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public void apply(WesternUnionReceiveMoneyStep1View mvpView) {
            mvpView.onGetWesternUnionSendMoneyStatesCitiesFail(arg0, arg1);
        }
    }
}
