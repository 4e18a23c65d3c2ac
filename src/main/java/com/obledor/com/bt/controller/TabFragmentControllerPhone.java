/*
 * Builds a phone tab bar as a horizontal row of equally weighted tab views, one per title
 * resource, each optionally with an icon. The newInstance overloads put titles, icons, the
 * dashboard flag and the initially selected position into the arguments, and store the listeners
 * in static fields shared by every instance. onCreate reads the arguments and onViewCreated
 * inflates the tabs. A tab click either reports the tab's position to OnTabSelectedListener and
 * highlights that tab through selectView, or, when an OnTabClickListener is registered, hands the
 * tab view to it and leaves highlighting to that listener.
 */
package com.obledor.com.bt.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.tabfragment.OnTabClickListener;
import com.obledor.com.bt.interfaces.tabfragment.OnTabSelectedListener;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.ArrayList;

public class TabFragmentControllerPhone extends Fragment {

    public static final String TAG = "TabFragmentControllerPhone";

    private static final String SELECTED_CONTAINER_INDEX_TAG = "selectedContainerIndex";
    private static final String ICONS_SELECTOR_TAG = "iconsSelector";
    private static final String TITLES_TAG = "titles";
    private static final String IS_DASHBOARD_TAB_FRAGMENT = "isDashboardTabFragment";


    private int selectedContainerIndex = 0;

    private ArrayList<View> viewsArrayList;

    private ArrayList<Integer> iconsSelector = new ArrayList<>();

    private boolean isDashboardTabFragment;
    private ArrayList<Integer> titles;

    private View fragmentView;

    /**
     * Static, so the most recent newInstance call decides the listeners for all instances; they
     * live outside the arguments, and a recreated fragment uses whatever the latest newInstance
     * stored.
     */
    private static OnTabSelectedListener onTabSelectedListener;
    private static OnTabClickListener onTabClickListener;

    private boolean setFirstSelected = true;


    public TabFragmentControllerPhone() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so titles stays null; the overloads below are the ones that supply the
     * titles onViewCreated loops over.
     */
    public static TabFragmentControllerPhone newInstance() {
        return new TabFragmentControllerPhone();
    }

    public static TabFragmentControllerPhone newInstance(ArrayList<Integer> iconsSelector, ArrayList<Integer> titles,
                                                         OnTabSelectedListener onTabSelectedListInterface,
                                                         boolean isDashboardTabFragment,
                                                         int selectedContainerIndex) {

        Bundle args = new Bundle();
        args.putIntegerArrayList(ICONS_SELECTOR_TAG, iconsSelector);
        args.putIntegerArrayList(TITLES_TAG, titles);
        args.putBoolean(IS_DASHBOARD_TAB_FRAGMENT, isDashboardTabFragment);
        args.putInt(SELECTED_CONTAINER_INDEX_TAG, selectedContainerIndex);

        // Clears any click listener left by an earlier call, so tabs built afterwards use the
        // select-listener path.
        onTabSelectedListener = onTabSelectedListInterface;
        onTabClickListener = null;

        TabFragmentControllerPhone fragment = newInstance();
        fragment.setArguments(args);

        return fragment;
    }

    public static TabFragmentControllerPhone newInstance(ArrayList<Integer> iconsSelector, ArrayList<Integer> titles,
                                                         OnTabSelectedListener onTabSelectedListener,
                                                         OnTabClickListener onTabClickListener,
                                                         boolean isDashboardTabFragment,
                                                         int selectedContainerIndex) {
        Bundle args = new Bundle();
        args.putIntegerArrayList(ICONS_SELECTOR_TAG, iconsSelector);
        args.putIntegerArrayList(TITLES_TAG, titles);
        args.putBoolean(IS_DASHBOARD_TAB_FRAGMENT, isDashboardTabFragment);
        args.putInt(SELECTED_CONTAINER_INDEX_TAG, selectedContainerIndex);

        // Both static listeners are replaced; with a non-null click listener, every tab click goes
        // to it instead of the select listener.
        TabFragmentControllerPhone.onTabSelectedListener = onTabSelectedListener;
        TabFragmentControllerPhone.onTabClickListener = onTabClickListener;

        TabFragmentControllerPhone fragment = newInstance();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            titles = getArguments().getIntegerArrayList(TITLES_TAG);
            iconsSelector = getArguments().getIntegerArrayList(ICONS_SELECTOR_TAG);
            isDashboardTabFragment = getArguments().getBoolean(IS_DASHBOARD_TAB_FRAGMENT, false);

            // Position of the tab highlighted when the view is built; it defaults to 0 when the
            // key is absent.
            selectedContainerIndex = getArguments().getInt(SELECTED_CONTAINER_INDEX_TAG, 0);
        }

