/*
 * Shows a searchable, sorted list of banks to link for account aggregation. onCreateView reads
 * navigation options from page data, then starts two requests, one for the bank list and one for a
 * content group holding bank images, each tracked as a wait in a LoadingManager. Both success
 * callbacks call formatListViewGetBanks, which attaches images by skill and fills the adapter once
 * the second response is in. A text watcher filters the cached list by name. Choosing a bank, or
 * the reconnect path, opens the next add-account step with the bank in page data. An empty result
 * shows a no-banks layout, and a failed request offers a retry.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.psd2.OtherBanksBankAdapter;
import com.obledor.com.bt.btprivate.psd2.addmoney.AddMoneyStep1Fragment;
import com.obledor.com.bt.btprivate.westernunion.receive.WesternUnionReceiveMoneyStep2Fragment;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.psd2.transactions.OtherBankFilteredBanksRequest;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBank;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;
import com.obledor.com.bt.network.presenters.OtherBanksFilteredBanksPresenter;
import com.obledor.com.bt.network.views.OtherBanksBanksView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ResourcesUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class OtherBanksBankListFragment extends BaseFragment implements BaseFragmentNavigationInterface,
        OtherBanksBanksView, ProductChooserInterface, ContentGroupView {
    /**
     * The tag goes with every banks request from this fragment.
     */
    private static final Integer COMPONENT_TAG = OtherBanksBankListFragment.class.hashCode();
    private static final String SERVICE_GET_BANKS = "SERVICE_GET_BANKS";
    private static final String SERVICE_GET_UMBRACO_CONTENT = "SERVICE_GET_UMBRACO_CONTENT";
    public static final String RECONNECT_SKILL_TAG = "RECONNECT_SKILL_TAG";

    /**
     * The model and channel select the content group whose entries supply bank images, matched by
     * content id.
     */
    private static final String UMBRACO_MODEL = "AccountAggregation_Banks";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";

    /**
     * These are label keys looked up in the Resources returned with the bank list.
     */
    private static final String NoBanks_SubTitle = "NoBanks_SubTitle";
    private static final String NoBanks_Title = "NoBanks_Title";
    private static final String NoBanks_BtnDashboard = "NoBanks_BtnDashboard";
    private static final String Banks_WithPaymentInitiationSkill_Info = "Banks_WithPaymentInitiationSkill_Info";

    private SuperRelativeLayout fragmentView;
    private Unbinder unbinder;

    @InjectPresenter
    OtherBanksFilteredBanksPresenter otherBanksBanksPresenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    private OtherBanksBankAdapter adapter;
    private List<BankItem> searchOtherBanksBanks;
    /**
     * Starts empty, so filterBanks and formatListViewGetBanks can iterate it before the banks
     * response arrives.
     */
    private List<BankItem> responseGetOtherBanksBanks = new ArrayList<>();

    private LoadingManager loadingManager;
    /**
     * Default back target. It is replaced by NAVIGATION_BACK from page data, used by
     * onBackPressed, and forwarded to the next step.
     */
    private String backAction = "dashboardPage"; //NON-NLS
    /**
     * When set, the banks response does not show the list; it jumps straight to the bank with this
     * skill.
     */
    private String skillToReconnect;
    /**
     * Selects which skill type the banks request filters on and whether the info banner is shown.
     */
    private String skillTypeToFilter;
    /**
     * Stays null unless gotoReconnectSkill sets it. It is then passed both to the next step and to
     * back navigation.
     */
    private PageData pageDataScroll;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_layout_ll)
    ConstraintLayout searchLayoutLl;
    @BindView(R.id.product_chooser_search_et)
    EditText productChooserSearchEt;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.no_accounts_root_view)
    ViewGroup noAccountsRootView;
    @BindView(R.id.add_account_other_bank_info)
    BTTextView addAccountOtherBankInfo;
    @BindView(R.id.no_accounts_text_info)
    TextView noAccountsTextInfo;
    @BindView(R.id.no_accounts_message_title)
    TextView noAccountsMessageTitle;
    @BindView(R.id.no_accounts_add_account_btn)
    MyButton noAccountsAddAccountBtn;

    /**
     * Stays null until the content response arrives. formatListViewGetBanks waits on this null
     * check.
     */
    private List<ResponseContent.ResponseContentResult> bankImages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps the lists and options across configuration changes while
        // the view is rebuilt.
        setRetainInstance(true);
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_account_other_bank_bank_list, container, false);
        // Binding must come before any @BindView field is touched below. The unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, fragmentView);

        // Values in the other-data map are cast to String, so a value of any other type throws
        // ClassCastException.
        if (getPageData() != null && getPageData().getOtherData() != null) {
            if (getPageData().getOtherData().containsKey("NAVIGATION_BACK")) {
                backAction = (String) getPageData().getOtherData().get("NAVIGATION_BACK");
            }
            if (getPageData().getOtherData().containsKey(RECONNECT_SKILL_TAG)) {
                skillToReconnect = (String) getPageData().getOtherData().get(RECONNECT_SKILL_TAG);
            }
            if (getPageData().getOtherData().containsKey("SKILL_TYPE")) {
                skillTypeToFilter = (String) getPageData().getOtherData().get("SKILL_TYPE");
            }
        }

        // The callbacks toggle the root layout's loading view as waits are added and released.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                fragmentView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                fragmentView.hideLoadingView();
            }
        });

        // Both requests are started here. The order does not decide when the list is built,
        // because formatListViewGetBanks checks for both results.
        getUmbracoContent();
        getBanks();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setNestedScrollingEnabled(false);
        searchLayoutLl.setVisibility(View.VISIBLE);
        productChooserSearchEt.clearFocus();
        productChooserSearchEt.setHint(R.string.add_account_other_bank_step1_search_hint);
        searchTextChangeListener();
        UiUtils.expandTapArea(searchLayoutLl, searchIv);
        // Tapping the search icon opens the keyboard on the search field.
        searchIv.setOnClickListener(v -> {
            KeyboardUtils.showSoftKeyboard(productChooserSearchEt);
        });

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is restored on each resume and again in onFragmentBackToTop.
        loadToolBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Carries pageDataScroll, which is null unless the reconnect path set it.
        return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), backAction, pageDataScroll);
    }

    @Override
    public void onFragmentBackToTop() {
        loadToolBar();
    }

    private void loadToolBar() {
        setToolbarVisivel(true);
        setActionBarTitle(getString(R.string.add_account_other_bank_dashboard_button));
        formatToolbarIcons();
        showToolbarBackArrow(() -> {
            // Guards against a tap after the fragment has been detached.
            if (this.getActivity() != null) {
                this.onBackPressed();
            }
        });
    }

    /**
     * Both callers run this before releasing their own wait. It proceeds only when the count is 1
     * and the content is present, which happens for whichever of the banks or content responses
     * arrives second. Bank images are therefore set only when both lists are present.
     */
    private void formatListViewGetBanks() {
        if (loadingManager.getCount() == 1 && bankImages != null) {
            for (BankItem item : responseGetOtherBanksBanks) {
                for (ResponseContent.ResponseContentResult result : bankImages) {
                    // Assumes every item has a non-null skill and is an OtherBank, which the cast
                    // requires. The break keeps the first content entry whose id matches.
                    if (item.getSkill().equals(result.getContentId())) {
                        ((OtherBank) item).setImage(UmbracoUtils.getUmbracoImage(result.getContentImage()));
                        break;
                    }
                }
            }
            // The first pass shows the full sorted list. A later pass, such as after a retry,
            // applies the current search text instead.
            if (adapter == null) {
                adapter = new OtherBanksBankAdapter(responseGetOtherBanksBanks, OtherBanksBankListFragment.this);
                adapter.setHasStableIds(true);
                recyclerView.setAdapter(adapter);
            } else {
                searchOtherBanksBanks = filterBanks(productChooserSearchEt.getText());
                Collections.sort(searchOtherBanksBanks);
                // The adapter gets a copy, so later changes to searchOtherBanksBanks do not reach
                // it.
                adapter.setItems(new ArrayList<>(searchOtherBanksBanks));
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void searchTextChangeListener() {
        productChooserSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before the adapter exists is still filtered, but nothing is shown
                // until formatListViewGetBanks runs.
                searchOtherBanksBanks = filterBanks(s);
                Collections.sort(searchOtherBanksBanks);
                if (adapter != null) {
                    adapter.setItems(searchOtherBanksBanks);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test. For example, "PHA" keeps a bank named "Alpha
     * Bank". Empty text keeps every bank, and a bank with a null name is dropped only while text
     * is present.
     */
    private List<BankItem> filterBanks(CharSequence s) {
        List<BankItem> result = new ArrayList<>();
        for (BankItem otherAccountResponse : responseGetOtherBanksBanks) {
            if (!StringUtils.isEmpty(s)) {
                if (otherAccountResponse.getName() != null && otherAccountResponse.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                    result.add(otherAccountResponse);
                }
            } else {
                result.add(otherAccountResponse);
            }
        }
        return result;
    }

    private void getBanks() {
        // Registers the wait before the request. A retry from onGetBanksFail comes back here and
        // registers it again.
        loadingManager.waitFor(SERVICE_GET_BANKS);

        // With a skill type, the request filters on that type with the flag true and the banner is
        // shown. Otherwise it asks for the account-information skill with false and hides the
        // banner.
        if (!TextUtils.isEmpty(skillTypeToFilter)) {
            otherBanksBanksPresenter.getFilteredBanks(COMPONENT_TAG,
                    new OtherBankFilteredBanksRequest(skillTypeToFilter, true));
            addAccountOtherBankInfo.setVisibility(View.VISIBLE);
        } else {
            otherBanksBanksPresenter.getFilteredBanks(COMPONENT_TAG, new OtherBankFilteredBanksRequest(AddMoneyStep1Fragment.SkillTypeEnum.BTAccountAggregationAccountInformation.getValue(), false));
            addAccountOtherBankInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetBanksSuccess(List<BankItem> responseGetOtherBanksBanks, Resources resources) {
        this.responseGetOtherBanksBanks = responseGetOtherBanksBanks;
        // A null or empty list shows the no-banks layout and releases the wait without building
        // the list.
        if (CollectionUtils.isEmpty(responseGetOtherBanksBanks)) {
            initNoBanksLayout(true, resources);
            loadingManager.stopWaitingFor(SERVICE_GET_BANKS);
            return;
        }

        // The banner text is set only when filtering by skill type and resources came back.
        if (!TextUtils.isEmpty(skillTypeToFilter) && resources != null) {
            addAccountOtherBankInfo.setText(ResourcesUtils.getLabelsByKey(resources, Banks_WithPaymentInitiationSkill_Info));
        }
        // Sorts in place by BankItem's natural order. The search path re-sorts each filtered copy
        // the same way.
        Collections.sort(this.responseGetOtherBanksBanks);

        // On the reconnect path the method returns here, before the list is formatted and before
        // the banks wait is released.
        if (gotoReconnectSkill()) return;

        formatListViewGetBanks();
        loadingManager.stopWaitingFor(SERVICE_GET_BANKS);
    }

    private boolean gotoReconnectSkill() {
        if (!TextUtils.isEmpty(skillToReconnect)) {
            // The SCROLL_TO entry is merged into the next step's page data and reused for back
            // navigation.
            pageDataScroll = new PageData(new HashMap<String, Object>() {{
                put("SCROLL_TO", 666);
            }});
            // The first bank whose skill equals skillToReconnect is opened. If none matches, an
            // error is shown, the screen goes back, and true is still returned so the list is
            // skipped.
            for (BankItem item : responseGetOtherBanksBanks) {
                if (skillToReconnect.equals(item.getSkill())) {
                    gotoTermsAndConditionsOfSelectedBank(item, pageDataScroll);
                    return true;
                }
            }
            final String message = getString(R.string.add_account_other_bank_manage_unlink_error);
            showDialogTopErrorMessage(message);
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * When status is true, the search bar and list are hidden and the empty-state view is shown.
     * Its texts come from the resource labels.
     */
    private void initNoBanksLayout(boolean status, Resources resources) {
        searchLayoutLl.setVisibility(status ? View.GONE : View.VISIBLE);
        noAccountsRootView.setVisibility(status ? View.VISIBLE : View.GONE);
        noAccountsRootView.findViewById(R.id.no_accounts_add_account_btn).setOnClickListener(v -> {
            gotoDashboard();
        });
        recyclerView.setVisibility(status ? View.GONE : View.VISIBLE);
        noAccountsTextInfo.setText(ResourcesUtils.getLabelsByKey(resources, NoBanks_SubTitle));
        noAccountsMessageTitle.setText(ResourcesUtils.getLabelsByKey(resources, NoBanks_Title));
        noAccountsAddAccountBtn.setText(ResourcesUtils.getLabelsByKey(resources, NoBanks_BtnDashboard));
    }


    @Override
    public void onGetBanksFail(String errorCode, ErrorObj error) {
        final String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error);
        // The alert retries getBanks, which registers a fresh wait. The current wait is released
        // right after the alert is shown.
        showAlertOfRetry(message, this::getBanks);
        loadingManager.stopWaitingFor(SERVICE_GET_BANKS);
    }

    @Override
    public void onProductSelected(Object product) {
        // A bank picked from the adapter goes on without scroll data.
        gotoTermsAndConditionsOfSelectedBank(product, null);
    }

    private void gotoTermsAndConditionsOfSelectedBank(Object bank, PageData pageDataScroll) {
        // The next step gets the chosen bank and the same back target. Scroll data is merged last,
        // so its keys would overwrite these.
        final HashMap<String, Object> otherData = new HashMap<>();
        otherData.put("PAGE_DATA_BANK_SELECTED", bank);
        otherData.put("NAVIGATION_BACK", backAction);
        if (pageDataScroll != null && pageDataScroll.getOtherData() != null) {
            otherData.putAll(pageDataScroll.getOtherData());
        }
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_2",
                new PageData(null, null, null,
                        otherData));
    }

    private void getUmbracoContent() {
        loadingManager.waitFor(SERVICE_GET_UMBRACO_CONTENT);
        contentGroupPresenter.getContentGroup(
                new ContentGroupInput(WesternUnionReceiveMoneyStep2Fragment.class.hashCode(), null,
                        UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup group) {
        // Assumes the response's result is non-null.
        bankImages = group.getResult().getContent();
        // Example: the banks response came first and released its wait, so the count is 1 here and
        // the list is built. If banks are still pending, the count is 2 and nothing happens until
        // onGetBanksSuccess runs.
        formatListViewGetBanks();
        loadingManager.stopWaitingFor(SERVICE_GET_UMBRACO_CONTENT);
    }

    @Override
    public void onGetContentGroupFailed(String errorCode, ErrorObj error) {
        final String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error);
        // Retry runs getUmbracoContent again, registering a new content wait.
        showAlertOfRetry(message, this::getUmbracoContent);
        loadingManager.stopWaitingFor(SERVICE_GET_UMBRACO_CONTENT);
    }

    /**
     * The presenters' loading callbacks are ignored here; loadingManager drives the loading view
     * instead.
     */
    @Override
    public void showLoading() {
        // empty on purpose
    }

    @Override
    public void hideLoading() {
        // empty on purpose
    }
}
