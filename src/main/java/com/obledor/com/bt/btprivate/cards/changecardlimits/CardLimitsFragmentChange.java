/*
 * Lets the user enter a new value for one card limit and a validity period, then hands the result
 * to a listener. The limit item arrives serialized in the arguments through newInstance and is
 * read in onCreateView. onViewCreated then sets up the fields: limit id 44 gets whole-number input
 * capped at 11 digits and an integer display, and other ids get amount input. The start date
 * defaults to today, and the end date must fall between tomorrow and 90 days ahead. On confirm,
 * the dates are checked, the entered value is stored on the item, and the item, the previous limit
 * text and both dates go to the listener set with setListener.
 */
package com.obledor.com.bt.btprivate.cards.changecardlimits;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.changecardlimits.base.BaseFragment;
import com.obledor.com.bt.components.ContentView;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.databinding.FragmentCardLimitsChangeBinding;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;
import com.obledor.com.bt.utils.ValidationClass;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

@ContentView(R.layout.fragment_card_limits_change)
public class CardLimitsFragmentChange extends BaseFragment<FragmentCardLimitsChangeBinding> implements View.OnClickListener {

    /**
     * Compared with compareTo rather than equals, so a limit id with another scale, such as 44.0,
     * still matches.
     */
    public static final BigDecimal LIMIT_NUMBER_TRANSACTIONS = new BigDecimal("44");
    /**
     * Maximum number of characters the new-limit field accepts for limit id 44.
     */
    private static final int MAX_DIGITS_TRANSACTIONS = 11;
    private static final String LIMIT_ITEM_KEY = "limitItemKey";
    private OnFragmentInteractionListener listener;
    private CardLimitsResponse.Item currentLimits;
    /**
     * Text of the limit before the change: the value, a space, then the currency.
     */
    private String previousLimit;
    @BindView(R.id.card_maximum_daily_value)
    TextView cardMaximumDailyValue;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    public CardLimitsFragmentChange() {

    }

    /**
     * The item is stored as Serializable under LIMIT_ITEM_KEY so the fragment can rebuild it after
     * recreation. The listener is not part of the arguments and must be set again with
     * setListener.
     */
    public static CardLimitsFragmentChange newInstance(CardLimitsResponse.Item limit) {
        CardLimitsFragmentChange fragment = new CardLimitsFragmentChange();
        Bundle args = new Bundle();
        args.putSerializable(LIMIT_ITEM_KEY, limit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks this screen against the change-card-limit transaction id; BaseFragment decides
        // what happens on a mismatch.
        verifyTransactionId(TransactionsConstants.TransactionsValues.CHANGE_CARD_LIMIT_TRANSACTION.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // onViewCreated reads currentLimits without a null check, so this fragment is expected to
        // be created through newInstance.
        if (getArguments() != null) {
            currentLimits = (CardLimitsResponse.Item) getArguments().getSerializable(LIMIT_ITEM_KEY);
            // toBigInteger drops the fraction. For a value of 5.70, limit id 44 gives "5" plus the
            // currency, while other ids keep "5.70".
            if (LIMIT_NUMBER_TRANSACTIONS.compareTo(currentLimits.getLimitId()) == 0) {
                previousLimit = currentLimits.getLimitValue().toBigInteger() + " " + currentLimits.getLimitCurrency();
            } else {
                previousLimit = currentLimits.getLimitValue() + " " + currentLimits.getLimitCurrency();
            }
        }
        // ButterKnife binds cardMaximumDailyValue on the same root view that the data binding
        // provides.
        unbinder = ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.confirmBtn.setOnClickListener(this);
        if (LIMIT_NUMBER_TRANSACTIONS.compareTo(currentLimits.getLimitId()) == 0) {
            binding.newLimitEdittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.newLimitEdittext.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS_TRANSACTIONS)});
            binding.currentLimit.setText(this.currentLimits.getLimitValue().toBigInteger().toString());
        } else {
            binding.newLimitEdittext.setInputType(FloatLabelEditText.INPUT_TYPE_AMOUNT);
            binding.currentLimit.setText(this.currentLimits.getLimitValue().toString());
        }


