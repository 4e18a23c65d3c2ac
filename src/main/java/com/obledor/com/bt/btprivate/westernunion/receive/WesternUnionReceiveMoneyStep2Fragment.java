/*
 * Runs the second step of a money-receive flow. The user enters an expected amount and a transfer
 * control number (MTCN), ticks the terms box and presses continue. Continue sends a lookup through
 * the step presenter. On success, the sender and amount details are copied into the parent's
 * shared data model and the flow moves on. On failure, the MTCN field is marked or a retry dialog
 * is offered. A content group is also fetched to fill the disclaimer. LoadingManager keeps the
 * overlay up while a keyed request is pending, and each waitFor is matched by a stopWaitingFor in
 * both the success and the failure callback.
 */
package com.obledor.com.bt.btprivate.westernunion.receive;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse;
import com.obledor.com.bt.network.presenters.WesternUnionReceiveMoneyStep2Presenter;
import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;

import moxy.presenter.InjectPresenter;

public class WesternUnionReceiveMoneyStep2Fragment extends StepFragment<WesternUnionReceiveMoneyMultiStepFragment> implements WesternUnionReceiveMoneyStep2View, ContentGroupView {

    /**
     * Identity hash of the class object, sent with the lookup request. getUmbracoContent computes
     * the same value inline.
     */
    public static final Integer COMPONENT_TAG = WesternUnionReceiveMoneyStep2Fragment.class.hashCode();

    /**
     * Enforced by the LengthFilter in initMtcValidation, so the field stops accepting characters
     * after the tenth.
     */
    private static final int MTCN_MAX_LENGTH = 10;
    /**
     * These two codes are compared case-insensitively in the fail callback. They decide between an
     * inline field error and a retry dialog.
     */
    private static final String ERROR_CODE_MTCN_WRONG = "U0186";
    private static final String ERROR_CODE_MTCN_ON_HOLD = "U2313";

    /* LOADING */
    private static final String GET_MTCN = "GET_MTCN";
    /**
     * Keys for LoadingManager. Each marks one pending request, and the same key must be passed to
     * stopWaitingFor to clear it.
     */
    private static final String GET_UMBRACO_CONTENT = "GET_UMBRACO_CONTENT";
    /**
     * Channel and model are sent in the ContentGroupInput. The disclaimer key selects one item
     * from the returned content list.
     */
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "Western_Union";
    private static final String UMBRACO_RECEIVE_MONEY_DISCLAMER_KEY = "ReceiveMoney_Disclaimer";

    @BindView(R.id.loadingView)
    SuperRelativeLayout loadingView;

