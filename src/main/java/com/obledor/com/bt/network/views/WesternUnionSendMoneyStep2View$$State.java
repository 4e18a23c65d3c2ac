/*
 * Relays three lookups for the Step2 send screen, currencies, countries and states-cities, each
 * with a success and a failure call, plus loading calls, to the attached views. Every method
 * follows one path: build a ViewCommand holding its arguments, queue it with
 * viewCommands.beforeApply, return early if no view is attached, otherwise call the same method on
 * each view and dequeue with afterApply. All eight commands use OneExecutionStateStrategy, so
 * calls made while detached pile up in arrival order and each is replayed once to the next view
 * that attaches; nothing here merges or drops an older result.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface so it can be handed out wherever the Step2 send view type is
 * expected; the views it forwards to live in the inherited views collection.
 */
public class WesternUnionSendMoneyStep2View$$State extends MvpViewState<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View> implements com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View
{
    /**
     * Keeps the currency list from one success call so it can be replayed if no view was attached
     * when it arrived.
     */
    public class OnGetWesternUnionSendMoneyCurrenciesEMSSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View>
    {
        /**
         * The list is stored by reference; the view gets the same List instance the caller passed,
         * so changing it afterwards changes what a queued replay delivers.
         */
        public final java.util.List<com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesEMSResponse.WesternUnionSendMoneyCurrenciesEMSResult> currencies;

        OnGetWesternUnionSendMoneyCurrenciesEMSSuccessCommand(java.util.List<com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesEMSResponse.WesternUnionSendMoneyCurrenciesEMSResult> currencies)
        {
            // Each call gets its own queue entry under one-execution, so two currency results
            // issued while detached are both replayed, oldest first.
            super("onGetWesternUnionSendMoneyCurrenciesEMSSuccess", OneExecutionStateStrategy.class);
            this.currencies = currencies;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView)
        {
            // Used only when replaying a queued command to a view that attached later.
            mvpView.onGetWesternUnionSendMoneyCurrenciesEMSSuccess(currencies);
        }
    }

    public void onGetWesternUnionSendMoneyCurrenciesEMSSuccess(java.util.List<com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesEMSResponse.WesternUnionSendMoneyCurrenciesEMSResult> currencies)
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyCurrenciesEMSSuccessCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyCurrenciesEMSSuccessCommand(currencies);
        // Queues before checking for views; without this a result arriving while detached would be
        // lost instead of replayed.
        viewCommands.beforeApply(command);

