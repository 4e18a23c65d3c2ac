/*
 * Screen that converts an amount between two currencies: a top (base) side and a bottom
 * (quotation) side, each with a searchable currency picker and an amount field. onCreate chooses
 * the starting pair from the arguments and page data. initUI wires the listeners and asks the
 * presenter for currencies. onGetCurrenciesSuccess picks the quotation, fills both pickers and
 * requests rates, and the rate and conversion callbacks then write results back into the fields.
 * The presenter holds the current base and quotation names, each picker list is rebuilt to leave
 * out the other side's currency, and the shared isEditSafe flag keeps programmatic setText calls
 * from starting another conversion.
 */
package com.obledor.com.bt.btprivate.exchange;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.exchange.CurrencySearchSpinnerAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.components.serarchblepiker.ListFilterInterface;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.presenters.ExchangeCalculatorPresenter;
import com.obledor.com.bt.network.views.ExchangeCalculatorView;
import com.obledor.com.bt.objects.BTCurrencies;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AnimatorUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ExchangeCalculatorFragment extends BaseFragment implements ExchangeCalculatorView {

    /**
     * Keys read both from the arguments bundle and from the page data's other-data map in
     * onCreate.
     */
    public static final String BASE_CURRENCY = "BASE_CURRENCY";
    public static final String QUOTATION_CURRENCY = "QUOTATION_CURRENCY";

    /**
     * Keeps RON only when there are no arguments, because getString returns null when the key is
     * missing.
     */
    private String baseCurrency = "RON";
    /**
     * Null means onGetCurrenciesSuccess picks the quotation from the loaded list itself.
     */
    private String quotationCurrency;

    private SuperRelativeLayout rootView;
    private Unbinder unbinder;
    /**
     * Tag sent to the presenter with the currency request and with the stored list. It is the hash
     * of the class object, so every instance in one process uses the same value.
     */
    private static final Integer COMPONENT_TAG = ExchangeCalculatorFragment.class.hashCode();

    /**
     * Filled through ExchangeCalculatorFragment$$PresentersBinder, which writes this field
     * directly.
     */
    @InjectPresenter
    ExchangeCalculatorPresenter exchangeCalculatorPresenter;

    @BindView(R.id.exchangeCalculatorScroll)
    NestedScrollView exchangeCalculatorScroll;
    @BindView(R.id.cardsContainer)
    ConstraintLayout cardsContainer;

    @BindView(R.id.topCurrencyCardView)
    CardView topCurrencyCardView;
    @BindView(R.id.topCurrencyPiker)
    CustomizablePiker topCurrencyPiker;
    @BindView(R.id.topAmountEt)
    EditText topAmountEt;
    @BindView(R.id.topRateLabelTv)
    TextView topRateLabelTv;
    @BindView(R.id.topBlockView)
    View topBlockView;

    @BindView(R.id.centerImage)
    ImageView centerImage;

    @BindView(R.id.bottomCurrencyCardView)
    CardView bottomCurrencyCardView;
    @BindView(R.id.bottomCurrencyPiker)
    CustomizablePiker bottomCurrencyPiker;
    @BindView(R.id.bottomAmountEt)
    EditText bottomAmountEt;
    @BindView(R.id.bottomRateLabelTv)
    TextView bottomRateLabelTv;
    @BindView(R.id.bottomBlockView)
    View bottomBlockView;

    /**
     * Full currency list from the last successful load. While it is null, both update methods
     * leave their pickers untouched.
     */
    List<BTCurrencies> CurrentCurrencies;

    /**
     * A single AmountFilter instance is shared by both amount fields.
     */
    InputFilter[] amountValidator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance keeps these fields, including the chosen currencies and the loaded
        // list, when the view is recreated.
        setRetainInstance(true);

        if (getArguments() != null) {
            baseCurrency = getArguments().getString(BASE_CURRENCY);
            quotationCurrency = getArguments().getString(QUOTATION_CURRENCY);
        }

        // Page data takes precedence over arguments. Each currency is overwritten only when its
        // key is present.
        PageData pd = getPageData();
        if (pd != null) {
            HashMap<String, Object> otherData = pd.getOtherData();
            if(otherData != null) {
                if(otherData.containsKey(BASE_CURRENCY)) {
                    baseCurrency = (String) otherData.get(BASE_CURRENCY);
                }
                if(otherData.containsKey(QUOTATION_CURRENCY)) {
                    quotationCurrency = (String) otherData.get(QUOTATION_CURRENCY);
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The cast is needed because showLoading and hideLoading call SuperRelativeLayout's
        // loading-view methods.
        rootView = (SuperRelativeLayout) layoutInflater.inflate(R.layout.fragment_exchange_calculator, viewGroup, false);
        showToolbarBackArrow(() -> MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More",
                getResources().getString(R.string.menu_productsAndServices_Currency_Exchange_ExchangeCalculator))));
        formatToolbarIcons();
        ViewCompat.setNestedScrollingEnabled(rootView, false);
        // Binding must come before initUI, which uses every bound view.
        unbinder = ButterKnife.bind(this, rootView);
        initUI();
        // In the private area the arrow goes through onBackPressed, which opens the exchange
        // section of the More menu. Inside Login3Activity it opens the More menu for the
        // calculator directly.
        showToolbarBackArrow(() -> {
            if (!verifyIfPublic()) {
                onBackPressed();
            } else {
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(),
                        MoreMenuFragment.newInstance("More", getResources().getString(R.string.menu_productsAndServices_Currency_Exchange_ExchangeCalculator)));
            }

        });

        formatToolbarIcons();

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.menu_productsAndServices_Currency_Exchange_ExchangeCalculator));
    }

    @Override
    public void onDestroyView() {
        // Unbinding drops the view references. The retained fragment outlives its view, so
        // otherwise it would keep the old views.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onGetCurrenciesAlternative(List<BTCurrencies> list, int targetTag) {

    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void initUI() {
        // Focusing one block view reveals the other side's block view and fades out the swap icon
        // (see OnAmountFocusChangeListener).
        topBlockView.setOnFocusChangeListener(OnAmountFocusChangeListener);
        bottomBlockView.setOnFocusChangeListener(OnAmountFocusChangeListener);

        amountValidator = new InputFilter[1];
        amountValidator[0] = new AmountFilter();

        topAmountEt.setFilters(amountValidator);
        bottomAmountEt.setFilters(amountValidator);

        // A touch on the scroll area outside the focused amount field calls
        // KeyboardUtils.showKeyboard on that field, moves focus to the root and fades the swap
        // icon back in. Returning false lets the scroll view still handle the touch.
        exchangeCalculatorScroll.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                View focusedView = getActivity().getCurrentFocus();
                if (focusedView instanceof EditText) {
                    Rect outRect = new Rect();
                    focusedView.getGlobalVisibleRect(outRect);
                    // Raw coordinates are in screen space, which matches the global visible rect.
                    if (!outRect.contains((int)motionEvent.getRawX(), (int)motionEvent.getRawY())) {
                        KeyboardUtils.showKeyboard(focusedView);
                        rootView.requestFocus();
                        AnimatorUtils.fadeInAnimation(centerImage);
                    }
                }
            }

            return false;
        });

        // This is set before applyTextWatchers runs, so the initial value starts no conversion.
        topAmountEt.setText("1");
        // The focusable root takes focus, so neither amount field starts out focused.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        // Matches the lower-cased currency id against the typed text. For example, typing "eu"
        // matches EUR through "eur".
        ListFilterInterface lfi = (object, sequence) -> ((BTCurrencies)object).getCurrencyid().toLowerCase().contains(sequence);
        topCurrencyPiker.setViewHolder(new CurrencyHolder());
        topCurrencyPiker.setFilterCondition(lfi);
        topCurrencyPiker.setAdapter(new CurrencySearchSpinnerAdapter());

        bottomCurrencyPiker.setViewHolder(new CurrencyHolder());
        bottomCurrencyPiker.setFilterCondition(lfi);
        bottomCurrencyPiker.setAdapter(new CurrencySearchSpinnerAdapter());

        // Currencies are requested before the selection listeners are attached. The pickers are
        // filled later, in onGetCurrenciesSuccess.
        getCurrencies();

        topCurrencyPiker.setOnItemSelectedInterface(topPikerItemSelectedListener);
        bottomCurrencyPiker.setOnItemSelectedInterface(bottomPikerItemSelectedListener);

        applyTextWatchers();

        // Each tap switches the icon between its two drawables and swaps base and quotation.
        // isInvertImage starts true, so the first tap shows ic_reverse_change_order_icon.
        centerImage.setOnClickListener(v -> {
            centerImage.setImageResource(isInvertImage ? R.drawable.ic_reverse_change_order_icon : R.drawable.ic_calculator_arrows);
            isInvertImage = !isInvertImage;
            invertCurrencies();
        });

    }


    private void getCurrencies() {
        exchangeCalculatorPresenter.getCurrencies(COMPONENT_TAG);
    }

    private void getRates() {
        exchangeCalculatorPresenter.getRates();
    }

    /*========================================================================*\
    |*							Input Amount Methods								    *|
    \*========================================================================*/

    boolean isEditSafe = false;

    /**
     * One watcher serves both fields. Only onTextChanged does any work.
     */
    private void applyTextWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Edits made while isEditSafe is true skip conversion. This covers nested setText
                // calls from this method and the flagged writes from the callbacks.
                if (!isEditSafe) {
                    isEditSafe = true;
                    boolean isOK = true;

                    String pattern;
                    int pickerIndex;
                    BTCurrencies values;
                    // Equal hash codes between the top field's text and the changed text mark the
                    // top side as edited. Any other text counts as the bottom side.
                    if (topAmountEt.getText().hashCode() == charSequence.hashCode()) {
                        values = (BTCurrencies) topCurrencyPiker.getSelectedObject();
                        pickerIndex = 0;
                    } else {
                        values = (BTCurrencies) bottomCurrencyPiker.getSelectedObject();
                        pickerIndex = 1;
                    }

                    if (values != null) {
                        // For a precision of 2 the pattern is \d+(\.\d{0,2}). The decimal point is
                        // required: "12.5" and "12." match, but "12" does not.
                        pattern = "\\d+(\\.\\d{0," + values.getDecimalprecision() + "})";
                        isOK = charSequence.toString().matches(pattern);
                    }

                    // Both fields are cleared only when the edited text is empty and failed the
                    // pattern. If no currency is selected, isOK stays true, so an empty field
                    // still reaches currencyConverter. Any non-empty text is converted whether or
                    // not it matched.
                    if (TextUtils.isEmpty(charSequence) && !isOK) {
                        topAmountEt.setText("");
                        bottomAmountEt.setText("");
                    } else {
                        // pickerIndex 0 marks the top field as the one edited and 1 the bottom.
                        // The current text of both fields is passed either way.
                        exchangeCalculatorPresenter.currencyConverter(pickerIndex, topAmountEt.getText().toString(), bottomAmountEt.getText().toString());
                    }

                    isEditSafe = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        topAmountEt.addTextChangedListener(textWatcher);
        bottomAmountEt.addTextChangedListener(textWatcher);
    }

    /*========================================================================*\
    |*							Callback Methods								    *|
    \*========================================================================*/

    @Override
    public void onGetCurrenciesSuccess(List<BTCurrencies> currencies) {
        // load currencies to view and set base currency
        CurrentCurrencies = currencies;

        // The cast requires the presenter to deliver an ArrayList; any other List type throws
        // ClassCastException.
        exchangeCalculatorPresenter.setCurrencyArrayList(COMPONENT_TAG,(ArrayList<BTCurrencies>) currencies);
        // The base is set first because the quotation choice and both update methods read the
        // names from the presenter.
        exchangeCalculatorPresenter.setBaseCurrencyName(baseCurrency);

        // A pair needs at least two currencies. With zero or one, the no-currencies message goes
        // through the same retry path as a failed load.
        if (CurrentCurrencies.size() > 1) {
            if (quotationCurrency == null) {
                // With no requested quotation, the first currency is used unless it equals the
                // base, in which case the second is used. For example, base RON with [RON, EUR,
                // USD] gives EUR.
                if (!CurrentCurrencies.get(0).getCurrencyid().equalsIgnoreCase(baseCurrency)) {
                    exchangeCalculatorPresenter.setQuotationCurrencyName(CurrentCurrencies.get(0).getCurrencyid());
                } else {
                    exchangeCalculatorPresenter.setQuotationCurrencyName(CurrentCurrencies.get(1).getCurrencyid());
                }
            } else {
                exchangeCalculatorPresenter.setQuotationCurrencyName(quotationCurrency);
            }
            // Both pickers are filled before rates are requested, so the rate labels name
            // currencies that are already shown.
            updateTopCurrencies();
            updateBottomCurrencies();

            getRates();
        } else {
            onGetCurrenciesFail(getResources().getString(R.string.exchange_calculator_no_currencies));
        }

    }

    @Override
    public void onGetCurrenciesFail(String error) {
        // Inside Login3Activity the public variant of the retry alert is shown. Either way, the
        // retry action loads the currencies again.
        if (verifyIfPublic()) {
            showAlertOfRetryCancelPublicGotoLoginPage(error, () -> getCurrencies());
        } else {
            showAlertOfRetry(error, () -> getCurrencies());
        }
    }

    @Override
    public void onGetConversionBase(String amount) {
        // Writes the presenter's amount into the top field without starting the watcher. Only this
        // side passes through formatNumberToDisplayXDecimals with 2; the bottom amount is shown as
        // received.
        isEditSafe = true;
        String displayAmount = FormatterClass.formatNumberToDisplayXDecimals(amount, 2);
        topAmountEt.setText(displayAmount);
        isEditSafe = false;
    }

    @Override
    public void onGetConversionQuotation(String amount) {
        isEditSafe = true;
        bottomAmountEt.setText(amount);
        isEditSafe = false;
    }

    @Override
    public void onGetRateInformation(String topRate, String bottomRate) {
        // Each label shows one unit of one currency priced in the other, for example "1 RON = x
        // EUR" on top and the reverse below. Both rates are formatted with 4.
        topRateLabelTv.setText(String.format("1 %s = %s %s", exchangeCalculatorPresenter.getBaseCurrencyName(),
                FormatterClass.formatNumberToDisplayXDecimals(topRate, 4), exchangeCalculatorPresenter.getQuotationCurrencyName()));
        bottomRateLabelTv.setText(String.format("1 %s = %s %s", exchangeCalculatorPresenter.getQuotationCurrencyName(),
                FormatterClass.formatNumberToDisplayXDecimals(bottomRate, 4), exchangeCalculatorPresenter.getBaseCurrencyName()));
        // After new rates arrive, an amount of 1 is converted from the top side so both fields
        // reflect the current rate.
        exchangeCalculatorPresenter.currencyConverter(0, "1", "");
    }

    @Override
    public void onGetRateInformationFail(String error) {
        // Dashes replace both amounts without starting the watcher, and both labels are cleared.
        // Retry requests rates again.
        safeChangeText("-", "-");
        topRateLabelTv.setText("");
        bottomRateLabelTv.setText("");
        if (verifyIfPublic()) {
            showAlertOfRetryCancelPublicGotoLoginPage(error, () -> getRates());
        } else {
            showAlertOfRetry(error, () -> getRates());
        }
    }

    @Override
    public void onGetRateInformationEmpty(String error) {
        // An empty result shows only a warning and offers no retry.
        safeChangeText("-", "-");
        showDialogTopWarningMessage(error);
        topRateLabelTv.setText("");
        bottomRateLabelTv.setText("");
    }

    /*========================================================================*\
    |*							Interface Implementation Methods					*|
    \*========================================================================*/

    /**
     * Listener for focus on amount
     */
    private final View.OnFocusChangeListener OnAmountFocusChangeListener = (view, hasFocus) -> {
        // Any view other than topBlockView is treated as the bottom block. Each block that gains
        // focus shows the other block, and hides it again when it loses focus.
        if (view.equals(topBlockView)) {
            if (hasFocus) {
                bottomBlockView.setVisibility(View.VISIBLE);
                AnimatorUtils.fadeOutAnimation(centerImage);
            } else {
                bottomBlockView.setVisibility(View.GONE);
            }
        } else {
            if (hasFocus) {
                topBlockView.setVisibility(View.VISIBLE);
                AnimatorUtils.fadeOutAnimation(centerImage);
            } else {
                topBlockView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Choosing a new base resets the amounts, refetches rates and rebuilds the bottom list so it
     * never offers the base. Unlike the quotation listener, it also stores the id in baseCurrency,
     * which the next successful currency load passes to the presenter again.
     */
    final CustomizablePiker.OnItemSelectedInterface topPikerItemSelectedListener = new CustomizablePiker.OnItemSelectedInterface() {
        @Override
        public void onItemSelected(Object object) {
            baseCurrency = ((BTCurrencies)object).getCurrencyid();
            exchangeCalculatorPresenter.setBaseCurrencyName(baseCurrency);
            // The reset goes through safeChangeText so it starts no conversion before the new
            // rates arrive.
            safeChangeText("1", "0");
            getRates();
            updateBottomCurrencies();
        }

        @Override
        public void onNoItemSelected() {
            // do nothing
        }
    };

    /**
     * Choosing a new quotation resets the amounts and refetches rates for the new pair. It then
     * rebuilds the top list so it never offers the quotation.
     */
    final CustomizablePiker.OnItemSelectedInterface bottomPikerItemSelectedListener = new CustomizablePiker.OnItemSelectedInterface() {
        @Override
        public void onItemSelected(Object object) {
            exchangeCalculatorPresenter.setQuotationCurrencyName(((BTCurrencies)object).getCurrencyid());
            safeChangeText("1", "0");
            getRates();
            updateTopCurrencies();
        }

        @Override
        public void onNoItemSelected() {
            // do nothing
        }
    };

    /*========================================================================*\
    |*							Others												*|
    \*========================================================================*/

    /**
     * Shows the currency name with its logo
     */
    public class CurrencyHolder extends CustomizablePikerViewHolder {
        /**
         * Bound from the currency_piker_layout row passed to the super constructor.
         */
        @BindView(R.id.currencyNameTv)
        TextView currencyNameTv;

        public CurrencyHolder() {
            super(R.layout.currency_piker_layout);
        }

        @Override
        protected void emptyView() {
            // INVISIBLE, unlike GONE, keeps the row's space when nothing is selected.
            currencyNameTv.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void bindUI(Object object) {
            BTCurrencies value = (BTCurrencies)object;
            currencyNameTv.setVisibility(View.VISIBLE);
            String currencyId = value.getCurrencyid();

            currencyNameTv.setText(currencyId);
            int resId = MobileCurrencyUtils.getLogoByCurrency(currencyId);

            // Only the left compound drawable becomes the currency logo. The top, right and bottom
            // drawables are carried over from the current set.
            Drawable[] containersIcons = currencyNameTv.getCompoundDrawables();
            currencyNameTv.setCompoundDrawablesWithIntrinsicBounds(ExchangeCalculatorFragment.this.getResources().getDrawable(resId), containersIcons[1], containersIcons[2], containersIcons[3]);

        }
    }

    private boolean verifyIfPublic() {
        // Being hosted in Login3Activity is what this screen treats as the public case.
        return getActivity() instanceof Login3Activity;
    }

    /**
     * Update list with all currencies without base currency
     */
    private void updateBottomCurrencies() {
        // Position stays 0 when the quotation is not in the trimmed list.
        int position = 0;
        if (CurrentCurrencies != null) {
            // Works on a copy so that removing an entry leaves CurrentCurrencies intact.
            List<BTCurrencies> currencies = new ArrayList<>(CurrentCurrencies);

            for (int i = 0; i < currencies.size(); i++) {
                BTCurrencies currency = currencies.get(i);
                if (currency.getCurrencyid().equalsIgnoreCase(exchangeCalculatorPresenter.getBaseCurrencyName())) {
                    // Only the first case-insensitive match is removed. The break also stops
                    // iteration over a list that has just shrunk.
                    currencies.remove(currency);
                    break;
                }
            }

            // The index is searched after removal, so it points into the trimmed list. For
            // example, [RON, EUR, USD] with base RON and quotation USD gives [EUR, USD] and
            // position 1.
            for (int i = 0; i < currencies.size(); i++) {
                BTCurrencies currency = currencies.get(i);
                if (currency.getCurrencyid().equalsIgnoreCase(exchangeCalculatorPresenter.getQuotationCurrencyName())) {
                    position = i;
                    break;
                }
            }

            bottomCurrencyPiker.setItemsWithoutAction(currencies, position, getParentFragmentManager());
        }
    }

    /**
     * Update list with all currencies without quotation currency
     */
    private void updateTopCurrencies() {
        // Position stays 0 when the base is not in the trimmed list.
        int position = 0;
        if (CurrentCurrencies != null) {
            List<BTCurrencies> currencies = new ArrayList<>(CurrentCurrencies);

            for (int i = 0; i < currencies.size(); i++) {
                BTCurrencies currency = currencies.get(i);
                if (currency.getCurrencyid().equalsIgnoreCase(exchangeCalculatorPresenter.getQuotationCurrencyName())) {
                    currencies.remove(currency);
                    break;
                }
            }

            // For example, [RON, EUR, USD] with quotation EUR and base RON gives [RON, USD] and
            // position 0.
            for (int i = 0; i < currencies.size(); i++) {
                BTCurrencies currency = currencies.get(i);
                if (currency.getCurrencyid().equalsIgnoreCase(exchangeCalculatorPresenter.getBaseCurrencyName())) {
                    position = i;
                    break;
                }
            }

            topCurrencyPiker.setItemsWithoutAction(currencies, position, getParentFragmentManager());
        }
    }

    private void safeChangeText(String top, String bottom) {
        // The flag stays true across both setText calls, so neither call triggers the watcher.
        isEditSafe = true;
        topAmountEt.setText(top);
        bottomAmountEt.setText(bottom);
        isEditSafe = false;
    }

    /**
     * Tracks which of the two drawables the swap icon shows next; it is flipped on each tap.
     */
    boolean isInvertImage = true;

    private void invertCurrencies() {
        // Both names are read before either setter runs, so the swap does not lose one of them.
        String base = exchangeCalculatorPresenter.getBaseCurrencyName();
        String quotation = exchangeCalculatorPresenter.getQuotationCurrencyName();

        safeChangeText("1", "0");

        exchangeCalculatorPresenter.setBaseCurrencyName(quotation);
        exchangeCalculatorPresenter.setQuotationCurrencyName(base);

        // Both lists are rebuilt from the swapped names, and then rates are fetched for the new
        // direction.
        updateTopCurrencies();
        updateBottomCurrencies();
        getRates();
    }

    /**
     * Key listener that accepts unsigned decimal input and caps the number of digits after the
     * point at digits, which is 2 unless setDigits changes it.
     */
    private static class AmountFilter extends DigitsKeyListener {
        private int digits = 2;

        public AmountFilter() {
            super(false, true);
        }

        public void setDigits(int digits) {
            this.digits = digits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // The parent filter first drops characters it does not accept. A non-null result
            // replaces the source range that is checked below.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }
            int len = end - start;
            // Deletions, whose replacement is empty, pass through unchanged.
            if (len == 0) {
                return source;
            }
            int dlen = dest.length();
            // If the existing text has a point before the edit, the insertion lands in the
            // fraction. With dest "1.2", adding "3" at the end gives 3-2+1=2, which is accepted;
            // adding "4" to "1.23" gives 4-2+1=3, which is rejected.
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    return (dlen - (i + 1) + len > digits) ? "" : new SpannableStringBuilder(source, start, end);
                }
            }
            // If the inserted text holds a point, the digits after it plus the existing text after
            // dend must fit the cap. Inserting "." at index 2 of "12345" gives (5-2)+0=3>2, which
            // is rejected.
            for (int i = start; i < end; ++i) {
                if (source.charAt(i) == '.') {
                    if ((dlen - dend) + (end - (i + 1))> digits) {
                        return "";
                    } else {
                        break;
                    }
                }
            }

            return new SpannableStringBuilder(source, start, end);
        }
    }

    @Override
    public boolean onBackPressed() {
        // In the private area, back opens the exchange section of the More menu and reports the
        // event as handled.
        if (!verifyIfPublic()) {
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More", getResources().getString(R.string.menu_productsAndServices_Currency_Exchange)));

            return true;
        }

        return super.onBackPressed();
    }

}
