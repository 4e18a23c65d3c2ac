/*
 * Shows one eligible deposit offer as a selectable card. The constructors inflate and bind the
 * layout, store the base deposit and, optionally, a rollover variant, then fill period, minimum
 * amount, rate, badge and info labels through updateUI. A tap on the card marks it selected, which
 * toggles the options panel, and reports either the base or the rollover deposit to the
 * DepositItemView listener, depending on the rollover radio group. The rollover and capitalization
 * buttons write their choice into those same deposit objects before reporting them, so the
 * listener receives the instances this item keeps changing. Views must be bound before any setter
 * that touches them runs.
 */
package com.obledor.com.bt.btprivate.deposits.newdeposit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.GetEligibleDepositsResponse;
import com.obledor.com.bt.utils.ResourcesUtils;

public class DepositItem extends FrameLayout {
    /**
     * Keys looked up in the deposit's resources by showInfoMessageIfNeeded; a non-empty label for
     * either key makes the matching info text view visible.
     */
    private static final String FloatingRate_Period_Rate = "FloatingRate_Period_Rate";
    private static final String FloatingRate_InterestRate_Info = "FloatingRate_InterestRate_Info";
    private static final String PERCENTAGE_SYMBOL = "%";
    private static final int RATE_DECIMAL_PLACES = 2;
    /**
     * Base offer read by every display method, so it must be set before updateUI runs.
     */
    GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit;
    /**
     * Optional rollover variant of the same offer; while it is null, itemClick resets the base
     * deposit's rollover and capitalization flags to false.
     */
    GetEligibleDepositsResponse.EligibleDeposit eligibleDepositRollover;
    @BindView(R.id.rollover_rb_yes)
    RadioButton rolloverRbYes;
    @BindView(R.id.rollover_rb_no)
    RadioButton rolloverRbNo;
    @BindView(R.id.rollover_rg)
    RadioGroup rolloverRg;
    @BindView(R.id.rollover_cl)
    ConstraintLayout rolloverCl;
    @BindView(R.id.capitalization_rb_yes)
    RadioButton capitalizationRbYes;

    @BindView(R.id.capitalization_rb_no)
    RadioButton capitalizationRbNo;
    @BindView(R.id.capitalization_rg)
    RadioGroup capitalizationRg;
    @BindView(R.id.capitalization_cl)
    ConstraintLayout capitalizationCl;
    @BindView(R.id.options_ll)
    LinearLayout optionsLl;
    @BindView(R.id.period_tv)
    TextView periodTv;
    @BindView(R.id.min_amount_tv)
    TextView minAmountTv;
    @BindView(R.id.interest_tv)
    TextView interestTv;
    @BindView(R.id.classic_deposit_info_message_tv)
    TextView classicDepositInfoMessageTv;
    @BindView(R.id.is_new_iv)
    ImageView isNewIv;
    @BindView(R.id.info_interest_rate_robor_tv)
    TextView infoInterestRateRoborTv;
    @BindView(R.id.info_interest_rate_tv)
    TextView infoInterestRateTv;
    /**
     * Receives taps and option changes; each report is skipped while this is null.
     */
    private DepositItemView depositItemView;
    private String depositId;
    /**
     * Passed to updateState on every UI refresh; true shows or toggles the options panel.
     */
    private boolean isSelected = false;

