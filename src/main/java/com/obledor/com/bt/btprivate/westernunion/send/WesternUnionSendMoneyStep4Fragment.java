/*
 * Shows step 4 of sending money, where the user enters a test question and its answer and may
 * accept terms and conditions. The parent multi-step fragment owns a
 * WesternUnionSendMoneyDataModel shared across steps. updateUiWithSaveData copies its values into
 * the fields, and the continue button copies them back through saveToDataModel before asking the
 * parent for the next step. onCreateView must bind the views first, because the validations, the
 * continue button and the terms link all use the bound fields.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class WesternUnionSendMoneyStep4Fragment extends StepFragment<WesternUnionSendMoneyMultiStepFragment> {

    /**
     * The upper bound, in characters, for both the question and the answer. The input filters cut
     * typed or pasted text at this length.
     */
    private static final int MAX_LENGTH_QUESTION_ANSWER = 38;
    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.loadingView)
    SuperRelativeLayout loadingView;

    @BindView(R.id.testQuestionEditText)
    FloatLabelEditText testQuestionEditText;
    @BindView(R.id.testAnswerEditText)
    FloatLabelEditText testAnswerEditText;
    @BindView(R.id.informativeMessageTv)
    TextView informativeMessageTv;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCb;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;

    public WesternUnionSendMoneyStep4Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (FrameLayout) inflater.inflate(R.layout.fragment_westernunion_send_money_step4, container,false);
        // Binding replaces the view fields, including rootView, with the views found by id in the
        // inflated layout.
        unbinder = ButterKnife.bind(this, rootView);

        initValidations();
        initContinueButton();

        // The URL is looked up by the send-money transaction id each time the terms link is used.
        // It therefore reflects the persistent data at that moment, not at view creation.
        termsConditionsCb.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(),
                MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(TransactionsConstants.TransactionsValues.WESTERN_UNION_SEND_MONEY.getTrxId()).getUrl()));

        // Setting a listener makes the root clickable, so touches on empty areas stop here instead
        // of reaching views stacked beneath this fragment.
        rootView.setOnClickListener(v -> {
            // Consumes clicks on the root view
        });


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes. The views are still
        // recreated, which is why onCreateView rebuilds every listener and validation.
        setRetainInstance(true);
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.western_union_send_money_step4_title);
    }

    @Override
    protected void updateUiWithSaveData() {
        WesternUnionSendMoneyDataModel data = getMultiStepParent().getDataModel();
        if (data != null) {
            testQuestionEditText.setText(data.getTestQuestion());
            testAnswerEditText.setText(data.getTestAnswer());

            // isShown is false when the checkbox or any of its ancestors is hidden. In that case
            // the stored choice is not applied to the checkbox.
            if(termsConditionsCb.isShown()) {
                termsConditionsCb.setChecked(data.isTermsAndConditionsChecked());
            }

        }
    }

    @Override
    public void saveToDataModel() {
        WesternUnionSendMoneyDataModel dataModel = getMultiStepParent().getDataModel();
        if (dataModel != null) {
            dataModel.setTestQuestion(testQuestionEditText.getText());
            dataModel.setTestAnswer(testAnswerEditText.getText());
            // When the checkbox is hidden, the model keeps its earlier terms value.
            if(termsConditionsCb.isShown()) {
                dataModel.setTermsAndConditionsChecked(termsConditionsCb.isChecked());
            }
        }
    }

    private void initContinueButton() {
        getMultiStepParent().initContinueButton(rootView, continueBtn, v -> {
            // Saving first means the next step reads the values just entered.
            saveToDataModel();

            getMultiStepParent().gotoNextStep();
        }, null);
    }

    private void initValidations() {
        //Test question
        testQuestionEditText.clearExtraValidations();
        // Clearing first leaves exactly the empty check and the character check on this field.
        testQuestionEditText.addExtraValidation(
                ValidationClass.textFieldEmptyValidation(getString(R.string.western_union_send_money_step4_missing_question)));

        // setFilters replaces any filters already on the EditText, so this length limit is the
        // only one.
        testQuestionEditText.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH_QUESTION_ANSWER) });
        testQuestionEditText.addExtraValidation(
                ValidationClass.alphaNumericAndSpaceValidation(getString(R.string.western_union_send_money_step4_invalid_question)));

        //Test answer
        testAnswerEditText.clearExtraValidations();
        testAnswerEditText.addExtraValidation(
                ValidationClass.textFieldEmptyValidation(getString(R.string.western_union_send_money_step4_missing_question)));

        testAnswerEditText.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH_QUESTION_ANSWER) });
        testAnswerEditText.addExtraValidation(
                ValidationClass.alphaNumericAndSpaceValidation(getString(R.string.western_union_send_money_step4_invalid_answer)));
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return -1;
    }

}
