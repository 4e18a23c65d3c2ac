/*
 * Drives a card-request screen that collects a phone number and, on confirm, opens a generic
 * confirmation activity with a workflow object built by the input presenter. On view creation it
 * starts three requests: the card commission, the branch list through the base class, and five
 * server-side text resources. The phone field's validations and the abroad-number info text are
 * set up only after the resources arrive. Each text falls back to a local string resource when its
 * server value is empty. The fee, pickup date and customer name from the commission reply go into
 * base-class fields, and confirm reads them when it builds the workflow object.
 */
package com.obledor.com.bt.btprivate.cards.request;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.CustomerContactsUtil;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.RequestEvents;
import com.obledor.com.bt.network.objects.responses.CommissionDebitCardResponse;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.RequestCardInputPresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.network.views.RequestCardInputView;
import com.obledor.com.bt.utils.CardUtils;
import com.obledor.com.bt.utils.ValidationClass;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RequestCardIndividualFragment extends RequestCardBaseFragment implements
        RequestCardInputView,
        GenericEMSResourceView {

    /**
     * Returns a plain instance with no arguments bundle.
     */
    public static RequestCardIndividualFragment newInstance() {
        return new RequestCardIndividualFragment();
    }

    /**
     * Filled by this fragment's presenter binder; both presenters report back through the view
     * interfaces this class implements.
     */
    @InjectPresenter
    RequestCardInputPresenter requestCardInputPresenter;
    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    @BindView(R.id.phoneNumberNotifyFet)
    FloatLabelEditText phoneNumberNotifyFet;
    @BindView(R.id.request_card_abroad_number_info_tv)
    TextView requestCardAbroadNumberInfoTv;
    @BindView(R.id.request_card_abroad_number_info)
    ViewGroup requestCardAbroadNumberInfo;

    /**
     * Holds the resources once the request succeeds; onViewClicked looks up its error texts here.
     */
    private List<GenericEMSResourceItem> emsResources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call comes first; the method then returns the base class's rootView.
        super.onCreateView(inflater, container, savedInstanceState);

        getCommission();
        getBranches("000");
        initEMSResource();

        return rootView;
    }

    private void initEMSResource() {
        // Paired with stopWaitingFor under the same key in both the success and the failure
        // callback, so the loading state ends either way.
        loadingManager.waitFor("SERVICE_GET_EMS_RESOURCE");

        // Each item pairs a group with a key, and the same pairs are looked up later with
        // getEMSResourceByKey.
        List<GenericEMSResourceItem> resourceRequests = new ArrayList<>();
        resourceRequests.add(new GenericEMSResourceItem("JS", "BTInvalidAbroadPhoneNumber"));
        resourceRequests.add(new GenericEMSResourceItem("JS", "BTInvalidPhoneNumber_MoreThan15"));
        resourceRequests.add(new GenericEMSResourceItem("JS", "BTInvalidPhoneNumber_LessThan10"));
        resourceRequests.add(new GenericEMSResourceItem("JS", "BTInvalidRomeniaPhoneNumber"));
        resourceRequests.add(new GenericEMSResourceItem("TRXB0220", "InfoAbroadPhoneNumbers"));


        genericEMSResourcePresenter.getGenericEMSResource(
                false,
                resourceRequests
        );
    }

    private void initPhoneNumberValidations(List<GenericEMSResourceItem> genericEMSResourceItems) {
        emsResources = genericEMSResourceItems;
        // Each call adds one more rule to the field, so the field ends up with the mandatory,
        // maximum-length and minimum-length checks.
        phoneNumberNotifyFet.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.general_is_mandatory)));
        // setFilters replaces any filters already on the edit text; 15 matches the maximum passed
        // to the validation below, so typing stops at the limit that the check enforces.
        phoneNumberNotifyFet.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        // TextUtils.isEmpty is true for both null and "", so a missing or blank server text falls
        // back to the local string; every fallback in this class uses the same string.
        phoneNumberNotifyFet.addExtraValidation(ValidationClass.isValidPhoneMaxChars(TextUtils.isEmpty(getEMSResourceByKey(genericEMSResourceItems, "JS", "BTInvalidPhoneNumber_MoreThan15")) ? getString(R.string.request_card_error_phone_number_min_lenght) : getEMSResourceByKey(genericEMSResourceItems, "JS", "BTInvalidPhoneNumber_MoreThan15"), true, 15));
        phoneNumberNotifyFet.addExtraValidation(ValidationClass.textFieldMinCharsValidation(10, TextUtils.isEmpty(getEMSResourceByKey(genericEMSResourceItems, "JS", "BTInvalidPhoneNumber_LessThan10")) ? getString(R.string.request_card_error_phone_number_min_lenght) : getEMSResourceByKey(genericEMSResourceItems, "JS", "BTInvalidPhoneNumber_LessThan10")));

        // Prefills the field with the owner's phone when contacts arrive; a null result leaves the
        // field as it is, and loading state is ignored.
        CustomerContactsUtil.getContacts(COMPONENT_TAG, new RequestEvents<OwnerCustomerContactsResponse.OwnerCustomerContactsResult>() {
            @Override
            public void result(OwnerCustomerContactsResponse.OwnerCustomerContactsResult object) {
                if(object != null) {
                    phoneNumberNotifyFet.setText(object.getOwnerPhoneValue());
                }
            }

            @Override
            public void isLoading(boolean isLoading) {

            }
        });

        requestCardAbroadNumberInfoTv.setText(TextUtils.isEmpty(getEMSResourceByKey(genericEMSResourceItems, "TRXB0220", "InfoAbroadPhoneNumbers")) ? getString(R.string.request_card_error_phone_number_info_lenght_abroad) : getEMSResourceByKey(genericEMSResourceItems, "TRXB0220", "InfoAbroadPhoneNumbers"));
    }

    @Override
    public int getLayoutToInflate() {
        return R.layout.fragment_request_card_individual;
    }

    @Override
    public void onCommissionDebitCardSuccess(CommissionDebitCardResponse response) {
        if (response.getResult() != null) {
            // Builds a display string from the fee and the product currency, e.g. fee 25 and
            // currency "RON" give "25 RON"; when the result is null, all three fields keep their
            // earlier values.
            commission = response.getResult().getCardfee() + " " + selectedProduct.getCurrency();
            pickUpdate = response.getResult().getPickupdate();
            customerName = response.getResult().getCustomername();
        }
    }

    @Override
    public void onCommissionDebitCardFailed(String error) {
        // The retry repeats the same commission request.
        showAlertOfRetry(error, this::getCommission);
    }

    // Numbers longer than 10 digits must carry the "00" prefix; 10-digit numbers must start with "07".
    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        // Traces: "0040712345678" (13 digits, "00" prefix) passes; "40712345678" (11 digits) gets
        // the abroad error, but only while the field is visible; "0712345678" passes; "0212345678"
        // gets the Romanian-number error. Other texts go straight on to step 2.
        if(phoneNumberNotifyFet.getText().length() > 10 && !phoneNumberNotifyFet.getText().startsWith("00") && phoneNumberNotifyFet.getVisibility() == View.VISIBLE) {
            phoneNumberNotifyFet.setError(TextUtils.isEmpty(getEMSResourceByKey(emsResources, "JS", "BTInvalidAbroadPhoneNumber")) ? getString(R.string.request_card_error_phone_number_min_lenght) : getEMSResourceByKey(emsResources, "JS", "BTInvalidAbroadPhoneNumber"));
        } else if (phoneNumberNotifyFet.getText().length() == 10 && !phoneNumberNotifyFet.getText().startsWith("07")) {
            phoneNumberNotifyFet.setError(TextUtils.isEmpty(getEMSResourceByKey(emsResources, "JS", "BTInvalidRomeniaPhoneNumber")) ? getString(R.string.request_card_error_phone_number_min_lenght) : getEMSResourceByKey(emsResources, "JS", "BTInvalidRomeniaPhoneNumber"));
        } else {
            goToInputStep2();
        }
    }

    private void getCommission() {
        // The card type is derived from the base-class card and sent under COMPONENT_TAG.
        requestCardInputPresenter.getCommissionDebitCard(COMPONENT_TAG, CardUtils.getCardType(card));
    }

    private void goToInputStep2() {
        Bundle args = new Bundle();
        // The workflow object combines commission data, the card, the typed phone number, the
        // selected product and the branch choice, and is stored as a Serializable under this key.
        args.putSerializable("genericOperationBundleObject", requestCardInputPresenter.buildWorkflowObject(
                customerName,
                card.getDisplayTitle(),
                phoneNumberNotifyFet.getText(),
                card.getCode(),
                selectedProduct.getDisplayNumber(),
                commission,
                pickUpdate,
                selectedBranch,
                selectedBranchDetails,
                cardKeyValue));
        args.putString("CONFIRMATION_BUTTON_TITLE", getString(R.string.general_sign));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(args);
        // Opens the confirmation screen for a result under CODE_REQUEST; the button text is the
        // general "sign" string.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> genericEMSResourceItems) {
        // Validations are installed before loading stops, so the field has its rules by the time
        // the wait ends.
        initPhoneNumberValidations(genericEMSResourceItems);

        loadingManager.stopWaitingFor("SERVICE_GET_EMS_RESOURCE");
    }

    @Override
    public void onGetGenericEMSResourceFail(String message, ErrorObj errorObj) {
        // Stops the wait before offering a retry; initEMSResource starts a new wait, so each wait
        // has one matching stop.
        loadingManager.stopWaitingFor("SERVICE_GET_EMS_RESOURCE");
        String msg = NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj);
        showAlertOfRetry(msg, this::initEMSResource);
    }
}
