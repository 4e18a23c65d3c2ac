/*
 * Builds a round-up input screen from page data: it reads the offered rounding multiples, an HTML
 * info text, a fee and an interest rate, then fills a radio group, an info line and a terms
 * checkbox. onViewCreated must store the multiples before initRadioButtons runs, because that
 * method reads the field rather than a parameter. Each inflated radio button reports changes to
 * removeRadioButtonsErrorState, which clears error styling and keeps selectedRound on the latest
 * checked option. trx is never assigned in this class, but it is read when the terms link is
 * tapped.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountResponse;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RoundUpMultipleSuperClassFragment extends NewGenericInputFragment {

    /**
     * Keys into the page data's other-data map. The value under the multiples key is cast
     * unchecked to a list of AvailableRoundingMultiples, and the fee and rate values are cast to
     * BigDecimal, so whoever fills the page data must store those types.
     */
    public static final String PAGEDATA_AVAILABLE_ROUNDING_MULTIPLES = "PAGEDATA_AVAILABLE_ROUNDING_MULTIPLES";
    public static final String PAGEDATA_UMBRACO_CONTENT = "PAGEDATA_UMBRACO_CONTENT";

    public static final String PAGEDATA_INTEREST_RATE = "PAGEDATA_INTEREST_RATE";
    public static final String PAGEDATA_FEE = "PAGEDATA_FEE";

    protected List<RoundUpGetAccountResponse.AvailableRoundingMultiples> availableRoundingMultiples;
    /**
     * The button last known to be checked, either preselected in initRadioButtons or reported
     * checked by the listener; it stays null until one of those happens.
     */
    protected RadioButtonWithObject selectedRound;
    /**
     * Created anew on each initRadioButtons call that has options; when the list is null or empty
     * it keeps its previous value, which is null on the first call.
     */
    protected ArrayList<RadioButtonWithObject> radioButtonsInflated;

    protected TransactionsConstants.TransactionsValues trx;
    protected Unbinder unbinder;
    protected BigDecimal fee, interestRate;

    @BindView(R.id.rounding_multiple_label)
    BTTextView roundingMultipleLabel;

    @BindView(R.id.rounding_multiple_rg)
    RadioGroupWithObjects roundingMultipleRg;

    @BindView(R.id.info_message)
    TextView infoMessage;

    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCb;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getPageData() != null && getPageData().containsInOtherData(PAGEDATA_AVAILABLE_ROUNDING_MULTIPLES)) {
            this.availableRoundingMultiples = (List<RoundUpGetAccountResponse.AvailableRoundingMultiples>) getPageData().getOtherData().get(PAGEDATA_AVAILABLE_ROUNDING_MULTIPLES);
        }

        // Called with no preselection, so no button starts checked; fee and interestRate are only
        // read from this page data after the buttons are built.
        initRadioButtons(getString(R.string.round_up_create_label_rounding_multiple), null);

        initTermsAndConditions(getString(R.string.round_up_create_term_and_conditions_full_text), getString(R.string.round_up_create_term_and_conditions_highlighted_text));

        if (getPageData() != null && getPageData().containsInOtherData(PAGEDATA_UMBRACO_CONTENT)) {
            // toString is applied to whatever object is stored, so any type under this key yields
            // text.
            initInfoMessage(getPageData().getOtherData().get(PAGEDATA_UMBRACO_CONTENT).toString());
        }

        if (getPageData() != null && getPageData().containsInOtherData(PAGEDATA_FEE)) {
            this.fee = (BigDecimal) getPageData().getOtherData().get(PAGEDATA_FEE);
        }

        if (getPageData() != null && getPageData().containsInOtherData(PAGEDATA_INTEREST_RATE)) {
            this.interestRate = (BigDecimal) getPageData().getOtherData().get(PAGEDATA_INTEREST_RATE);
        }
    }

    /**
     * Sets the label and adds one button per multiple, tagging it with the multiple's value and
     * labelling it with its display text. A button is preselected when its value equals
     * selectedValue by compareTo, which ignores scale: 5 and 5.00 match, where equals would not.
     * addView appends, so a repeat call adds buttons next to those already in the group.
     */
    protected void initRadioButtons(String help, BigDecimal selectedValue) {
        roundingMultipleLabel.setText(help);

        if (availableRoundingMultiples != null && !availableRoundingMultiples.isEmpty()) {
            radioButtonsInflated = new ArrayList<>();
            for (RoundUpGetAccountResponse.AvailableRoundingMultiples rounding : availableRoundingMultiples) {
                RadioButtonWithObject rb = (RadioButtonWithObject) getLayoutInflater().inflate(R.layout.fragment_round_up_radio_button_inflate, roundingMultipleRg, false);
                rb.setTag(rounding.getValue());
                rb.setText(rounding.getDisplay());
                rb.setTextAppearance(R.style.RadioButtonOptions);
                // If several options match, selectedRound ends on the last of them.
                if (selectedValue != null && selectedValue.compareTo(new BigDecimal(rounding.getValue())) == 0) {
                    rb.setChecked(true);
                    selectedRound = rb;
                }
                // The listener fires whenever the checked state changes either way, so the
                // removeRadioButtonsErrorState handler sees both a newly checked button and one
                // being unchecked.
                rb.setOnCheckedChangeListener((buttonView, isChecked) -> removeRadioButtonsErrorState((RadioButtonWithObject) buttonView));
                radioButtonsInflated.add(rb);
                roundingMultipleRg.addView(rb);
            }

            if (selectedRound != null) {
                selectedRound.setChecked(true);
                // Checking through the group as well keeps the group's checked id in step with the
                // preselected button.
                roundingMultipleRg.check(selectedRound.getId());
            }
        }
        // Added even when no buttons were built; the rule then receives radioButtonsInflated as it
        // stood at that point.
        roundingMultipleRg.addExtraValidation(ValidationClass.radioGroupNoChoiceValidation(getString(R.string.round_up_create_error_select_radio_multiple), radioButtonsInflated));
    }

    /**
     * Clears error styling on every inflated button and bolds only the checked one. selectedRound
     * moves only when the reporting button is now checked, so the uncheck event of the old choice
     * cannot overwrite the new one.
     */
    private void removeRadioButtonsErrorState(RadioButtonWithObject selectedId) {
        for (RadioButtonWithObject rb : radioButtonsInflated) {
            rb.setErrorState(false);
            if (rb.isChecked())
                rb.setTextAppearance(R.style.RadioButtonOptionsBold);
            else rb.setTextAppearance(R.style.RadioButtonOptions);
        }
        if (selectedId.isChecked())
            this.selectedRound = selectedId;
        roundingMultipleRg.clearError();
    }

    protected void initInfoMessage(String content) {
        // Html.fromHtml turns the markup into styled text, which is trimmed and then flattened by
        // toString, so only the plain characters reach the view.
        infoMessage.setText(TextAppearanceUtils.trim(Html.fromHtml(content)).toString());
    }

    protected void initTermsAndConditions(String text, String textTC) {
        termsConditionsCb.setCustomTextText(text);
        termsConditionsCb.setCustomTermsAndCondText(textTC);
        termsConditionsCb.refreshTexts();

        // The URL is looked up from trx at tap time, not here, so trx must hold a transaction
        // before the first tap.
        termsConditionsCb.setAgreeTermsAndConditionsInterface(() ->
                IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(trx.getTrxId()).getUrl()));

        String error = getString(R.string.round_up_create_error_terms_and_conditions);
        termsConditionsCb.setErrorMessage(error);
    }
}
