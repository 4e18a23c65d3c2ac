/*
 * Shows a form for creating a SmartBill account, with company name and CUI prefilled read-only
 * from MobilePersistentData and validated email, password and phone inputs. On Continue the field
 * values are handed to CreateSmartBillPresenter, with the password first passed through
 * FetchSecretTask. The presenter reports back through the CreateSmartBillView callbacks for
 * loading, success, failure and opening a site. Explanatory text comes from page data if present,
 * otherwise from ContentGroupPresenter, and any content that arrives is also given to the create
 * presenter.
 */
package com.obledor.com.bt.btprivate.smartbill.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.obledor.com.bt.network.presenters.CreateSmartBillPresenter;
import com.obledor.com.bt.network.views.CreateSmartBillView;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import moxy.presenter.InjectPresenter;

public class SmartBillCreateFragment extends BaseFragment implements ContentGroupView, CreateSmartBillView {

    /**
     * Requires at least six characters, so "abcdef" passes and "abcde" fails.
     */
    private static final String REGEX_MIN_SIX_CHARS = ".{6,}";

    /**
     * Class does not override hashCode, so this is an identity hash that stays fixed for the
     * process; it tags both the content request and continueAction.
     */
    private static final int COMPONENT_TAG = SmartBillCreateFragment.class.hashCode();
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.SMART_BILL;
    private static final String UMBRACO_MODEL = "Smart_Bill";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";

    private ConstraintLayout rootView;
    private Unbinder unbinder;

    @BindView(R.id.companyNameEt)
    FloatLabelEditText companyNameEt;
    @BindView(R.id.cuiEt)
    FloatLabelEditText cuiEt;
    @BindView(R.id.emailEt)
    FloatLabelEditText emailET;
    @BindView(R.id.passwordEt)
    FloatLabelEditText passwordEt;
    @BindView(R.id.phoneNumberEt)
    FloatLabelEditText phoneNumberEt;
    @BindView(R.id.umbraco_tv)
    TextView umbracoTv;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @InjectPresenter
    CreateSmartBillPresenter createSmartBillPresenter;

    /**
     * Redirects to the enrollment screen through a named workflow action and returns true to
     * report the back press as handled.
     */
    @Override
    public boolean onBackPressed() {
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_SMART_BILL_ENROLLMENT_TAG", null);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_smartbill_create, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        // The toolbar arrow reuses onBackPressed but skips it when the fragment has no activity,
        // since onBackPressed casts and passes getActivity().
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        // Binding must come before setupUmbracoContent and initLayout, because both dereference
        // the @BindView fields, which are null until this call.
        unbinder = ButterKnife.bind(this, rootView);
        setupUmbracoContent();
        initLayout();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Nulls every view field set by the binding; a second call would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    private void initLayout() {
        setupReadOnlyFields();
        stepUpFieldValidations();
        setupContinueButton();
        setupCancelButton();
    }

    private void setupUmbracoContent() {
        // Prefers content already stored in page data, avoiding a content-group request; the
        // stored value is cast without a type check.
        if (getPageData() != null && getPageData().containsInOtherData("PAGEDATA_UMBRACO_CONTENT")) {
            applyUmbracoContent((ResponseContent.ResponseContentResult) getPageData().getOtherData().get("PAGEDATA_UMBRACO_CONTENT"));
        } else {
            fetchUmbracoContent();
        }
    }


    private void setupContinueButton() {
        continueBtn.setTargetGroup(rootView);
        // Values are read at click time, and the three setters run before continueAction so the
        // presenter has the data when the action starts. The password reaches the presenter only
        // after passing through FetchSecretTask.
        continueBtn.setOnClickListener(view -> {
            createSmartBillPresenter.setClientEmail(emailET.getText());
            createSmartBillPresenter.setClientSmartBillPassword(FetchSecretTask.encryptPasswordInteractionID(passwordEt.getText()));
            createSmartBillPresenter.setClientPhoneNumber(phoneNumberEt.getText());
            createSmartBillPresenter.continueAction(COMPONENT_TAG);
        });
    }


    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Picks the "Create" entry from the fetched group and applies it the same way as content
        // taken from page data.
        applyUmbracoContent(UmbracoUtils.retrieveUmbracoContent(responseContentGroup.getResult(), "Create"));
    }

    /**
     * The presenter's content is replaced even with null, while the text view changes only for
     * non-null content, keeping whatever text it had.
     */
    public void applyUmbracoContent(ResponseContent.ResponseContentResult umbracoContentResult) {
        createSmartBillPresenter.setContentResult(umbracoContentResult);
        if (umbracoContentResult != null) {
            umbracoTv.setText(umbracoContentResult.getValueAsText());
        }
    }

    @Override
    public void onGetContentGroupFailed(String tag, ErrorObj error) {
        // A failed fetch hides the text area rather than showing an error, and the create
        // presenter is not told about it.
        umbracoTv.setVisibility(View.GONE);
    }

    @Override
    public void openSmartBillSite(String link) {
        IntentUtils.openUrl(getContext(), link);
    }

    /**
     * Locks all inputs and relabels Continue, but its click listener stays the same, so a later
     * click again sets the fields and calls continueAction.
     */
    @Override
    public void accountCreatedSuccess() {
        setAllFieldsAsReadOnly();
        continueBtn.setText(R.string.smartbill_create_account_go_to_smart_bill);
        showDialogTopSuccessMessage(getResources().getString(R.string.smartbill_create_account_success));
    }

    @Override
    public void accountCreatedFail(String errorMessage) {
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void showLoading() {
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    private void setupCancelButton() {
        // Cancel goes to the more menu opened with "Products", not to the enrollment screen that
        // back leads to.
        cancelBtn.setOnClickListener(view -> MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products")));
    }

    private void fetchUmbracoContent() {
        // Asks for content by channel and model, tagged with COMPONENT_TAG, leaving the other
        // arguments null.
        contentGroupPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }

    /**
     * Reuses setupReadOnlyFields, which also reloads company name and CUI from persistent data,
     * then disables the three editable inputs.
     */
    private void setAllFieldsAsReadOnly() {
        setupReadOnlyFields();
        emailET.setEnabled(false);
        passwordEt.setEnabled(false);
        phoneNumberEt.setEnabled(false);
    }

    private void setupReadOnlyFields() {
        companyNameEt.setEnabled(false);
        // getCustomerObject() is dereferenced directly, so a customer object must already be
        // stored before this screen opens.
        companyNameEt.setText(MobilePersistentData.getSingleton().getCustomerObject().getName());
        cuiEt.setEnabled(false);
        cuiEt.setText(MobilePersistentData.getSingleton().getCustomerCUI());
    }

    /**
     * Each field gets an empty check followed by a format check. Only phone has its extras cleared
     * first, so email and password keep any extras they already had.
     */
    private void stepUpFieldValidations() {
        emailET.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.smartbill_field_empty_default)));
        emailET.addExtraValidation(ValidationClass.emailValidation(getResources().getString(R.string.smartbill_create_account_email_invalid)));

        passwordEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.smartbill_field_empty_default)));
        passwordEt.addExtraValidation(ValidationClass.regexValidation(REGEX_MIN_SIX_CHARS, getResources().getString(R.string.smartbill_create_account_password_invalid)));

        phoneNumberEt.clearExtraValidations();
        phoneNumberEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.smartbill_field_empty_default)));
        phoneNumberEt.addExtraValidation(ValidationClass.defaultPhoneValidation(getResources().getString(R.string.smartbill_create_account_phone_number_invalid)));
    }


}
