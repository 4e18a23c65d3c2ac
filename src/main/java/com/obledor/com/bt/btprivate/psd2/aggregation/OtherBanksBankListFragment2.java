/*
 * Runs the second step of adding an account from another bank. It shows the chosen bank, loads an
 * explanatory text from a content service, and asks the user to agree to the terms. On continue,
 * it either goes to step 3 when the bank needs more data or starts aggregation. Aggregation opens
 * a redirect URL, and the next onResume jumps to step 4. onCreate reads the bank and the back
 * target from the page data, and onCreateView then binds the views and calls initUI, which uses
 * that bank.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBank;
import com.obledor.com.bt.network.presenters.AggregationPresenter;
import com.obledor.com.bt.network.views.AggregationView;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import moxy.presenter.InjectPresenter;

public class OtherBanksBankListFragment2 extends BaseFragment implements  ContentGroupView, AggregationView {

    public static final String PAGE_DATA_BANK_SELECTED = "PAGE_DATA_BANK_SELECTED";

    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "AccountAgregation";
    private static final String UMBRACO_KEY = "Content";
    private static final String SERVICE_UMBRACO = "SERVICE_UMBRACO";

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    AggregationPresenter aggregationPresenter;

    @BindView(R.id.selectedBankTv)
    TextView selectedBankTv;
    @BindView(R.id.umbraco_tv)
    TextView umbracoTv;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCb;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;


    private Unbinder unbinder;
    SuperRelativeLayout rootView;
    private LoadingManager loadingManager;

    OtherBank otherBank;
    /**
     * Set only by onAggregationSuccess and read in onResume, so returning to this screen after the
     * redirect moves the flow on to step 4.
     */
    private boolean redirect = false;
    /**
     * Used as the back target unless the page data supplies NAVIGATION_BACK.
     */
    private String backAction = "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so otherBank, backAction and redirect
        // keep their values.
        setRetainInstance(true);
        if (getPageData() != null && getPageData().getOtherData() != null) {
            if (getPageData().getOtherData().containsKey("NAVIGATION_BACK")) {
                backAction = (String) getPageData().getOtherData().get("NAVIGATION_BACK");
            }

            if (getPageData().getOtherData().containsKey(PAGE_DATA_BANK_SELECTED)) {
                // initUI reads otherBank.getName() without a check, so the page data must carry
                // this key before the view is created.
                otherBank = (OtherBank) getPageData().getOtherData().get(PAGE_DATA_BANK_SELECTED);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_account_other_bank_step2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initLoadingManager();
        initUI();

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), backAction, getPageData());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The redirect flag is tested before the toolbar setup, so the step 4 navigation starts
        // first.
        if (redirect) {
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_4", getPageData());
        }

        setToolbarVisivel(true);
        setActionBarTitle(getString(R.string.add_account_other_bank_dashboard_button));
        formatToolbarIcons();
        // The arrow acts only while the fragment is attached, because onBackPressed casts
        // getActivity() to BaseActivity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    private void initLoadingManager() {
        // The LoadingManager tracks keys such as SERVICE_UMBRACO and drives the root layout's
        // loading overlay through these two callbacks.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                rootView.hideLoadingView();
            }
        });
    }

    private void initUI() {
        // The view fields must already be bound here, since onCreateView calls ButterKnife.bind
        // before initUI.
        selectedBankTv.setText(otherBank.getName());
        getUmbracoContent();
        initTermsAndConditions();
        initContinueButton();
    }

    private void initTermsAndConditions() {
        termsConditionsCb.setMandatory(true);
        // Tapping the link opens the terms URL stored in the session for the
        // add-account-from-other-bank transaction id.
        termsConditionsCb.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(),
                MobilePersistentData.getSingleton()
                        .getTermsAndConditionsByTransactionId(TransactionsConstants.TransactionsValues.ADD_ACCOUNTS_OTHER_BANK.getTrxId())
                        .getUrl()));
        termsConditionsCb.setCustomTextResId(R.string.add_account_other_bank_step2_terms_and_conditions);
        termsConditionsCb.refreshTexts();
    }

    private void initContinueButton() {
        continueBtn.setTargetGroup(rootView);
        continueBtn.setOnClickListener(view -> {
            if (requiresMoreInformationStep3()) {
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_3", getPageData());
            } else {
                // Clears any earlier consents result from the session before a new aggregation
                // request starts.
                MobilePersistentData.getSingleton().getSessionInfo().setConsentsResult(null);
                // The class hash code serves as the request id, the same one used for the content
                // request.
                aggregationPresenter.aggregate(OtherBanksBankListFragment2.class.hashCode(), otherBank.getSkill(), null);
            }
        });
    }

    private boolean requiresMoreInformationStep3() {
        // Example: a bank that needs neither account ids nor a PSU id and asks for PSU id consent
        // without consent confirmation gives false, so continue starts aggregation. If both
        // consent flags are true, the result is true and the flow goes to step 3.
        return otherBank.isRequiresAccountIds() || otherBank.isRequiresPsuId() || (otherBank.isRequiresPsuIdConsent() && otherBank.isRequiresConsentConfirmed());
    }

    @Override
    public void showLoading() {
        // Presenter-driven loading shows the overlay directly and bypasses the loadingManager
        // keys.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void getUmbracoContent() {
        // Registers the key before the request, and both content callbacks release it, whether the
        // request succeeds or fails.
        loadingManager.waitFor(SERVICE_UMBRACO);
        // Sends only the channel and model, with all other filters left null.
        ContentGroupInput input = new ContentGroupInput(OtherBanksBankListFragment2.class.hashCode(), null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null);
        contentGroupPresenter.getContentGroup(input);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Only the first entry whose id matches UMBRACO_KEY, ignoring case, is shown. If no entry
        // matches, or the list is empty, umbracoTv keeps its layout text.
        if (responseContentGroup != null && !responseContentGroup.getResult().getContent().isEmpty()) {
            for (ResponseContent.ResponseContentResult responseContentResult : responseContentGroup.getResult().getContent()) {
                if (responseContentResult.getContentId().equalsIgnoreCase(UMBRACO_KEY)) {
                    umbracoTv.setText(Html.fromHtml(responseContentResult.getValueAsHtml()));
                    break;
                }
            }
        }
        // Releases the key even when nothing was shown, so the overlay does not stay up.
        loadingManager.stopWaitingFor(SERVICE_UMBRACO);

    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        loadingManager.stopWaitingFor(SERVICE_UMBRACO);
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, error);
        // Retry calls getUmbracoContent again, which registers the key again before the new
        // request.
        showAlertOfRetry(errorMessage, () -> getUmbracoContent());
    }

    @Override
    public void onAggregationSuccess(String redirectUrl) {
        IntentUtils.openUrl(getContext(), redirectUrl);
        // Set after the URL is opened, so the onResume that follows the user's return goes to step
        // 4.
        redirect = true;
    }

    @Override
    public void onAggregationFailed(String errorMessage) {
        showDialogTopErrorMessage(errorMessage);
        // After showing the error, the flow returns to the first step of adding an account from
        // another bank.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK", getPageData());
    }
}