        // Stop with the command still queued; afterApply must not run here, or the pending result
        // would be removed before any view saw it.
        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView : views)
        {
            // Each attached view receives the same list instance.
            mvpView.onGetWesternUnionSendMoneyCurrenciesEMSSuccess(currencies);
        }

        // Removes the command only after all views were called, so a replay on a later attach does
        // not repeat the list.
        viewCommands.afterApply(command);
    }

    /**
     * Failure counterpart for the currency lookup; message and error are stored as given with no
     * null checks.
     */
    public class OnGetWesternUnionSendMoneyCurrenciesEMSFailCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View>
    {
        public final String message;
        public final ErrorObj error;

        OnGetWesternUnionSendMoneyCurrenciesEMSFailCommand(String message, ErrorObj error)
        {
            super("onGetWesternUnionSendMoneyCurrenciesEMSFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView)
        {
            mvpView.onGetWesternUnionSendMoneyCurrenciesEMSFail(message, error);
        }
    }

    public void onGetWesternUnionSendMoneyCurrenciesEMSFail(String message, ErrorObj error)
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyCurrenciesEMSFailCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyCurrenciesEMSFailCommand(message, error);
        // Failure calls are queued like successes, so a detached screen still receives an error it
        // missed.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView : views)
        {
            mvpView.onGetWesternUnionSendMoneyCurrenciesEMSFail(message, error);
        }

        // Dequeues the delivered error so it is not reported twice.
        viewCommands.afterApply(command);
    }

    /**
     * Command for a countries success; it is separate from the currency commands, so both results
     * can sit in the queue together.
     */
    public class OnGetWesternUnionSendMoneyCountriesSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View>
    {
        /**
         * Country list kept by reference, as with the currencies.
         */
        public final java.util.List<com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> countries;

        OnGetWesternUnionSendMoneyCountriesSuccessCommand(java.util.List<com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> countries)
        {
            super("onGetWesternUnionSendMoneyCountriesSuccess", OneExecutionStateStrategy.class);
            this.countries = countries;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView)
        {
            mvpView.onGetWesternUnionSendMoneyCountriesSuccess(countries);
        }
    }

    public void onGetWesternUnionSendMoneyCountriesSuccess(java.util.List<com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> countries)
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyCountriesSuccessCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyCountriesSuccessCommand(countries);
        // Same queue-first order as the other results: a countries list sent while no view is
        // attached waits in the queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView : views)
        {
            mvpView.onGetWesternUnionSendMoneyCountriesSuccess(countries);
        }

        // Delivered to every view, so the queued entry is no longer needed.
        viewCommands.afterApply(command);
    }

    /**
     * Countries failure; carries the message and ErrorObj unchanged.
     */
    public class OnGetWesternUnionSendMoneyCountriesFailCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View>
    {
        public final String message;
        public final ErrorObj error;

        OnGetWesternUnionSendMoneyCountriesFailCommand(String message, ErrorObj error)
        {
            super("onGetWesternUnionSendMoneyCountriesFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView)
        {
            mvpView.onGetWesternUnionSendMoneyCountriesFail(message, error);
        }
    }

    public void onGetWesternUnionSendMoneyCountriesFail(String message, ErrorObj error)
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyCountriesFailCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyCountriesFailCommand(message, error);
        viewCommands.beforeApply(command);

        // With no view the error stays pending and will be applied to the next view that attaches.
        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView : views)
        {
            mvpView.onGetWesternUnionSendMoneyCountriesFail(message, error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wraps the single states-cities result object, not a list, for the same record-and-replay
     * handling.
     */
    public class OnGetWesternUnionSendMoneyStatesCitiesSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View>
    {
        public final com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult result;

        OnGetWesternUnionSendMoneyStatesCitiesSuccessCommand(com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult result)
        {
            // One-execution again: once this result reaches a view it is removed and not replayed.
            super("onGetWesternUnionSendMoneyStatesCitiesSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView)
        {
            mvpView.onGetWesternUnionSendMoneyStatesCitiesSuccess(result);
        }
    }

    public void onGetWesternUnionSendMoneyStatesCitiesSuccess(com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult result)
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyStatesCitiesSuccessCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyStatesCitiesSuccessCommand(result);
        // Queued first so a result that arrives while the screen is detached is still delivered
        // later.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView : views)
        {
            mvpView.onGetWesternUnionSendMoneyStatesCitiesSuccess(result);
        }

        // Dequeues after all views were called; a later attach will not get this result again.
        viewCommands.afterApply(command);
    }

    /**
     * States-cities failure, stored with message and error as passed.
     */
    public class OnGetWesternUnionSendMoneyStatesCitiesFailCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View>
    {
        public final String message;
        public final ErrorObj error;

        OnGetWesternUnionSendMoneyStatesCitiesFailCommand(String message, ErrorObj error)
        {
            super("onGetWesternUnionSendMoneyStatesCitiesFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView)
        {
            mvpView.onGetWesternUnionSendMoneyStatesCitiesFail(message, error);
        }
    }

    public void onGetWesternUnionSendMoneyStatesCitiesFail(String message, ErrorObj error)
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyStatesCitiesFailCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.OnGetWesternUnionSendMoneyStatesCitiesFailCommand(message, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView : views)
        {
            mvpView.onGetWesternUnionSendMoneyStatesCitiesFail(message, error);
        }

        // Clears the delivered failure from the queue.
        viewCommands.afterApply(command);
    }

    /**
     * Loading command with no payload; show and hide calls queued while detached replay in the
     * order they were issued.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View>
    {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView)
        {
            mvpView.showLoading();
        }
    }

    public void showLoading()
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.ShowLoadingCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.ShowLoadingCommand();
        viewCommands.beforeApply(command);

        // A showLoading made with no view attached is kept and replayed, and any hideLoading
        // queued after it is replayed after it too.
        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView : views)
        {
            mvpView.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Counterpart of ShowLoadingCommand, with no payload and the same one-delivery rule.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView)
        {
            mvpView.hideLoading();
        }
    }

    public void hideLoading()
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.HideLoadingCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View$$State.HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View mvpView : views)
        {
            mvpView.hideLoading();
        }

        // Removes the hide command once each attached view has run hideLoading.
        viewCommands.afterApply(command);
    }
}
