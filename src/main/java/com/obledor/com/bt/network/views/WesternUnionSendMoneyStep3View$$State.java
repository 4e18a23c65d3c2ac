/*
 * Sits between a presenter and the views of the third send-money step, so results reach the screen
 * whether or not a view is attached at that moment. Each call is wrapped in a command and offered
 * to Moxy's command queue, forwarded to every attached view, then offered to the queue again. The
 * strategy used, OneExecutionStateStrategy, keeps a command queued until it has been delivered
 * once. A fee-inquiry result, currency list or loading change raised while the screen is detached
 * is therefore replayed when a view attaches, and it is not shown again after it has run. Every
 * method keeps the same order: build the command, call beforeApply, stop if there is no view, loop
 * over the views, call afterApply.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.WesternUnionFeeInquiryResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so the presenter calls it exactly as it would call a view;
 * the views set and the viewCommands queue it shares across all methods are inherited from
 * MvpViewState.
 */
public class WesternUnionSendMoneyStep3View$$State extends MvpViewState<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View> implements com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View
{
    /**
     * The command is created and queued before the view check, which is what lets a fee result
     * that arrives while the screen is detached survive until a view attaches.
     */
    @Override
    public void onGetWesternUnionSendMoneyFeeInquirySuccess(WesternUnionFeeInquiryResponse.WesternUnionFeeInquiryResult westernUnionFeeInquiryResult)
    {
        OnGetWesternUnionSendMoneyFeeInquirySuccessCommand onGetWesternUnionSendMoneyFeeInquirySuccessCommand = new OnGetWesternUnionSendMoneyFeeInquirySuccessCommand(
                westernUnionFeeInquiryResult);
        // Under OneExecutionStateStrategy, beforeApply appends the command to the queue; without
        // this step the early return below would lose the result entirely.
        viewCommands.beforeApply(onGetWesternUnionSendMoneyFeeInquirySuccessCommand);

        // With no attached view the method returns here and afterApply is skipped, so the command
        // stays queued and is applied during the next restore.
        if (hasNotView())
        {
            return;
        }

        // Live views get the argument directly rather than through the command's apply; the
        // command only matters for replay.
        for(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View view : views)
        {
            view.onGetWesternUnionSendMoneyFeeInquirySuccess(westernUnionFeeInquiryResult);
        }

        // afterApply comes only after delivery, and for this strategy it removes the command, so a
        // view attached later is not handed the same fee result twice.
        viewCommands.afterApply(onGetWesternUnionSendMoneyFeeInquirySuccessCommand);
    }

    /**
     * Carries the fee-inquiry result for replay; the string passed to super is the command's tag,
     * and the strategy class decides how long it stays queued.
     */
    public class OnGetWesternUnionSendMoneyFeeInquirySuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View> {
        public final WesternUnionFeeInquiryResponse.WesternUnionFeeInquiryResult arg0;

        OnGetWesternUnionSendMoneyFeeInquirySuccessCommand(WesternUnionFeeInquiryResponse.WesternUnionFeeInquiryResult result ) {
            super("onGetWesternUnionSendMoneyFeeInquirySuccess", OneExecutionStateStrategy.class);
            this.arg0 =  result;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View mvpView) {
            // Used when the queue replays to a newly attached view, not on the live path above.
            mvpView.onGetWesternUnionSendMoneyFeeInquirySuccess( arg0 );
        }
    }

    /**
     * Follows the same queue, check, deliver, release order; the message and ErrorObj are kept in
     * one command, so a replayed failure reaches the view with both values together.
     */
    @Override
    public void onGetWesternUnionSendMoneyFeeInquiryFail(String message, ErrorObj error)
    {
        OnGetWesternUnionSendMoneyFeeInquiryFailCommand onGetWesternUnionSendMoneyFeeInquiryFailCommand = new OnGetWesternUnionSendMoneyFeeInquiryFailCommand(
                message, error);
        viewCommands.beforeApply(onGetWesternUnionSendMoneyFeeInquiryFailCommand);

        if (hasNotView())
        {
            return;
        }

        for(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View view : views)
        {
            view.onGetWesternUnionSendMoneyFeeInquiryFail(message, error);
        }

        viewCommands.afterApply(onGetWesternUnionSendMoneyFeeInquiryFailCommand);
    }