        BigDecimal maximumDaily = this.currentLimits.getMaximumDailyValue();
        // The maximum-daily hint is filled only when the item carries that value; otherwise the
        // view keeps its layout text.
        if (maximumDaily != null) {
            cardMaximumDailyValue.setText(String.format(getString(R.string.change_card_limits_maximum_limit), maximumDaily.toString(), this.currentLimits.getLimitCurrency()));
        }

        binding.currentLimit.clearExtraValidations();

        String title = getString(R.string.change_card_limits_define_new_android);
        binding.title.setText(title);
        binding.currentLimit.setDisabled(true);
        binding.currentLimit.setCurrency(currentLimits.getLimitCurrency());


        binding.currentLimit.clearExtraValidations();
        binding.newLimitEdittext.clearExtraValidations();
        // The only extra check on the new value is that it is not empty. Its message is the
        // field's hint followed by the mandatory text.
        binding.newLimitEdittext.addExtraValidation(ValidationClass.textFieldEmptyValidation(binding.newLimitEdittext.getHint() + " " + getResources().getString(R.string.general_is_mandatory1)));
        binding.newLimitEdittext.setCurrency(currentLimits.getLimitCurrency());
        binding.confirmBtn.setTargetGroup(binding.targetGroup);

        // Without a currency, the inner edit text falls back to plain number input, which replaces
        // the input type set above.
        if (currentLimits.getLimitCurrency() == null) {
            binding.newLimitEdittext.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Picking a start date clears the end date and moves the end date's minimum to the picked
        // day. The listener's month is treated as 1-based and shifted to Calendar's 0-based month.
        binding.dateFrom.setDatePikerListener((year, monthOfYear, dayOfMonth) -> {
            binding.dateTo.getEditText().setText("");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear - 1);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            binding.dateTo.setMinDate(calendar);
        });

        // The start date cannot be typed; it defaults to today.
        binding.dateFrom.setTextEditable(false);
        binding.dateFrom.setSelectedDate(new Date());

        // The end date defaults to tomorrow and is kept between tomorrow and 90 days from now.
        Calendar tommorow = Calendar.getInstance();
        tommorow.add(Calendar.DATE, 1);

        binding.dateTo.setSelectedDate(tommorow.getTime());
        binding.dateTo.setMinDate(tommorow);

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DATE, 90);
        binding.dateTo.setMaxDate(maxDate);
    }

    @Override
    public void onClick(View v) {
        // Only the date fields are checked here before the change is sent.
        if (validateDate()) {
            changeLimits();
        }
    }

    /**
     * Returns false at the first failing check and marks that field: an empty start date, an empty
     * end date, or a start date after the end date. Equal dates pass.
     */
    private boolean validateDate() {
        if (binding.dateFrom.getText().length() == 0) {
            binding.dateFrom.setError(getString(R.string.error_empty_field));
            return false;
        } else if (binding.dateTo.getText().length() == 0) {
            binding.dateTo.setError(getString(R.string.error_empty_field));
            return false;
        } else if (binding.dateFrom.getDate().isAfter(binding.dateTo.getDate())) {
            binding.dateTo.setError(getString(R.string.change_card_limit_error_date));
            return false;
        }

        return true;
    }

    private void changeLimits() {
        // The typed text is parsed as a BigDecimal, which throws NumberFormatException for text
        // that is not a number. The listener must be set before this runs, and it receives the end
        // date before the start date.
        currentLimits.setCurrentValue(new BigDecimal(binding.newLimitEdittext.getText()));
        listener.onContinueButtonClicked(currentLimits, previousLimit, binding.dateTo.getSelectedDate(), binding.dateFrom.getSelectedDate());
    }

    public void setListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives the updated item, the previous limit text, and the end and start dates, in that
     * order.
     */
    interface OnFragmentInteractionListener {
        void onContinueButtonClicked(CardLimitsResponse.Item limit, String oldLimit, Date endDate, Date startDate);
    }
}
