/*
 * Screen for changing an existing round-up setup. It loads the current settings through
 * RoundUpModifyInfoPresenter, lists the enabled accounts, and lets the user change the rounding
 * multiple and the account selection before confirming. onCreateView binds the views and starts
 * the load. onCallGetModifyInfoSuccess then fills the shared fields (resources, account details,
 * selected and unselected lists, fee) that initUI, generateDetailsList and goToInputStep2 read
 * later. Continue builds a workflow object and opens NewGenericConfirmationActivity, and an OK
 * result moves on to NewGenericDoneFragment.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.RoundUpModifyListViewAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.chooser.RoundUpChooserDialog;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;
import com.obledor.com.bt.network.presenters.roundup.RoundUpModifyInfoPresenter;
import com.obledor.com.bt.network.views.roundup.RoundUpModifyInfoView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RoundUpModifyAccountFragment extends RoundUpMultipleSuperClassFragment implements RoundUpModifyInfoView {
    /**
     * Keys looked up by getResourceByKey in the server-provided resources; each is matched against
     * an item's display value.
     */
    private static final String TitlePage = "TitlePage";
    private static final String TitleSelectedAccount = "TitleSelectedAccount";
    private static final String InformativeMessage = "InformativeMessage";
    private static final String SelectMultipleValue = "SelectMultipleValue";
    private static final String TermsAndConditionsText = "TermsAndConditionsText";
    private static final String LinkText = "LinkText";
    private static final String BtnSelectedAccounts = "BtnSelectedAccounts";
    private static final String BtnContinue = "BtnContinue";
    private static final String AssociatedAccount = "AssociatedAccount";
    private static final String AssociatedAccounts = "AssociatedAccounts";
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @BindView(R.id.labelTitleTv)
    TextView labelTitleTv;
    @BindView(R.id.accounts_list)
    RecyclerView accountsListRecyclerView;
    @BindView(R.id.select_other_accounts_btn)
    MyButton selectOtherAccountsBtn;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @InjectPresenter
    RoundUpModifyInfoPresenter roundUpModifyInfoPresenter;
    private Unbinder unbinder;
    private ConstraintLayout rootView;
    private RoundUpModifyListViewAdapter adapter;
    private RoundUpModifyInfoResponse.Roundupaccountdetails roundupaccountdetails;
    /**
     * Available accounts split by their enabled flag; the chooser dialog replaces both lists when
     * the user confirms.
     */
    private List<RoundUpModifyInfoResponse.AvailableAccounts> productsSelected;
    private List<RoundUpModifyInfoResponse.AvailableAccounts> productsUnSelected;
    /**
     * Label overrides from the response; until a load succeeds this stays null, so every lookup
     * returns its default.
     */
    private List<GenericItemsTableNameResponse.GenericItemsEntity> resources;
    /**
     * Registered in onCreate because AndroidX requires result launchers to be registered before
     * the fragment is started.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    public static RoundUpModifyAccountFragment newInstance() {
        return new RoundUpModifyAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // trx is inherited from the parent class; this value marks the flow as the round-up modify
        // transaction.
        trx = TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_MODIFY;
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled or failed confirmation leaves the user on this screen; only
                    // RESULT_OK hands the returned intent to the done screen.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        gotoConclusionScreen(result.getData());
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_round_up_modify_account, container, false);
        rootView = (ConstraintLayout) view;
        // Views must be bound before callModifyInfo runs, because showLoading uses loadingSrl.
        unbinder = ButterKnife.bind(this, view);
        callModifyInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        formatToolbarIcons();
        // The toolbar back arrow reuses the same navigation logic as the system back press.
        showToolbarBackArrow(this::onBackPressed);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    @Override
    public void onCallGetModifyInfoSuccess(RoundUpModifyInfoResponse response) {
        // resources must be set first, because every getResourceByKey call below reads it.
        resources = response.getResult().getResources();
        setActionBarTitle(getResourceByKey(TitlePage, getResources().getString(R.string.round_up_modify_title)));
        // availableRoundingMultiples is an inherited field and is set before initRadioButtons
        // runs.
        availableRoundingMultiples = response.getResult().getAvailableroundingmultiples();
        roundupaccountdetails = response.getResult().getRoundupaccountdetails();
        initInfoMessage(getResourceByKey(InformativeMessage, ""));
        // Preselects the radio button that matches the account's current rounding multiple.
        initRadioButtons(getResourceByKey(SelectMultipleValue, getString(R.string.round_up_create_label_rounding_multiple)),
                roundupaccountdetails.getRoundingmultiple());
        // When both keys are missing, this becomes a single space, which trim turns empty, so the
        // full default text is used; the highlighted link text falls back separately.
        String termsAndConditions = String.format("%s %s",
                getResourceByKey(TermsAndConditionsText, ""),
                getResourceByKey(LinkText, ""));
        initTermsAndConditions(TextUtils.isEmpty(termsAndConditions.trim()) ? getString(R.string.round_up_create_term_and_conditions_full_text) : termsAndConditions,
                getResourceByKey(LinkText, getString(R.string.round_up_create_term_and_conditions_highlighted_text)));
        fee = response.getResult().getFee();
        productsSelected = new ArrayList<>();
        productsUnSelected = new ArrayList<>();
        // Enabled accounts start as selected and the rest are offered by the chooser. Example: A
        // enabled and B disabled give selected [A] and unselected [B].
        for (RoundUpModifyInfoResponse.AvailableAccounts product : roundupaccountdetails.getAvailableaccounts()) {
            if (product.getIsenabled()) {
                productsSelected.add(product);
            } else {
                productsUnSelected.add(product);
            }
        }
        accountsListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list shows only the selected accounts.
        adapter = new RoundUpModifyListViewAdapter(productsSelected, null, null);
        accountsListRecyclerView.setAdapter(adapter);
        initUI();
        hideLoading();
    }

    /**
     * Scans the items in order and returns the value of the first one whose display equals key;
     * with no match, or with resources null or empty, it returns the default.
     */
    private String getResourceByKey(String key, String defaultValue) {
        String value = defaultValue;
        if (resources != null && !resources.isEmpty()) {
            for (GenericItemsTableNameResponse.GenericItemsEntity item : resources
            ) {
                if (item.getDisplay().equals(key)) {
                    value = item.getValue();
                    break;
                }
            }
        }
        return value;
    }

    @Override
    public void onCallGetModifyInfoFail(String message) {
        hideLoading();
        // Retry calls callModifyInfo again, which shows the loader before the new request.
        showAlertOfRetry(message, this::callModifyInfo);
    }

    @Override
    public boolean onBackPressed() {
        String navigationDestination = null;
        // A NAVIGATION_BACK entry in the page data names the screen that back should lead to.
        if (getPageData() != null && getPageData().containsInOtherData("NAVIGATION_BACK")) {
            navigationDestination = (String) getPageData().getOtherData().get("NAVIGATION_BACK");

            // Going back to this same screen falls through to the products menu
            if (!TextUtils.isEmpty(navigationDestination) && !"GOTO_ROUND_UP_ACCOUNT_MODIFY".equals(navigationDestination)) {
                return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), navigationDestination, getPageData());
            }
        }

        // Fallback: opens the more menu with the "Products" argument and reports the back press as
        // handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products"));
        return true;
    }

    private void initUI() {
        labelTitleTv.setText(getResourceByKey(TitleSelectedAccount, getString(R.string.round_up_modify_select_account_label)));
        selectOtherAccountsBtn.setText(getResourceByKey(BtnSelectedAccounts, getString(R.string.round_up_modify_select_account_button)));
        // The chooser gets the current lists and resources; on confirm, both lists are replaced
        // and the adapter is refreshed in full.
        selectOtherAccountsBtn.setOnClickListener(view -> {
            RoundUpChooserDialog.showListProduct(productsSelected, productsUnSelected, resources, new RoundUpChooserDialog.OnClickListener() {
                @Override
                public void onConfirm(List<RoundUpModifyInfoResponse.AvailableAccounts> selected, List<RoundUpModifyInfoResponse.AvailableAccounts> unSelected) {
                    productsSelected = selected;
                    productsUnSelected = unSelected;
                    adapter.setCustomerProducts(productsSelected);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void goToClose() {
                    // The close flow is opened with NAVIGATION_BACK pointing at this screen, so
                    // backing out of it comes back here; this screen's onBackPressed then skips
                    // that value and goes to the menu.
                    HashMap<String, Object> otherData = new HashMap<>();
                    otherData.put("NAVIGATION_BACK",
                            "GOTO_ROUND_UP_ACCOUNT_MODIFY");
                    PageData pageData = new PageData(null, null, null, otherData);
                    MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                            "GOTO_ROUND_UP_ACCOUNT_CLOSE", pageData );
                }
            }).show(getParentFragmentManager(), COMPONENT_TAG.toString());
        });

        continueBtn.setText(getResourceByKey(BtnContinue, getString(R.string.round_up_modify_confirm_button)));
        continueBtn.setTargetGroup(rootView);
        continueBtn.setOnClickListener(view -> goToInputStep2());
    }

    /**
     * Returns the tag of the checked radio view; goToInputStep2 parses it with new BigDecimal, so
     * the tag must be a numeric string such as "5".
     */
    private String getSelectedRoundingMultipleValue() {
        return ((View) roundingMultipleRg.getSelectedRadioObject()).getTag().toString();
    }

    /**
     * Packs the details rows, fee, rounding multiple, both account lists and the account details
     * into a workflow object under genericOperationBundleObject, the same key that
     * gotoConclusionScreen reads back from the result.
     */
    private void goToInputStep2() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(
                "genericOperationBundleObject",
                roundUpModifyInfoPresenter.buildMobileTransactionWorkflowObject(
                        generateDetailsList(),
                        fee,
                        new BigDecimal(getSelectedRoundingMultipleValue()),
                        productsSelected,
                        productsUnSelected,
                        roundupaccountdetails));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        activityResultLauncher.launch(intent);
    }

    /**
     * Expects the confirmation activity's result intent to carry the workflow object under
     * genericOperationBundleObject.
     */
    private void gotoConclusionScreen(Intent data) {
        NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance((MobileTransactionWorkflowObject) data.getExtras().getSerializable(
                "genericOperationBundleObject"));
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
    }

    /**
     * Builds the confirmation rows: first the round-up account card, then one group holding the
     * associated accounts, rounding multiple and fee. It relies on a successful load having set
     * roundupaccountdetails, productsSelected and fee.
     */
    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> result = new ArrayList<>();
        // Fallback currency code, used wherever the account details carry no currency.
        String currency = "RON";
        KeyValueProductAccount item = new KeyValueProductAccount("", "",
                getString(R.string.round_up_modify_confirmation_round_up_account),
                roundupaccountdetails.getAccountroundupname(),
                MobileCurrencyUtils.getLogoByCurrency(roundupaccountdetails.getCurrency() == null ? currency : roundupaccountdetails.getCurrency()),
                roundupaccountdetails.getAvailablebalance(),
                roundupaccountdetails.getAccountroundupiban(),
                roundupaccountdetails.getCurrency() == null ? currency : roundupaccountdetails.getCurrency(), false);
        result.add(item);
        KeyValueObjectList keyValueObjectList = new KeyValueObjectList(getString(R.string.round_up_modify_confirmation_details_label), null, null);
        List<KeyValueObject> listResult = new ArrayList<>();
        String iban = "";
        // Each selected account adds its name, a newline, its IBAN and a blank line; trim drops
        // the trailing newlines. Example: two accounts give "A\nIBAN1\n\nB\nIBAN2".
        for (RoundUpModifyInfoResponse.AvailableAccounts product : productsSelected
        ) {
            iban += product.getAccountname().concat("\n").concat(product.getAccountiban()).concat("\n\n");
        }

        // Uses the singular label key for exactly one account and the plural key otherwise,
        // including when none are selected.
        listResult.add(new KeyValueObject(getResourceByKey(productsSelected.size() == 1 ? AssociatedAccount : AssociatedAccounts,
                getString(R.string.round_up_modify_confirmation_associated_accounts))
                , iban.trim()));
        // Shows the visible text of the checked radio button, whereas the request value comes from
        // its tag.
        listResult.add(new KeyValueObject(getString(R.string.round_up_create_label_rounding_multiple), ((RadioButtonWithObject) roundingMultipleRg.getSelectedRadioObject()).getText().toString()));
        listResult.add(new KeyValueObject(getString(R.string.round_up_create_confirmation_fee),
                FormatterClass.formatAmountAddCurrencyAtEnd(fee.toString(), roundupaccountdetails.getCurrency() != null ? roundupaccountdetails.getCurrency() : currency)));

        keyValueObjectList.setKeyValueObjects(listResult);
        result.add(keyValueObjectList);
        return result;
    }

    private void callModifyInfo() {
        showLoading();
        // Results come back through onCallGetModifyInfoSuccess or onCallGetModifyInfoFail, and
        // both hide the loader.
        roundUpModifyInfoPresenter.callModifyInfo(COMPONENT_TAG);
    }
}
