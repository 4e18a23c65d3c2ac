/*
 * Fetches the user's contact info and prepares a workflow object for changing the phone number.
 * getContactInfo starts the request, and the two callbacks hide the loading indicator and hand the
 * raw body or a visible error message to the view. The view can then read the phone, its type and
 * its id with the getters, which all use the first phone of the first item. buildWorkflowObject
 * builds the change request and attaches a one-row details list and a two-entry label map.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.MyBtSecurityGetContactInfoModel;
import com.obledor.com.bt.network.objects.request.ChangeContactRequest;
import com.obledor.com.bt.network.objects.request.MyBtSecurityContactInfoRequest;
import com.obledor.com.bt.network.objects.responses.MyBtSecurityContactInfoResponse;
import com.obledor.com.bt.network.views.ChangeContactInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class ChangeContactInputPresenter extends BasePresenter<ChangeContactInputView> implements MyBtSecurityGetContactInfoModel.MyBtSecurityGetContactInfoListener {

    private Integer componentTag;

    public void getContactInfo(int componentTag, MyBtSecurityContactInfoRequest request) {
        MyBtSecurityGetContactInfoModel myBtSecurityGetContactInfoModel = new MyBtSecurityGetContactInfoModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The true flag and the null argument go to the model unchanged; no extra headers are
        // built here.
        myBtSecurityGetContactInfoModel.getContactInfo(componentTag, true, null, request);
    }

    private ChangeContactRequest buildRequest(int phoneType, String CIF, String newPhoneNumber, String phoneValueId) {
        return new ChangeContactRequest(null, phoneType, CIF, newPhoneNumber, phoneValueId);
    }

    /**
     * One section titled with the confirm-new-number string, holding a single row with the new
     * phone number.
     */
    private ArrayList<Object> generateDetailsList(String newPhoneNumber) {
        ArrayList<KeyValueObject> summaryDetails = new ArrayList<>();
        ArrayList<Object> detailsList = new ArrayList<>();

        summaryDetails.add(new KeyValueObject(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.change_contact_new_phone_number), newPhoneNumber));
        KeyValueObjectList changeContactList = new KeyValueObjectList(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.change_contact_confirm_new_number), summaryDetails);
        changeContactList.setKeyValueObjects(summaryDetails);
        detailsList.add(changeContactList);

        return detailsList;
    }

    /**
     * The request must be a ChangeContactRequest or the cast throws; key "0" takes the user alias,
     * key "1" the new phone.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject request) {
        ChangeContactRequest changeContactRequest = (ChangeContactRequest)request;
        HashMap<String, String> transactionLabelsHashMap = new HashMap<>();
        transactionLabelsHashMap.put("0", changeContactRequest.getUserAlias());
        transactionLabelsHashMap.put("1", changeContactRequest.getNewPhone());
        return transactionLabelsHashMap;
    }

    public MobileTransactionWorkflowObject buildWorkflowObject(int phoneType, String CIF, String newPhoneNumber, String phoneValueId) {
        ChangeContactRequest request = buildRequest(phoneType, CIF, newPhoneNumber, phoneValueId);
        return MobileTransactionWorkflowObject.buildChangeContactObject(request, generateDetailsList(newPhoneNumber), generateLabelsHashMap(request));
    }

    /**
     * Returns the first phone of the first item, or "" when validation fails; the other two
     * getters use the same check and fall back to -1 and "".
     */
    public String getPhoneNumberFromResponse(MyBtSecurityContactInfoResponse response) {
        if (validatePhoneObject(response)) return response.getResult().getItems().get(0).getUserPhoneList().get(0).getPhone();
        return "";
    }

    /**
     * Short-circuit order matters: each null or empty check guards the get(0) calls after it, so
     * the final read never fails.
     */
    private boolean validatePhoneObject(MyBtSecurityContactInfoResponse response) {
        return NetworkErrorManagement.getInstance().validateResponse(response) && response.getResult() != null && response.getResult().getItems() != null && !response.getResult().getItems().isEmpty() && response.getResult().getItems().get(0).getUserPhoneList() != null && !response.getResult().getItems().get(0).getUserPhoneList().isEmpty() && response.getResult().getItems().get(0).getUserPhoneList().get(0).getPhone() != null;
    }

    public int getPhoneTypeFromResponse(MyBtSecurityContactInfoResponse response) {
        if (validatePhoneObject(response)) return response.getResult().getItems().get(0).getUserPhoneList().get(0).getPhoneTypeId();
        return -1;
    }

    public String getPhoneIdFromResponse(MyBtSecurityContactInfoResponse response) {
        if (validatePhoneObject(response)) return response.getResult().getItems().get(0).getUserPhoneList().get(0).getPhoneValueId();
        return "";

    }

    @Override
    public void onMyBtSecurityGetContactInfoSuccess(Response<MyBtSecurityContactInfoResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The body goes to the view unvalidated; the view is expected to use the getters, which
        // validate.
        getViewState().onGetContactPhoneInfoSuccess(response.body());
    }

    @Override
    public void onMyBtSecurityGetContactInfoFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Message and ErrorObj are combined into one visible string before reaching the view.
        getViewState().onGetContactPhoneInfoFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
    }
}