    /**
     * arg0 holds the message and arg1 the ErrorObj, in the same order as the view method's
     * parameters, which apply relies on.
     */
    public class OnGetWesternUnionSendMoneyFeeInquiryFailCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View> {
        public final String arg0;
        public final ErrorObj arg1;

        OnGetWesternUnionSendMoneyFeeInquiryFailCommand(String message, ErrorObj error) {
            super("onGetWesternUnionSendMoneyFeeInquiryFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View mvpView) {
            mvpView.onGetWesternUnionSendMoneyFeeInquiryFail( arg0, arg1 );
        }
    }

    /**
     * Delivers the currency codes found for a country; the command stores the same list reference
     * it was given, so a replayed delivery sees the list as it is at replay time.
     */
    @Override
    public void onGetWesternUnionSendMoneyCurrenciesByCountrySuccess(List<String> currencyCodeList)
    {
        OnGetWesternUnionSendMoneyCurrenciesByCountrySuccessCommand onGetWesternUnionSendMoneyCurrenciesByCountrySuccessCommand = new OnGetWesternUnionSendMoneyCurrenciesByCountrySuccessCommand(
                currencyCodeList);
        viewCommands.beforeApply(onGetWesternUnionSendMoneyCurrenciesByCountrySuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View view : views)
        {
            view.onGetWesternUnionSendMoneyCurrenciesByCountrySuccess(currencyCodeList);
        }

        viewCommands.afterApply(onGetWesternUnionSendMoneyCurrenciesByCountrySuccessCommand);
    }

    /**
     * Holds the currency list so that a view attaching after the lookup still receives it once.
     */
    public class OnGetWesternUnionSendMoneyCurrenciesByCountrySuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View> {
        public final List<String> arg0;

        OnGetWesternUnionSendMoneyCurrenciesByCountrySuccessCommand(List<String> list) {
            super("onGetWesternUnionSendMoneyCurrenciesByCountrySuccess", OneExecutionStateStrategy.class);
            this.arg0 = list;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View mvpView) {
            mvpView.onGetWesternUnionSendMoneyCurrenciesByCountrySuccess(arg0);
        }
    }

    /**
     * A currency lookup failure is queued like every other call, so a detached screen still gets
     * the error once it attaches.
     */
    @Override
    public void onGetWesternUnionSendMoneyCurrenciesByCountryFail(String message, ErrorObj error)
    {
        OnGetWesternUnionSendMoneyCurrenciesByCountryFailCommand onGetWesternUnionSendMoneyCurrenciesByCountryFailCommand = new OnGetWesternUnionSendMoneyCurrenciesByCountryFailCommand(
                message, error);
        viewCommands.beforeApply(onGetWesternUnionSendMoneyCurrenciesByCountryFailCommand);

        if (hasNotView())
        {
            return;
        }

        for(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View view : views)
        {
            view.onGetWesternUnionSendMoneyCurrenciesByCountryFail(message, error);
        }

        viewCommands.afterApply(onGetWesternUnionSendMoneyCurrenciesByCountryFailCommand);
    }

    /**
     * Pairs the failure message with its ErrorObj in the order the view method expects them.
     */
    public class OnGetWesternUnionSendMoneyCurrenciesByCountryFailCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View> {
        public final String arg0;
        public final ErrorObj arg1;

        OnGetWesternUnionSendMoneyCurrenciesByCountryFailCommand(String message, ErrorObj error) {
            super("onGetWesternUnionSendMoneyCurrenciesByCountryFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View mvpView) {
            mvpView.onGetWesternUnionSendMoneyCurrenciesByCountryFail( arg0, arg1 );
        }
    }

    /**
     * Loading changes go through the queue too, and queued commands replay in call order; a
     * showLoading followed by a hideLoading while detached therefore ends with the view not
     * loading after restore.
     */
    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Carries no arguments; the tag and the strategy alone govern how it is queued.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View mvpView) {
            mvpView.showLoading();
        }
    }


    /**
     * Mirrors showLoading, so a hide raised while the screen is detached is not lost.
     */
    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Without this queued command, a replayed showLoading could leave a reattached view stuck in
     * its loading state.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View mvpView) {
            mvpView.hideLoading();
        }
    }

}
