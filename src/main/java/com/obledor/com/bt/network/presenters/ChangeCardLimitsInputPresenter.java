/*
 * Loads a card's limits and turns a chosen limit into a workflow object for the change-card-limit
 * transaction. getCardLimits starts the request through GetCardsLimitModel with this presenter as
 * listener. The model answers through onGetLimitsSuccess or onGetLimitsFailed, which pass the
 * items or the message to the view. The componentTag field links the request to its callbacks, so
 * the loading indicator is shown and hidden only when no other task for that tag is pending.
 * buildWorkflowObject runs on its own: it fills the limit item, wraps it in a
 * ChangeCardLimitsRequest and adds a label map and a details list built from string resources.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.changecardlimits.CardLimitsFragmentChange;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.models.GetCardsLimitModel;
import com.obledor.com.bt.network.objects.request.CardLimitsRequest;
import com.obledor.com.bt.network.objects.request.ChangeCardLimitsRequest;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;
import com.obledor.com.bt.network.views.ChangeCardLimitsInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Response;

public class ChangeCardLimitsInputPresenter extends BasePresenter<ChangeCardLimitsInputView> implements GetCardsLimitModel.GetCardLimitsListener {

    /**
     * Date, time and an RFC 822 zone offset such as +0200; the request carries dateFrom and dateTo
     * in this form.
     */
    private static final String ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Full weekday, day, full month name and year, used for the From and To rows of the details
     * list.
     */
    private static final String DATE_FORMAT = "EEEE, dd MMMM yyyy";

    /**
     * Tag of the latest getCardLimits call, read by both callbacks; a second call before the first
     * answers replaces it.
     */
    private int componentTag;

    public void getCardLimits(int componentTag, String cardId, String productCode) {
        this.componentTag = componentTag;
        GetCardsLimitModel getCardLimitsModel = new GetCardsLimitModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        getCardLimitsModel.getCardLimits(componentTag, false, new CardLimitsRequest(null, cardId, productCode));
    }

    /**
     * Changes the passed cardsLimit item in place, so the caller's item keeps the new dates,
     * temporary flag and limit value; dateFrom and dateTo must be non-null.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(String cardId, Date dateFrom, Date dateTo,
                                                               String currentLimit, CardLimitsResponse.Item cardsLimit, CustomerProduct customerProduct) {
        SimpleDateFormat isoDateFormat = new SimpleDateFormat(ISO_DATE_FORMAT, DateUtils.getLocale());
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, DateUtils.getLocale());

        cardsLimit.setDateFrom(isoDateFormat.format(dateFrom));
        cardsLimit.setDateTo(isoDateFormat.format(dateTo));

        // limitValue takes currentValue, the figure the details list shows as the new limit, while
        // the currentLimit string is shown as the existing one.
        cardsLimit.setTemporary(true);
        cardsLimit.setLimitValue(cardsLimit.getCurrentValue());

        ChangeCardLimitsRequest request = new ChangeCardLimitsRequest(cardId, cardsLimit);

        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        workflowObject.setRequestObject(request);
        workflowObject.setTransactionId(TransactionsConstants.TransactionsValues.CHANGE_CARD_LIMIT_TRANSACTION.getTrxId());
        workflowObject.setLabelsHashMap(generateLabelsHashMap(request));
        workflowObject.setDetailsList(generateDetailsList(cardsLimit, DateUtils.getFormattedDate(dateFrom, DATE_FORMAT), DateUtils.getFormattedDate(dateTo, DATE_FORMAT), currentLimit, customerProduct));
        return workflowObject;
    }

    private HashMap<String, String> generateLabelsHashMap(ChangeCardLimitsRequest request) {

        HashMap<String, String> transactionLabelsHashMap = new HashMap<>();

        transactionLabelsHashMap.put("6", request.getLimits().getLimitCurrency());

        return transactionLabelsHashMap;
    }

    /**
     * Two sections, in order: the selected card's product block, then general details with type,
     * current limit, new limit, from and to rows.
     */
    private ArrayList<Object> generateDetailsList(CardLimitsResponse.Item cardLimit, String dateFrom, String dateTo,
                                                  String currentLimit, CustomerProduct customerProduct) {
        // Strings come from the top activity's resources, so an activity must be on top when this
        // runs.
        Resources res = MobileApplicationClass.getInstance().getTopActivity().getResources();

        ArrayList<Object> detailsList = new ArrayList<>();
        KeyValueObjectList generalDetailsList = new KeyValueObjectList(res.getString(R.string.general_details), null);

        detailsList.add(AccountsHelper.buildProductDetails(res.getString(R.string.change_card_limit_selected_card_label), customerProduct));

        ArrayList<KeyValueObject> detailsListValues = new ArrayList<>();
        detailsListValues.add(new KeyValueObject(res.getString(R.string.change_card_limit_type), cardLimit.getDescription()));
        detailsListValues.add(new KeyValueObject(res.getString(R.string.change_card_limit_current_limit), currentLimit));
        // Any limit other than the transaction-count kind is forced to two decimals, so a value of
        // 150 shows as "150.00" plus the currency.
        if (CardLimitsFragmentChange.LIMIT_NUMBER_TRANSACTIONS.compareTo(cardLimit.getLimitId()) == 0)
            /* Transaction count limits are shown without a fixed decimal scale */
            detailsListValues.add(new KeyValueObject(res.getString(R.string.change_card_limit_new_limit), cardLimit.getCurrentValue() + " " + cardLimit.getLimitCurrency()));
        else
            detailsListValues.add(new KeyValueObject(res.getString(R.string.change_card_limit_new_limit), cardLimit.getCurrentValue().setScale(2) + " " + cardLimit.getLimitCurrency()));
        detailsListValues.add(new KeyValueObject(res.getString(R.string.change_card_limit_from), dateFrom));
        detailsListValues.add(new KeyValueObject(res.getString(R.string.change_card_limit_to), dateTo));
        generalDetailsList.setKeyValueObjects(detailsListValues);
        detailsList.add(generalDetailsList);

        return detailsList;
    }

    @Override
    public void onGetLimitsSuccess(Response<CardLimitsResponse> response) {
        // The view gets the items first; the indicator is hidden only if no other task for the tag
        // is still pending.
        getViewState().onGetCardLimitsSuccess(response.body().getResult().getItems());

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void onGetLimitsFailed(String message, ErrorObj error) {
        getViewState().onGetCardLimitsFalied(message);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }
}