    @BindView(R.id.expectedAmountEditText)
    FloatLabelEditText expectedAmountEditText;
    @BindView(R.id.mtcnEditText)
    FloatLabelEditText mtcnEditText;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCb;
    @BindView(R.id.informativeMessageTv)
    TextView informativeMessageTv;
    @BindView(R.id.disclaimer_info_tv)
    TextView disclaimerInfoTv;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    /**
     * Filled through the presenter binder by Moxy, not by ButterKnife like the views above.
     */
    @InjectPresenter
    WesternUnionReceiveMoneyStep2Presenter westernUnionReceiveMoneyStep2Presenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    public WesternUnionReceiveMoneyStep2Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_westernunion_receive_money_step2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before anything below touches them. The returned unbinder is kept in
        // a field this class does not declare.
        unbinder = ButterKnife.bind(this, view);

        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                loadingView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                loadingView.hideLoadingView();
            }
        });

        // Validations are set up before the fields are filled. They also turn off the EditTexts'
        // own state saving, so the data model is the only source of restored values.
        initValidations();

        updateFieldsWithDataModel();

        // The continue handler only starts the lookup; moving to the next step waits for the
        // success callback.
        getMultiStepParent().initContinueButton((ViewGroup) view, continueBtn, clicked -> {
            getMTCN();
        }, null);


        // The terms link URL is looked up by this flow's transaction id each time the link is
        // used.
        termsConditionsCb.setAgreeTermsAndConditionsInterface(() -> {
            IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton()
                    .getTermsAndConditionsByTransactionId(TransactionsConstants.TransactionsValues.WESTERN_UNION_RECEIVE_MONEY.getTrxId()).getUrl());
        });

        /* Consumes clicks on the root view so they do not reach views behind it */
        view.setOnClickListener(v -> {
        });

        // Runs on every view creation, so returning to this step fetches the disclaimer again.
        getUmbracoContent();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Reapplies the data model after Android's restore pass, because automatic saving is
        // disabled on both inputs.
        updateFieldsWithDataModel();
    }

    @Override
    public void onPause() {
        super.onPause();

        // An empty field is stored as zero. For example, "" becomes 0 and "150.50" becomes 150.50
        // through BigDecimal(String).
        String amountStr = expectedAmountEditText.getText();
        BigDecimal amount = new BigDecimal(0);
        if (!TextUtils.isEmpty(amountStr)) {
            amount = new BigDecimal(amountStr);
        }
        getMultiStepParent().getDataModel().setAmountSender(amount);

        // The MTCN is stored exactly as typed, with no trimming.
        getMultiStepParent().getDataModel().setMTCN(mtcnEditText.getText());
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.western_union_receive_money_step1_title);
    }

    @Override
    protected void updateUiWithSaveData() {
        // Unlike updateFieldsWithDataModel, this fills the amount from the expected receive
        // amount, and it also restores the checkbox.
        WesternUnionReceiveMoneyDataModel dataModel = getMultiStepParent().getDataModel();

        if (dataModel != null) {
            if (dataModel.getExpectedReceiveAmount() != null) {
                expectedAmountEditText.setText(dataModel.getExpectedReceiveAmount().toString());
            }
            mtcnEditText.setText(dataModel.getMTCN());

            termsConditionsCb.setChecked(dataModel.isTermsAndConditionsChecked());
        }
    }

    @Override
    public void saveToDataModel() {

    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return -1;
    }

    @Override
    public void onGetWesternUnionReceiveMoneyMTCNSuccess(WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult result) {
        // The data model is filled before gotoNextStep so the next step reads complete data. The
        // amount field is overwritten with the payout amount from the response, not the typed
        // value.
        WesternUnionReceiveMoneyDataModel dataModel = getMultiStepParent().getDataModel();
        dataModel.setWesternUnionTransferLookupResult(result);
        dataModel.setFirstName(result.getSender().getFirstName());
        dataModel.setLastName(result.getSender().getLastName());
        dataModel.setAmountSender(result.getExpectedActualPayoutAmount());
        dataModel.setCurrencySender(result.getOriginatingCurrency());
        dataModel.setExpectedReceiveAmount(result.getOriginatingAmount());
        dataModel.setMTCN(mtcnEditText.getText());
        dataModel.setTermsAndConditionsChecked(termsConditionsCb.isChecked());

        getMultiStepParent().gotoNextStep();

        /* LOADING */
        loadingManager.stopWaitingFor(GET_MTCN);
    }

    @Override
    public void onGetWesternUnionReceiveMoneyMTCNFail(String message, ErrorObj error) {
        /* LOADING */
        loadingManager.stopWaitingFor(GET_MTCN);

        // A null error object always takes the retry path.
        boolean wrongMTCN = error != null && (ERROR_CODE_MTCN_ON_HOLD.equalsIgnoreCase(error.getCode()) || ERROR_CODE_MTCN_WRONG.equalsIgnoreCase(error.getCode()));

        if (wrongMTCN) {
            // The MTCN error is shown inline on the field, with no dialog.
            mtcnEditText.setError(message);
        } else {
            // Retry calls getMTCN again, which re-registers GET_MTCN with the loading manager.
            showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, error), this::getMTCN);
        }
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // The first item whose id matches wins because of the break. With no match, the disclaimer
        // text and link stay as the layout set them.
        for (ResponseContent.ResponseContentResult content : responseContentGroup.getResult().getContent()) {
            if (UMBRACO_RECEIVE_MONEY_DISCLAMER_KEY.equals(content.getContentId())) {
                disclaimerInfoTv.setText(content.getDescription());

                // The listener goes on the informative message view, while the description goes on
                // the disclaimer view.
                informativeMessageTv.setOnClickListener(v -> {
                    IntentUtils.openUrl(getContext(), content.getLink());
                });

                break;
            }
        }

        /* LOADING */
        loadingManager.stopWaitingFor(GET_UMBRACO_CONTENT);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        // Retry reruns the whole content request, including its loading key.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, error), this::getUmbracoContent);

        /* LOADING */
        loadingManager.stopWaitingFor(GET_UMBRACO_CONTENT);
    }

    private void initValidations() {
        initExpectedAmountValidation();
        initMtcValidation();
    }

    private void initExpectedAmountValidation() {
        expectedAmountEditText.getEditText().setSaveEnabled(false);
        // Clearing first keeps validators from stacking when the view is created again for the
        // same fragment.
        expectedAmountEditText.clearExtraValidations();
        expectedAmountEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.western_union_receive_money_step2_missing_amount_error)));
    }

    private void initMtcValidation() {
        mtcnEditText.getEditText().setSaveEnabled(false);
        mtcnEditText.clearExtraValidations();
        mtcnEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(MTCN_MAX_LENGTH)});
        mtcnEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.western_union_receive_money_step2_missing_mtcn_error)));
    }

    private void getMTCN() {
        /* LOADING */
        loadingManager.waitFor(GET_MTCN);

        // The amount is passed as raw field text, alongside the typed MTCN and the shared data
        // model.
        westernUnionReceiveMoneyStep2Presenter.getWesternUnionReceiveMoneyMTCN(
                COMPONENT_TAG, mtcnEditText.getText(), getMultiStepParent().getDataModel(), expectedAmountEditText.getText());
    }

    private void getUmbracoContent() {
        /* LOADING */
        loadingManager.waitFor(GET_UMBRACO_CONTENT);

        // Only channel and model are filled; the remaining slots are null.
        contentGroupPresenter.getContentGroup(
                new ContentGroupInput(WesternUnionReceiveMoneyStep2Fragment.class.hashCode(), null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }

    private void updateFieldsWithDataModel() {
        WesternUnionReceiveMoneyDataModel dataModel = getMultiStepParent().getDataModel();

        BigDecimal amount = dataModel.getAmountSender();

        // compareTo is used instead of equals so that any scale of zero counts. For example, 0.00
        // equals ZERO by compareTo but not by equals, and is shown as an empty field rather than
        // "0.00".
        if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
            expectedAmountEditText.setText(null);
        } else {
            expectedAmountEditText.setText(amount.toString());
        }
        mtcnEditText.setText(dataModel.getMTCN());
    }

}
