/*
 * Screen that checks the user's consent status through the presenter and, when none is given,
 * offers a button to connect the account before moving to the taxes list. onCreateView binds
 * views, builds the LoadingManager and fills the disclaimers before calling getConsentStatus, so
 * the manager and views exist before any presenter callback arrives. Each request is registered
 * with the LoadingManager under its own key and released in its callbacks. Failures show a retry
 * alert that reissues the same request. A positive consent status or a successful connect
 * navigates to the taxes list.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulConnectAccountResponse;
import com.obledor.com.bt.network.presenters.ghiseul.GhiseulConnectAccountPresenter;
import com.obledor.com.bt.network.views.ghiseul.GhiseulConnectAccountView;
import com.obledor.com.bt.utils.LoadingManager;

import moxy.presenter.InjectPresenter;

public class GhiseulConnectAccountFragment extends BaseFragment implements GhiseulConnectAccountView {

    /**
     * This class hash is the same for every instance and is passed with each presenter request
     * from this screen.
     */
    private static final int COMPONENT_TAG = GhiseulConnectAccountFragment.class.hashCode();
    /**
     * Keys for the LoadingManager, one per request, so the consent and connect calls are tracked
     * separately.
     */
    private static final String SERVICE_CONNECT_ACCOUNT = "SERVICE_CONNECT_ACCOUNT";
    private static final String SERVICE_CONSENT_STATUS = "SERVICE_CONSENT_STATUS";
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.GHISEUL_CONNECT_ACCOUNT;

    private Unbinder unbinder;
    private LoadingManager loadingManager;

    @InjectPresenter
    GhiseulConnectAccountPresenter ghiseulConnectAccountPresenter;

    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @BindView(R.id.umbraco_description_disclaimer)
    BTTextView umbracoDescriptionDisclaimer;
    @BindView(R.id.umbraco_consent_disclaimer)
    BTTextView umbracoConsentDisclaimer;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsAndConditionsCheckBox;
    @BindView(R.id.see_my_taxes_button)
    MyButton seeMyTaxesButton;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.fragment_ghiseul_connect_account, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        // The null check protects the BaseActivity cast of getActivity inside onBackPressed.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        // Views must be bound before iniLoadingManagement and initLayout, since both use bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        iniLoadingManagement();
        initLayout(view);
        // Runs last, once the loading manager exists, because it calls waitFor on it.
        getConsentStatus();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields and the click listener before the base class tears down the
        // view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onConsentStatusSuccess(boolean consentStatus) {
        // A true status means consent is already given, so it goes straight to the taxes list. A
        // false status drops the loading state and leaves the connect button for the user.
        if (consentStatus) {
            gotoTaxesList();
        } else {
            loadingManager.stopWaitingFor(SERVICE_CONSENT_STATUS);
        }
    }

    @Override
    public void onConsentStatusFail(String message) {
        // Released before the alert because the retry calls getConsentStatus, which registers the
        // same key again.
        loadingManager.stopWaitingFor(SERVICE_CONSENT_STATUS);
        showAlertOfRetry(message, this::getConsentStatus);
    }

    @Override
    public void onConnectAccountSuccess(GhiseulConnectAccountResponse response) {
        loadingManager.stopWaitingFor(SERVICE_CONNECT_ACCOUNT);
        // A reply whose result reports failure still ends the call. The loading is already
        // released, an error banner is shown, and the user stays on this screen to try again.
        if (!response.getResult().getSuccess()) {
            showDialogTopErrorMessage(getString(R.string.ghiseul_connect_account_error_message));
            return;
        }
        showDialogTopSuccessMessage(getString(R.string.ghiseul_connect_account_success_message));
        gotoTaxesList();
    }

    @Override
    public void onConnectAccountFail(String message) {
        loadingManager.stopWaitingFor(SERVICE_CONNECT_ACCOUNT);
        // The retry goes through connectAccount, which calls waitFor again, so the stop above
        // keeps the key balanced.
        showAlertOfRetry(message, this::connectAccount);
    }

    @Override
    public boolean onBackPressed() {
        // Back goes to the entry screen by its goto tag and returns true so the press counts as
        // handled.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_GHISEUL_ENTRY_TAG", null);
        return true;
    }

    /**
     * The view binding attaches this through a debouncing listener.
     */
    @OnClick(R.id.see_my_taxes_button)
    public void onClick(View view) {
        connectAccount();
    }

    private void getConsentStatus() {
        loadingManager.waitFor(SERVICE_CONSENT_STATUS);
        ghiseulConnectAccountPresenter.getConsentStatus(COMPONENT_TAG);
    }

    private void connectAccount() {
        loadingManager.waitFor(SERVICE_CONNECT_ACCOUNT);
        ghiseulConnectAccountPresenter.connectAccount(COMPONENT_TAG);
    }

    private void iniLoadingManagement() {
        // The callbacks show and hide the overlay on loadingSrl, so this must run after views are
        // bound.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                loadingSrl.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                loadingSrl.hideLoadingView();
            }
        });
    }

    private void initLayout(ConstraintLayout layout) {
        // The text content is optional page data. Without it, the two disclaimer views keep
        // whatever the layout sets.
        if (getPageData() != null && getPageData().containsInOtherData("PAGEDATA_UMBRACO_CONTENT_CONNECT")) {
            ResponseContent.ResponseContentResult response = (ResponseContent.ResponseContentResult)
                    getPageData().getOtherData().get("PAGEDATA_UMBRACO_CONTENT_CONNECT");
            umbracoDescriptionDisclaimer.setText(response.getDescription());
            // The value is rendered as HTML, so markup in the content shows as styled text.
            umbracoConsentDisclaimer.setText(Html.fromHtml(response.getValueAsHtml()));
        }
        termsAndConditionsCheckBox.setCustomTextResId(R.string.ghiseul_connect_account_terms_and_conditions);
        termsAndConditionsCheckBox.refreshTexts();
        seeMyTaxesButton.setTargetGroup(layout);
    }

    private void gotoTaxesList() {
        // Forwards this screen's page data with the goto action.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_GHISEUL_TAXES_LIST_TAG", getPageData());
    }
}
