/*
 * Shows one side of a financial overview, assets or liabilities, as a donut chart with a product
 * list and a header total. Factory arguments carry the product list, total, percentage, currency
 * flag, asset flag and default currency. onCreate fills colour maps keyed by product type.
 * onCreateView reads the arguments back and calls updateView, and the host can later push new data
 * through updateData. updateView gets its chart data from generatePieDataForOuter as an
 * AdapterObject, and that same object is handed to the list adapter. A currency flag of "GLOBAL"
 * is replaced by the default currency before display.
 */
package com.obledor.com.bt.btprivate.financialoverview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.financialoverview.FinancialOverviewHeaderListViewAdapter;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.FormatterClass;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinancialOverviewChartFragment extends BaseFragment {
    private static final String TAG = FinancialOverviewChartFragment.class.getSimpleName();

    /**
     * Used for both axes of animateXY, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 1500;
    /**
     * Zero spacing so adjacent slices touch.
     */
    private static final float SLICE_MARGIN = 0f;
    /**
     * Argument keys; total and percentage are stored as strings and parsed back into BigDecimal in
     * onCreateView.
     */
    private static final String INTEGRATED_POSITION_PRODUCT_OBJECT_LIST = "integratedPositionProductObjectList";
    private static final String INTEGRATED_POSITION_PRODUCT_TOTAL = "integratedPositionProductTotal";
    private static final String INTEGRATED_POSITION_PRODUCT_PERCENTAGE = "integratedPositionProductPercentage";
    private static final String INTEGRATED_POSITION_PRODUCT_CURRENCY = "integratedPositionProductIsCurrency";
    private static final String INTEGRATED_POSITION_PRODUCT_IS_ASSET = "integratedPositionProductIsAsset";
    private static final String INTEGRATED_POSITION_PRODUCT_DEFAULT_CURRENCY = "integratedPositionProductDefaultCurrency";

    /**
     * Loaded in onCreateView only when data arguments exist; its first entry colours the single
     * placeholder slice drawn when the total is zero.
     */
    protected int[] allColorsGray;
    /**
     * Only the first entry is read, as the placeholder slice colour for a nonzero asset total with
     * no positive product.
     */
    protected int[] colorsAssets = new int[]{
            Color.rgb(0x3b, 0x9f, 0xcf),
            Color.rgb(0xea, 0x88, 0x0d)
    };
    /**
     * Only the first entry is read, as the placeholder slice colour for liabilities when no slice
     * qualifies.
     */
    protected int[] colorsLiabilities = new int[]{
            Color.rgb(0xa7, 0xaa, 0x12),
            Color.rgb(0x92, 0x80, 0x5e)

    };

    /**
     * Maps a product type id to its slice colour. A type missing from the map yields null, which
     * convertToArrayOfIntegers turns into colour 0.
     */
    private HashMap<Integer, Integer> dictionary = new HashMap<>(4);
    /**
     * Shades indexed 0 to 4 per product group, filled in onCreate and read by getProductColor.
     */
    private HashMap<Integer, Integer> dictionaryCurrentAccountsInnerColors = new HashMap<>(4);
    private HashMap<Integer, Integer> dictionaryTermDepositsInnerColors = new HashMap<>(4);
    private HashMap<Integer, Integer> dictionaryLoansInnerColors = new HashMap<>(4);
    private HashMap<Integer, Integer> dictionaryCreditCardsInnerColors = new HashMap<>(4);

    private PieChart outerChart;
    private SuperRecyclerView superRecyclerView;

    /**
     * Data currently on screen, set either from the arguments or by updateData.
     */
    private ArrayList<IntegratedPositionProductObject> integratedPositionProductObjectList;
    private BigDecimal total;
    private BigDecimal percentage;
    private boolean isAsset;
    /**
     * Substituted for the "GLOBAL" currency flag; it is only ever set from the arguments.
     */
    private String DEFAULT_CURRENCY;
    private LinearLayout infoLl;
    private TextView currencyTV, amountTv;


    /**
     * Creates the fragment with empty arguments, so onCreateView finds no total key and loads no
     * data.
     */
    public static FinancialOverviewChartFragment newInstance() {
        Bundle args = new Bundle();
        FinancialOverviewChartFragment fragment = new FinancialOverviewChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores everything in the arguments so the fragment can be rebuilt from them. The list is
     * copied into an ArrayList to make it serializable, and the BigDecimals round-trip through
     * toString. A null list or amount throws here.
     */
    public static FinancialOverviewChartFragment newInstance(List<IntegratedPositionProductObject> integratedPositionProductObjectList, BigDecimal positionTotal,
                                                             BigDecimal percentage, String currency, boolean isAsset, String defaultCurrency) {
        Bundle args = new Bundle();
        args.putSerializable(INTEGRATED_POSITION_PRODUCT_OBJECT_LIST, new ArrayList<>(integratedPositionProductObjectList));
        args.putString(INTEGRATED_POSITION_PRODUCT_TOTAL, positionTotal.toString());
        args.putString(INTEGRATED_POSITION_PRODUCT_PERCENTAGE, percentage.toString());
        args.putString(INTEGRATED_POSITION_PRODUCT_CURRENCY, currency);
        args.putBoolean(INTEGRATED_POSITION_PRODUCT_IS_ASSET, isAsset);
        args.putString(INTEGRATED_POSITION_PRODUCT_DEFAULT_CURRENCY, defaultCurrency);

        FinancialOverviewChartFragment fragment = new FinancialOverviewChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unboxes the colour list; null entries stay 0 because new int arrays start zeroed, e.g. [c1,
     * null, c2] becomes [c1, 0, c2].
     */
    public static int[] convertToArrayOfIntegers(List<Integer> colorsList) {
        int[] colors = new int[colorsList.size()];

        for (int i = 0; i < colors.length; i++) {
            if (colorsList.get(i) != null) {
                colors[i] = colorsList.get(i);
            }
        }

        return colors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour maps must exist before onCreateView, because generatePieDataForOuter looks
        // colours up in them; getContext is available here because the fragment is attached.
        populateDictionary();
        populateCurrentAccountDictionary();
        populateTermDepositDictionary();
        populateLoanDictionary();
        populateCreditCardsDictionary();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financial_overview_chart, container, false);


        outerChart = view.findViewById(R.id.outer_chart);
        infoLl = view.findViewById(R.id.financial_overview_info_ll);
        TextView totalTv = view.findViewById(R.id.financial_overview_header_total_tv);
        amountTv = view.findViewById(R.id.financial_overview_header_amount_tv);
        currencyTV = view.findViewById(R.id.financial_overview_header_currency_tv);
        superRecyclerView = view.findViewById(R.id.financial_overview_header_list_srv);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Without data arguments, the data fields stay null and updateView is never called. isAsset
        // then stays false, so the expenses label is shown.
        String currencyFlagReceived;
        // Only the data factory stores the total key, so this separates data-carrying instances
        // from empty ones.
        if (getArguments() != null && getArguments().containsKey(INTEGRATED_POSITION_PRODUCT_TOTAL)) {
            DEFAULT_CURRENCY = getArguments().getString(INTEGRATED_POSITION_PRODUCT_DEFAULT_CURRENCY);
            percentage = new BigDecimal(getArguments().getString(INTEGRATED_POSITION_PRODUCT_PERCENTAGE));
            currencyFlagReceived = getArguments().getString(INTEGRATED_POSITION_PRODUCT_CURRENCY);
            total = new BigDecimal(getArguments().getString(INTEGRATED_POSITION_PRODUCT_TOTAL));
            isAsset = getArguments().getBoolean(INTEGRATED_POSITION_PRODUCT_IS_ASSET);
            integratedPositionProductObjectList = (ArrayList<IntegratedPositionProductObject>) getArguments().getSerializable(INTEGRATED_POSITION_PRODUCT_OBJECT_LIST);

            // Loaded before updateView because generatePieDataForOuter reads the first grey when
            // the total is zero.
            allColorsGray = getResources().getIntArray(R.array.integrated_position_grey_int_array);

            updateView(getCurrencyDefaultTextIfGlobal(currencyFlagReceived));
        }

        // Runs whether or not data arrived; for liabilities the amount also gets the subtitle
        // colour.
        if (isAsset) {
            totalTv.setText(getString(R.string.financial_overview_total_income));
        } else {
            totalTv.setText(getString(R.string.financial_overview_total_expenses));
            amountTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subtitle));
        }

        return view;
    }

    /**
     * Replaces the list with a copy and also replaces total and percentage, while isAsset and the
     * default currency stay as read from the arguments. The view fields must already exist, so
     * call this only after onCreateView.
     */
    public void updateData(List<IntegratedPositionProductObject> integratedPositionProductObjectList, BigDecimal total, BigDecimal percentage, String newCurrency) {
        this.integratedPositionProductObjectList = new ArrayList<>();
        this.integratedPositionProductObjectList.addAll(integratedPositionProductObjectList);
        this.percentage = percentage;
        this.total = total;
        updateView(newCurrency);
    }

    /**
     * Redraws everything from the current fields. An empty list hides the chart and info block and
     * clears the recycler; otherwise chart data is rebuilt, animated and paired with a fresh
     * adapter. The currency and formatted total are always written to the header.
     */
    private void updateView(String currency) {
        if (total.compareTo(BigDecimal.ZERO) == 0) {
            outerChart.setVisibility(View.VISIBLE);
        } else {
            outerChart.setVisibility(View.VISIBLE);
        }
        // This emptiness check also guards generatePieDataForOuter, which reads the first product
        // unless the total is zero.
        if (integratedPositionProductObjectList.size() == 0) {
            outerChart.setVisibility(View.GONE);
            infoLl.setVisibility(View.GONE);
        } else {
            infoLl.setVisibility(View.VISIBLE);
        }
        // Reapplied on every update; a hole radius of 70 leaves a ring rather than a full pie.
        configureChart(outerChart, 70);

        currency = getCurrencyDefaultTextIfGlobal(currency);

        if (integratedPositionProductObjectList.size() > 0) {
            AdapterObject outerAdapterObject = generatePieDataForOuter(integratedPositionProductObjectList, total, isAsset);
            outerChart.setData(outerAdapterObject.getPieData());
            // Clears any highlight carried over from the previous data.
            outerChart.highlightValues(null);
            outerChart.invalidate();

            outerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);

            // The adapter receives the same AdapterObject the chart was built from, so list and
            // chart share its entries and colours.
            FinancialOverviewHeaderListViewAdapter adapter = new FinancialOverviewHeaderListViewAdapter(getActivity(), integratedPositionProductObjectList, outerAdapterObject, null, currency);
            superRecyclerView.setAdapter(adapter);
        } else {
            superRecyclerView.clear();
        }

        currencyTV.setText(currency);
        amountTv.setText(FormatterClass.formatNumberToDisplay(total));

    }

    /**
     * Turns off legend, labels, description text, rotation and touch. The hole takes the window
     * background colour so it blends into the screen.
     */
    private void configureChart(PieChart pieChart, float holeRadius) {
        pieChart.getLegend().setEnabled(false);
        pieChart.setCenterText("");
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawSliceText(false);
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(false);
        pieChart.setHoleRadius(holeRadius);
        pieChart.setHoleColor(ContextCompat.getColor(getContext(), R.color.windowBackground));
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
    }


    /**
     * Shifts every channel by brightness times 255 and clamps to 0..255; e.g. brightness 0.2 adds
     * 51, so a red of 240 becomes 255. Negative values darken.
     */
    private int calcColorBrightness(double brightness, int color) {
        int r = (int) (brightness * 255);
        int[] intColors = new int[]{Color.red(color) + r, Color.green(color) + r, Color.blue(color) + r};
        for (int i = 0; i < 3; i++) {
            if (intColors[i] < 0) intColors[i] = 0;
            else if (intColors[i] > 255) intColors[i] = 255;
        }
        return Color.rgb(intColors[0], intColors[1], intColors[2]);
    }

    /**
     * Returns the first shade of the type's group, except type 23, which takes the second loan
     * shade; any other type gives 0.
     */
    private int getProductColor(int productTypeId, int productId){
        int color = 0;
        if (productTypeId== 1) {
            color = dictionaryCurrentAccountsInnerColors.get(0);
        }

        if (productTypeId== 3) {
            color = dictionaryTermDepositsInnerColors.get(0);
        }

        if (productTypeId == 6) {
            color = dictionaryLoansInnerColors.get(0);
        }
        if (productTypeId== 12) {
            color = dictionaryCreditCardsInnerColors.get(0);
        }

        if (productTypeId == 23) {
            color = dictionaryLoansInnerColors.get(1);
        }

        return color;
    }

    /**
     * With a nonzero total, each product gets a colour by type in list order. A product becomes a
     * slice if its value is positive, or always for liabilities, and a slice's size is the
     * absolute value with the product index as data. For assets valued 100, -20 and 50, the slices
     * are 100 (index 0) and 50 (index 2), coloured with chosen colours 0 and 2. If no slice
     * qualifies, or the total is zero, one placeholder slice of size 1 is drawn.
     */
    private AdapterObject generatePieDataForOuter(List<IntegratedPositionProductObject> integratedPositionProductObjectList, BigDecimal total, boolean isAsset) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        List<Integer> chosenColors = new ArrayList<>();
        List<Integer> sliceColors = new ArrayList<>();
        boolean totalIsZero = false;

        int[] colors;
        // colors is read only for the placeholder slice.
        if (total.signum() != 0) {
            totalIsZero = false;
            colors = isAsset ? colorsAssets : colorsLiabilities;
        } else {
            totalIsZero = true;
            colors = new int[]{allColorsGray[0]};
        }

        if (!totalIsZero) {
            // The first colour is added before the loop and the loop skips index 0, so
            // chosenColors index i always matches product i, which sliceColors.get relies on.
            chosenColors.add(dictionary.get(integratedPositionProductObjectList.get(0).getProductType()));
            for (int i = 0; i < integratedPositionProductObjectList.size(); i++) {
                if (i != 0) {
                    chosenColors.add(dictionary.get(integratedPositionProductObjectList.get(i).getProductType()));
                }
                // Assets drop zero and negative products; liabilities keep every product, sized by
                // magnitude, so -30 and -70 give slices of 30 and 70.
                if (integratedPositionProductObjectList.get(i).getTotalValue().signum() > 0 || !isAsset) {
                    xVals.add(integratedPositionProductObjectList.get(i).getTotalValue().toString());
                    entries.add(new PieEntry(Math.abs(integratedPositionProductObjectList.get(i).getTotalValue().floatValue()), i));
                    sliceColors.add(chosenColors.get(i));
                }
            }
            // Reached when every asset product is zero or negative; the placeholder keeps the ring
            // drawn, and its colour is appended after the per-product colours.
            if (entries.size() == 0) {
                xVals.add("");
                entries.add(new PieEntry(1f, 0));
                chosenColors.add(colors[0]);
                sliceColors.add(colors[0]);
            }
        } else {
            xVals.add("");
            entries.add(new PieEntry(1f, 0));
            chosenColors.add(colors[0]);
            sliceColors.add(colors[0]);
        }

        PieDataSet dataSet = new PieDataSet(entries, "Outer data");
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(SLICE_MARGIN);
        // No selection shift, matching the disabled touch in configureChart.
        dataSet.setSelectionShift(0);

        // sliceColors has one colour per entry in entry order, so each slice gets the colour of
        // its own product.
        dataSet.setColors(convertToArrayOfIntegers(sliceColors));

        PieData pieData = new PieData(dataSet);

        AdapterObject adapterObject = new AdapterObject();
        adapterObject.setEntries(entries);
        adapterObject.setxVals(xVals);
        adapterObject.setChosenColors(chosenColors);
        adapterObject.setPieData(pieData);

        return adapterObject;
    }

    /**
     * Types 1, 3, 6 and 12 map to the first shade of their group and type 23 to the second finance
     * shade, so slice colours agree with getProductColor.
     */
    private void populateDictionary() {
        if (dictionary == null)
            dictionary = new HashMap<>(23);

        dictionary.put(1, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product1));
        dictionary.put(3, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product1));
        dictionary.put(6, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product1));
        dictionary.put(12, ContextCompat.getColor(getContext(), R.color.financial_overview_credit_cards_product1));
        dictionary.put(23, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product2));
    }

    private void populateCurrentAccountDictionary() {
        if (dictionaryCurrentAccountsInnerColors == null)
            dictionaryCurrentAccountsInnerColors = new HashMap<>(23);

        dictionaryCurrentAccountsInnerColors.put(0, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product1));
        dictionaryCurrentAccountsInnerColors.put(1, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product2));
        dictionaryCurrentAccountsInnerColors.put(2, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product3));
        dictionaryCurrentAccountsInnerColors.put(3, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product4));
        dictionaryCurrentAccountsInnerColors.put(4, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product5));
    }

    private void populateTermDepositDictionary() {
        if (dictionaryTermDepositsInnerColors == null)
            dictionaryTermDepositsInnerColors = new HashMap<>(23);

        dictionaryTermDepositsInnerColors.put(0, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product1));
        dictionaryTermDepositsInnerColors.put(1, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product2));
        dictionaryTermDepositsInnerColors.put(2, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product3));
        dictionaryTermDepositsInnerColors.put(3, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product4));
        dictionaryTermDepositsInnerColors.put(4, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product5));
    }

    private void populateCreditCardsDictionary() {
        if (dictionaryCreditCardsInnerColors == null)
            dictionaryCreditCardsInnerColors = new HashMap<>(23);

        dictionaryCreditCardsInnerColors.put(0, ContextCompat.getColor(getContext(), R.color.financial_overview_credit_cards_product1));
        dictionaryCreditCardsInnerColors.put(1, ContextCompat.getColor(getContext(), R.color.financial_overview_credit_cards_product2));
        dictionaryCreditCardsInnerColors.put(2, ContextCompat.getColor(getContext(), R.color.financial_overview_credit_cards_product3));
        dictionaryCreditCardsInnerColors.put(3, ContextCompat.getColor(getContext(), R.color.financial_overview_credit_cards_product4));
        dictionaryCreditCardsInnerColors.put(4, ContextCompat.getColor(getContext(), R.color.financial_overview_credit_cards_product5));
    }

    private void populateLoanDictionary() {
        if (dictionaryLoansInnerColors == null)
            dictionaryLoansInnerColors = new HashMap<>(23);

        dictionaryLoansInnerColors.put(0, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product1));
        dictionaryLoansInnerColors.put(1, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product2));
        dictionaryLoansInnerColors.put(2, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product3));
        dictionaryLoansInnerColors.put(3, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product4));
        dictionaryLoansInnerColors.put(4, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product5));
    }

    /**
     * Replays the chart animation on the existing data; before onCreateView has set outerChart it
     * does nothing.
     */
    public void animate() {
        if (outerChart != null) {
            outerChart.invalidate();
            outerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);
        }
    }

    /**
     * Swaps the "GLOBAL" flag for DEFAULT_CURRENCY and returns any other flag unchanged; a null
     * flag throws NullPointerException from equals.
     */
    private String getCurrencyDefaultTextIfGlobal(String currencyFlag) {
        return (currencyFlag.equals("GLOBAL")) ? DEFAULT_CURRENCY : currencyFlag;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Result of generatePieDataForOuter, holding the pie entries, each slice's value as a string,
     * the chosen colours (one per product, plus one for a placeholder slice) and the finished
     * PieData. It is shared between the chart and the list adapter.
     */
    public static class AdapterObject {

        private ArrayList<PieEntry> entries = new ArrayList<>();
        private ArrayList<String> xVals = new ArrayList<>();
        private PieData pieData;
        private List<Integer> chosenColors = new ArrayList<>();

        public ArrayList<PieEntry> getEntries() {
            return entries;
        }

        public void setEntries(ArrayList<PieEntry> entries) {
            this.entries = entries;
        }

        public ArrayList<String> getxVals() {
            return xVals;
        }

        public void setxVals(ArrayList<String> xVals) {
            this.xVals = xVals;
        }

        public PieData getPieData() {
            return pieData;
        }

        public void setPieData(PieData pieData) {
            this.pieData = pieData;
        }

        public List<Integer> getChosenColors() {
            return chosenColors;
        }

        public void setChosenColors(List<Integer> chosenColors) {
            this.chosenColors = chosenColors;
        }
    }
}
