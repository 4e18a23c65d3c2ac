/*
 * Android fragment where the user links an account for the SMART_BILL transaction: it shows an
 * explanatory text from a content service, validates an email and a password, and asks
 * ConnectSmartBillPresenter to connect. ButterKnife binds the views in onCreateView and unbinds
 * them in onDestroyView, while Moxy injects the two presenters, which answer through the
 * ContentGroupView and ConnectSmartBillView callbacks. The text is taken from page data when it
 * was passed in, otherwise it is requested from contentGroupPresenter. A successful connection
 * moves on to the invoices list, while cancel, back and expired-account failures leave this
 * screen.
 */
package com.obledor.com.bt.btprivate.smartbill.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.presenters.ConnectSmartBillPresenter;
import com.obledor.com.bt.network.views.ConnectSmartBillView;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import moxy.presenter.InjectPresenter;

public class SmartBillConnectFragment extends BaseFragment
        implements ContentGroupView, ConnectSmartBillView {

    /**
     * Identity hash of the Class object, used to tag both the content request and the connect
     * request as coming from this screen. It is the same for every instance within one process
     * run, but not across runs.
     */
    private static final int COMPONENT_TAG = SmartBillConnectFragment.class.hashCode();
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.SMART_BILL;
    private static final String UMBRACO_MODEL = "Smart_Bill";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    /**
     * Password rule of at least six characters other than line terminators, so "abc12" fails and
     * "abc123" passes.
     */
    private static final String REGEX_MIN_SIX_CHARS = ".{6,}";

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @InjectPresenter
    ConnectSmartBillPresenter connectSmartBillPresenter;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @BindView(R.id.userEt)
    FloatLabelEditText userEt;
    @BindView(R.id.passwordEt)
    FloatLabelEditText passwordEt;
    @BindView(R.id.umbraco_tv)
    TextView umbracoTv;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;

    private Unbinder unbinder;

    public SmartBillConnectFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.fragment_smartbill_connect, container, false);

        setActionBarTitle(getResources().getString(trx.getTrxName()));
        // The back arrow acts only while the fragment is attached, because onBackPressed casts
        // getActivity() to BaseActivity in order to navigate.
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });

        // Views must be bound before the content setup and validations below, since both use the
        // bound fields. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setupUmbracoContent();

        initValidations();
        continueBtn.setTargetGroup(view);

        return view;
    }

    private void initValidations() {
        // Validators are added in order: the empty check comes before the email format check, and
        // the empty check comes before the length check for the password.
        userEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.smartbill_field_empty_default)));
        userEt.addExtraValidation(ValidationClass.emailValidation(getResources().getString(R.string.smartbill_connect_account_email_invalid)));
        passwordEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.smartbill_field_empty_default)));
        passwordEt.addExtraValidation(ValidationClass.regexValidation(REGEX_MIN_SIX_CHARS, getResources().getString(R.string.smartbill_connect_account_password_invalid)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field and detaches the click listeners. A second call
        // throws IllegalStateException from the binding class.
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
    public boolean onBackPressed() {
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_SMART_BILL_ENROLLMENT_TAG", null);
        // Always reports the back press as handled, after routing to the enrollment goto tag.
        return true;
    }

    private void setupUmbracoContent() {
        // Content already delivered in page data under this key is reused without a request. The
        // stored value must be a ResponseContentResult, or the cast fails.
        if (getPageData() != null && getPageData().containsInOtherData("PAGEDATA_UMBRACO_CONTENT")) {
            applyUmbracoContent((ResponseContent.ResponseContentResult) getPageData().getOtherData().get("PAGEDATA_UMBRACO_CONTENT"));
        } else {
            fetchUmbracoContent();
        }
    }

    private void fetchUmbracoContent() {
        // Only the tag, channel and model are given; every other argument is null.
        ContentGroupInput contentInput = new ContentGroupInput(
                COMPONENT_TAG,
                null,
                UMBRACO_CHANNEL,
                UMBRACO_MODEL,
                null,
                null,
                null);
        contentGroupPresenter.getContentGroup(contentInput);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup contentGroup) {
        // Picks the "Connect" entry from the returned group. If none is found, the text view keeps
        // whatever text it already has.
        ResponseContent.ResponseContentResult umbracoData
                = UmbracoUtils.retrieveUmbracoContent(contentGroup.getResult(), "Connect");
        if (umbracoData != null)
            applyUmbracoContent(umbracoData);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        // On failure the text view is hidden rather than left showing its current text.
        umbracoTv.setVisibility(View.GONE);
    }

    private void applyUmbracoContent(ResponseContent.ResponseContentResult umbracoData) {
        if (umbracoData != null)
        umbracoTv.setText(umbracoData.getValueAsText());
    }

    /**
     * The binding class routes both buttons here through debounced listeners, so rapid repeat taps
     * are filtered before they reach this switch.
     */
    @OnClick({R.id.continue_btn, R.id.cancel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continue_btn:
                // Email and password must be set on the presenter before connectAccount is called
                // with the screen's tag. The password text is passed through
                // FetchSecretTask.encryptPasswordInteractionID, and its result is what gets
                // stored.
                connectSmartBillPresenter.setClientEmail(userEt.getText());
                connectSmartBillPresenter.setClientSmartBillPassword(FetchSecretTask.encryptPasswordInteractionID(passwordEt.getText()));
                connectSmartBillPresenter.connectAccount(COMPONENT_TAG);
                break;
            case R.id.cancel_btn:
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(),
                        MoreMenuFragment.newInstance("Products"));
                break;
        }
    }

    @Override
    public void accountConnectedSuccess() {
        showDialogTopSuccessMessage(getResources().getString(R.string.smartbill_connect_account_connect_success));
        // Disabling the button before navigating stops a second connect from being started from
        // this screen.
        continueBtn.setEnabled(false);
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_SMART_BILL_INVOICES_LIST_TAG", null);
    }

    @Override
    public void accountConnectedFail(String error, ErrorObj errorObj) {
        // An expired-account code first sends the user back to enrollment. The error message is
        // shown in both cases.
        if (SmartBillAccountState.isExpired(errorObj.getCode())) {
            onBackPressed();
        }

        showDialogTopErrorMessage(error);
    }

    public static class SmartBillAccountState {

        /**
         * Source-retained annotation that serves only as a holder for the two codes treated as
         * expired.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ExpiredCode {
            String SB_001 = "SB_001";
            String SB_002 = "SB_002";
        }

        public static boolean isExpired(String code) {
            // The constants are compared first, so a null code yields false instead of throwing.
            return ExpiredCode.SB_001.equals(code) || ExpiredCode.SB_002.equals(code);
        }
    }
}
