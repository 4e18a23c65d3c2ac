/*
 * Base screen for requesting a card, with the layout left to subclasses. It shows the chosen card,
 * a terms checkbox, and two linked pickers: one for counties and one for delivery branches in the
 * chosen county. Branch data loads as a chain of BranchesPresenter callbacks. The first
 * getBranches result becomes the county list. The product's branch details then pick the county
 * and branch to preselect, and a second getBranches for that county fills both pickers. An empty
 * defaultSelectedBranch is what tells the two getBranches results apart. Each request registers a
 * key with loadingManager, and each callback releases it, which drives the loading overlay on
 * rootView.
 */
package com.obledor.com.bt.btprivate.cards.request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.BranchesAdapter;
import com.obledor.com.bt.adapters.CountyAdapter;
import com.obledor.com.bt.adapters.GenericTransactionKeyValueAdapter;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.RequestAccountBranchesRequest;
import com.obledor.com.bt.network.objects.responses.BranchDetailsResponse;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.presenters.BranchesPresenter;
import com.obledor.com.bt.network.views.BranchesView;
import com.obledor.com.bt.objects.Card;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectNewCard;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertTextObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public abstract class RequestCardBaseFragment extends NewGenericInputFragment implements BranchesView {

    /**
     * Keys in the page data's other-data map for the Card and the CustomerProduct that
     * onCreateView reads.
     */
    public static final String CARD_PAGE_DATA = "CARD_PAGE_DATA";
    public static final String PRODUCT_PAGE_DATA = "PRODUCT_PAGE_DATA";
    protected static final String BT_INVALID_ROMENIA_PHONE_NUMBER = "BTInvalidRomeniaPhoneNumber";
    protected static final String BT_INVALID_ABROAD_PHONE_NUMBER = "BTInvalidAbroadPhoneNumber";
    protected static final String BT_INVALID_PHONE_NUMBER_MORE_THAN_15 = "BTInvalidPhoneNumber_MoreThan15";
    protected static final String BT_INVALID_PHONE_NUMBER_LESS_THAN_10 = "BTInvalidPhoneNumber_LessThan10";
    protected static final String BT_INFO_ABROAD_PHONE_NUMBERS = "InfoAbroadPhoneNumbers";
    protected static final int MIN_LENGTH_PHONE_NUMBER = 10;
    protected static final int MAX_LENGTH_PHONE_NUMBER = 15;
    protected static final String EMS_RESOURCE_MODULE = "JS";
    protected static final String EMS_RESOURCE_MODULE_TRXB0220 = "TRXB0220";
    /**
     * Keys passed to loadingManager; each waitFor is matched by a stopWaitingFor with the same key
     * in both the success and the failure callback.
     */
    protected static final String SERVICE_GET_BRANCHES = "SERVICE_GET_BRANCHES";
    protected static final String SERVICE_GET_EMS_RESOURCE = "SERVICE_GET_EMS_RESOURCE";
    protected static final String SERVICE_GET_BRANCHES_DETAILS = "SERVICE_GET_BRANCHES_DETAILS";

    @BindView(R.id.countyCp)
    CustomizablePiker countyCp;

    @BindView(R.id.branchCp)
    CustomizablePiker branchCp;

    @BindView(R.id.iagreeCondRG)
    AgreeTermsAndConditionsCheckBox iagreeCondRG;

    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    protected SuperRelativeLayout rootView;
    protected Unbinder unbinder;
    protected TransactionsConstants.TransactionsValues trx;
    protected Card card;
    protected CustomerProduct selectedProduct;
    protected KeyValueObjectNewCard cardKeyValue;
    protected LoadingManager loadingManager;
    /**
     * Stays empty unless page data supplies a value; while it is empty, loadTypeCard shows the
     * card description in its place.
     */
    protected String iban = "";
    /**
     * Branch picked in the second picker; it is reset to null whenever a county is picked, so a
     * branch has to be chosen again after the county changes.
     */
    protected BranchesAccountResponse.Branch selectedBranchDetails;
    protected BranchesAccountResponse.Branch selectedBranch;
    protected String pickUpdate;
    protected String customerName;
    /**
     * County list from the first getBranches call; every later refill reuses it, so the county
     * picker keeps the full list.
     */
    protected List<SpinnerDictionary> branchesAll = null;
    protected List<SpinnerDictionary> branchesDetail = null;
    /**
     * Empty until branch details arrive, and onGetBranchSuccess relies on that to tell the first
     * load from later ones. After that it holds the county-level branch code, while
     * defaultSelectedBranchDetail holds the branch to preselect.
     */
    protected String defaultSelectedBranch = "";
    protected String defaultSelectedBranchDetail = "";
    /**
     * Last county code loaded from the picker path, so picking that county again sends no new
     * request.
     */
    protected String oldDefaultSelectedBranch = "";
    /**
     * Code passed to the most recent getBranches call; the retry alert in onGetBranchFailed
     * replays it.
     */
    protected String branchCodeToCallOnFail;
    @InjectPresenter
    BranchesPresenter branchesPresenter;
    protected String commission = "0 RON";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Corporate users get the corporate card-request transaction and others the debit-card
        // one; onCreateView also takes the toolbar title from this choice.
        trx = MobilePersistentData.getSingleton().isCorporate() ?
                TransactionsConstants.TransactionsValues.REQUEST_NEW_CARD_CORPORATE :
                TransactionsConstants.TransactionsValues.REQUEST_DEB_CARD;

        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and binding happen first because the loading callbacks, loadTypeCard and the
        // picker setup all reach views through rootView or the bound fields.
        rootView = (SuperRelativeLayout) inflater.inflate(getLayoutToInflate(), container, false);
        unbinder = ButterKnife.bind(this, rootView);

        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                showLoading();
            }

            @Override
            public void onHideLoading() {
                hideLoading();
            }
        });

        setActionBarTitle(getResources().getString(trx.getTrxName()));

        formatToolbarIcons();

        // Page data must carry a Card under CARD_PAGE_DATA, because loadTypeCard and the terms
        // link both dereference card.
        PageData pageData = getPageData();
        if (pageData != null) {
            card = (Card) pageData.getOtherData().get(CARD_PAGE_DATA);
            selectedProduct = (CustomerProduct) pageData.getOtherData().get(PRODUCT_PAGE_DATA);
            iban = (String) pageData.getOtherData().get("IBAN");
        }

        loadTypeCard(card);

        initTermsAndConditions();

        initConfirmationButton();

        loadUiPikerBranches();

        loadUiPikerBranchDetails();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only a confirmed result from the confirmation activity is handled: it replaces this screen
     * with the done fragment built from the returned workflow object.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The extras must hold the workflow object under "genericOperationBundleObject".
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance((MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject"));
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
        }
    }

    public abstract int getLayoutToInflate();

    /**
     * Linear search that returns the value of the first item whose module and name both match
     * exactly; a null or empty list, or no match, gives "". Example: with items (JS, A, x) and
     * (JS, B, y), module JS with name B returns y.
     */
    protected String getEMSResourceByKey(List<GenericEMSResourceItem> ems, String module, String name) {
        if (CollectionUtils.isEmpty(ems)) {
            return "";
        }

        for (GenericEMSResourceItem item : ems) {
            if (item.getModule().equals(module) && item.getName().equals(name)) {
                return item.getValue();
            }
        }

        return "";
    }

    public void showTopUpMessage() {

        // The alert is shown through the top activity's fragment manager, not this fragment's.
        TopAlertView.createTopAlert(1, new TopAlertTextObject("please selct a branch"))
                .show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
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
    public void onGetBranchSuccess(List<SpinnerDictionary> branches) {
        // While defaultSelectedBranch is still empty this is the first load: the list becomes the
        // county list, and the product's branch is looked up to choose defaults. Otherwise the
        // list holds the branches of defaultSelectedBranch and both pickers are refilled, the
        // county picker always from branchesAll.
        if (defaultSelectedBranch.isEmpty()) {
            branchesAll = branches;
            getBranchDetails(selectedProduct.getBranchId());
        } else {
            branchesDetail = branches;
            loadPikerBranches(branchesAll);
            loadPikerBranchDetails(branchesDetail);
        }

        loadingManager.stopWaitingFor(SERVICE_GET_BRANCHES);
    }

    @Override
    public void onGetBranchFailed(String description, ErrorObj errorObj) {
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(description, errorObj);
        // The retry repeats getBranches with the same branch code as the call that failed.
        showAlertOfRetry(visibleMessage, () -> getBranches(branchCodeToCallOnFail));
        loadingManager.stopWaitingFor(SERVICE_GET_BRANCHES);
    }

    @Override
    public void onGetBranchDetailsSuccess(List<SpinnerDictionary> branch) {
        // Reads only the first item, so the list must not be empty. When its parent code is "000",
        // the branch's own code serves as both the county and the branch selection; otherwise the
        // parent code picks the county and the own code picks the branch. Example: branchcode 123
        // with parentbranch 045 gives county 045 and branch 123, then requests getBranches(045).
        if (((BranchDetailsResponse.Items) branch.get(0).getObject()).getParentbranch().equals("000")) {
            defaultSelectedBranch = ((BranchDetailsResponse.Items) branch.get(0).getObject()).getBranchcode();
            // Only this path records the loaded county in oldDefaultSelectedBranch; after the
            // other path it keeps its earlier value, so picking that county in the picker requests
            // it again.
            oldDefaultSelectedBranch = defaultSelectedBranch;
            defaultSelectedBranchDetail = defaultSelectedBranch;
            getBranches(defaultSelectedBranch);
        } else {
            defaultSelectedBranch = ((BranchDetailsResponse.Items) branch.get(0).getObject()).getParentbranch();
            defaultSelectedBranchDetail = ((BranchDetailsResponse.Items) branch.get(0).getObject()).getBranchcode();
            getBranches(defaultSelectedBranch);
        }

        loadingManager.stopWaitingFor(SERVICE_GET_BRANCHES_DETAILS);
    }

    @Override
    public void onGetBranchDetailsFailed(String errorMessage) {
        showAlertOfRetry(errorMessage, () -> getBranches(defaultSelectedBranch));
        loadingManager.stopWaitingFor(SERVICE_GET_BRANCHES_DETAILS);
    }

    protected void getBranches(String branchCode) {
        // The code is recorded for the retry alert, and SERVICE_GET_BRANCHES is registered before
        // the request, so the overlay stays up until onGetBranchSuccess or onGetBranchFailed
        // releases it.
        branchCodeToCallOnFail = branchCode;
        loadingManager.waitFor(SERVICE_GET_BRANCHES);
        branchesPresenter.getBranches(COMPONENT_TAG, new RequestAccountBranchesRequest(null, branchCode, null));
    }

    protected void getBranchDetails(String branchCode) {
        // Registers the details key before the request; both details callbacks release it.
        loadingManager.waitFor(SERVICE_GET_BRANCHES_DETAILS);
        branchesPresenter.getBranchDetails(COMPONENT_TAG, branchCode, null);
    }

    protected void loadTypeCard(Card card) {
        ArrayList<KeyValueObject> details = new ArrayList<>();

        // A non-empty IBAN replaces the card description as the second value of the single
        // key-value row.
        cardKeyValue = new KeyValueObjectNewCard(card.getDisplayTitle(),
                iban.isEmpty() ? card.getDescription() : iban,
                getResources().getString(R.string.request_card_card_type),
                card.getImgUrl());

        details.add(cardKeyValue);

        formatDetailsList(details);
    }

    private void formatDetailsList(ArrayList<KeyValueObject> details) {
        // The list is looked up through rootView, so this can only run after inflation.
        RecyclerView rv = rootView.findViewById(R.id.details_key_value_lv);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(mLayoutManager);

        rv.setAdapter(new GenericTransactionKeyValueAdapter(getContext(), details));
    }

    private void initTermsAndConditions() {
        iagreeCondRG.setCustomTextResId(R.string.request_card_terms_and_conditions_text);
        iagreeCondRG.setCustomTermsAndCondResId(R.string.request_card_terms_and_conditions_bold);
        // refreshTexts comes after the two setters so that the new resource ids are shown.
        iagreeCondRG.refreshTexts();
        iagreeCondRG.setMandatory(true);
        // Tapping the terms link opens the selected card's own link.
        iagreeCondRG.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), card.getLink()));
    }

    private void initConfirmationButton() {
        confirmBtn.setTargetGroup(rootView);
    }

    protected void loadPikerBranches(List<SpinnerDictionary> branches) {

        // Preselects the county whose branch code matches defaultSelectedBranch, ignoring case;
        // with no match, the list is set through the overload without an index.
        int index = loopSpinnerDictionaryListToMatchString(branches, defaultSelectedBranch);

        if (index != -1) {
            countyCp.setItems(branches, index, getParentFragmentManager());
        } else {
            countyCp.setItems(branches, getParentFragmentManager());
        }

    }

    protected void loadPikerBranchDetails(List<SpinnerDictionary> branchesDetails) {
        int index = loopSpinnerDictionaryListToMatchBranchCode(branchesDetails, defaultSelectedBranchDetail);
        // The selection is cleared before the refill. If defaultSelectedBranchDetail is not in the
        // new list, as after switching county, the first branch at index 0 is preselected instead.
        branchCp.clearSelection();
        if (index != -1) {
            branchCp.setItems(branchesDetails, index, getParentFragmentManager());
        } else {
            branchCp.setItems(branchesDetails, 0, getParentFragmentManager());
        }

    }

    /**
     * Returns the index of the first item whose branch code equals countyId ignoring case, or -1
     * if none does; each item must wrap a BranchesAccountResponse.Branch or the cast throws.
     */
    private int loopSpinnerDictionaryListToMatchString(List<SpinnerDictionary> branches, String countyId) {
        int index = 0;
        for (SpinnerDictionary sd : branches) {
            if (((BranchesAccountResponse.Branch) sd.getObject()).getBranchcode().equalsIgnoreCase(countyId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Same case-insensitive search by branch code as the county version, with the same cast rule.
     */
    private int loopSpinnerDictionaryListToMatchBranchCode(List<SpinnerDictionary> branches, String branchCode) {
        int index = 0;
        for (SpinnerDictionary sd : branches) {
            if (((BranchesAccountResponse.Branch) sd.getObject()).getBranchcode().equalsIgnoreCase(branchCode)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    private void loadUiPikerBranches() {

        countyCp.setViewHolder
                (new ElementsHolder(getResources().getString(R.string.request_card_select_country)));
        countyCp.setPageTitle(getResources().getString(R.string.request_card_select_country));
        countyCp.setAdapter(new CountyAdapter());
        // Only the county is lowercased, so the constraint must already be lowercase to match.
        countyCp.setFilterCondition((item, constraint) ->
                ((BranchesAccountResponse.Branch) ((SpinnerDictionary) item).getObject()).getCounty().toLowerCase().contains(constraint)
        );
        countyCp.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                SpinnerDictionary spinnerDictionary = (SpinnerDictionary) item;
                // The branch choice is cleared first so that a branch from the previous county
                // does not stay selected.
                selectedBranchDetails = null;
                selectedBranch = (BranchesAccountResponse.Branch) spinnerDictionary.getObject();
                defaultSelectedBranch = selectedBranch.getBranchcode();
                // Reloads only on a real change, so picking the same county again sends no
                // request; the reload then takes the refill path of onGetBranchSuccess.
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

        branchCp.setViewHolder
                (new ElementsBranchesHolder(getResources().getString(R.string.request_card_delivery_branch)));
        branchCp.setPageTitle(getResources().getString(R.string.request_card_delivery_branch));
        branchCp.setAdapter(new BranchesAdapter());
        // Filters branches by name, with the same lowercase rule as the county filter.
        branchCp.setFilterCondition((item, constraint) ->
                ((BranchesAccountResponse.Branch) ((SpinnerDictionary) item).getObject()).getBranchname().toLowerCase().contains(constraint)
        );
        branchCp.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                // Only records the pick; no request is made.
                selectedBranchDetails = (BranchesAccountResponse.Branch) ((SpinnerDictionary) item).getObject();
            }

            @Override
            public void onNoItemSelected() {

            }
        });

    }

    /**
     * Closed view of a picker: it shows the prompt text until an item is chosen, then the chosen
     * item's county.
     */
    public static class ElementsHolder extends CustomizablePikerViewHolder {

        private final String defaultText;

        public ElementsHolder(String defaultText) {
            super(R.layout.item_piker_request_card_layout);
            this.defaultText = defaultText;
        }

        /**
         * With no selection, the title shows the prompt and the value line is cleared.
         */
        @Override
        protected void emptyView() {
            ((TextView) thisHolder.findViewById(R.id.nameTitleTv)).setText(defaultText);
            ((TextView) thisHolder.findViewById(R.id.selectedElementTv)).setText("");
        }

        @Override
        protected void bindUI(Object item) {
            TextView value = thisHolder.findViewById(R.id.selectedElementTv);
            // Items that are not a SpinnerDictionary leave the previous text in place.
            if (item instanceof SpinnerDictionary) {
                value.setText(((BranchesAccountResponse.Branch) ((SpinnerDictionary) item).getObject()).getCounty());
            }
        }


    }

    /**
     * Uses the same layout and empty state as ElementsHolder, but shows the chosen item by branch
     * name instead of county.
     */
    public static class ElementsBranchesHolder extends ElementsHolder {

        public ElementsBranchesHolder(String defaultText) {
            super(defaultText);
        }

        @Override
        protected void bindUI(Object item) {
            TextView value = thisHolder.findViewById(R.id.selectedElementTv);
            if (item instanceof SpinnerDictionary) {
                value.setText(((BranchesAccountResponse.Branch) ((SpinnerDictionary) item).getObject()).getBranchname());
            }
        }


    }


}
