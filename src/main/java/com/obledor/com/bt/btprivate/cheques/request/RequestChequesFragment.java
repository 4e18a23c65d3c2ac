/*
 * Lets a customer order cheque-type documents. They pick a source account, a document type, a
 * branch from the countryCp list (shown by county) and a delivery branch under it, then enter a
 * quantity and a phone number and accept the terms. Choosing an account starts a chain of
 * BranchesPresenter calls whose callbacks share the defaultSelectedBranch fields to decide which
 * lists to load and what to preselect. On confirm the inputs go into a RequestChequesRequest plus
 * display rows inside a MobileTransactionWorkflowObject, which is sent to
 * NewGenericConfirmationActivity. A successful result then opens NewGenericDoneFragment.
 */
package com.obledor.com.bt.btprivate.cheques.request;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.request.RequestCardBaseFragment;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.RequestAccountBranchesRequest;
import com.obledor.com.bt.network.objects.request.RequestChequesRequest;
import com.obledor.com.bt.network.objects.responses.BranchDetailsResponse;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;
import com.obledor.com.bt.network.presenters.BranchesPresenter;
import com.obledor.com.bt.network.views.BranchesView;
import com.obledor.com.bt.objects.Document;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RequestChequesFragment extends NewGenericInputFragment implements ProductChooserInterface, BranchesView, BaseFragmentNavigationInterface {

    /**
     * Codes attached to the four Document entries built in getDocuments.
     */
    private static final String TYPE_CHEQUES = "CEC";
    private static final String TYPE_BILLS = "CAMB";
    private static final String TYPE_PROMISSORY_NOTES = "BO";
    private static final String TYPE_CRASH_WITHDRAWAL = "ORN";

    /**
     * Appended to the commission value in the summary rows built by generateDetailsList.
     */
    private static final String DEFAULT_CURRENCY = "RON";

    /**
     * Passed to the summary as the string "0", which is shown as "0 RON".
     */
    private static final int COMMISSION_0 = 0;
    /**
     * Limits given to the quantity validators in onCreateView.
     */
    private static final int MAX_CHEQUES = 101;
    private static final int MIN_CHEQUES = 1;

    @BindView(R.id.chooser_frame)
    FrameLayout chooserFrame;
    @BindView(R.id.containerRequestDocument)
    CustomizablePiker containerRequestDocument;
    @BindView(R.id.countryCp)
    CustomizablePiker countryCp;
    @BindView(R.id.branchCp)
    CustomizablePiker branchCp;
    @BindView(R.id.quantityFet)
    FloatLabelEditText quantityFet;
    @BindView(R.id.phoneNumberNotifyFet)
    FloatLabelEditText phoneNumberNotifyFet;
    @BindView(R.id.iagreeCondRG)
    AgreeTermsAndConditionsCheckBox iagreeCondRg;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    private Unbinder unbinder;
    private SuperRelativeLayout rootView;
    /**
     * Null until the user picks a document; beforeValidation blocks confirmation while it is null.
     */
    private Document selectedDocument = null;
    private CustomerProduct selectedProduct;
    /**
     * Set from the countryCp picker; its branch code decides which delivery branches are fetched.
     */
    private BranchesAccountResponse.Branch selectedBranch;
    /**
     * Delivery branch from branchCp. It is cleared whenever a new countryCp entry is picked, so
     * the user must choose again before confirming.
     */
    private BranchesAccountResponse.Branch selectedBranchDetails;
    @InjectPresenter
    BranchesPresenter branchesPresenter;
    /**
     * List from the first getBranches("000") reply after an account is chosen; it is reused to
     * refill countryCp on every later branch reply.
     */
    private List<SpinnerDictionary> branchesAll = null;
    /**
     * Works as both a state flag and a preselection key. Empty means the next onGetBranchSuccess
     * is the first reply for a newly chosen account.
     */
    private String defaultSelectedBranch = "";
    /**
     * Code of the delivery branch to preselect in branchCp, taken from the product's branch
     * details.
     */
    private String defaultSelectedBranchDetail = "";
    /**
     * Last code requested from the county picker, so picking the same entry again does not send
     * another request.
     */
    private String oldDefaultSelectedBranch = "";
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.REQUEST_CHEQUES_TRANSACTION;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the cheque-request transaction id and this component's tag to the base fragment's
        // check.
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_cheques, container, false);
        rootView = (SuperRelativeLayout) view;
        // Views must be bound before initializeElementsFromUi and the validators below use them;
        // the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initializeElementsFromUi();
        getDocuments();
        // Quantity must be non-empty, at most MAX_CHEQUES and at least MIN_CHEQUES. The last two
        // messages are built from the field hint plus a lowercased suffix.
        quantityFet.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.request_cheques_quantity_min)));
        quantityFet.addExtraValidation(ValidationClass.amountValidationMax(
                new BigDecimal(MAX_CHEQUES),
                quantityFet.getHint() + " " + getResources().getString(R.string.request_cheques_quantity_not_more).toLowerCase(),
                null));
        quantityFet.addExtraValidation(ValidationClass.minAmountValidation(
                new BigDecimal(MIN_CHEQUES),
                quantityFet.getHint() + " " + getResources().getString(R.string.general_amount_zero).toLowerCase()));
        phoneNumberNotifyFet.addExtraValidation(ValidationClass.textFieldEmptyValidation(phoneNumberNotifyFet.getHint() + " " + getResources().getString(R.string.general_is_mandatory)));
        iagreeCondRg.setMandatory(true);
        // Tapping the terms link opens the terms-and-conditions URL stored for this transaction
        // id.
        iagreeCondRg.setAgreeTermsAndConditionsInterface(() -> {
            IntentUtils.openUrl(getContext(),
                    MobilePersistentData.getSingleton()
                            .getTermsAndConditionsByTransactionId(trx.getTrxId()).getUrl());
        });
        // Validation covers the views inside rootView. beforeValidation adds the picker checks
        // that the form fields cannot express, and stops at the first missing choice with an error
        // banner.
        confirmBtn.setTargetGroup(rootView);
        confirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                if (selectedDocument == null) {
                    showDialogTopErrorMessage(getResources().getString(R.string.request_cheques_select_request_document));
                    return false;
                }
                if (selectedBranchDetails == null) {
                    showDialogTopErrorMessage(getResources().getString(R.string.request_cheques_select_delivery_branch));
                    return false;
                }
                return true;
            }

            @Override
            public void afterValidation() {

            }
        });
        // The pickers are configured before any branch list arrives; their items come later from
        // the presenter callbacks.
        loadUiPikerBranches();
        loadUiPikerBranchDetails();
        showToolbarBack();
        setToolbarVisivel(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored whenever the fragment returns to the
        // foreground.
        setActionBarTitle(getResources().getString(trx.getTrxName()));
    }

    /**
     * The document list is fixed, one entry per type code, and needs no network call.
     */
    private void getDocuments() {
        ArrayList<Document> documentList = new ArrayList<>();
        documentList.add(new Document(getResources().getString(R.string.request_cheques_documents_cheques), TYPE_CHEQUES, 0));
        documentList.add(new Document(getResources().getString(R.string.request_cheques_documents_bills), TYPE_BILLS, 0));
        documentList.add(new Document(getResources().getString(R.string.request_cheques_documents_promissory_notes), TYPE_PROMISSORY_NOTES, 0));
        documentList.add(new Document(getResources().getString(R.string.request_cheques_documents_cash), TYPE_CRASH_WITHDRAWAL, 0));
        containerRequestDocument.setItems(documentList, getFragmentManager());
    }

    private void initializeElementsFromUi() {
        // Shows the no-fee notice with the fee phrase in bold, then sets up the account chooser
        // and the document picker.
        String noFeeText = getString(R.string.request_cheques_there_is_no_fee_for_req_cheques);
        Spannable unchangeable = TextAppearanceUtils.getSpannableString(noFeeText);
        Spannable boldSpannable = TextAppearanceUtils.getBoldSpannable(unchangeable, getResources().getString(R.string.cheques_promissory_info_fee));
        TextView infoTv = rootView.findViewById(R.id.infoTv);
        infoTv.setText(boldSpannable);

        loadAccounts();
        loadPikerDocuments();
    }

    private void loadPikerDocuments() {
        // Selecting a document only stores it; nothing is fetched for document choices.
        containerRequestDocument.setViewHolder(new ElementsHolder(getResources().getString(R.string.request_cheques_requested_document)));
        containerRequestDocument.setPageTitle(getResources().getString(R.string.request_cheques_select_request_document));
        containerRequestDocument.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                selectedDocument = (Document) item;
            }

            @Override
            public void onNoItemSelected() {
            }
        });

    }

    private void loadUiPikerBranches() {
        countryCp.setViewHolder(new ElementsHolder(getResources().getString(R.string.request_card_select_country)));

        countryCp.setPageTitle(getResources().getString(R.string.request_card_select_country));
        // Search keeps entries whose lowercased county contains the typed text; the typed text
        // itself is not lowercased here.
        countryCp.setFilterCondition((o, userInput) -> {
            BranchesAccountResponse.Branch toCompare = (BranchesAccountResponse.Branch) ((SpinnerDictionary) o).getObject();
            return toCompare.getCounty().toLowerCase().contains(userInput);
        });
        countryCp.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                // The old delivery choice is dropped first because it belonged to the previous
                // list. A new getBranches request goes out only when the code differs from the
                // last one requested, so picking code A twice fetches once.
                selectedBranchDetails = null;
                selectedBranch = (BranchesAccountResponse.Branch) ((SpinnerDictionary) item).getObject();
                defaultSelectedBranch = selectedBranch.getBranchcode();
                if (!oldDefaultSelectedBranch.equals(defaultSelectedBranch)) {
                    oldDefaultSelectedBranch = defaultSelectedBranch;
                    getBranches(defaultSelectedBranch);
                }
            }

            @Override
            public void onNoItemSelected() {

            }
        });
    }

    private void loadUiPikerBranchDetails() {
        branchCp.setViewHolder(new ElementsBranchesHolder(getResources().getString(R.string.request_card_delivery_branch)));

        branchCp.setPageTitle(getResources().getString(R.string.request_card_delivery_branch));
        // Search here matches on branch name rather than county.
        branchCp.setFilterCondition((o, userInput) -> {
            BranchesAccountResponse.Branch toCompare = (BranchesAccountResponse.Branch) ((SpinnerDictionary) o).getObject();
            return toCompare.getBranchname().toLowerCase().contains(userInput);
        });
        branchCp.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                selectedBranchDetails = (BranchesAccountResponse.Branch) ((SpinnerDictionary) item).getObject();
            }

            @Override
            public void onNoItemSelected() {

            }
        });
    }

    /**
     * Loads the list into countryCp and preselects the entry whose branch code matches
     * defaultSelectedBranch; with no match (index -1) the list loads without a preselection.
     */
    private void loadPikerBranches(List<SpinnerDictionary> branchQuery) {
        int index = loopSpinnerDictionaryListToMatchString(branchQuery, defaultSelectedBranch);

        if (index != -1) {
            countryCp.setItems(branchQuery, index, getFragmentManager());
        } else {
            countryCp.setItems(branchQuery, getFragmentManager());
        }
    }

    /**
     * Clears any previous selection in branchCp before loading the new list, then preselects
     * defaultSelectedBranchDetail in the same way.
     */
    private void loadPikerBranchDetails(List<SpinnerDictionary> branchQuery) {
        int index = loopSpinnerDictionaryListToMatchBranchCode(branchQuery, defaultSelectedBranchDetail);
        branchCp.clearSelection();

        if (index != -1) {
            branchCp.setItems(branchQuery, index, getFragmentManager());
        } else {
            branchCp.setItems(branchQuery, getFragmentManager());
        }
    }

    /**
     * Linear scan that returns the position of the first entry whose branch code matches ignoring
     * case, or -1. Every entry must wrap a BranchesAccountResponse.Branch, or the cast throws.
     */
    private int loopSpinnerDictionaryListToMatchString(List<SpinnerDictionary> branchQuery, String branchcode) {
        int i = 0;
        for (SpinnerDictionary q : branchQuery) {
            if (((BranchesAccountResponse.Branch) q.getObject()).getBranchcode().equalsIgnoreCase(branchcode)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * The same case-insensitive branch-code scan, used for the delivery branch list.
     */
    private int loopSpinnerDictionaryListToMatchBranchCode(List<SpinnerDictionary> branchQuery, String branchcode) {
        int i = 0;
        for (SpinnerDictionary q : branchQuery) {
            if (((BranchesAccountResponse.Branch) q.getObject()).getBranchcode().equalsIgnoreCase(branchcode)) {
                return i;
            }
            i++;
        }
        return -1;
    }


    /**
     * Places the account chooser in chooser_frame, configured with this transaction id; the chosen
     * account comes back through onProductSelected.
     */
    private void loadAccounts() {
        ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(new ProductChooserConfig()
                .setTitle(getResources().getString(R.string.request_cheques_selected_account))
                .setAccountEnablingForTransaction(trx.getTrxId())
                .setSelectorTitle(getString(R.string.request_cheques_account_selector_picker_title)));
        this
                .getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.chooser_frame, productChooserFragment).commit();
    }

    @Override
    public void onProductSelected(Object obj) {
        // A null choice is ignored. Otherwise defaultSelectedBranch is reset to empty so that
        // onGetBranchSuccess handles the reply to getBranches("000") as the first step of the
        // branch chain.
        if (obj != null) {
            selectedProduct = (CustomerProduct) obj;
            defaultSelectedBranch = "";
            getBranches("000");
        }
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        goToInputStep2();
    }

    private void goToInputStep2() {
        // Integer.parseInt throws on text that is not a whole number, so this relies on the
        // quantity validators having passed. The parsed value is stored on the Document for the
        // summary and also sent in the request.
        selectedDocument.setQuantity(Integer.parseInt(quantityFet.getText()));
        Bundle bundle = new Bundle();

        MobileTransactionWorkflowObject workflowObject = buildWorkflowObject(selectedDocument,
                selectedBranchDetails,
                Integer.parseInt(quantityFet.getText()),
                selectedDocument.getId(),
                selectedProduct.getNumber(),
                phoneNumberNotifyFet.getText(),
                String.valueOf(COMMISSION_0),
                selectedProduct);
        // onActivityResult reads the result back under the same key.
        bundle.putSerializable("genericOperationBundleObject", workflowObject);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The request code lets onActivityResult recognise this activity's result.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Restores the back arrow when this fragment comes back to the top.
     */
    @Override
    public void onFragmentBackToTop() {
        showToolbarBack();
    }

    /**
     * Two-phase handler. With defaultSelectedBranch empty, the reply is kept in branchesAll and
     * the selected account's branch details are requested. Otherwise countryCp is refilled from
     * branchesAll with defaultSelectedBranch preselected, and branchCp gets this reply. Example:
     * an account is chosen, getBranches("000") fills branchesAll, the details give parent P and
     * code C, and getBranches(P) then preselects P and C.
     */
    @Override
    public void onGetBranchSuccess(List<SpinnerDictionary> branchQuery) {
        if (defaultSelectedBranch.isEmpty()) {
            branchesAll = branchQuery;
            getBranchDetails(selectedProduct.getBranchId());
        } else {
            loadPikerBranches(branchesAll);
            loadPikerBranchDetails(branchQuery);
        }
    }

    @Override
    public void onGetBranchFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
    }

    @Override
    public void onGetBranchDetailsSuccess(List<SpinnerDictionary> branchDetailsQuery) {
        // Only the first item is read, so the list must be non-empty. If its parent is "000", the
        // branch itself becomes both the countryCp default and the delivery default, and
        // oldDefaultSelectedBranch is synced so that re-picking it does not refetch. Otherwise the
        // parent becomes the countryCp default and the branch code becomes the delivery default.
        if (((BranchDetailsResponse.Items) (branchDetailsQuery.get(0).getObject())).getParentbranch().equals("000")) {
            defaultSelectedBranch = ((BranchDetailsResponse.Items) (branchDetailsQuery.get(0).getObject())).getBranchcode();
            oldDefaultSelectedBranch = defaultSelectedBranch;
            defaultSelectedBranchDetail = defaultSelectedBranch;
            getBranches(defaultSelectedBranch);
        } else {
            defaultSelectedBranch = ((BranchDetailsResponse.Items) (branchDetailsQuery.get(0).getObject())).getParentbranch();
            defaultSelectedBranchDetail = ((BranchDetailsResponse.Items) (branchDetailsQuery.get(0).getObject())).getBranchcode();
            getBranches(defaultSelectedBranch);
        }
    }

    @Override
    public void onGetBranchDetailsFailed(String message) {
        // The retry re-runs getBranches with the current defaultSelectedBranch.
        showAlertOfRetry(message, () -> {
            getBranches(defaultSelectedBranch);
        });
    }

    /**
     * Both fetches are tagged with COMPONENT_TAG; their replies arrive in the BranchesView
     * callbacks above.
     */
    public void getBranches(String productBranch) {
        branchesPresenter.getBranches(COMPONENT_TAG, new RequestAccountBranchesRequest(null, productBranch, trx.getTrxId()));
    }

    public void getBranchDetails(String productBranch) {
        branchesPresenter.getBranchDetails(COMPONENT_TAG, productBranch, trx.getTrxId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the confirmation activity moves on; any other result
        // leaves the form as it was.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            MobileTransactionWorkflowObject mobileTransactionWorkflowObject = (MobileTransactionWorkflowObject)
                    bundle.getSerializable("genericOperationBundleObject");
            if (mobileTransactionWorkflowObject != null) {
                // Enables email and PDF export for the done screen, then replaces this fragment
                // with it.
                mobileTransactionWorkflowObject.setSendEmailOption(true);
                mobileTransactionWorkflowObject.setExportPdfOption(true);
                NewGenericDoneFragment fragment =
                        NewGenericDoneFragment.newInstance(mobileTransactionWorkflowObject);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
            }
        }
    }

    /**
     * Builds the display rows carried in the workflow object: a source-account block and a titled
     * block of six key-value rows. Strings come from the top activity's resources. A commission of
     * "-" becomes "0 RON", and the "0" passed from goToInputStep2 also reads "0 RON".
     */
    private ArrayList<Object> generateDetailsList(Document selectedDocument,
                                                  BranchesAccountResponse.Branch
                                                          selectedBranchDetails,
                                                  String commission,
                                                  String phoneNumber,
                                                  CustomerProduct selectedProduct) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> detailsList = new ArrayList<>();
        String commissionCell = commission.equals("-") ?
                "0 " + DEFAULT_CURRENCY : commission + " " + DEFAULT_CURRENCY;
        detailsList.add(AccountsHelper.buildProductDetails(resources.getString(R.string.request_cheques_source_account), selectedProduct));
        ArrayList<KeyValueObject> keyValueObjectList = new ArrayList<>();
        keyValueObjectList.add(new KeyValueObject(resources.getString(R.string.request_cheques_document_to_be_requested), selectedDocument.getName()));
        keyValueObjectList.add(new KeyValueObject(resources.getString(R.string.request_cheques_quantity_requested), "" + selectedDocument.getQuantity()));
        keyValueObjectList.add(new KeyValueObject(resources.getString(R.string.request_cheques_delivery_branch), selectedBranchDetails.getFulladdress()));
        keyValueObjectList.add(new KeyValueObject(resources.getString(R.string.request_cheques_phone_number_for_notification), phoneNumber));
        keyValueObjectList.add(new KeyValueObject(resources.getString(R.string.request_cheques_terms_and_cond), resources.getString(R.string.general_yes)));
        keyValueObjectList.add(new KeyValueObject(resources.getString(R.string.request_cheques_commission_fee), commissionCell));
        detailsList.add(new KeyValueObjectList(resources.getString(R.string.request_cheques_request_details), keyValueObjectList));
        return detailsList;
    }

    /**
     * Maps keys "0" and "1" to the request's document type and phone number; the cast requires a
     * RequestChequesRequest.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject requestObject) {
        HashMap<String, String> labels = new HashMap<>();
        RequestChequesRequest request = (RequestChequesRequest) requestObject;
        labels.put("0", request.getDocumenttype());
        labels.put("1", request.getPhonenumber());
        return labels;
    }

    /**
     * The first constructor argument is left null; the quantity comes from the parsed input.
     */
    private RequestChequesRequest buildRequest(String phoneNumber,
                                               String productNumber,
                                               String branchcode,
                                               String documentType,
                                               int quantity) {
        return new RequestChequesRequest(null, phoneNumber, productNumber, branchcode, documentType, quantity);
    }

    /**
     * Sends the delivery branch's code as the request branch, not the countryCp branch, and wraps
     * the request with its summary rows and labels.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(Document selectedDocument,
                                                               BranchesAccountResponse.Branch selectedBranchDetails,
                                                               int quantity,
                                                               String documentId,
                                                               String productNumber,
                                                               String phoneNumber,
                                                               String commission,
                                                               CustomerProduct selectedProduct) {
        RequestChequesRequest requestChequesRequest =
                buildRequest(phoneNumber,
                        productNumber,
                        selectedBranchDetails.getBranchcode(),
                        documentId,
                        quantity);
        return MobileTransactionWorkflowObject.
                buildRequestChequesObject(requestChequesRequest,
                        generateDetailsList(selectedDocument, selectedBranchDetails, commission,
                                phoneNumber, selectedProduct),
                        generateLabelsHashMap(requestChequesRequest));
    }

    /**
     * Picker row used for documents and the county list; emptyView shows the placeholder text
     * given at construction.
     */
    private static class ElementsHolder extends CustomizablePikerViewHolder {

        private final String defaultText;

        private ElementsHolder(String defaultText) {
            super(R.layout.item_piker_request_cheques_layout);
            this.defaultText = defaultText;
        }

        @Override
        protected void emptyView() {
            TextView nameTitleTV = thisHolder.findViewById(R.id.nameTitleTv);
            nameTitleTV.setText(defaultText);
        }

        @Override
        protected void bindUI(Object obj) {
            TextView nameTv = thisHolder.findViewById(R.id.selectedElementTv);
            // A SpinnerDictionary row shows the county of the branch it wraps, which is how
            // countryCp rows appear, while a bare Branch shows its name.
            if (obj instanceof Document) {
                nameTv.setText(((Document) obj).getName());
            } else if (obj instanceof BranchesAccountResponse.Branch) {
                nameTv.setText(((BranchesAccountResponse.Branch) obj).getBranchname());
            } else if (obj instanceof SpinnerDictionary) {
                nameTv.setText(((BranchesAccountResponse.Branch) ((SpinnerDictionary) obj).getObject()).getCounty());
            }
        }
    }

    /**
     * Delivery branch row built on the card request holder; it shows the wrapped branch's name,
     * and other object types leave the text unchanged.
     */
    public static class ElementsBranchesHolder extends RequestCardBaseFragment.ElementsHolder {
        private TextView textView;
        boolean isEmpty;

        public ElementsBranchesHolder(String defaultText) {
            super(defaultText);
        }

        @Override
        protected void bindUI(Object obj) {
            TextView nameTv = thisHolder.findViewById(R.id.selectedElementTv);
            if (obj instanceof SpinnerDictionary) {
                nameTv.setText(((BranchesAccountResponse.Branch) ((SpinnerDictionary) obj).getObject()).getBranchname());
            }
        }
    }

    /**
     * The arrow calls onBackPressed only while the fragment is attached to an activity.
     */
    private void showToolbarBack() {
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    /**
     * Back opens MoreMenuFragment, built with "More" and the cheques-and-promissory-notes menu
     * string, and returns true to report the press as handled.
     */
    @Override
    public boolean onBackPressed() {
        MoreMenuFragment fragment = MoreMenuFragment.newInstance("More", this.getResources()
                .getString(R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_android));
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
        return true;
    }
}
