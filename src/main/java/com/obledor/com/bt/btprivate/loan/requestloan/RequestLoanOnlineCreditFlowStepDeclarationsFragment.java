/*
 * Shows the declarations step of an online loan request. It fills the texts and the confirm
 * checkbox from the parent flow's data model, and on continue it sends the checkbox state through
 * the injected presenter. The presenter answers through onDeclarationsSuccess or
 * onDeclarationsFail. Each callback first ends the SERVICE_DECLARATIONS wait that was started just
 * before the call. On success a top message may be shown, and the returned result then goes to the
 * parent flow, which replaces this step.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.Metadata;
import com.obledor.com.bt.network.objects.responses.requestloan.Request;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditDeclarationsPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditDeclarationsView;
import com.obledor.com.bt.utils.TextAppearanceUtils;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditFlowStepDeclarationsFragment extends RequestLoanOnlineStepFragment implements RequestLoanOnlineCreditDeclarationsView {

    public static final String Declaration_Confirm = "Declaration_Confirm";
    public static final String Declaration_Submit = "Declaration_Submit";
    public static final String Declaration_Title = "Declaration_Title";
    public static final String Declarations = "Declarations";
    /**
     * Taken from the class object, so every instance of this fragment passes the same tag with its
     * presenter calls.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditFlowStepDeclarationsFragment.class.hashCode();
    /**
     * Key for the loading manager; waitFor and both stopWaitingFor calls must use the same key or
     * the wait never clears.
     */
    private static final String SERVICE_DECLARATIONS = "SERVICE_DECLARATIONS";

    @BindView(R.id.request_loan_declarations_info_message1_tv)
    TextView requestLoanDeclarationsInfoMessage1Tv;
    @BindView(R.id.next_button)
    MyButton nextButton;
    @BindView(R.id.request_loan_declarations_CheckBox)
    CustomCheckBox requestLoanDeclarationsCheckBox;
    @BindView(R.id.request_loan_declarations_info_message_bottom_tv)
    BTTextView requestLoanDeclarationsInfoMessageBottomTv;

    @InjectPresenter
    RequestLoanOnlineCreditDeclarationsPresenter requestLoanOnlineCreditDeclarationsPresenter;

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    /**
     * Nothing is stored here; the checkbox state leaves this screen only as the argument of the
     * declarations call.
     */
    @Override
    public void saveToDataModel() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_request_loan_online_flow_step2_declarations_data, container,
                false);
        // Binding must come before initUI, which reads the bound views; the result goes into the
        // inherited unbinder field.
        unbinder = ButterKnife.bind(this, rootView);
        initUI(rootView);
        return rootView;
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return 5;
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    protected void updateUiWithSaveData() {
        // With no result or no metadata yet, nothing is restored and the back setting is left
        // unchanged.
        if (getMultiStepParent().getDataModel().getResult() != null && getMultiStepParent().getDataModel().getResult().getMetadata() != null) {
            Metadata metadata = getMultiStepParent().getDataModel().getResult().getMetadata();
            // Going back is allowed only when a possibleActions block exists and grants it; a
            // missing block turns it off.
            getMultiStepParent().setCanGoBack(metadata.getPossibleActions() != null && metadata.getPossibleActions().getCanGoBack());
            fillScreenWithMetadata(getMultiStepParent().getDataModel().getResult());
        }
    }

    private void fillScreenWithMetadata(LoanRequestHolder.Result result) {

        // Restores the checkbox only when the request carries declarations with a non-null confirm
        // value; otherwise the box keeps its current state.
        if (result.getRequest() != null && result.getRequest().getDeclarations() != null) {
            Request.Declarations declarations = result.getRequest().getDeclarations();
            if (declarations != null && declarations.getConfirm() != null) requestLoanDeclarationsCheckBox.setChecked(declarations.getConfirm());
        }
    }

    @Override
    public void onDeclarationsSuccess(LoanRequestHolder loanRequestHolder) {
        // Cleared first, so the wait ends before any message or navigation happens.
        loadingManager.stopWaitingFor(SERVICE_DECLARATIONS);
        // Only a coded message under the declarations metadata is shown, using that message's own
        // level.
        if (loanRequestHolder.getResult().getMetadata().getDeclarations() != null && loanRequestHolder.getResult().getMetadata().getDeclarations().getCodedMessage() != null){
            getMultiStepParent().showDialogTopMessage(loanRequestHolder.getResult().getMetadata().getDeclarations().getCodedMessage().getMessage(), loanRequestHolder.getResult().getMetadata().getDeclarations().getCodedMessage().getLevel());
        }
        // Runs whether or not a message was shown, passing the whole returned result to the
        // parent.
        getMultiStepParent().replaceWithStep(loanRequestHolder.getResult());
    }

    @Override
    public void onDeclarationsFail(String errorMsg) {
        // Same order as success: clear the wait, then show the error; the user stays on this step.
        loadingManager.stopWaitingFor(SERVICE_DECLARATIONS);
        showDialogTopErrorMessage(errorMsg);
    }

    private void callCustomerDataService() {
        // Started just before the request so that either callback can end it.
        loadingManager.waitFor(SERVICE_DECLARATIONS);
        // Sends the current checked state as it is, true or false.
        requestLoanOnlineCreditDeclarationsPresenter.callDeclarations(COMPONENT_TAG, requestLoanDeclarationsCheckBox.isChecked());
    }

    private void initUI(ViewGroup view) {
        initLoadingManagement(view);
        requestLoanDeclarationsInfoMessage1Tv.setText(getMultiStepParent().getDataModel().getContentsDescriptionByKey(Declarations));
        requestLoanDeclarationsCheckBox.setText(getMultiStepParent().getDataModel().getLabelsByKey(Declaration_Confirm));
        // The label stored under the MANDATORY_FIELD key becomes the checkbox's error message.
        requestLoanDeclarationsCheckBox.setErrorMessage(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        requestLoanDeclarationsCheckBox.setTextStyle(R.style.Text_msp_bold_16_darkGray);

        // The HTML content is parsed and trimmed only when it is non-empty. The movement method is
        // set in either case, so any links in the text can be tapped.
        if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getContentsHTMLByKey(Declarations))) {
            requestLoanDeclarationsInfoMessageBottomTv.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsHTMLByKey(Declarations))));
        }
        requestLoanDeclarationsInfoMessageBottomTv.setMovementMethod(LinkMovementMethod.getInstance());

        nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(Declaration_Submit));
        // Continue is routed to validateAllFields.
        getMultiStepParent().initContinueButton(view, nextButton, this::validateAllFields, null);
    }

    /**
     * Checks no fields itself; it only starts the declarations call.
     */
    private void validateAllFields(View view) {
        callCustomerDataService();
    }
}
