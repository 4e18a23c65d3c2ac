/*
 * Builds the workflow object for an investment-funds application from the entered data.
 * buildWorkflowObject creates the request and then derives two things from it: a list of display
 * details and a map of replacement values. It passes all three to MobileTransactionWorkflowObject.
 * The client name is not passed to buildRequest and reaches only the details list.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.network.objects.request.ApplyForInvestmentFundsRequest;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyForInvestmentFundsInputPresenter {

    private ArrayList<Object> generateDetailsList(ApplyForInvestmentFundsRequest request, String investmentName, String clientName, String phoneNumber) {

        // Labels are read from the current top activity's resources, so an activity must be on top
        // when this runs.
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();

        final ArrayList<Object> details = new ArrayList<>();
        // The first entry is a group titled with the general-details string, holding the fund name
        // and the client name; email and phone follow as separate entries.
        KeyValueObjectList keyValueObjectList = new KeyValueObjectList(resources.getString(R.string.general_details), null);

        ArrayList<KeyValueObject> keyValueObjects = new ArrayList<>();
        keyValueObjects.add(new KeyValueObject(resources.getString(R.string.investment_funds), investmentName));

        keyValueObjects.add(new KeyValueObject(resources.getString(R.string.investment_funds_client_name), clientName));
        keyValueObjectList.setKeyValueObjects(keyValueObjects);
        details.add(keyValueObjectList);

        details.add(new KeyValueObject(resources.getString(R.string.investment_funds_email), request.getEmail()));
        details.add(new KeyValueObject(resources.getString(R.string.investment_funds_phone_number), phoneNumber));

        return details;
    }

    private HashMap<String, String> generateLabelsHashMap(RequestObject requestObject) {
        // The cast holds because the only caller passes an ApplyForInvestmentFundsRequest.
        ApplyForInvestmentFundsRequest applyForInvestmentFundsRequest = (ApplyForInvestmentFundsRequest) requestObject;

        HashMap<String, String> replacingValues = new HashMap<>();
        // Keys "0" and "1" map to the investment name and the phone number taken from the request.
        replacingValues.put("0", applyForInvestmentFundsRequest.getInvestmentName());
        replacingValues.put("1", applyForInvestmentFundsRequest.getPhoneNumber());
        return replacingValues;
    }

    private ApplyForInvestmentFundsRequest buildRequest(String email, String phoneNumber, String investmentName) {

        String dummyName = null;
        // The first constructor argument is always null here.
        return new ApplyForInvestmentFundsRequest(dummyName, email, phoneNumber, investmentName);
    }

    public MobileTransactionWorkflowObject buildWorkflowObject(String email, String phoneNumber, String clientName, String investmentName) {
        ApplyForInvestmentFundsRequest applyForInvestmentFundsRequest = buildRequest(email, phoneNumber, investmentName);
        return MobileTransactionWorkflowObject.buildApplayForInvestmentFundsObject(applyForInvestmentFundsRequest,
                generateDetailsList(applyForInvestmentFundsRequest, investmentName, clientName, phoneNumber), generateLabelsHashMap(applyForInvestmentFundsRequest));
    }
}
