/*
 * Collects a card and a phone number for a card PIN change, fetches the fee for the chosen card,
 * and forwards everything to the confirmation screen. A child chooser fragment reports the card
 * through onProductSelected. That method clears the old fee, disables the confirm button and asks
 * the presenter for the new fee. The presenter answers through onGetChangeCardPinSuccess or
 * onGetChangeCardPinFailed, and it toggles the loading view through showLoading and hideLoading.
 * On confirmation, the request, the detail rows and a label map travel in a workflow object, and a
 * successful result switches to the done screen.
 */
package com.obledor.com.bt.btprivate.cards.pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.NewGenericInputSubDetailsFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.CardsConstants;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.request.ChangeCardPinRequest;
import com.obledor.com.bt.network.objects.request.GetPinCommissionRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.presenters.GetPinCommissionPresenter;
import com.obledor.com.bt.network.views.GetPinCommissionView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.ValidationClass;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

import static com.obledor.com.bt.utils.AccountsHelper.getValuefromExtendedPropertiesDefaultName;

/**
 * Asks for a new PIN for a card: the customer picks the card and the phone number the PIN is sent
 * to, sees the fee, and confirms through the generic confirmation screen, which sends the change.
 */
public class CardChangePinFragment extends NewGenericInputSubDetailsFragment implements ProductChooserInterface, GetPinCommissionView {

    /**
     * The same value is passed as the component tag both to verifyTransactionId and to each fee
     * request.
     */
    private static final Integer PIN_COMPONENT_TAG = CardChangePinFragment.class.hashCode();
    /**
     * Reuses the confirmation activity's own request code so that onActivityResult can recognise
     * its result.
     */
    private static final int CONFIRMATION_REQUEST_CODE = NewGenericConfirmationActivity.CODE_REQUEST;

    /**
     * trx supplies the transaction id for the check and for the chooser, and the resource for the
     * action bar title.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CHANGE_CARD_PIN;

    @InjectPresenter
    GetPinCommissionPresenter getPinCommissionPresenter;

    private SuperRelativeLayout rootView;
    private FloatLabelEditText phoneFet;
    private TextView commissionTv;
    private MyButton confirmBtn;
    private CustomerProduct selectedCard;
    private String commission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the chooser is configured, with the transaction id and this fragment's tag.
        verifyTransactionId(trx.getTrxId(), PIN_COMPONENT_TAG);

        ArrayList<Integer> productTypes = new ArrayList<>();
        // The chooser offers only these two product types.
        productTypes.add(2);
        productTypes.add(3);
        ProductChooserConfig config = new ProductChooserConfig()
                .setTransactionId(trx.getTrxId())
                .setProductTypes(productTypes);
        // When the page data names a product number, the chooser preselects it. The product id is
        // passed only if the product object is present, and null otherwise.
        if (getPageData() != null && !TextUtils.isEmpty(getPageData().getSelectedProductNumber())) {
            config.setProductNumberSelected(getPageData().getSelectedProductNumber(),
                    getPageData().getSelectedProduct() != null ? getPageData().getSelectedProduct().getId() : null);
        }
        // The chooser is placed into the chooser frame of this fragment's layout. The commit is
        // scheduled, not run at once.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, ProductChooserFragment.newInstance(config)).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_card_change_pin, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        formatToolbarIcons();

        phoneFet = rootView.findViewById(R.id.card_change_pin_phone_fet);
        phoneFet.setHint(getString(R.string.card_change_pin_phone));
        phoneFet.setInputType(FloatLabelEditText.INPUT_TYPE_MOBILE_PHONE);
        // The extra validation shows the invalid-phone message on top of the field's mobile-phone
        // input type.
        phoneFet.addExtraValidation(ValidationClass.defaultPhoneValidation(getString(R.string.card_change_pin_phone_invalid)));

        commissionTv = rootView.findViewById(R.id.card_change_pin_commission_tv);

        confirmBtn = rootView.findViewById(R.id.confirm_btn);
        confirmBtn.setTargetGroup(rootView);
        confirmBtn.setOnClickListener(v -> goToConfirmation());
        // The button stays disabled until a fee for the selected card has arrived.
        confirmBtn.setEnabled(false);
        return rootView;
    }

    /**
     * A null product is ignored; the fee of the chosen card is asked for at once.
     */
    @Override
    public void onProductSelected(Object product) {
        if (product != null) {
            // The chooser must deliver a CustomerProduct, or this cast throws.
            selectedCard = (CustomerProduct) product;
            setSelectedProductBack(selectedCard);
            // Clearing the fee and disabling the button stops the previous card's fee from being
            // confirmed with the new card while the request is pending.
            commission = null;
            confirmBtn.setEnabled(false);
            getPinCommissionPresenter.getPinCommission(PIN_COMPONENT_TAG, new GetPinCommissionRequest(null, selectedCard.getNumber()));
        }
    }

