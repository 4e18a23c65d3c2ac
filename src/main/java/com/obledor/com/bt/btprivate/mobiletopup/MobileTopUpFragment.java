/*
 * Mobile top-up input step: the user picks a source account in a child ProductChooserFragment and
 * types a phone number. Once the number is 10 characters starting with 07, the presenter fetches
 * offers into a searchable picker. Confirming builds a MobileTransactionWorkflowObject from the
 * chosen offer and account and starts NewGenericConfirmationActivity; an OK result switches to
 * NewGenericDoneFragment. When the screen opens from a favourite, its operation details prefill
 * the phone number, the offer to preselect and the account. The loading overlay stays up until
 * neither this component nor the product chooser has pending tasks.
 */
package com.obledor.com.bt.btprivate.mobiletopup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.MobileTopUpOffersResponse;
import com.obledor.com.bt.network.presenters.MobileTopUpInputPresenter;
import com.obledor.com.bt.network.views.MobileTopUpInputView;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import moxy.presenter.InjectPresenter;

public class MobileTopUpFragment extends NewGenericInputFragment implements ProductChooserInterface, MobileTopUpInputView {

    /**
     * Inflated root; it hosts the loading overlay and is passed to the confirm button as its
     * target group.
     */
    private SuperRelativeLayout rootView;
    @BindView(R.id.customizablePiker)
    CustomizablePiker customizablePiker;
    @BindView(R.id.phone_number)
    FloatLabelEditText phoneNumberEt;
    @BindView(R.id.search_spinner)
    SearchablePiker searchablePicker;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    private ProductChooserFragment productChooserFragment;
    @InjectPresenter
    MobileTopUpInputPresenter mobileTopUpInputPresenter;

    /**
     * Ten is both the only valid phone length and the length that favourite numbers are trimmed
     * to.
     */
    private final static int PHONE_NUMBER_MAX_CHARS = 10;
    /**
     * Offer description from a favourite, matched against the offers once they load; null means
     * there is nothing to preselect.
     */
    private String selectedOfferDescription;
    /**
     * Set by onProductSelected; goToInputStep2 reads its number, so an account must have been
     * chosen before confirming.
     */
    private CustomerProduct selectedProduct;

    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.MOBILE_TOP_UP_TRANSACTION;
    private Unbinder unbinder;

    /**
     * Retaining the instance keeps fields such as productChooserFragment and
     * selectedOfferDescription across configuration changes. The favourite is read from page data
     * before any view exists.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
        setRetainInstance(true);
        if (getPageData() != null) {
            selectedFavourite = getPageData().getFavourite();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_mobile_top_up, container, false);
        formatToolbarIcons();
        // Views are bound before initializeElementsFromUi, which uses them. The favourite's
        // details are requested afterwards and arrive in onGetOperationDetailsSuccess.
        unbinder = ButterKnife.bind(this, rootView);

        initializeElementsFromUi();
        getFavourite();
        if (selectedFavourite != null)
            getFavouriteDetails(selectedFavourite.getOperationId());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and the back arrow are set again on every resume.
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });
    }

    private void initializeElementsFromUi() {
        initProductChooser(null);
        initPhoneNumberTextWatcher();
        initOffersPicker();
        initConfirmButton();
    }

    /**
     * A non-null productNumber asks the chooser to preselect that account number; null adds no
     * preselection.
     */
    private void initProductChooser(String productNumber) {
        ProductChooserConfig productChooserConfig = new ProductChooserConfig()
                .setTransactionId(trx.getTrxId())
                .setAccountEnablingForTransaction(trx.getTrxId())
                .setTitle(getResources().getString(R.string.mobile_topup_transfer_from))
                .setSelectorTitle(getString(R.string.product_chooser_my_accounts));

        if (productNumber != null)
            productChooserConfig.setProductNumberSelected(productNumber);

        // The first call, and one with a favourite's account, build the chooser from its config.
        // Other calls re-attach that same instance.
        if (productChooserFragment == null || productNumber != null)
            productChooserFragment = ProductChooserFragment.newInstance(productChooserConfig);

        // Replacing rather than adding keeps a single chooser in chooser_frame across repeated
        // calls.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserFragment).commit();
    }

