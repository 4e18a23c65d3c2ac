/*
 * Loads investment fund items through InvestmentFundsModel, passes the item list to
 * InvestmentFundsInputView and sums item total values per currency for EUR, RON and USD.
 * getInvestmentFunds stores the tag and shows loading when nothing is pending for it; the model
 * then calls onGetInvestmentFundsSuccess or onGetInvestmentFundsFailed. Both callbacks hide
 * loading only once no task for that tag is still pending.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.InvestmentFundsModel;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsResponse;
import com.obledor.com.bt.network.views.InvestmentFundsInputView;

import java.math.BigDecimal;

public class InvestmentFundsInputPresenter extends BasePresenter<InvestmentFundsInputView> implements InvestmentFundsModel.InvestmentFundsListener {

    /**
     * Currency codes compared ignoring case when summing; items in any other currency are left out
     * of all three totals.
     */
    public static final String CURRENCY_EUR = "EUR";
    public static final String CURRENCY_RON = "RON";
    public static final String CURRENCY_USD = "USD";

    private Integer componentTag;

    public InvestmentFundsInputPresenter() {
    }

    public void getInvestmentFunds(int tag) {
        // The model is local to this call; only the tag is kept, for the pending-task checks in
        // the callbacks.
        InvestmentFundsModel model = new InvestmentFundsModel(this);
        componentTag = tag;
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }
        model.getInvestmentFunds(tag, false);
    }

    @Override
    public void onGetInvestmentFundsSuccess(InvestmentFundsResponse investmentFundsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A valid response with a non-null item list reaches the view even when the list is empty;
        // otherwise the view receives null through the success path, not a failure.
        if (NetworkErrorManagement.getInstance().validateResponse(investmentFundsResponse) &&
                investmentFundsResponse.getResult() != null && investmentFundsResponse.getResult().getItems() != null) {
            getViewState().onGetInvestmentFundsSuccess(investmentFundsResponse.getResult().getItems());

            // Totals are sent only for a non-empty list, so an empty list produces no
            // updateTotalInvestmentValue call.
            if (!investmentFundsResponse.getResult().getItems().isEmpty()) {
                BigDecimal totalInvestmentValueInEur = BigDecimal.ZERO;
                BigDecimal totalInvestmentValueInRon = BigDecimal.ZERO;
                BigDecimal totalInvestmentValueInUsd = BigDecimal.ZERO;
                for (InvestmentFundsResponse.InvestmentFundItem investmentItem : investmentFundsResponse.getResult().getItems()) {

                    // Each item adds to at most one total; continue skips the remaining currency
                    // checks once one has matched.
                    if (investmentItem.getCurrency().equalsIgnoreCase(CURRENCY_EUR)) {
                        totalInvestmentValueInEur = totalInvestmentValueInEur.add(investmentItem.getTotalValue());
                        continue;
                    }
                    if (investmentItem.getCurrency().equalsIgnoreCase(CURRENCY_RON)) {
                        totalInvestmentValueInRon = totalInvestmentValueInRon.add(investmentItem.getTotalValue());
                        continue;
                    }
                    if (investmentItem.getCurrency().equalsIgnoreCase(CURRENCY_USD)) {
                        totalInvestmentValueInUsd = totalInvestmentValueInUsd.add(investmentItem.getTotalValue());
                    }
                }

                // Argument order is RON, EUR, USD. toString keeps the scale of the sums: EUR items
                // of 100.50 and 20.25 give "120.75", and a currency with no items gives "0".
                getViewState().updateTotalInvestmentValue(totalInvestmentValueInRon.toString(), totalInvestmentValueInEur.toString(), totalInvestmentValueInUsd.toString());
            }

        } else {
            getViewState().onGetInvestmentFundsSuccess(null);
        }
    }

    @Override
    public void onGetInvestmentFundsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view gets both the visible message and the raw error object.
        getViewState().onGetInvestmentFundsFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), errorObj);
    }
}