    /**
     * The fee is the value of the first item of the answer.
     */
    @Override
    public void onGetChangeCardPinSuccess(GenericItemListResponse taxList) {
        if (taxList != null && taxList.getResult() != null && taxList.getResult().getItems() != null
                && !taxList.getResult().getItems().isEmpty()) {
            GenericItem item = taxList.getResult().getItems().get(0);
            commission = item.getValue();
            // The displayed text is formatted with the card's currency. The raw value stays in
            // commission for the request and the details rows.
            commissionTv.setText(FormatterClass.formatAmountAddCurrencyAtEnd(commission, selectedCard.getCurrency()));
            confirmBtn.setEnabled(true);
        } else {
            // A null response, result or item list, or an empty list, goes down the failure path
            // with a generic server error. The button stays disabled.
            onGetChangeCardPinFailed(getString(R.string.error_generic_server_error_message), null);
        }
    }

    @Override
    public void onGetChangeCardPinFailed(String message, ErrorObj error) {
        // Only the message is shown and the error object is not used. The button keeps the
        // disabled state set when the card was chosen.
        showDialogTopErrorMessage(message);
    }

    private ChangeCardPinRequest buildRequest() {
        // Both card type values are read from the card's extended properties under the card
        // product id and product type keys.
        String vistaCardType = getValuefromExtendedPropertiesDefaultName(selectedCard.getExtendedProperties(), CardsConstants.EXTENDED_PROPERTY_CARD_PRODUCT_ID);
        String shortCardType = getValuefromExtendedPropertiesDefaultName(selectedCard.getExtendedProperties(), CardsConstants.EXTENDED_PROPERTY_CARD_PRODUCT_TYPE);
        // Argument order: null, raw fee, product id value, product type value, phone text, card
        // number.
        return new ChangeCardPinRequest(null, commission, vistaCardType, shortCardType, phoneFet.getText(), selectedCard.getNumber());
    }

    private ArrayList<Object> buildDetailsList() {
        ArrayList<Object> details = new ArrayList<>();
        // The confirmation screen shows the card block, then a general details group with the
        // phone number and the formatted fee.
        details.add(AccountsHelper.buildProductDetails(getString(R.string.card_change_pin_selected_card), selectedCard));
        ArrayList<KeyValueObject> rows = new ArrayList<>();
        rows.add(new KeyValueObject(getString(R.string.card_change_pin_phone), phoneFet.getText()));
        rows.add(new KeyValueObject(getString(R.string.card_change_pin_commission), FormatterClass.formatAmountAddCurrencyAtEnd(commission, selectedCard.getCurrency())));
        details.add(new KeyValueObjectList(getString(R.string.general_details), rows));
        return details;
    }

    /**
     * Label map carried in the workflow object. Key "18" holds the card number, as for the other
     * card transactions.
     */
    private HashMap<String, String> buildLabels(ChangeCardPinRequest request) {
        HashMap<String, String> labels = new HashMap<>();
        labels.put("18", request.getCardNumber());
        return labels;
    }

    private void goToConfirmation() {
        // The guard still holds when the click arrives while no card or fee is set.
        if (selectedCard == null || commission == null) {
            return;
        }
        ChangeCardPinRequest request = buildRequest();
        Bundle bundle = new Bundle();
        // The workflow object is read back under the same key in onActivityResult.
        bundle.putSerializable("genericOperationBundleObject", MobileTransactionWorkflowObject.buildCardChangePinObject(request, buildDetailsList(), buildLabels(request)));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, CONFIRMATION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results leave the form unchanged.
        if (requestCode == CONFIRMATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK, the result intent must carry extras holding the workflow object under
            // this key. Otherwise this line throws.
            MobileTransactionWorkflowObject done = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), NewGenericDoneFragment.newInstance(done));
        }
    }

    @Override
    public void showLoading() {
        // The loading view is shown over the root layout of this screen.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
}
