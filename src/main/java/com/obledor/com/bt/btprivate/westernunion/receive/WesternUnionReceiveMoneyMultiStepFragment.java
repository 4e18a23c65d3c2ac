/*
 * Drives the two-step Western Union receive-money flow. onCreate sets one
 * WesternUnionReceiveMoneyDataModel on the base class for the steps to share. When the last step
 * advances, the injected presenter turns that model into the workflow object. Back navigation
 * leaves the flow for the More menu, and a successful result from the confirmation activity opens
 * the done screen with PDF export and email enabled.
 */
package com.obledor.com.bt.btprivate.westernunion.receive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.multistep.MultiStepGenericFragment;
import com.obledor.com.bt.network.presenters.WesternUnionReceiveMoneyPresenter;
import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

public class WesternUnionReceiveMoneyMultiStepFragment extends MultiStepGenericFragment<WesternUnionReceiveMoneyDataModel> implements WesternUnionReceiveMoneyView {

    /**
     * Assigned by Moxy through the generated presenter binder; it is null until that binding runs.
     */
    @InjectPresenter
    WesternUnionReceiveMoneyPresenter westernUnionReceiveMoneyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and each onCreate call sets a new, empty model.
        setDataModel(new WesternUnionReceiveMoneyDataModel());
    }

    @Override
    public List<StepFragment> loadSteps() {
        // List order is step order; step 1 is the screen whose binding holds the country, state
        // and city pickers.
        List<StepFragment> stepFragmentList = new ArrayList<>(
                Arrays.asList(
                        new WesternUnionReceiveMoneyStep1Fragment(),
                        new WesternUnionReceiveMoneyStep2Fragment()
                )
        );
        return stepFragmentList;
    }

    @Override
    protected TransactionsConstants.TransactionsValues getTransactionValue() {
        return TransactionsConstants.TransactionsValues.WESTERN_UNION_RECEIVE_MONEY;
    }

    @Override
    protected int getLayoutToInflated() {
        return R.layout.western_union_receive_money_multistep_fragment;
    }

    @Override
    protected void handleFavouriteDetails(ResponseOperationDetail responseOperationDetail) {
    }

    @Override
    protected void executeBackPress() {
        // Leaves the flow by switching to a MoreMenuFragment built with "Payment" and the
        // localized menu_payments_others title.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment",
                getResources().getString(R.string.menu_payments_others)));
    }

    @Override
    public void gotoNextStep() {
        // True when currentStep equals the step count, which is 2 for this flow. Only then is the
        // workflow object built from the data model, and it is set before super.gotoNextStep runs,
        // so that call already has it.
        if (currentStep == steps.size()) {
            setMobileTransactionWorkflowObject(westernUnionReceiveMoneyPresenter.buildWorkflowObject(getDataModel()));
        }
        super.gotoNextStep();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the confirmation activity's request with RESULT_OK; any other code or
        // result does nothing, and super is not called.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            // data must be non-null, and requireNonNull throws if its extras bundle is missing.
            MobileTransactionWorkflowObject mobileTransactionWorkflowObject =
                    (MobileTransactionWorkflowObject) Objects.requireNonNull(data.getExtras())
                            .getSerializable("genericOperationBundleObject");
            if (mobileTransactionWorkflowObject != null) {
                // Enables the PDF export and email options on the done screen for this
                // transaction.
                mobileTransactionWorkflowObject.setExportPdfOption(true);
                mobileTransactionWorkflowObject.setSendEmailOption(true);
            }
            // Runs even when the extra was absent, so the done fragment can receive null.
            NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(mobileTransactionWorkflowObject);
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
        }
    }
}
