/*
 * Runs the Western Union send-money flow as a multi-step screen over a shared
 * WesternUnionSendMoneyDataModel. It starts with three steps, and a fourth can be inserted or
 * removed at position 3. When the user advances from the last step, the presenter builds the
 * transaction workflow object from the model. A confirmed result from the confirmation activity
 * then opens the done screen. Favourite handling is passed to the second step, which must stay at
 * index 1. A favourite reset swaps in a fresh model that keeps the loaded lookup lists.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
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
import com.obledor.com.bt.network.presenters.WesternUnionSendMoneyPresenter;
import com.obledor.com.bt.network.views.WesternUnionSendMoneyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

public class WesternUnionSendMoneyMultiStepFragment extends MultiStepGenericFragment<WesternUnionSendMoneyDataModel> implements WesternUnionSendMoneyView {

    /**
     * Zero-based index, so the fourth step goes right after the three steps from loadSteps.
     */
    private static final int POSITION_OF_4TH_STEP = 3;

    @InjectPresenter
    WesternUnionSendMoneyPresenter westernUnionSendMoneyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation starts from an empty model. A favourite passed in through the page data is
        // the only value copied in at this point.
        setDataModel(new WesternUnionSendMoneyDataModel());
        if (getPageData() != null && getPageData().getFavourite() != null)
            getDataModel().setFavourite(getPageData().getFavourite());
    }


    @Override
    protected int getLayoutToInflated() {
        return R.layout.western_union_send_money_multistep_fragment;
    }

    @Override
    public List<StepFragment> loadSteps() {
        // Wrapped in an ArrayList so the list can change size, unlike the fixed-size view returned
        // by Arrays.asList.
        return new ArrayList<>(Arrays.asList(
                new WesternUnionSendMoneyStep1Fragment(),
                new WesternUnionSendMoneyStep2Fragment(),
                new WesternUnionSendMoneyStep3Fragment()
        ));
    }

    @Override
    protected TransactionsConstants.TransactionsValues getTransactionValue() {
        return TransactionsConstants.TransactionsValues.WESTERN_UNION_SEND_MONEY;
    }

    @Override
    public void gotoNextStep() {

        // currentStep counts from 1, as onBackPressed shows, so this is true on the last step. For
        // example, with three steps it is true when currentStep is 3. The workflow object must be
        // set before the parent advances.
        if (currentStep == steps.size()) {
            setMobileTransactionWorkflowObject(westernUnionSendMoneyPresenter.buildWorkflowObject(getDataModel()));
        }

        super.gotoNextStep();
    }

    /**
     * Guarded on the count so repeated calls never add a second fourth step.
     */
    public void addStep4() {
        if (getNumberOfSteps() == 3)
            super.addStep(new WesternUnionSendMoneyStep4Fragment(), POSITION_OF_4TH_STEP);
    }

    /**
     * Removes only when four steps exist, so calling it twice, or with only three steps, does
     * nothing.
     */
    public void removeStep4() {
        if (getNumberOfSteps() == 4)
            super.removeStep(POSITION_OF_4TH_STEP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful confirmation is handled; any other result is ignored. requireNonNull
        // throws if the returned intent has no extras.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            MobileTransactionWorkflowObject mobileTransactionWorkflowObject = (MobileTransactionWorkflowObject) Objects.requireNonNull(data.getExtras()).getSerializable("genericOperationBundleObject");

            if (mobileTransactionWorkflowObject != null) {
                mobileTransactionWorkflowObject.setExportPdfOption(true);
                mobileTransactionWorkflowObject.setSendEmailOption(true);
                mobileTransactionWorkflowObject.setFavoritesOption(true);
            }

            // The done fragment is created even when no workflow object came back; only the option
            // flags depend on it being present.
            NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(mobileTransactionWorkflowObject);

            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);

        }
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        // The parent's handling runs first, then the favourite details are passed to step two. The
        // loading indicator is hidden last, and the failure path below hides it too.
        super.onGetOperationDetailsSuccess(response);
        handleFavouriteDetails(response);
        super.hideLoadingMultiStepGenericFragment();
    }

    @Override
    public void onGetOperationDetailsFailed(String errorCode, ErrorObj errorObj) {
        super.onGetOperationDetailsFailed(errorCode, errorObj);
        super.hideLoadingMultiStepGenericFragment();
    }

    /**
     * Casts the second step to WesternUnionSendMoneyStep2Fragment. Putting a different step at
     * index 1 would make this cast fail at runtime.
     */
    @Override
    protected void handleFavouriteDetails(ResponseOperationDetail response) {
        ((WesternUnionSendMoneyStep2Fragment) steps.get(1)).handleFavouriteDetails(response);
    }

    @Override
    protected void executeBackPress() {
        // Back from this flow always leads to the payments menu, not to the previous screen.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment", getResources().getString(R.string.menu_payments_others)));
    }

    @Override
    protected void resetFavourite() {
        super.resetFavourite();
        // Keeps the fetched pickers but drops all entered values. Step two then redraws from the
        // new, mostly empty model.
        setDataModel(getDataModel().createNewKeepList());
        ((WesternUnionSendMoneyStep2Fragment) steps.get(1)).updateUiWithSaveData();
    }

    @Override
    public boolean onBackPressed() {
        // Stores the visible step's input in the model before the parent handles back, so it is
        // kept when the step is shown again. Subtracting 1 turns the 1-based step number into a
        // list index.
        steps.get(currentStep - 1).saveToDataModel();
        return super.onBackPressed();
    }
}
