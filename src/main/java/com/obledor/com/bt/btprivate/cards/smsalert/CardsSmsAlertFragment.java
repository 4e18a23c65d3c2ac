/*
 * Lets the user pick a card and turn its SMS alert service on or off. Once a card is chosen, the
 * presenter loads it and onGetCardSuccess parses the card's "SmsAlert" extended property to get
 * its current status and phone number. That call also sets the title and the phone field. The
 * confirm button builds a request for the opposite status and opens
 * NewGenericConfirmationActivity. A RESULT_OK return clears the cached card list and switches to
 * the done fragment. selectedProduct, selectedCard, jsonDataSmsAlertExtProp, status and title are
 * filled during loading and read at confirmation.
 */
package com.obledor.com.bt.btprivate.cards.smsalert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.NewGenericInputSubDetailsFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.CardsConstants;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.request.CardSmsAlertRequest;
import com.obledor.com.bt.network.presenters.CardSmsAlertInputPresenter;
import com.obledor.com.bt.network.presenters.CardSmsAlertPresenter;
import com.obledor.com.bt.network.views.CardSmsAlertInputView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class CardsSmsAlertFragment extends NewGenericInputSubDetailsFragment implements ProductChooserInterface,
        CardSmsAlertInputView {

    /**
     * The class hash code is the same for every instance, so all of them share one tag in
     * verifyTransactionId and getCard.
     */
    private static final Integer COMPONENT_TAG = CardsSmsAlertFragment.class.hashCode();

    @BindView(R.id.chooser_frame)
    FrameLayout chooserFrame;

    @BindView(R.id.contacts_phone_tv)
    FloatLabelEditText contactsPhoneTv;

    @BindView(R.id.iagreeCondRG)
    AgreeTermsAndConditionsCheckBox checkBoxAgreeCond;

    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    @BindViews({R.id.iagreeCondRG, R.id.divider_bottom, R.id.divider_top})
    List<View> viewsAgreeCond;

    @BindView(R.id.sms_alert_service_label_tv)
    TextView smsAlertServiceLabelTv;

    private CustomerProduct selectedProduct;
    private Card selectedCard;
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;

    /**
     * Null until a card loads with an "SmsAlert" property; while null, the confirm action does
     * nothing.
     */
    private JsonObject jsonDataSmsAlertExtProp;

    /**
     * Set from the current status in onGetCardSuccess and forced onto the confirmation workflow
     * object as its title.
     */
    private String title;

    /**
     * Constance parameters
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CARD_SMS_ALERT_TRANSACTION;

    /**
     * Values compared with the service status read from the card's JSON.
     */
    public static final int STATUS_INACTIVE = 2;
    private static final int STATUS_ACTIVE = 1;

    /**
     * Current service status of the loaded card; it stays at 0 until the first successful load.
     */
    private int status;

    public static CardsSmsAlertFragment newInstance() {
        return new CardsSmsAlertFragment();
    }

    @InjectPresenter
    CardSmsAlertInputPresenter cardSmsAlertInputPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = (SuperRelativeLayout) inflater.inflate(R.layout.sms_alert_fragment, container, false);
        // Binding must come before initializeElementsFromUi, because every init step uses the
        // bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initializeElementsFromUi();
        return rootView;
    }

    private void initializeElementsFromUi() {
        initProductChooser();
        initContactPhone();
        initCheckBoxTermsAndConditions();
        initConfirmButton();
    }

    private void initProductChooser() {
        ArrayList<Integer> productTypes = new ArrayList<>();
        // Product types 2 and 3 are offered; onActivityResult treats type 3 as a debit card when
        // it clears the cache.
        productTypes.add(2);
        productTypes.add(3);

        String productNumberSelected = null;
        // Preselects the product number from page data when one is set; the selected product's id
        // is passed only if page data holds a product.
        if (getPageData() != null && !TextUtils.isEmpty(getPageData().getSelectedProductNumber()))
            productNumberSelected = getPageData().getSelectedProductNumber();

        ArrayList<CustomerProductsPredicate> predicates = new ArrayList<>();
        predicates.add(ValidationClass.getCardTypeValidation());

        ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(
                new ProductChooserConfig()
                        .setTransactionId(trx.getTrxId())
                        .setProductTypes(productTypes)
                        .setProductNumberSelected(productNumberSelected, (getPageData() != null && getPageData().getSelectedProduct() != null) ? getPageData().getSelectedProduct().getId() : null)
                        .setPredicates(predicates));

        // replace rather than add, so a recreated view holds one chooser in the frame.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserFragment).commit();
    }

    private void initContactPhone() {
        // The error text is the field's hint, a space, and the general_is_mandatory string.
        contactsPhoneTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(contactsPhoneTv.getEditText().getHint() + " " + getResources().getString(R.string.general_is_mandatory)));
    }

    private void initCheckBoxTermsAndConditions() {
        checkBoxAgreeCond.clearExtraValidations();
        checkBoxAgreeCond.setMandatory(true);
        // The terms link opens the URL stored for this transaction id in persistent data.
        checkBoxAgreeCond.setAgreeTermsAndConditionsInterface(() ->
                IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(trx.getTrxId()).getUrl()));
    }

    private void initConfirmButton() {
        confirmBtn.setTargetGroup(rootView);
        confirmBtn.setOnClickListener(view -> {
            goToInputStep2();
        });
    }

    private void initLabelActivate_DeactivateAlert() {
        // An inactive service shows the activation header; any other status shows the deactivation
        // header.
        smsAlertServiceLabelTv.setText(status == STATUS_INACTIVE ? R.string.card_sms_alert_transaction_details_header : R.string.card_sms_alert_deactivate_transaction_details_header);
    }

    private void goToInputStep2() {
        // Nothing happens until a card and its SMS alert JSON have loaded.
        if (jsonDataSmsAlertExtProp == null || selectedCard == null)
            return;
        int plasticNumber = jsonDataSmsAlertExtProp.get(CardsConstants.EXTENDED_PROPERTY_CARD_SMS_ALERT_JSON_PLASTIC_NUMBER).getAsInt();
        // The request carries the opposite status, the phone text, the plastic number from the
        // JSON and the card id.
        CardSmsAlertRequest cardSmsAlertRequest = new CardSmsAlertRequest(null, getTargetStatus(), contactsPhoneTv.getText(), plasticNumber, selectedCard.getId());

        MobileTransactionWorkflowObject mobileWorkflowObj = CardSmsAlertPresenter.buildCardAlertFragmentObject(cardSmsAlertRequest, generateDetailsList(), generateLabelsHashMap(cardSmsAlertRequest));
        mobileWorkflowObj.setForceTitle(title);

        Bundle bundle = new Bundle();
        // This key must match the one read back from the result in onActivityResult.
        bundle.putSerializable("genericOperationBundleObject", mobileWorkflowObj);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    private int getTargetStatus() {
        // Toggles the status: current 2 (inactive) gives 1 (active), and any other value, 1
        // included, gives 2.
        return status == STATUS_INACTIVE ? STATUS_ACTIVE : STATUS_INACTIVE;
    }

    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> confirmationList = new ArrayList<>();
        confirmationList.add(AccountsHelper.buildProductDetails(getResources().getString(R.string.card_sms_alert_selected_card), selectedProduct));

        ArrayList<KeyValueObject> list = new ArrayList<>();
        list.add(new KeyValueObject(getResources().getString(R.string.card_sms_alert_phone_number_text_field), contactsPhoneTv.getText()));
        // Shows the status being requested: a current value of 2 is listed as active, otherwise as
        // inactive, the same way getTargetStatus flips it.
        String status = jsonDataSmsAlertExtProp.get(CardsConstants.EXTENDED_PROPERTY_CARD_SMS_ALERT_JSON_SMS_SERVICE_STATUS).getAsInt() == 2 ? getResources().getString(R.string.general_status_active) : getResources().getString(R.string.general_status_inactive);
        list.add(new KeyValueObject(getResources().getString(R.string.card_sms_alert_card_satus), status));
        confirmationList.add(new KeyValueObjectList(getResources().getString(R.string.card_sms_alert_confirm_setting), list));
        return confirmationList;
    }

    private HashMap<String, String> generateLabelsHashMap(RequestObject requestObject) {
        CardSmsAlertRequest card = (CardSmsAlertRequest) requestObject;
        HashMap<String, String> extCodeLabelHashMap = new HashMap<>();
        // The request's card number is stored under key "16" for the confirmation labels.
        extCodeLabelHashMap.put("16", card.getCardNumber());
        return extCodeLabelHashMap;
    }


    @Override
    public void onProductSelected(Object object) {

        // A null selection is ignored, and the previous product and card stay in place.
        if (object != null) {
            selectedProduct = (CustomerProduct) object;
            // Stores the choice in the parent's page data, so a rebuilt chooser can preselect it.
            setSelectedProductBack(selectedProduct);
            callGetDetails();
        }
    }

    private void callGetDetails() {
        // Results come back through onGetCardSuccess or onGetCardFailed.
        cardSmsAlertInputPresenter.getCard(selectedProduct, COMPONENT_TAG);
    }

    @Override
    public void onGetCardSuccess(List<SpinnerDictionary> listDictionary, Card response) {
        this.selectedCard = response;

        // Reads the extended property named "SmsAlert" and parses its value as JSON; a missing or
        // unparsable value leaves the field null.
        jsonDataSmsAlertExtProp = AccountsHelper.getObjectByJson(getValuefromExtendedPropertiesDefaultName(selectedCard.getExtendedProperties(), "SmsAlert"));
        if (jsonDataSmsAlertExtProp != null) {

            status = jsonDataSmsAlertExtProp.get(CardsConstants.EXTENDED_PROPERTY_CARD_SMS_ALERT_JSON_SMS_SERVICE_STATUS).getAsInt();

            // When inactive, the phone can be edited for activation; otherwise it is locked, so
            // the stored number is the one sent.
            if (status == STATUS_INACTIVE) {
                title = getResources().getString(R.string.card_sms_alert_activate_sms_alert);
                confirmBtn.setText(title);
                setActionBarTitle(title);

                contactsPhoneTv.setEnabled(true);
            } else {
                title = getResources().getString(R.string.card_sms_alert_deactivate_sms_alert);
                confirmBtn.setText(title);
                setActionBarTitle(title);

                contactsPhoneTv.setEnabled(false);
            }

            JsonElement phoneAlert = jsonDataSmsAlertExtProp.get(CardsConstants.EXTENDED_PROPERTY_CARD_SMS_ALERT_JSON_PHONE_NUMBER);
            // The stored number is prefilled only when it is neither JSON null nor empty.
            if (!phoneAlert.isJsonNull() && !TextUtils.isEmpty(phoneAlert.getAsString()))
                contactsPhoneTv.getEditText().setText(phoneAlert.getAsString());

            initLabelActivate_DeactivateAlert();
        } else {
            // A card without usable SMS alert data is handled like a failed load, with a retry
            // prompt.
            onGetCardFailed(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onGetCardFailed(String message) {
        // Retry repeats getCard for the same selectedProduct.
        showAlertOfRetry(message, () -> callGetDetails());
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // Type 3 clears the cached debit card response, and every other type clears the
                // credit card one, so the lists reload with the new status.
                if (selectedProduct.getType().intValue() == 3) {
                    NetworkService.cleanResponseFromCache("private/cards/debitCards");
                } else {
                    NetworkService.cleanResponseFromCache("private/cards/creditCards");
                }
                // The confirmation activity returns the completed workflow object under the same
                // key it was sent with.
                MobileTransactionWorkflowObject done = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");

                NewGenericDoneFragment nextFragment = NewGenericDoneFragment.newInstance(done);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), nextFragment);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView; calling unbind a second time throws.
        unbinder.unbind();
    }

}
