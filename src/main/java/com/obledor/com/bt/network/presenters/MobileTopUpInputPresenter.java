/*
 * Backs the mobile top-up input screen: it loads the offers available for a phone number and
 * builds the workflow object that carries a top-up request into the transaction flow.
 * getOffersForMobilePhone starts the offers request. onOffersSuccess sends the offers list of the
 * first returned item, or an empty list when there are none, while onOffersFailed sends a
 * user-facing message. buildWorkflowObject combines the request with a label map and a details
 * list built from app string resources, the selected account and today's date.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.MobileTopupModel;
import com.obledor.com.bt.network.models.OffersForPhoneNumberModel;
import com.obledor.com.bt.network.objects.request.MobileTopUpRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.MobileTopUpOffersResponse;
import com.obledor.com.bt.network.views.MobileTopUpInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectClickAction;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MobileTopUpInputPresenter extends BasePresenter<MobileTopUpInputView> implements MobileTopupModel.MobileTopupListener, OffersForPhoneNumberModel.OffersForPhoneNumberListener {

    private Integer componentTag;

    public void getOffersForMobilePhone(int tag, String phoneNumber) {
        OffersForPhoneNumberModel model = new OffersForPhoneNumberModel(this);
        // The tag goes straight to the model and is not stored in componentTag.
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }
        model.getTopUpOffers(tag, true, null, phoneNumber);
    }

    @Override
    public void onTopUpSuccess(Response<GenericTransactionResponse> response) {

    }

    @Override
    public void onTopUpFailed(String faultMessage, ErrorObj error) {

    }

    @Override
    public void onOffersSuccess(Response<MobileTopUpOffersResponse> response) {
        MobileTopUpOffersResponse offersResponse = response.body();
        // Checking for an empty list first avoids an IndexOutOfBoundsException from get(0) below.
        if (offersResponse.getResult().getItems().isEmpty()) {
            getViewState().onGetOffersSuccess(new ArrayList<>());
            return;
        }
        // Only the first item's offers are used; for items [A, B] the view receives A's offers
        // list and B is ignored.
        MobileTopUpOffersResponse.Item item = offersResponse.getResult().getItems().get(0);
        getViewState().onGetOffersSuccess(item.getOffersList());
    }

    @Override
    public void onOffersFailed(String faultMessage, ErrorObj error) {
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(faultMessage, error);
        getViewState().onGetOffersFailed(visibleMessage);
    }

    /**
     * Builds the workflow object locally, with no network call. The request gets null as its first
     * argument plus the given offer, transaction, amount and currency values. The workflow's own
     * transaction ID comes from the MOBILE_TOP_UP_TRANSACTION constant, while the transactionId
     * parameter goes only into the request. rechargeOptionLabel feeds the label map and
     * rechargeOption feeds the details list.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(final String offerId, final String offerType, final String rechargeOption, final int transactionId, final BigDecimal amount, final BigDecimal ronAmount, final String currency, final CustomerProduct selectedAccount, final String rechargeOptionLabel) {
        final MobileTopUpRequest mobileTopUpRequest = new MobileTopUpRequest(null, offerId, offerType, transactionId, amount, ronAmount, currency);
        final MobileTransactionWorkflowObject workFlowObject = new MobileTransactionWorkflowObject();
        workFlowObject.setRequestObject(mobileTopUpRequest);
        workFlowObject.setTransactionId(TransactionsConstants.TransactionsValues.MOBILE_TOP_UP_TRANSACTION.getTrxId());
        workFlowObject.setLabelsHashMap(generateLabelsHashMap(mobileTopUpRequest, rechargeOptionLabel));
        workFlowObject.setDetailsList(generateDetailsList(mobileTopUpRequest, selectedAccount, rechargeOption));
        return workFlowObject;
    }

    /**
     * Keys are fixed strings mapped to the request's phone number, its RON amount as text and the
     * recharge option label.
     */
    private HashMap<String, String> generateLabelsHashMap(final MobileTopUpRequest request, final String rechargeOptionLabel) {
        final HashMap<String, String> labelsHashMap = new HashMap<>();
        labelsHashMap.put("13", request.getPhoneNumber());
        labelsHashMap.put("16", request.getRonAmount().toString());
        labelsHashMap.put("14", rechargeOptionLabel);
        return labelsHashMap;
    }

    private ArrayList<Object> generateDetailsList(final MobileTopUpRequest request, final CustomerProduct selectedAccount, final String rechargeOption) {
        // All display strings are resolved through the resources of the application's top
        // activity.
        final Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        final ArrayList<Object> detailsMap = new ArrayList<>();
        // The returned list holds two entries in order: the source account details under the
        // "from" label, then the general details group.
        detailsMap.add(AccountsHelper.buildProductDetails(resources.getString(R.string.transactions_from_label), selectedAccount));
        final KeyValueObjectList generalDetails = new KeyValueObjectList(resources.getString(R.string.general_details), null);
        List<KeyValueObject> generalInfoRows = new ArrayList<>();
        // String.valueOf turns a null phone number or offer details into the text "null" instead
        // of throwing.
        generalInfoRows.add(new KeyValueObject(resources.getString(R.string.mobile_topup_phone_number), String.valueOf(request.getPhoneNumber())));
        generalInfoRows.add(new KeyValueObject(resources.getString(R.string.mobile_topup_recharge_type), String.valueOf(request.getOfferDetails())));
        generalInfoRows.add(new KeyValueObject(resources.getString(R.string.mobile_topup_option_details), rechargeOption));
        generalInfoRows.add(new KeyValueObjectClickAction(resources.getString(R.string.mobile_topup_download_invoice), MobileApplicationClass.getInstance().v4()));
        // The transaction date shown is today's date formatted by DateUtils, not a value taken
        // from the request.
        generalInfoRows.add(new KeyValueObject(resources.getString(R.string.mobile_topup_transaction_date), DateUtils.getFormattedDate(DateUtils.todayDate())));
        generalDetails.setKeyValueObjects(generalInfoRows);
        detailsMap.add(generalDetails);
        return detailsMap;
    }
}
