/*
 * Buffers and forwards calls to the same-bank cross-currency transfer input screen, so a presenter
 * can call it whether or not a screen is attached. Each view method wraps its arguments in a
 * matching command object and hands it to the inherited viewCommands queue with beforeApply. Only
 * if at least one view is attached does it call the method on every view in the inherited views
 * collection, and then it calls afterApply. Every command uses Moxy's OneExecutionStateStrategy,
 * so a command stays queued only until a view has received it. While queued, it is replayed
 * through its apply method when a view attaches, and then dropped.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.objects.ForeignExchangeCutOffs;

import java.math.BigDecimal;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Inherits from MvpViewState the views collection of attached screens and the viewCommands queue.
 * It implements the view interface so a presenter can hold this object in place of a real screen.
 * The class keeps no fields of its own: all buffered state lives in the queued command objects.
 * Each command is a non-static inner class, so it also keeps a reference to this outer instance
 * for as long as it stays queued.
 */
public class SameBankCrossCurrencyTransferInputView$$State extends MvpViewState<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView> implements com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView
{

    /**
     * Sets the pattern every method below repeats: enqueue first, deliver only when a view is
     * attached, then let the strategy clear the command. Changing the order of these steps breaks
     * the replay bookkeeping.
     */
    @Override
    public void resetPreferential()
    {
        // The command is built on every call, even with nothing attached, because it is the only
        // record kept for a later replay.
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ResetPreferentialCommand resetPreferentialCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ResetPreferentialCommand();
        // Under OneExecutionStateStrategy this appends the command to the end of the queue, so
        // queued commands replay in call order. For example, resetPreferential then
        // resetNegotiated with no view attached replays both, preferential first.
        viewCommands.beforeApply(resetPreferentialCommand);


        // With no attached view the method returns before afterApply, which leaves the command in
        // the queue. The next view to attach then receives it through
        // ResetPreferentialCommand.apply instead of through this direct call.
        if (hasNotView()) return;

        // Attached views get the call directly here, not through the command's apply method.
        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.resetPreferential();
        }