    public DepositItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating and binding come first so the bound view fields exist for any later call.
        iniUi(context);
    }

    public DepositItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniUi(context);
    }

    public DepositItem(Context context, GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit) {
        super(context);
        iniUi(context);
        // The display methods dereference eligibleDeposit, so the deposit must be stored before
        // updateUI.
        setEligibleDeposit(eligibleDeposit);
        updateUI();
    }

    public DepositItem(Context context, GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit, GetEligibleDepositsResponse.EligibleDeposit eligibleDepositRollover) {
        super(context);
        iniUi(context);
        setEligibleDeposit(eligibleDeposit);
        // Passing false leaves both rollover buttons enabled and unchecked, so the user makes the
        // choice.
        setEligibleDepositRollover(eligibleDepositRollover, false);
        updateUI();
    }

    /**
     * Takes the characters at indices 2 and 3 of the account memo; for example, 'XYABCD' gives
     * 'AB'. A memo shorter than four characters throws StringIndexOutOfBoundsException. The
     * manager uses this value as the view tag that groups offers.
     */
    public static String depositID(GetEligibleDepositsResponse.EligibleDeposit deposit) {
        return deposit.getAccountmemos().substring(2, 4);
    }

    private void iniUi(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's views become children of this FrameLayout, and the
        // returned view is this item itself.
        View view = inflater.inflate(R.layout.item_deposit_options_new_deposit, this, true);
        ButterKnife.bind(this, view);
        // The whole card is clickable; the radio buttons get their own listeners from the binding
        // class.
        setOnClickListener(this::itemClick);
    }

    private void itemClick(View view) {
        // Runs updateUI with selection on, and updateState then shows the panel if it was hidden
        // or hides it if it was showing, so repeated taps toggle it.
        setSelected(true);
        if (view != null && depositItemView != null) {
            //version without rollover
            if (eligibleDepositRollover == null) {
                //default settings for rollover and capitalization
                eligibleDeposit.setRollover(false);
                eligibleDeposit.setCapitalization(false);
            }
            // Only a checked 'yes' sends the rollover deposit; with 'no' or nothing checked, the
            // base deposit is reported.
            if (rolloverRg.getCheckedRadioButtonId() == R.id.rollover_rb_yes) {
                depositItemView.itemClicked(view, eligibleDepositRollover);
            } else {
                depositItemView.itemClicked(view, eligibleDeposit);
            }

        }
    }

    /**
     * Refreshes every displayed field from eligibleDeposit and reapplies the selection state; it
     * runs on construction and on each setSelected call.
     */
    private void updateUI() {
        formattedRate();
        formattedPeriod();
        setAmount();
        showInfoMessageIfNeeded();
        updateState(isSelected);
    }

    private void formattedRate() {
        interestTv.setText(eligibleDeposit.getInterestRateFormatted());
    }

    private void formattedPeriod() {
        // The plural string is used when the period is above 1 and the singular one otherwise,
        // zero included; for example, 12 gives the months text formatted with 12, and 1 gives the
        // month text.
        String period = Integer.valueOf(eligibleDeposit.getPeriod()).compareTo(1) > 0 ? String.format(getResources().getString(R.string.new_deposit_months_android), eligibleDeposit.getPeriod()) : String.format(getResources().getString(R.string.new_deposit_month_android), eligibleDeposit.getPeriod());
        periodTv.setText(period);
    }

    private void setAmount() {
        // For example, minimum 500 with currency EUR gives '500 EUR'.
        String amount = eligibleDeposit.getMinimumamount() + " " + eligibleDeposit.getCurrency();
        minAmountTv.setText(amount);
    }

    private void showInfoMessageIfNeeded() {
        // The message view is only ever made visible here; an empty message leaves it in the state
        // the layout set.
        if (classicDepositInfoMessageTv != null && !TextUtils.isEmpty(eligibleDeposit.getInformativeMessage())) {
            classicDepositInfoMessageTv.setText(eligibleDeposit.getInformativeMessage());
            classicDepositInfoMessageTv.setVisibility(View.VISIBLE);
        }
        // The 'new' badge needs the flag to be true and a non-empty session language. 'en' in any
        // letter case selects the English drawable and any other language the alternative one;
        // otherwise the badge is removed from the layout.
        if (eligibleDeposit.getUseNewFlag() != null && eligibleDeposit.getUseNewFlag() && !TextUtils.isEmpty(SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage())) {
            if (SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage().equalsIgnoreCase("en")) {
                isNewIv.setImageDrawable(ResourcesCompat.getDrawable(MobileApplicationClass.getInstance().getContext().getResources(), R.drawable.ic_icon_menu_new_en, null));
            } else {
                isNewIv.setImageDrawable(ResourcesCompat.getDrawable(MobileApplicationClass.getInstance().getContext().getResources(), R.drawable.ic_icon_menu_new_ro, null));
            }
            isNewIv.setVisibility(View.VISIBLE);
        } else {
            isNewIv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(ResourcesUtils.getLabelFomGenericItem(eligibleDeposit.getResources(), FloatingRate_Period_Rate))) {
            infoInterestRateTv.setVisibility(View.VISIBLE);
            infoInterestRateTv.setText(ResourcesUtils.getLabelFomGenericItem(eligibleDeposit.getResources(), FloatingRate_Period_Rate));
        } else {
            infoInterestRateTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(ResourcesUtils.getLabelFomGenericItem(eligibleDeposit.getResources(), FloatingRate_InterestRate_Info))) {
            infoInterestRateRoborTv.setVisibility(View.VISIBLE);
            infoInterestRateRoborTv.setText(ResourcesUtils.getLabelFomGenericItem(eligibleDeposit.getResources(), FloatingRate_InterestRate_Info));
        } else {
            infoInterestRateRoborTv.setVisibility(View.GONE);
        }

    }

    private void updateState(boolean isSelected) {
        this.isSelected = isSelected;
        // The panel and border appear only when selecting a collapsed item. Selecting an expanded
        // item, or deselecting, collapses it and drops the border, while isSelected keeps the
        // value passed in.
        if (isSelected && optionsLl.getVisibility() == GONE) {
            optionsLl.setVisibility(VISIBLE);
            setForeground(getResources().getDrawable(R.drawable.selected_item_border));
        } else {
            optionsLl.setVisibility(GONE);
            setForeground(null);
        }
    }

    /**
     * Each branch works out the rollover and capitalization choice. The result is then written
     * into the rollover deposit when rollover is chosen, or into the base deposit otherwise, and
     * reported to the listener.
     */
    @OnClick({R.id.rollover_rb_yes, R.id.rollover_rb_no, R.id.capitalization_rb_yes, R.id.capitalization_rb_no})
    public void onViewClicked(View view) {
        Boolean rollover = null, withCapitalization = null;
        // Capitalization on the base deposit is reset before every choice, so it never keeps a
        // value from an earlier selection.
        eligibleDeposit.setCapitalization(false);

        switch (view.getId()) {
            case R.id.rollover_rb_yes:
                // Clearing and then re-checking leaves the clicked button as the only checked one
                // in its group; the other branches follow the same pattern.
                rolloverRg.clearCheck();
                ((RadioButton) view).setChecked(true);
                rollover = true;
                // Keeps any capitalization already chosen; this is null when neither
                // capitalization button is checked yet.
                withCapitalization = checkSelectedCapitalizationRadioButton();
                capitalizationCl.setVisibility(VISIBLE);
                break;

            case R.id.rollover_rb_no:
                // Without rollover, the capitalization choice is hidden and forced to false.
                capitalizationCl.setVisibility(GONE);
                rolloverRg.clearCheck();
                ((RadioButton) view).setChecked(true);
                rollover = false;
                withCapitalization = false;
                break;

            case R.id.capitalization_rb_yes:
                capitalizationRg.clearCheck();
                ((RadioButton) view).setChecked(true);
                // Either capitalization answer always counts as a rollover choice in this method.
                rollover = true;
                withCapitalization = true;
                break;

            case R.id.capitalization_rb_no:
                capitalizationRg.clearCheck();
                ((RadioButton) view).setChecked(true);
                rollover = true;
                withCapitalization = false;
                break;

        }

        // An id outside the four cases leaves rollover null and falls to the base-deposit branch
        // with null capitalization. The rollover branch requires eligibleDepositRollover to have
        // been set.
        if (rollover != null && rollover) {
            eligibleDepositRollover.setRollover(rollover);
            eligibleDepositRollover.setCapitalization(withCapitalization);
            if (depositItemView == null) return;
            depositItemView.onEligibleDepositWithRolloverSelected(eligibleDepositRollover);
        } else {
            eligibleDeposit.setRollover(false);
            eligibleDeposit.setCapitalization(withCapitalization);
            if (depositItemView == null) return;
            depositItemView.onEligibleDepositSelected(eligibleDeposit);
        }
    }

    /**
     * Maps the checked id to true or false; with nothing checked (id -1) or any other id, it
     * returns null.
     */
    private Boolean checkSelectedCapitalizationRadioButton() {
        Boolean withCapitalization = null;

        switch (capitalizationRg.getCheckedRadioButtonId()) {
            case R.id.capitalization_rb_yes:
                withCapitalization = true;
                break;

            case R.id.capitalization_rb_no:
                withCapitalization = false;
                break;
        }
        return withCapitalization;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        // Overrides View selection so that every change re-runs updateUI and therefore reapplies
        // updateState.
        isSelected = selected;
        updateUI();
    }

    public GetEligibleDepositsResponse.EligibleDeposit getEligibleDepositRollover() {
        return eligibleDepositRollover;
    }

    /**
     * Stores the rollover variant and recomputes depositId from it. With selectRollover true, both
     * rollover buttons are locked and a 'yes' click is simulated through onViewClicked, which
     * fills the rollover deposit's flags and notifies any listener already set. With false, both
     * buttons stay enabled and 'no' is unchecked.
     */
    public void setEligibleDepositRollover(GetEligibleDepositsResponse.EligibleDeposit eligibleDepositRollover, boolean selectRollover) {
        this.eligibleDepositRollover = eligibleDepositRollover;
        depositId = assertID(eligibleDepositRollover);
        if (selectRollover) {
            rolloverRbYes.setEnabled(false);
            rolloverRbNo.setEnabled(false);
            onViewClicked(findViewById(R.id.rollover_rb_yes));

        } else {
            rolloverRbYes.setEnabled(true);
            rolloverRbNo.setEnabled(true);
            rolloverRbNo.setChecked(false);
        }
    }

    public GetEligibleDepositsResponse.EligibleDeposit getEligibleDeposit() {
        return eligibleDeposit;
    }

    public void setEligibleDeposit(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit) {
        this.eligibleDeposit = eligibleDeposit;
        depositId = assertID(eligibleDeposit);
    }

    private String assertID(GetEligibleDepositsResponse.EligibleDeposit deposit) {
        return depositID(deposit);
    }

    public DepositItemView getDepositItemView() {
        return depositItemView;
    }

    public void setDepositItemView(DepositItemView depositItemView) {
        this.depositItemView = depositItemView;
    }

    /**
     * Implemented by EligibleDepositManager: itemClicked handles taps on the card, and the other
     * two methods handle option changes without and with rollover.
     */
    interface DepositItemView {

        void itemClicked(View view, GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit);

        void onEligibleDepositSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit);

        void onEligibleDepositWithRolloverSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit);

    }

}
