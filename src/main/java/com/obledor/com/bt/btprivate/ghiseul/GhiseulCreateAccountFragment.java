/*
 * Shows a form for creating an account: name and CNP prefilled read-only, plus an email and a
 * confirmation email. A button click starts the loading overlay and hands the email to the
 * presenter. The presenter answers through onCreateAccountSuccess or onCreateAccountFail; both
 * stop the overlay and then either open the confirmation screen or offer a retry. Views are bound
 * in onCreateView before any setup that touches them, and unbound in onDestroyView.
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
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.presenters.ghiseul.GhiseulCreateAccountPresenter;
import com.obledor.com.bt.network.views.ghiseul.GhiseulCreateAccountView;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import moxy.presenter.InjectPresenter;

public class GhiseulCreateAccountFragment extends BaseFragment
        implements GhiseulCreateAccountView {
    /**
     * Moxy fills this through the presenters binder, which assigns it directly, so it cannot be
     * private.
     */
    @InjectPresenter
    GhiseulCreateAccountPresenter ghiseulCreateAccountPresenter;

    private Unbinder unbinder;
    private LoadingManager loadingManager;

    /**
     * Supplies the action bar title resource.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.GHISEUL_CREATE_ACCOUNT;
    /**
     * Hash of the class object, so every instance passes the same value to createAccount.
     */
    private static final int COMPONENT_TAG = GhiseulCreateAccountFragment.class.hashCode();

    /**
     * Key for the pending request; waitFor and stopWaitingFor must use the same string.
     */
    private static final String SERVICE_CREATE_ACCOUNT = "SERVICE_CREATE_ACCOUNT";

    // <editor-fold defaultstate="collapsed" desc="Binders">
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    @BindView(R.id.firstLastNameEt)
    FloatLabelEditText firstLastNameEt;

    @BindView(R.id.cnpEt)
    FloatLabelEditText cnpEt;

    @BindView(R.id.emailEt)
    FloatLabelEditText emailEt;

    @BindView(R.id.emailConfirmationEt)
    FloatLabelEditText emailConfirmationEt;

    @BindView(R.id.umbraco_description_disclaimer)
    BTTextView umbracoDescriptionDisclaimer;

    @BindView(R.id.umbraco_consent_disclaimer)
    BTTextView umbracoConsentDisclaimer;

    @BindView(R.id.create_account_button)
    MyButton createAccountButton;

    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsAndConditionsCheckBox;
    // </editor-fold>

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment machinery attaches the returned view itself.
        ConstraintLayout target = (ConstraintLayout) inflater.inflate(R.layout.fragment_ghiseul_create_account, container, false);

        setActionBarTitle(getResources().getString(trx.getTrxName()));

        // The back arrow calls onBackPressed only while attached, since onBackPressed casts
        // getActivity().
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });

        // Must run before the init calls below, which all use bound views. The returned unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, target);

        iniLoadingManagement();

        initLayout(target);

        initValidations();

        return target;
    }

    private void initValidations() {
        // Name and CNP come from persisted customer data and are locked against edits.
        firstLastNameEt.setText(MobilePersistentData.getSingleton().getCustomerName());
        firstLastNameEt.setDisabled(true);
        cnpEt.setText(MobilePersistentData.getSingleton().getCustomerCUI());
        cnpEt.setDisabled(true);

        // The empty check is added before the format check, so an empty field is reported as empty
        // rather than as a bad address.
        emailEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getString(R.string.ghiseul_field_empty_default)));
        emailEt.addExtraValidation(ValidationClass.regexValidation("^([A-Za-z0-9_\\-\\.\\+])+\\@([A-Za-z0-9_\\-])+(\\.[A-Za-z]{2,})+$", getString(R.string.ghiseul_create_account_wrong_email_address)));

        emailConfirmationEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getString(R.string.ghiseul_field_empty_default)));
        emailConfirmationEt.addExtraValidation(ValidationClass.regexValidation("^([A-Za-z0-9_\\-\\.\\+])+\\@([A-Za-z0-9_\\-])+(\\.[A-Za-z]{2,})+$", getString(R.string.ghiseul_create_account_wrong_email_address)));
        // The confirmation field must match the email entered above
        emailConfirmationEt.addExtraValidation(new ValidationObject(v -> {
            FloatLabelEditText edt = (FloatLabelEditText) v;
            return emailEt.getText().compareTo(edt.getText()) == 0;
        }, getString(R.string.ghiseul_create_account_wrong_confirmation_email_address)));
    }

    private void iniLoadingManagement() {
        // LoadingManager drives the overlay on loadingSrl through these two callbacks.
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

    private void initLayout(ConstraintLayout target) {
        // Server content is applied only when page data carries this key; otherwise the
        // disclaimers keep their layout text.
        if (getPageData().containsInOtherData("PAGEDATA_UMBRACO_CONTENT_CREATE")) {
            ResponseContent.ResponseContentResult umbracoContent = ((ResponseContent.ResponseContentResult) getPageData().getOtherData().get("PAGEDATA_UMBRACO_CONTENT_CREATE"));
            umbracoDescriptionDisclaimer.setText(umbracoContent.getDescription());
            // The consent text arrives as HTML and is rendered as styled text.
            umbracoConsentDisclaimer.setText(Html.fromHtml(umbracoContent.getValueAsHtml()));
        }

        termsAndConditionsCheckBox.setCustomTextResId(R.string.ghiseul_connect_account_terms_and_conditions);
        // Needed after changing the resource id so the checkbox shows the new text.
        termsAndConditionsCheckBox.refreshTexts();

        createAccountButton.setTargetGroup(target);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound view fields while the view is being destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Every back action routes to the entry screen with null page data, and returns true to
        // mark the press as handled.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_GHISEUL_ENTRY_TAG", null);

        return true;
    }

    private void createAccount() {
        // Registers the pending request before the call so the stopWaitingFor calls in the
        // callbacks find a matching entry.
        loadingManager.waitFor(SERVICE_CREATE_ACCOUNT);
        ghiseulCreateAccountPresenter.createAccount(COMPONENT_TAG, emailEt.getText());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreateAccountSuccess() {
        // Stops the overlay before navigating away.
        loadingManager.stopWaitingFor(SERVICE_CREATE_ACCOUNT);

        goToConclusionScreen();
    }

    @Override
    public void onCreateAccountFail(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_CREATE_ACCOUNT);

        // Retry re-runs createAccount, which registers the wait again and resends whatever email
        // is in the field at that moment.
        showAlertOfRetry(errorMessage, this::createAccount);
    }

    /**
     * Attached through the view binding's debouncing listener on the create button.
     */
    @OnClick(R.id.create_account_button)
    public void onClick(View view) {
        createAccount();
    }

    private void goToConclusionScreen() {
        // Forwards the current page data to the confirmation screen.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_GHISEUL_CREATE_ACCOUNT_CONFIRMATION_TAG", getPageData());
    }
}