        // Created once here and refilled on each onViewCreated, so getViews reflects the latest
        // view hierarchy.
        viewsArrayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_tab_controller_phone, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        LinearLayout mainLinearLayout = fragmentView.findViewById(R.id.fragment_tab_controller_phone_ll);
        viewsArrayList.clear();
        // The list was just cleared, so the weight sum is 0, and LinearLayout then uses the sum of
        // the child weights. Each tab has weight 1 and gets an equal share; for example, four tabs
        // get a quarter of the width each.
        mainLinearLayout.setWeightSum(viewsArrayList.size());

        for (int a = 0; a < titles.size(); a++) {

            final View tabElementView = layoutInflater.inflate(R.layout.include_tab_element_phone, mainLinearLayout, false);
            // Without icons tabs wrap their text height; with icons they fill the height of the
            // bar.
            if (iconsSelector == null || iconsSelector.isEmpty()) {
                tabElementView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            } else {
                tabElementView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

            }

            // The view id is the tab's position, which is the value onTabSelected receives.
            tabElementView.setId(a);


            // The branch is chosen when the tab is built, from the listener present at that
            // moment; the lambdas check again for null at click time.
            if (onTabClickListener == null) {

                tabElementView.setOnClickListener(clickedView -> {

                    if (onTabSelectedListener != null) {

                        onTabSelectedListener.onTabSelected(tabElementView.getId());

                        // Highlighting on click happens only when a select listener exists.
                        selectView(tabElementView);

                    }
                });

            } else {

                tabElementView.setOnClickListener(clickedView -> {

                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick(tabElementView);
                    }
                });

            }

            viewsArrayList.add(tabElementView);

            TextView textView = tabElementView.findViewById(R.id.tab_fragment_tv);
            textView.setText(getString(titles.get(a)));
            if (!isDashboardTabFragment) {
                // Non-dashboard tabs get a ColorStateList, so their text color can change with the
                // selected state that selectView toggles.
                textView.setTextColor(getResources().getColorStateList(R.color.tab_fragment_selector_text));
            }

            ImageView imageView = tabElementView.findViewById(R.id.tab_fragment_iv);

            if (iconsSelector == null || iconsSelector.isEmpty()) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textView.getLayoutParams());
                // Icon-less tabs get 10 dp of space above and below the text, converted to pixels
                // for the current display.
                params.setMargins(0, UnitConverterClass.convertDpToPx(10.0f, tabElementView.getContext()), 0, UnitConverterClass.convertDpToPx(10.0f, tabElementView.getContext()));

                textView.setLayoutParams(params);

                imageView.setVisibility(View.GONE);
            } else {
                // When icons are given, the list needs an entry for every title position, since it
                // is indexed by a.
                imageView.setImageResource(iconsSelector.get(a));

            }

            if (isDashboardTabFragment) {
                mainLinearLayout.setBackgroundColor(getResources().getColor(R.color.dashboard_tab_selector_background));
            }

            mainLinearLayout.addView(tabElementView);

            // An index outside 0 to titles.size()-1 highlights no tab.
            if (a == selectedContainerIndex) {
                selectView(tabElementView);
            }
        }
    }

    /**
     * Clears the selected state and background of each tab in viewsArrayList, then marks this view
     * selected with the dashboard selector color; views not in the list are not reset.
     */
    public void selectView(View view) {
        unSelectViews(viewsArrayList);
        view.setSelected(true);
        view.setBackgroundColor(getResources().getColor(R.color.dashboard_tab_selector_background));

    }

    public void unSelectViews(ArrayList<View> views) {
        for (int a = 0; a < views.size(); a++) {
            final View view = views.get(a);
            view.setSelected(false);
            view.setBackgroundColor(getResources().getColor(R.color.unselectedTab));

        }
    }

    /**
     * Only stores the position. It takes effect the next time onViewCreated builds the tabs, and
     * onCreate overwrites it from the arguments when they exist.
     */
    public void setSelectedView(int selectedContainerIndex) {
        this.selectedContainerIndex = selectedContainerIndex;
    }


    /**
     * Returns the live list in tab order, so element i is the tab whose id is i; each
     * onViewCreated rebuilds it.
     */
    public ArrayList<View> getViews() {
        return viewsArrayList;
    }
}
