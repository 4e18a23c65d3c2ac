/*
 * Shows the consent code for linking an account at another bank and, when Continue is tapped, asks
 * the presenter to confirm that consent. onCreate reads the selected bank and the earlier consent
 * result from page data; initUI and the button handler then use both. While the request runs, the
 * loading manager shows the root layout's loading view. On success a confirmation flag is written
 * into the shared page data and the flow moves to step 4. On failure the server message is shown
 * with the bank name filled in.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.CreateSessionAuthRequest;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBank;
import com.obledor.com.bt.network.objects.responses.psd2.manage.confirm.consent.GetCodeAndConfirmationConsentResponse;
import com.obledor.com.bt.network.presenters.GetCodeAndConfirmationConsentPresenter;
import com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class OtherBankConfirmationConsentFragment extends BaseFragment implements GetCodeAndConfirmationConsentView {


    /**
     * On success, true is stored under this key in the shared page data map.
     */
    protected static final String PAGE_DATA_CONSENT_CONFIRM = "PAGE_DATA_CONSENT_CONFIRM";
    /**
     * The class hashCode serves as the request tag for presenter calls.
     */
    private static final Integer COMPONENT_TAG = OtherBankConfirmationConsentFragment.class.hashCode();
    /**
     * The same key is passed to waitFor and stopWaitingFor, so each start of loading is paired
     * with its end.
     */
    private static final String SERVICE_GET_CONSENT = "SERVICE_GET_CONSENT";
    @BindView(R.id.loading_srl)
    SuperRelativeLayout rootView;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.information_bar_text)
    TextView informationMessage;
    @BindView(R.id.consent_codetv)
    TextView consentCodetv;
    @InjectPresenter
    GetCodeAndConfirmationConsentPresenter confirmationConsentPresenter;
    private LoadingManager loadingManager;
    private Unbinder unbinder;
    /**
     * Set only when page data holds PAGE_DATA_BANK_SELECTED. initUI and the failure handler
     * dereference it, so that key must be present.
     */
    private OtherBank otherBank;
    /**
     * Stays null when PAGE_DATA_CONSENT_RESPONSE is missing; the continue handler then shows an
     * error instead of sending a request.
     */
    private GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult previousResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //To avoid recreation
        setRetainInstance(true);


        //Get pageData Objects
        if ((getPageData() != null) && (getPageData().getOtherData().containsKey("PAGE_DATA_BANK_SELECTED"))) {
            otherBank = (OtherBank) getPageData().getOtherData().get("PAGE_DATA_BANK_SELECTED");
        }

        //Get pageData Objects
        if ((getPageData() != null) && (getPageData().getOtherData().containsKey("PAGE_DATA_CONSENT_RESPONSE"))) {
            previousResponse = (GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult) getPageData().getOtherData().get("PAGE_DATA_CONSENT_RESPONSE");
        }

    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View fragment = inflater.inflate(R.layout.fragment_add_account_other_bank_confirm_consent, container, false);
        // rootView is assigned from the inflated root here, then reassigned by ButterKnife from
        // the loading_srl view.
        rootView = (SuperRelativeLayout) fragment;

        //ButterKnife
        unbinder = ButterKnife.bind(this, fragment);

        //Init Loading Manager
        initLoadingManager();

        //Init UI
        initUI();

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding sets all four bound views to null; views must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        //Toolbar title
        setToolbarVisivel(true);
        setActionBarTitle(getString(R.string.add_account_other_bank_step3_title));

        formatToolbarIcons();

        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    /**
     * Handles onBackPressed
     */
    @Override
    public boolean onBackPressed() {
        // Back runs the workflow action for step 3 and passes the current page data unchanged.
        return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_3", getPageData());
    }

    //------------------------- Init
    private void initLoadingManager() {
        // Both callbacks search rootView for loading_srl every time instead of holding a
        // reference.
        LoadingManager.LoadingState loadingState = new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                ((SuperRelativeLayout) rootView.findViewById(R.id.loading_srl)).showLoadingView();
            }

            @Override
            public void onHideLoading() {
                ((SuperRelativeLayout) rootView.findViewById(R.id.loading_srl)).hideLoadingView();
            }
        };
        loadingManager = new LoadingManager(loadingState);
    }

    private void initUI() {

        //Init Continue Button
        initContinueButton();

        // The bank name is placed into the formatted information text.
        informationMessage.setText(getString(R.string.add_account_other_bank_consent_text, otherBank.getName()));

        // The consent code is shown only when the earlier result has a non-empty consent ID.
        if (previousResponse != null && !TextUtils.isEmpty(previousResponse.getConsentId())) {
            consentCodetv.setText(previousResponse.getConsentId());
        }


    }


    //------------------------- Continue Button
    private void initContinueButton() {

        //Target on keyboard
        continueBtn.setTargetGroup(rootView);

        continueBtn.setOnClickListener(v -> OnNextButtonClick(v));
    }

    private void OnNextButtonClick(View view) {

        CreateSessionAuthRequest.Data data = new CreateSessionAuthRequest.Data();
        // The request needs the consent ID, nonce and session ID from the earlier result; without
        // that result nothing is sent.
        if (previousResponse != null) {
            data.setConsentId(previousResponse.getConsentId());
            data.setNonce(previousResponse.getNonce());
            data.setSessionID(previousResponse.getSessionId());
            // Loading starts before the request. Both the success and the failure callback stop it
            // with the same key.
            loadingManager.waitFor(SERVICE_GET_CONSENT);
            // The selected bank's skill value is sent along with the consent data.
            confirmationConsentPresenter.getCodeAndConfirmationConsent(COMPONENT_TAG, otherBank.getSkill(), data);
        } else {
            showDialogTopErrorMessage(getString(R.string.error_service_unavailable));
        }
    }

    /**
     * Left empty because the loading manager handles the loading view.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void onGetCodeAndConfirmationConsentSuccess(GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult result) {
        loadingManager.stopWaitingFor(SERVICE_GET_CONSENT);

        HashMap<String, Object> transferPageDataHashMap = new HashMap<>();


        transferPageDataHashMap.put(PAGE_DATA_CONSENT_CONFIRM, true);
        // The flag is merged into the existing page data map. If page data or its map is null, the
        // flag is dropped and step 4 receives no flag.
        if (getPageData() != null && getPageData().getOtherData() != null) {
            getPageData().getOtherData().putAll(transferPageDataHashMap);
        }

        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_4", getPageData());
    }

    @Override
    public void onGetCodeAndConfirmationConsentFailed(String message) {
        loadingManager.stopWaitingFor(SERVICE_GET_CONSENT);
        // Any "{0}" placeholder in the server message is replaced with the bank name.
        showDialogTopErrorMessage(message.replace("{0}", otherBank.getName()));
    }
}
