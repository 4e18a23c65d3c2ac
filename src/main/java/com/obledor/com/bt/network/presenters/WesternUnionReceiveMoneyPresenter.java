/*
 * Turns data collected in the receive-money screens into a MobileTransactionWorkflowObject for
 * confirmation, without any network call. buildWorkflowObject fills a creation request from the
 * data model, then attaches a label map and a list of display rows. Both helpers read string
 * resources through the application's top activity, so an activity must be on top when it runs.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.westernunion.receive.WesternUnionReceiveMoneyDataModel;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.objects.request.WesternUnionReceiveMoneyCreationRequest;
import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueTransferToWesternUnion;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WesternUnionReceiveMoneyPresenter extends BasePresenter<WesternUnionReceiveMoneyView> {

    /**
     * Requires product and country on the model. State and city may be null and are then left
     * unset on the request. The amount sent is the expected receive amount.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(WesternUnionReceiveMoneyDataModel modelObj) {
        MobileTransactionWorkflowObject transactionObj = new MobileTransactionWorkflowObject();
        transactionObj.setTransactionId(TransactionsConstants.TransactionsValues.WESTERN_UNION_RECEIVE_MONEY.getTrxId());
        WesternUnionReceiveMoneyCreationRequest requestObj = new WesternUnionReceiveMoneyCreationRequest();
        requestObj.setWutransferlookupoutput(modelObj.getWesternUnionTransferLookupResult());
        requestObj.setAmount(modelObj.getExpectedReceiveAmount());
        // The IBAN is read by AccountsHelper from the product's extended properties under the name
        // "IBAN".
        requestObj.setIban(AccountsHelper.getValuefromExtendedPropertiesDefaultName(modelObj.getProduct().
                getExtendedProperties(), "IBAN"));
        requestObj.setAccountname(modelObj.getProduct().getName());
        requestObj.setAccountnumber(modelObj.getProduct().getDisplayNumber());
        // Only the ids of state and city are sent, not the full objects.
        if (modelObj.getState() != null) {
            requestObj.setState(modelObj.getState().getId());
        }
        if (modelObj.getCity() != null) {
            requestObj.setCity(modelObj.getCity().getId());
        }
        // The same country id fills destination country code, country code and country.
        requestObj.setDestinationcountrycode(modelObj.getCountry().getId());
        requestObj.setCountrycode(modelObj.getCountry().getId());
        requestObj.setCountry(modelObj.getCountry().getId());
        requestObj.setCurrency(modelObj.getProduct().getCurrency());
        requestObj.setMtcn(modelObj.getMTCN());
        transactionObj.setRequestObject(requestObj);
        // Labels are keyed by step index as a string, and only step 0 gets a title.
        transactionObj.setLabelsHashMap(generateLabelsHashMap(null));
        transactionObj.setDetailsList(generateDetailsList(modelObj));
        return transactionObj;
    }

    /**
     * Returns a one-entry map: key "0" mapped to the step-one title resource.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject requestObj) {
        HashMap<String, String> labelsHashMap = new HashMap<>();
        labelsHashMap.put("0", MobileApplicationClass.getInstance().getTopActivity().getResources().
                getString(R.string.western_union_receive_money_step1_title));

        return labelsHashMap;
    }

    private ArrayList<Object> generateDetailsList(WesternUnionReceiveMoneyDataModel modelObj) {
        // Rows are added in this order: the sender, the receiving product, then a titled group of
        // transaction details.
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> detailsList = new ArrayList<>();
        // The sender name is first and last name joined by one space; for example, "A" and "B"
        // give "A B". A null part throws NullPointerException. The country name follows.
        detailsList.add(new KeyValueTransferToWesternUnion(resources.getString(R.string.western_union_receive_money_confirmation_receive_from),
                modelObj.getFirstName().concat(" ").concat(modelObj.getLastName()),
                modelObj.getCountry().getName(), "",
                ""));

        // AccountsHelper builds the product row under the "receive to" caption.
        detailsList.add(AccountsHelper.buildProductDetails(resources.getString(R.string.western_union_receive_money_confirmation_receive_to), modelObj.getProduct()));
        // The group starts with a null second argument, and its rows are set below.
        KeyValueObjectList transactionDetailsList = new KeyValueObjectList(resources.getString(R.string.western_union_receive_money_confirmation_transaction_details), null);
        List<KeyValueObject> keyValueObjects = new ArrayList<>();
        // Both amounts are converted with toString before formatting, so a null amount throws.
        // Each formatted amount has its currency appended at the end.
        keyValueObjects.add(new KeyValueObject(resources.getString(R.string.western_union_receive_money_confirmation_amount_to_be_received),
                FormatterClass.formatAmountAddCurrencyAtEnd(modelObj.getAmountSender().toString(), modelObj.getProduct().getCurrency())));

        keyValueObjects.add(new KeyValueObject(resources.getString(R.string.western_union_receive_money_expected_amount),
                FormatterClass.formatAmountAddCurrencyAtEnd(modelObj.getExpectedReceiveAmount().toString(), modelObj.getCurrencySender())));

        // The MTCN is shown as stored, without formatting.
        keyValueObjects.add(new KeyValueObject(resources.getString(R.string.western_union_receive_money_mtcn), modelObj.getMTCN()));

        // The rows are attached before the group is added, so the list ends with a complete group.
        transactionDetailsList.setKeyValueObjects(keyValueObjects);
        detailsList.add(transactionDetailsList);
        return detailsList;
    }
}