    private void initPhoneNumberTextWatcher() {
        // Every edit first empties the offers picker, so offers never outlive the number they were
        // fetched for; after the edit, a valid number triggers a new fetch. Example: typing the
        // tenth digit of 0712345678 fetches offers, while deleting one digit clears them and
        // fetches nothing.
        phoneNumberEt.getEditText().addTextChangedListener(new TextWatcher() {
            boolean toggle = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                resetOffersPicker();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNumber = editable.toString();

                if (isPhoneValid(phoneNumber)) {
                    callGetOffersForMobilePhone(phoneNumber);
                }

                toggle = !toggle;
            }
        });
    }

    private void resetOffersPicker() {
        // An empty item list plus a spinner reset clears both the options and the current
        // selection.
        searchablePicker.setItems(new ArrayList(), getFragmentManager());
        searchablePicker.resetSpinner();
    }

    private boolean isPhoneValid(String phone) {
        // Example: 0712345678 passes; 0812345678, 071234567 and +40712345678 fail.
        return phone.length() == PHONE_NUMBER_MAX_CHARS && phone.startsWith("07");
    }

    private void initOffersPicker() {
        searchablePicker.setLeftIcon(R.drawable.ic_address_book);
        // An offer matches when its lowercased description contains the typed filter text.
        searchablePicker.setFilterCondition((position, text) -> ((MobileTopUpOffersResponse.Offers) position).getDescription().toLowerCase().contains(text));
        // Shows each offer by its description, which onGetOffersSuccess has already extended with
        // the RON amount.
        searchablePicker.setTextInterface(item -> ((MobileTopUpOffersResponse.Offers) item).getDescription());
    }

    private void initConfirmButton() {
        confirmBtn.setTargetGroup(rootView);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToInputStep2();
            }
        });
    }

    private void goToInputStep2() {
        // Both the picker selection and selectedProduct must be set before this runs. The workflow
        // object travels under genericOperationBundleObject, the same key onActivityResult reads
        // back.
        MobileTopUpOffersResponse.Offers selectedOffer = (MobileTopUpOffersResponse.Offers) searchablePicker.getSelectedObject();
        Bundle bundle = new Bundle();
        // Passes the display description with the RON suffix and, last, the original description
        // that onGetOffersSuccess saved.
        MobileTransactionWorkflowObject workflowObject = mobileTopUpInputPresenter.buildWorkflowObject(phoneNumberEt.getText(), selectedOffer.getDescription(), selectedOffer.getDescriptionVerbose(),
                selectedOffer.getOfferId(), selectedOffer.getRonValue(), selectedOffer.getEurValue(), selectedProduct.getNumber(), selectedProduct, selectedOffer.getOriginalDescription());
        bundle.putSerializable("genericOperationBundleObject", workflowObject);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onProductSelected(Object product) {
        if (product != null)
            selectedProduct = (CustomerProduct) product;
    }

    private void callGetOffersForMobilePhone(String phoneNumber) {
        mobileTopUpInputPresenter.getOffersForMobilePhone(COMPONENT_TAG, phoneNumber);
    }

    @Override
    public void onGetOffersSuccess(List<MobileTopUpOffersResponse.Offers> offers) {
        if (offers != null && offers.size() > 0) {
            for (MobileTopUpOffersResponse.Offers offer : offers) {
                offer.setOriginalDescription(offer.getDescription());
                offer.setDescription(offer.getDescription() + ", " + offer.getRonValue().toString() + " RON");
            }
            searchablePicker.setItems(offers, getFragmentManager());
            // A favourite's offer is preselected only after the list is filled.
            if (selectedOfferDescription != null)
                selectObjectByDescription();
        } else
            onGetOffersFailed(getString(R.string.error_invalid_phone_number));
        hideLoading();
    }

    /**
     * Compares against the suffixed description, so a favourite's offer label must include the RON
     * part to match. Each matching option is selected in turn, which leaves the last match chosen.
     */
    public void selectObjectByDescription() {
        for (ListOption listOption : searchablePicker.getListOption()) {
            if (listOption.getObject() instanceof MobileTopUpOffersResponse.Offers && selectedOfferDescription.equalsIgnoreCase(((MobileTopUpOffersResponse.Offers) listOption.getObject()).getDescription()))
                searchablePicker.onItemSelected(listOption);
        }
    }

    @Override
    public void onGetOffersFailed(String message) {
        showDialogTopErrorMessage(message);
        hideLoading();
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        super.onGetOperationDetailsSuccess(responseOperationDetail);
        if (responseOperationDetail != null && responseOperationDetail.getResult() != null && !responseOperationDetail.getResult().getContactDetailValues().isEmpty()) {
            for (ContactDetailValue contactDetailValue : responseOperationDetail.getResult().getContactDetailValues()) {
                String labelValue = contactDetailValue.getLabelValue();
                if (labelValue == null)
                    continue;
                switch (contactDetailValue.getContactDetailValueId()) {
                    case 13:
                        // Keeps the last ten characters. Example: 40712345678 has 11, so the
                        // difference is 1, leaving 0712345678.
                        if (labelValue.length() > PHONE_NUMBER_MAX_CHARS) {
                            int difference = labelValue.length() - PHONE_NUMBER_MAX_CHARS;
                            labelValue = labelValue.substring(difference);
                            phoneNumberEt.setText(labelValue);
                        } else
                            phoneNumberEt.setText(labelValue);
                        break;
                    case 14:
                        selectedOfferDescription = labelValue;
                        break;
                    case 15:
                        initProductChooser(labelValue);
                        break;
                }
            }
        }
    }

    @Override
    protected void resetFavourite() {
        super.resetFavourite();
        initProductChooser(null);
        phoneNumberEt.setText("");
        searchablePicker.resetSpinner();
        selectedOfferDescription = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the confirmation step continues, and data must then carry the
        // extras. Favourites, PDF export and email options are switched on before the done
        // fragment replaces this screen.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            MobileTransactionWorkflowObject workflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
            if (workflowObject != null) {
                workflowObject.setFavoritesOption(true);
                workflowObject.setExportPdfOption(true);
                workflowObject.setSendEmailOption(true);
            }
            NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(workflowObject);
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // The overlay hides only when neither this component's tag nor the chooser's tag has
        // pending tasks, so whichever request finishes last removes it.
        if (!BaseModel.existPendingTasks(COMPONENT_TAG)
                && !BaseModel.existPendingTasks(ProductChooserFragment.COMPONENT_TAG))
            rootView.hideLoadingView();
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the view fields; nulling unbinder tells onDestroy there is nothing left
        // to unbind, since a second unbind throws.
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // onDestroyView has normally unbound already and cleared unbinder, so this unbinds
            // only if it has not.
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        } catch (Exception e) {
            // Any failure while unbinding is logged as a warning rather than rethrown.
            Logger.getLogger(MobileTopUpFragment.class.getName()).log(Level.WARNING, e.getMessage(), e);
        }
    }

    @Override
    public boolean onBackPressed() {
        MobileApplicationWorkFlow.switchFragment(((BaseActivity) getActivity()), MoreMenuFragment.newInstance("Payment", getResources().getString(R.string.menu_payments_others)));
        return true;
    }
}