        // Removes the command from the queue once the attached views have it, so a view attaching
        // later does not receive the same reset a second time.
        viewCommands.afterApply(resetPreferentialCommand);
    }

    /**
     * Follows the resetPreferential steps. A queued ResetNegotiatedCommand and a queued
     * ResetPreferentialCommand are separate entries, so both survive until a view attaches and
     * both replay in the order they were called.
     */
    @Override
    public void resetNegotiated()
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ResetNegotiatedCommand resetNegotiatedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ResetNegotiatedCommand();
        viewCommands.beforeApply(resetNegotiatedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.resetNegotiated();
        }

        viewCommands.afterApply(resetNegotiatedCommand);
    }

    /**
     * The command carries no arguments, so a replay repeats only the bare call on whichever view
     * attaches next.
     */
    @Override
    public void updateOtherCurrencyInfoText()
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.UpdateOtherCurrencyInfoTextCommand updateOtherCurrencyInfoTextCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.UpdateOtherCurrencyInfoTextCommand();
        viewCommands.beforeApply(updateOtherCurrencyInfoTextCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.updateOtherCurrencyInfoText();
        }

        viewCommands.afterApply(updateOtherCurrencyInfoTextCommand);
    }

    /**
     * showSameCurrencyLayouts and showOtherCurrencyLayouts queue separate commands, and neither
     * removes the other. If both are called before a view attaches, both replay and the one called
     * later runs last on the new view.
     */
    @Override
    public void showSameCurrencyLayouts()
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ShowSameCurrencyLayoutsCommand showSameCurrencyLayoutsCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ShowSameCurrencyLayoutsCommand();
        viewCommands.beforeApply(showSameCurrencyLayoutsCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.showSameCurrencyLayouts();
        }

        viewCommands.afterApply(showSameCurrencyLayoutsCommand);
    }

    /**
     * See showSameCurrencyLayouts for how the two layout commands coexist in the queue while no
     * view is attached.
     */
    @Override
    public void showOtherCurrencyLayouts()
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ShowOtherCurrencyLayoutsCommand showOtherCurrencyLayoutsCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ShowOtherCurrencyLayoutsCommand();
        viewCommands.beforeApply(showOtherCurrencyLayoutsCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.showOtherCurrencyLayouts();
        }

        viewCommands.afterApply(showOtherCurrencyLayoutsCommand);
    }

    /**
     * Queues a command distinct from the negotiated variant below; if both are called while
     * detached, the queue keeps both and replays them in call order.
     */
    @Override
    public void initSourceAndTargetAmountViewsPreferential()
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.InitSourceAndTargetAmountViewsPreferentialCommand initSourceAndTargetAmountViewsPreferentialCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.InitSourceAndTargetAmountViewsPreferentialCommand();
        viewCommands.beforeApply(initSourceAndTargetAmountViewsPreferentialCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.initSourceAndTargetAmountViewsPreferential();
        }

        viewCommands.afterApply(initSourceAndTargetAmountViewsPreferentialCommand);
    }

    /**
     * Mirror of the preferential variant: same enqueue, deliver and clear steps, with its own
     * command class.
     */
    @Override
    public void initSourceAndTargetAmountViewsNegotiated()
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.InitSourceAndTargetAmountViewsNegotiatedCommand initSourceAndTargetAmountViewsNegotiatedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.InitSourceAndTargetAmountViewsNegotiatedCommand();
        viewCommands.beforeApply(initSourceAndTargetAmountViewsNegotiatedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.initSourceAndTargetAmountViewsNegotiated();
        }

        viewCommands.afterApply(initSourceAndTargetAmountViewsNegotiatedCommand);
    }

    /**
     * The amount and flag are captured in OnRateUpdatedCommand at call time, so a replay passes
     * exactly these values. The BigDecimal is kept by reference, but BigDecimal is immutable, so
     * the replayed amount cannot differ from the one given here.
     */
    @Override
    public void onRateUpdated(BigDecimal amount, boolean negotiated)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnRateUpdatedCommand onRateUpdatedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnRateUpdatedCommand(amount, negotiated);
        viewCommands.beforeApply(onRateUpdatedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onRateUpdated(amount, negotiated);
        }

        viewCommands.afterApply(onRateUpdatedCommand);
    }

    /**
     * Both arguments go into the command. selectedPresetPosition is an int, so its value is fixed
     * at call time. responseCustomerProducts is kept by reference, so a replay hands over the same
     * object in whatever state it has then.
     */
    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts, int selectedPresetPosition)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetProductsSuccessCommand onGetProductsSuccessCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetProductsSuccessCommand(responseCustomerProducts, selectedPresetPosition);
        viewCommands.beforeApply(onGetProductsSuccessCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetProductsSuccess(responseCustomerProducts, selectedPresetPosition);
        }

        viewCommands.afterApply(onGetProductsSuccessCommand);
    }

    /**
     * This failure callback carries only the message string. It is a separate command from
     * onGetProductsSuccess, so a success and a failure queued while detached both replay, in the
     * order they were called.
     */
    @Override
    public void onGetProductsFailed(String errorMessage)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetProductsFailedCommand onGetProductsFailedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetProductsFailedCommand(errorMessage);
        viewCommands.beforeApply(onGetProductsFailedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetProductsFailed(errorMessage);
        }

        viewCommands.afterApply(onGetProductsFailedCommand);
    }

    /**
     * The response object is stored by reference in the command and handed unchanged to a view
     * that attaches later.
     */
    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetTransferPeriodicitiesSuccessCommand onGetTransferPeriodicitiesSuccessCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetTransferPeriodicitiesSuccessCommand(response);
        viewCommands.beforeApply(onGetTransferPeriodicitiesSuccessCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetTransferPeriodicitiesSuccess(response);
        }

        viewCommands.afterApply(onGetTransferPeriodicitiesSuccessCommand);
    }

    /**
     * Separate command from the periodicities success callback; neither removes the other from the
     * queue.
     */
    @Override
    public void onGetTransferPeriodicitiesFailed(String errorMessage)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetTransferPeriodicitiesFailedCommand onGetTransferPeriodicitiesFailedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetTransferPeriodicitiesFailedCommand(errorMessage);
        viewCommands.beforeApply(onGetTransferPeriodicitiesFailedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetTransferPeriodicitiesFailed(errorMessage);
        }

        viewCommands.afterApply(onGetTransferPeriodicitiesFailedCommand);
    }

    /**
     * The fee arrives here as a GenericItem but in onGetRTFeesSuccess as a BigDecimal. Each is
     * kept by reference in its own command class.
     */
    @Override
    public void onGetFeeInternalTransferSuccess(GenericItem fee)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetFeeInternalTransferSuccessCommand onGetFeeInternalTransferSuccessCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetFeeInternalTransferSuccessCommand(fee);
        viewCommands.beforeApply(onGetFeeInternalTransferSuccessCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetFeeInternalTransferSuccess(fee);
        }

        viewCommands.afterApply(onGetFeeInternalTransferSuccessCommand);
    }

    /**
     * Carries only the error text; it is queued and replayed independently of the
     * internal-transfer fee success command.
     */
    @Override
    public void onGetFeeInternalTransferFailed(String errorMessage)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetFeeInternalTransferFailedCommand onGetFeeInternalTransferFailedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetFeeInternalTransferFailedCommand(errorMessage);
        viewCommands.beforeApply(onGetFeeInternalTransferFailedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetFeeInternalTransferFailed(errorMessage);
        }

        viewCommands.afterApply(onGetFeeInternalTransferFailedCommand);
    }

    /**
     * ordNum is a primitive int copied into the command's final field, so a replay delivers the
     * value exactly as it was at call time.
     */
    @Override
    public void onGetEMSOrderNumberSuccess(int ordNum)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetEMSOrderNumberSuccessCommand onGetEMSOrderNumberSuccessCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetEMSOrderNumberSuccessCommand(ordNum);
        viewCommands.beforeApply(onGetEMSOrderNumberSuccessCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetEMSOrderNumberSuccess(ordNum);
        }

        viewCommands.afterApply(onGetEMSOrderNumberSuccessCommand);
    }

    /**
     * Same enqueue, deliver and clear steps as the other failure callbacks, keyed to the
     * order-number request.
     */
    @Override
    public void onGetEMSOrderNumberFailed(String errorMessage)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetEMSOrderNumberFailedCommand onGetEMSOrderNumberFailedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetEMSOrderNumberFailedCommand(errorMessage);
        viewCommands.beforeApply(onGetEMSOrderNumberFailedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetEMSOrderNumberFailed(errorMessage);
        }

        viewCommands.afterApply(onGetEMSOrderNumberFailedCommand);
    }

    /**
     * The BigDecimal fee is stored by reference, and because BigDecimal is immutable the replayed
     * fee matches the one passed here.
     */
    @Override
    public void onGetRTFeesSuccess(BigDecimal fee)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetRTFeesSuccessCommand onGetRTFeesSuccessCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetRTFeesSuccessCommand(fee);
        viewCommands.beforeApply(onGetRTFeesSuccessCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetRTFeesSuccess(fee);
        }

        viewCommands.afterApply(onGetRTFeesSuccessCommand);
    }

    /**
     * Queues its own failure command; a queued RT fee success and failure both replay if both
     * arrive before a view attaches.
     */
    @Override
    public void onGetRTFeesFailed(String errorMessage)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetRTFeesFailedCommand onGetRTFeesFailedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetRTFeesFailedCommand(errorMessage);
        viewCommands.beforeApply(onGetRTFeesFailedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetRTFeesFailed(errorMessage);
        }

        viewCommands.afterApply(onGetRTFeesFailedCommand);
    }

    /**
     * All seven values are captured together in one OnGetExchangeRateSuccessCommand, so a replay
     * delivers them as one consistent set. rateRoundingDecimal is a boxed Integer and is passed
     * through as given, null included, since nothing here unboxes it.
     */
    @Override
    public void onGetExchangeRateSuccess(BigDecimal rate, BigDecimal exchangeRate, String rateType, BigDecimal operationCharge, Integer rateRoundingDecimal, String ratesExpireDate, boolean containsDealer)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetExchangeRateSuccessCommand onGetExchangeRateSuccessCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetExchangeRateSuccessCommand(rate, exchangeRate, rateType, operationCharge, rateRoundingDecimal, ratesExpireDate, containsDealer);
        viewCommands.beforeApply(onGetExchangeRateSuccessCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetExchangeRateSuccess(rate, exchangeRate, rateType, operationCharge, rateRoundingDecimal, ratesExpireDate, containsDealer);
        }

        viewCommands.afterApply(onGetExchangeRateSuccessCommand);
    }

    /**
     * Only the message is kept; rate success and failure remain separate queue entries.
     */
    @Override
    public void onGetExchangeRateFailed(String errorMessage)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetExchangeRateFailedCommand onGetExchangeRateFailedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetExchangeRateFailedCommand(errorMessage);
        viewCommands.beforeApply(onGetExchangeRateFailedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetExchangeRateFailed(errorMessage);
        }

        viewCommands.afterApply(onGetExchangeRateFailedCommand);
    }

    /**
     * The cut-off object is stored by reference in the command and passed unchanged when replayed.
     */
    @Override
    public void onGetForeignExchangeCutOffsSuccess(ForeignExchangeCutOffs dateTime)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetForeignExchangeCutOffsSuccessCommand onGetForeignExchangeCutOffsSuccessCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetForeignExchangeCutOffsSuccessCommand(dateTime);
        viewCommands.beforeApply(onGetForeignExchangeCutOffsSuccessCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetForeignExchangeCutOffsSuccess(dateTime);
        }

        viewCommands.afterApply(onGetForeignExchangeCutOffsSuccessCommand);
    }

    /**
     * Follows the same three steps as the other failure callbacks.
     */
    @Override
    public void onGetForeignExchangeCutOffsFailed(String errorMessage)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetForeignExchangeCutOffsFailedCommand onGetForeignExchangeCutOffsFailedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetForeignExchangeCutOffsFailedCommand(errorMessage);
        viewCommands.beforeApply(onGetForeignExchangeCutOffsFailedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetForeignExchangeCutOffsFailed(errorMessage);
        }

        viewCommands.afterApply(onGetForeignExchangeCutOffsFailedCommand);
    }

    /**
     * The dealers list is kept by reference, not copied. Changes made to that list after this call
     * but before a replay are therefore seen by the view that receives the replay.
     */
    @Override
    public void onGetDealersSuccess(List<String> dealers)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetDealersSuccessCommand onGetDealersSuccessCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetDealersSuccessCommand(dealers);
        viewCommands.beforeApply(onGetDealersSuccessCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetDealersSuccess(dealers);
        }

        viewCommands.afterApply(onGetDealersSuccessCommand);
    }

    /**
     * Carries only the error text for the dealer request.
     */
    @Override
    public void onGetDealersFailed(String errorMessage)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetDealersFailedCommand onGetDealersFailedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetDealersFailedCommand(errorMessage);
        viewCommands.beforeApply(onGetDealersFailedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetDealersFailed(errorMessage);
        }

        viewCommands.afterApply(onGetDealersFailedCommand);
    }

    /**
     * The success callback takes no data, so its command only records that the call happened and
     * repeats it on replay.
     */
    @Override
    public void onGetExchangePairsSuccess()
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetExchangePairsSuccessCommand onGetExchangePairsSuccessCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetExchangePairsSuccessCommand();
        viewCommands.beforeApply(onGetExchangePairsSuccessCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetExchangePairsSuccess();
        }

        viewCommands.afterApply(onGetExchangePairsSuccessCommand);
    }

    /**
     * Separate from the exchange-pairs success command; both are kept if both occur while
     * detached.
     */
    @Override
    public void onGetExchangePairsFailed(String errorMessage)
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetExchangePairsFailedCommand onGetExchangePairsFailedCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.OnGetExchangePairsFailedCommand(errorMessage);
        viewCommands.beforeApply(onGetExchangePairsFailedCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.onGetExchangePairsFailed(errorMessage);
        }

        viewCommands.afterApply(onGetExchangePairsFailedCommand);
    }

    @Override
    public void showLoading()
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ShowLoadingCommand showLoadingCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * A hideLoading queued after a queued showLoading does not remove the earlier entry; both
     * replay in call order, as described at showLoading.
     */
    @Override
    public void hideLoading()
    {
        com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.HideLoadingCommand hideLoadingCommand = new com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);


        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replay record for hideLoading. Its constructor, like that of every command below, has
     * package access, so in practice each command is created by the matching method of this state
     * object.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        HideLoadingCommand()
        {
            // The tag is the method name, and the strategy class decides queue handling.
            // OneExecutionStateStrategy adds the command on beforeApply and removes it after its
            // first delivery.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            // Runs only on replay, for a view that attached after the original call.
            mvpView.hideLoading();
        }
    }


    /**
     * Replay record for showLoading, with no captured arguments.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        ShowLoadingCommand()
        {
            // Uses the same strategy as hideLoading, so the two are queued and removed
            // independently of each other.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.showLoading();
        }
    }


    /**
     * Holds the error message so that a view attaching later receives the same text the presenter
     * passed.
     */
    public class OnGetExchangePairsFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        /**
         * Final, so the captured message cannot be replaced between queueing and replay.
         */
        public final String errorMessage;

        OnGetExchangePairsFailedCommand(String errorMessage)
        {
            super("onGetExchangePairsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetExchangePairsFailed(errorMessage);
        }
    }


    /**
     * Has no fields because onGetExchangePairsSuccess takes no arguments.
     */
    public class OnGetExchangePairsSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        OnGetExchangePairsSuccessCommand()
        {
            super("onGetExchangePairsSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetExchangePairsSuccess();
        }
    }


    /**
     * Failure record for the dealer request, holding only the message.
     */
    public class OnGetDealersFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final String errorMessage;

        OnGetDealersFailedCommand(String errorMessage)
        {
            super("onGetDealersFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetDealersFailed(errorMessage);
        }
    }


    public class OnGetDealersSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        /**
         * Shares the caller's list rather than a copy, so the replay sees the list's contents at
         * replay time.
         */
        public final List<String> dealers;

        OnGetDealersSuccessCommand(List<String> dealers)
        {
            super("onGetDealersSuccess", OneExecutionStateStrategy.class);
            this.dealers = dealers;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetDealersSuccess(dealers);
        }
    }


    /**
     * Failure record for the cut-off request, holding only the message.
     */
    public class OnGetForeignExchangeCutOffsFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final String errorMessage;

        OnGetForeignExchangeCutOffsFailedCommand(String errorMessage)
        {
            super("onGetForeignExchangeCutOffsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetForeignExchangeCutOffsFailed(errorMessage);
        }
    }


    public class OnGetForeignExchangeCutOffsSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        /**
         * Kept by reference and passed back unchanged by apply.
         */
        public final ForeignExchangeCutOffs dateTime;

        OnGetForeignExchangeCutOffsSuccessCommand(ForeignExchangeCutOffs dateTime)
        {
            super("onGetForeignExchangeCutOffsSuccess", OneExecutionStateStrategy.class);
            this.dateTime = dateTime;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetForeignExchangeCutOffsSuccess(dateTime);
        }
    }


    /**
     * Failure record for the exchange rate request.
     */
    public class OnGetExchangeRateFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final String errorMessage;

        OnGetExchangeRateFailedCommand(String errorMessage)
        {
            super("onGetExchangeRateFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetExchangeRateFailed(errorMessage);
        }
    }


    /**
     * Carries the seven arguments of onGetExchangeRateSuccess. apply passes them back in the same
     * order as the method signature, so adding or reordering a parameter means changing the outer
     * method, this constructor and apply together.
     */
    public class OnGetExchangeRateSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final BigDecimal rate;

        public final BigDecimal exchangeRate;

        public final String rateType;

        public final BigDecimal operationCharge;

        /**
         * Boxed Integer, so a null can be stored here and passed on without unboxing.
         */
        public final Integer rateRoundingDecimal;

        public final String ratesExpireDate;

        /**
         * Primitive copy, fixed at call time.
         */
        public final boolean containsDealer;

        OnGetExchangeRateSuccessCommand(BigDecimal rate, BigDecimal exchangeRate, String rateType, BigDecimal operationCharge, Integer rateRoundingDecimal, String ratesExpireDate, boolean containsDealer)
        {
            super("onGetExchangeRateSuccess", OneExecutionStateStrategy.class);
            this.rate = rate;
            this.exchangeRate = exchangeRate;
            this.rateType = rateType;
            this.operationCharge = operationCharge;
            this.rateRoundingDecimal = rateRoundingDecimal;
            this.ratesExpireDate = ratesExpireDate;
            this.containsDealer = containsDealer;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            // Replays the full set of captured values in one call.
            mvpView.onGetExchangeRateSuccess(rate, exchangeRate, rateType, operationCharge, rateRoundingDecimal, ratesExpireDate, containsDealer);
        }
    }


    /**
     * Failure record for the RT fee request.
     */
    public class OnGetRTFeesFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final String errorMessage;

        OnGetRTFeesFailedCommand(String errorMessage)
        {
            super("onGetRTFeesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetRTFeesFailed(errorMessage);
        }
    }


    /**
     * Holds an immutable BigDecimal fee, so replay reproduces the original value.
     */
    public class OnGetRTFeesSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final BigDecimal fee;

        OnGetRTFeesSuccessCommand(BigDecimal fee)
        {
            super("onGetRTFeesSuccess", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetRTFeesSuccess(fee);
        }
    }


    /**
     * Failure record for the order-number request.
     */
    public class OnGetEMSOrderNumberFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final String errorMessage;

        OnGetEMSOrderNumberFailedCommand(String errorMessage)
        {
            super("onGetEMSOrderNumberFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetEMSOrderNumberFailed(errorMessage);
        }
    }


    public class OnGetEMSOrderNumberSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        /**
         * Primitive copy of the order number, so no null case exists here.
         */
        public final int ordNum;

        OnGetEMSOrderNumberSuccessCommand(int ordNum)
        {
            super("onGetEMSOrderNumberSuccess", OneExecutionStateStrategy.class);
            this.ordNum = ordNum;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetEMSOrderNumberSuccess(ordNum);
        }
    }


    /**
     * Failure record for the internal-transfer fee request.
     */
    public class OnGetFeeInternalTransferFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final String errorMessage;

        OnGetFeeInternalTransferFailedCommand(String errorMessage)
        {
            super("onGetFeeInternalTransferFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetFeeInternalTransferFailed(errorMessage);
        }
    }


    public class OnGetFeeInternalTransferSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        /**
         * Stored by reference; the replayed GenericItem is the same object the presenter passed.
         */
        public final GenericItem fee;

        OnGetFeeInternalTransferSuccessCommand(GenericItem fee)
        {
            super("onGetFeeInternalTransferSuccess", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetFeeInternalTransferSuccess(fee);
        }
    }


    /**
     * Failure record for the periodicities request.
     */
    public class OnGetTransferPeriodicitiesFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final String errorMessage;

        OnGetTransferPeriodicitiesFailedCommand(String errorMessage)
        {
            super("onGetTransferPeriodicitiesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetTransferPeriodicitiesFailed(errorMessage);
        }
    }


    public class OnGetTransferPeriodicitiesSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        /**
         * Stored by reference and handed back unchanged by apply.
         */
        public final ResponseGenericParameter response;

        OnGetTransferPeriodicitiesSuccessCommand(ResponseGenericParameter response)
        {
            super("onGetTransferPeriodicitiesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetTransferPeriodicitiesSuccess(response);
        }
    }


    /**
     * Failure record for the products request.
     */
    public class OnGetProductsFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final String errorMessage;

        OnGetProductsFailedCommand(String errorMessage)
        {
            super("onGetProductsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetProductsFailed(errorMessage);
        }
    }


    public class OnGetProductsSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        /**
         * Stored by reference, so replay hands over the same products object.
         */
        public final ResponseCustomerProducts responseCustomerProducts;

        /**
         * Primitive copy, so the position replayed is the one given at call time.
         */
        public final int selectedPresetPosition;

        OnGetProductsSuccessCommand(ResponseCustomerProducts responseCustomerProducts, int selectedPresetPosition)
        {
            super("onGetProductsSuccess", OneExecutionStateStrategy.class);
            this.responseCustomerProducts = responseCustomerProducts;
            this.selectedPresetPosition = selectedPresetPosition;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onGetProductsSuccess(responseCustomerProducts, selectedPresetPosition);
        }
    }


    /**
     * Replay record for onRateUpdated, pairing the amount with its flag so they cannot be replayed
     * apart.
     */
    public class OnRateUpdatedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {
        public final BigDecimal amount;

        /**
         * Primitive copy of the flag, fixed at call time.
         */
        public final boolean negotiated;

        OnRateUpdatedCommand(BigDecimal amount, boolean negotiated)
        {
            super("onRateUpdated", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.negotiated = negotiated;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.onRateUpdated(amount, negotiated);
        }
    }


    /**
     * A separate command class from the preferential variant, so the two are queued and removed
     * independently.
     */
    public class InitSourceAndTargetAmountViewsNegotiatedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        InitSourceAndTargetAmountViewsNegotiatedCommand()
        {
            super("initSourceAndTargetAmountViewsNegotiated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.initSourceAndTargetAmountViewsNegotiated();
        }
    }


    /**
     * Replay record for the preferential amount-view setup; carries no arguments.
     */
    public class InitSourceAndTargetAmountViewsPreferentialCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        InitSourceAndTargetAmountViewsPreferentialCommand()
        {
            super("initSourceAndTargetAmountViewsPreferential", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.initSourceAndTargetAmountViewsPreferential();
        }
    }


    /**
     * Separate from ShowSameCurrencyLayoutsCommand, so queueing one does not drop the other.
     */
    public class ShowOtherCurrencyLayoutsCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        ShowOtherCurrencyLayoutsCommand()
        {
            super("showOtherCurrencyLayouts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.showOtherCurrencyLayouts();
        }
    }


    /**
     * Replay record for showSameCurrencyLayouts, with no captured arguments.
     */
    public class ShowSameCurrencyLayoutsCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        ShowSameCurrencyLayoutsCommand()
        {
            super("showSameCurrencyLayouts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.showSameCurrencyLayouts();
        }
    }


    /**
     * Replay record for updateOtherCurrencyInfoText; apply repeats the bare call.
     */
    public class UpdateOtherCurrencyInfoTextCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        UpdateOtherCurrencyInfoTextCommand()
        {
            super("updateOtherCurrencyInfoText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.updateOtherCurrencyInfoText();
        }
    }


    /**
     * Replay record for resetNegotiated; independent of ResetPreferentialCommand in the queue.
     */
    public class ResetNegotiatedCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        ResetNegotiatedCommand()
        {
            super("resetNegotiated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.resetNegotiated();
        }
    }


    /**
     * Replay record for resetPreferential, created by the first method of the outer class.
     */
    public class ResetPreferentialCommand extends ViewCommand<com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView>
    {

        ResetPreferentialCommand()
        {
            super("resetPreferential", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView mvpView)
        {
            mvpView.resetPreferential();
        }
    }

}
