/*
 * Shows a financial overview screen built from one position request. On view creation it shows a
 * loading view and asks the injected presenter for the overall position. The success callback
 * moves the GLOBAL currency group to the front, fills a searchable currency picker with labels in
 * the same order and draws the first group. Each later pick redraws the totals, the
 * assets-versus-liabilities ring and two child chart fragments, which are created on the first
 * draw and updated after that. The group list and currenciesList share indices, which is how a
 * picker position selects a group.
 */
package com.obledor.com.bt.btprivate.financialoverview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionGroupObject;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.GenericTypeAdapter;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.components.serarchblepiker.ListFilterInterface;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.presenters.IntegratedPositionCustomPresenter;
import com.obledor.com.bt.network.views.IntegratedPositionView;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class FinancialOverviewFragment extends BaseFragment implements IntegratedPositionView {
    /**
     * Currency code that marks the all-products group; that group is moved to index 0 and the
     * picker shows a localized label for it instead of this code.
     */
    public static final String GLOBAL_CURRENCY = "GLOBAL";
    /**
     * Milliseconds used for both the X and Y animation of the total ring chart.
     */
    private static final int ANIMATION_DURATION = 1500;
    private static final String TAG = FinancialOverviewFragment.class.getSimpleName();
    /**
     * Tag sent with every position request from this screen, both the first one and each retry,
     * taken from the class's hash code.
     */
    private static final Integer COMPONENT_TAG = Integer.valueOf(FinancialOverviewFragment.class.hashCode());
    private SuperRelativeLayout rootView;
    private IntegratedPositionObject integratedPositionObject;
    /**
     * Slice colors, assets first and liabilities second; setDataTotal rebuilds both on every draw,
     * using gray for the assets slot in the zero state.
     */
    protected List<Integer> colors;
    protected int[] colorsTotal;
    /**
     * Child chart fragments for the two collapsible sections; null until the first updateCharts
     * call, then reused for every later pick.
     */
    FinancialOverviewChartFragment assetsFinancialOverviewChartFragment;
    FinancialOverviewChartFragment liabilitiesFinancialOverviewChartFragment;
    /**
     * Picker labels in the same order as the reordered currency groups, so one index addresses a
     * label and its group.
     */
    ArrayList<String> currenciesList;
    private ImageView assetsArrowIv;
    private ImageView liabilitiesArrowIv;
    private CustomizablePiker searchablePicker;
    private FrameLayout assetsFl;
    private FrameLayout liabilitiesFl;
    private PieChart chartTotal;

    /**
     * Default currency from the latest response; it reaches the child chart fragments only when
     * they are first created.
     */
    private String DEFAULT_CURRENCY;

    /**
     * Created and assigned by the generated presenters binder, which writes this field directly,
     * so it cannot be private.
     */
    @InjectPresenter
    IntegratedPositionCustomPresenter integratedPositionPresenter;

    /**
     * Unboxes the list into a primitive array in the same order, the form PieDataSet.setColors
     * takes here; a null element throws a NullPointerException when it is unboxed.
     */
    public static int[] convertToArrayOfIntegers(List<Integer> objectArray) {
        int[] result = new int[objectArray.size()];
        int index = 0;
        for (Integer n : objectArray) {
            result[index] = n;
            index++;
        }
        return result;
    }


    public FinancialOverviewFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; all displayed data comes from the presenter.
     */
    public static FinancialOverviewFragment newInstance() {
        FinancialOverviewFragment fragment = new FinancialOverviewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initial slice colors; setDataTotal replaces both on every draw.
        this.colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_color_1));
        colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_color_2));
        colorsTotal = convertToArrayOfIntegers(colors);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_financial_overview, container, false);

        showLoading();

        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        // Starts the position request; the result comes back through
        // onGetIntegratedPositionSuccess or onGetIntegratedPositionFailed.
        integratedPositionPresenter.getOverallIntegratedPosition(input);

        searchablePicker = rootView.findViewById(R.id.chooser_currency_container);
        assetsFl = rootView.findViewById(R.id.assets_fl);
        liabilitiesFl = rootView.findViewById(R.id.liabilities_fl);
        chartTotal = rootView.findViewById(R.id.total_chart);
        // A hole radius of 76 percent of the chart radius leaves a thin ring for the two totals.
        configureChart(chartTotal, 76);
        LinearLayout assetsLayout = rootView.findViewById(R.id.assets_ll);
        LinearLayout liabilitiesLayout = rootView.findViewById(R.id.liabilities_ll);
        assetsArrowIv = rootView.findViewById(R.id.financial_overview_assets_arrow_iv);
        liabilitiesArrowIv = rootView.findViewById(R.id.financial_overview_liabilities_arrow_iv);

        // Toggles the assets details section. Expanding replays the child chart animation once
        // that child exists. The same arrow drawable is rotated to 270 when the section is open
        // and to 90 when it is closed.
        assetsLayout.setOnClickListener(v -> {
            if (assetsFl.getVisibility() == View.VISIBLE) {
                assetsFl.setVisibility(View.GONE);
                assetsArrowIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.other_arrow_right));
                assetsArrowIv.setRotation(90);
            } else {
                assetsFl.setVisibility(View.VISIBLE);
                if (assetsFinancialOverviewChartFragment != null) {
                    assetsFinancialOverviewChartFragment.animate();
                }
                assetsArrowIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.other_arrow_right));
                assetsArrowIv.setRotation(270);
            }
        });

        // Same toggle for the liabilities section, with its own container, arrow and child chart.
        liabilitiesLayout.setOnClickListener(v -> {
            if (liabilitiesFl.getVisibility() == View.VISIBLE) {
                liabilitiesFl.setVisibility(View.GONE);
                liabilitiesArrowIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.other_arrow_right));
                liabilitiesArrowIv.setRotation(90);
            } else {
                liabilitiesFl.setVisibility(View.VISIBLE);
                if (liabilitiesFinancialOverviewChartFragment != null) {
                    liabilitiesFinancialOverviewChartFragment.animate();
                }
                liabilitiesArrowIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.other_arrow_right));
                liabilitiesArrowIv.setRotation(270);
            }
        });

        // showToolbarBack also registers the back listener; onResume registers it again and onStop
        // clears it, so it stays active only while the fragment is in the foreground.
        showToolbarBack();
        setToolbarVisivel(true);

        return rootView;
    }

    @Override
    public void onStop() {
        // Clearing the listener stops the activity from sending back presses to this fragment
        // while it is stopped.
        if (getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).setFragmentOnBackpressListener(null);
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.financial_overview_title));
        if (getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).setFragmentOnBackpressListener(() -> onBackPressed());
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetIntegratedPositionSuccess(IntegratedPositionObject integratedPositionObject) {
        // With no response or no currency groups there is nothing to draw. A one-button alert then
        // offers the dashboard, and the method returns before it stores any state.
        if (integratedPositionObject == null
                || integratedPositionObject.getCurrencyGroups() == null
                || integratedPositionObject.getCurrencyGroups().isEmpty()) {

            AlertButtonClickInterface navigateToDashboard = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);

            showAlertWithOneButton(null, getResources().getString(R.string.error_no_data_to_display),
                    new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), navigateToDashboard),
                    1, false);

            return;
        }
        DEFAULT_CURRENCY = integratedPositionObject.getDefaultCurrency();
        this.integratedPositionObject = integratedPositionObject;

        ArrayList<IntegratedPositionGroupObject> integratedPositionGroupObjects = new ArrayList<>();
        currenciesList = new ArrayList<>();

        // the global group goes first, followed by the currency groups
        for (IntegratedPositionGroupObject integratedPositionGroupObject : this.integratedPositionObject.getCurrencyGroups()) {
            // Example: groups [USD, GLOBAL, EUR] become [GLOBAL, USD, EUR], with labels
            // [all-products label, USD, EUR]. Each group and its label are inserted at the same
            // position, so the two lists stay aligned.
            if (integratedPositionGroupObject.getCurrency().equals(GLOBAL_CURRENCY)) {
                integratedPositionGroupObjects.add(0, integratedPositionGroupObject);
                currenciesList.add(0, getResources().getString(R.string.financial_overview_all_products));
            } else {
                integratedPositionGroupObjects.add(integratedPositionGroupObject);
                currenciesList.add(integratedPositionGroupObject.getCurrency());
            }
        }

        // Storing the reordered list makes updateCharts use the same indices as the picker.
        this.integratedPositionObject.setCurrencyGroups(integratedPositionGroupObjects);

        // An item matches when its lowercased text contains the typed sequence.
        ListFilterInterface lfi = (o, sequence) -> (((String) o).toLowerCase().contains(sequence));
        searchablePicker.setAdapter(new GenericTypeAdapter());
        searchablePicker.setViewHolder(new TypeHolder());
        searchablePicker.setFilterCondition(lfi);
        // The picker starts on index 0, matching the group that updateCharts(0) draws just below.
        searchablePicker.setItems(currenciesList, 0, getFragmentManager());

        if (currenciesList != null && !currenciesList.isEmpty()) {
            updateCharts(0);
        }

        searchablePicker.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                if (searchablePicker != null) {
                    // The picked label is mapped back to a group index through its position in
                    // currenciesList.
                    updateCharts(currenciesList.indexOf(item));
                }
            }

            @Override
            public void onNoItemSelected() {

            }
        });

    }

    @Override
    public void onGetIntegratedPositionFailed(String message, ErrorObj error) {
        // On failure the loading view is hidden and an alert offers either a retry or the
        // dashboard.
        hideLoading();

        // A retry repeats the original request with the same component tag, so its result again
        // reaches the two callbacks above.
        AlertButtonClickInterface retry = () -> integratedPositionPresenter.getOverallIntegratedPosition(new BaseInput(COMPONENT_TAG, null));

        AlertButtonClickInterface navigateToDashboard = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);

        showAlertWithTwoButtons(null, message,
                new AlertButtonObject(getResources().getString(R.string.error_retry), retry),
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), navigateToDashboard),
                1, true);
    }

    /**
     * Draws the group at the given index, which must be valid for the reordered group list. It
     * fills the totals and ring chart, sorts the group's asset and liability lists by product
     * weight and passes them, with their totals, percentages and currency, to the two child chart
     * fragments.
     */
    private void updateCharts(int position) {
        IntegratedPositionGroupObject integratedOverviewResponse = integratedPositionObject.getCurrencyGroups().get(position);
        String currency = integratedOverviewResponse.getCurrency();

        setDataTotal(integratedOverviewResponse, chartTotal, currency);

        // order lists by product type weight
        Collections.sort(integratedOverviewResponse.getAssets(),
                Comparator.comparingInt(t-> productWeight(t.getProductType())));
        // Both sorts reorder the group's own lists in place, so the order remains for later draws
        // of the same group. Collections.sort is stable, so items with equal weight keep their
        // received order.
        Collections.sort(integratedOverviewResponse.getLiabilities(),
                Comparator.comparingInt(t-> productWeight(t.getProductType())));

        // Both children exist only after the first call; from then on they are updated in place,
        // not replaced.
        if (assetsFinancialOverviewChartFragment != null && liabilitiesFinancialOverviewChartFragment != null) {
            assetsFinancialOverviewChartFragment.updateData(integratedOverviewResponse.getAssets(),
                    integratedOverviewResponse.getTotalAssetsValue(), integratedOverviewResponse.getTotalAssetsPercentage(), currency);
            liabilitiesFinancialOverviewChartFragment.updateData(integratedOverviewResponse.getLiabilities(),
                    integratedOverviewResponse.getTotalLiabilitiesValue(), integratedOverviewResponse.getTotalLiabilitiesPercentage(), currency);
        } else {

            // First draw: each child is created with its section flag, true for assets and false
            // for liabilities, and committed into its container. commit schedules the transaction,
            // so the children attach after this method returns.
            assetsFinancialOverviewChartFragment = FinancialOverviewChartFragment
                    .newInstance(integratedOverviewResponse.getAssets(), integratedOverviewResponse.getTotalAssetsValue(),
                    integratedOverviewResponse.getTotalAssetsPercentage(), currency, true, DEFAULT_CURRENCY);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.assets_fl, assetsFinancialOverviewChartFragment).commit();
            liabilitiesFinancialOverviewChartFragment = FinancialOverviewChartFragment
                    .newInstance(integratedOverviewResponse.getLiabilities(), integratedOverviewResponse.getTotalLiabilitiesValue(),
                    integratedOverviewResponse.getTotalLiabilitiesPercentage(), currency, false, DEFAULT_CURRENCY);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.liabilities_fl, liabilitiesFinancialOverviewChartFragment).commit();
        }
    }

    /**
     * Sort key for product types, where a lower weight sorts first. Types sort as 1 (0), 23 (1),
     * 12 (2), 3 (3), 6 (4), then every other type (5).
     */
    private int productWeight(int productType) {
        switch (productType) {
            case 1:
                return 0;
            case 3:
                return 3;
            case 6:
                return 4;
            case 12:
                return 2;
            case 23:
                return 1;
            default:
                return 5;
        }
    }

    /**
     * Makes the chart a static ring: no legend, no entry or slice labels, an empty description,
     * and no rotation or touch.
     */
    private void configureChart(PieChart chart, float holeRadius) {
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        chart.setCenterText("");
        chart.setDrawEntryLabels(false);
        chart.setDrawSliceText(false);
        chart.setRotationEnabled(false);
        chart.setTouchEnabled(false);
        chart.setHoleRadius(holeRadius);
        // The hole takes the window background color so it blends with the screen.
        chart.setHoleColor(ContextCompat.getColor(getContext(), R.color.windowBackground));

        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
    }

    /**
     * Fills the header texts for the group's total, assets and liabilities, shows or hides the
     * section arrows, then draws the two-slice ring: assets first, liabilities second.
     */
    private void setDataTotal(IntegratedPositionGroupObject integratedOverviewResponse, PieChart chart,
                              String currency) {

        TextView totalTv = rootView.findViewById(R.id.financial_overview_total_value_tv);
        TextView totalCurrencyTv = rootView.findViewById(R.id.financial_overview_total_currency_tv);
        // The total and the liabilities value go through formatBalanceTextColor together with
        // their currency view. The assets value uses formatNumberToDisplay, and its currency text
        // is set directly.
        FormatterClass.formatBalanceTextColor(totalTv, integratedOverviewResponse.getTotalValue().toString(),
                totalCurrencyTv, currency);

        TextView assetsPercentageTv = rootView.findViewById(R.id.financial_overview_assets_percentage_tv);
        // The percentage is rounded half up to two decimals, for example 33.335 becomes "33.34 %".
        assetsPercentageTv.setText(integratedOverviewResponse.getTotalAssetsPercentage().setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " %");
        TextView assetsValueTv = rootView.findViewById(R.id.financial_overview_assets_value_tv);
        assetsValueTv.setText(FormatterClass.formatNumberToDisplay(integratedOverviewResponse.getTotalAssetsValue().toString()));
        TextView assetsCurrencyTv = rootView.findViewById(R.id.financial_overview_assets_currency_tv);
        assetsCurrencyTv.setText(currency);

        // The arrow is hidden when the total is zero. compareTo treats 0 and 0.00 as equal, which
        // equals would not.
        if (integratedOverviewResponse.getTotalAssetsValue().compareTo(BigDecimal.ZERO) == 0) {
            assetsArrowIv.setVisibility(View.GONE);
        } else {
            assetsArrowIv.setVisibility(View.VISIBLE);
        }

        TextView liabilitiesPercentageTv = rootView.findViewById(R.id.financial_overview_liabilities_percentage_tv);
        liabilitiesPercentageTv.setText(integratedOverviewResponse.getTotalLiabilitiesPercentage().setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " %");
        TextView liabilitiesValueTv = rootView.findViewById(R.id.financial_overview_liabilities_value_tv);
        TextView liabilitiesCurrencyTv = rootView.findViewById(R.id.financial_overview_liabilities_currency_tv);
        FormatterClass.formatBalanceTextColor(liabilitiesValueTv, integratedOverviewResponse.getTotalLiabilitiesValue().toString(),
                liabilitiesCurrencyTv, currency);

        if (integratedOverviewResponse.getTotalLiabilitiesValue().compareTo(BigDecimal.ZERO) == 0) {
            liabilitiesArrowIv.setVisibility(View.GONE);
        } else {
            liabilitiesArrowIv.setVisibility(View.VISIBLE);
        }

        ArrayList<PieEntry> entries = new ArrayList<>();

        // The zero state holds only when both totals are zero; one non-zero total uses the real
        // values.
        boolean isZeroState = (integratedOverviewResponse.getTotalAssetsValue().compareTo(BigDecimal.ZERO) == 0)
                && (integratedOverviewResponse.getTotalLiabilitiesValue().compareTo(BigDecimal.ZERO) == 0);

        if (isZeroState) {
            // In the zero state the slices 1 and 0 draw a full gray ring, because the assets slot
            // takes the gray color.
            entries.add(new PieEntry(1));
            entries.add(new PieEntry(0));

            colors = new ArrayList<>();
            colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_main_gray));
            colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_color_2));
            colorsTotal = convertToArrayOfIntegers(colors);
        } else {
            // The liabilities slice uses the absolute value. For example, assets 300 and
            // liabilities -100 draw slices of 300 and 100, which is 75% and 25% of the ring.
            entries.add(new PieEntry(integratedOverviewResponse.getTotalAssetsValue().floatValue()));
            entries.add(new PieEntry(Math.abs(integratedOverviewResponse.getTotalLiabilitiesValue().floatValue())));

            colors = new ArrayList<>();
            colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_color_1));
            colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_color_2));
            colorsTotal = convertToArrayOfIntegers(colors);
        }

        // The "Outer" label is never shown because configureChart disabled the legend.
        PieDataSet dataSet = new PieDataSet(entries, "Outer");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        dataSet.setColors(colorsTotal);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // Slice values are formatted as percentages, but a text size of 0 keeps them off the ring.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);

        chart.setData(data);
        // Clears any highlight, redraws with the new data and replays the animation on every draw.
        chart.highlightValues(null);
        chart.invalidate();
        chart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);
    }

    /**
     * Sends both the system back press and the toolbar arrow to onBackPressed; the arrow acts only
     * while an activity is attached.
     */
    private void showToolbarBack() {
        if (getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).setFragmentOnBackpressListener(() -> onBackPressed());
        }

        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Replaces this screen with the more-menu fragment and returns true, which reports the
        // back press as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More"));
        return true;
    }

    /**
     * Row view for the currency picker: build sets the fixed title once, and bindUI shows the
     * currently selected label.
     */
    public class TypeHolder extends CustomizablePikerViewHolder {

        boolean isEmpty;


        public TypeHolder() {
            super(R.layout.item_picker_currency_financial_overview_layout);
        }

        @Override
        public void build(Context context, ViewGroup root, Object item) {
            super.build(context, root, item);
            TextView tv = thisHolder.findViewById(R.id.nameTitleTv);
            tv.setText(getString(R.string.finacial_overview_currency_selected));
        }

        @Override
        protected void bindUI(Object item) {
            TextView tv = thisHolder.findViewById(R.id.selectedElementTv);
            // Items are the String labels from currenciesList, so the cast holds for the items
            // supplied in onGetIntegratedPositionSuccess.
            tv.setText((String) item);
        }

        @Override
        protected void emptyView() {
        }
    }
}
