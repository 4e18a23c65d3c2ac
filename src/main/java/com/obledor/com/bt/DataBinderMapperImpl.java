/*
 * Turns a layout resource id and its inflated root view into the matching generated binding object
 * for nine layouts, and answers the reverse and name lookups that data binding needs. A static
 * table first maps each R.layout id to a private code from 1 to 9. getDataBinder switches on that
 * code, checks the root view's tag against the expected "layout/<name>_0" string and constructs
 * the binding. getLayoutId goes from that tag string back to the resource id, convertBrIdToString
 * names binding variable ids, and collectDependencies returns the base adapters' mapper as its one
 * further mapper.
 */
package com.obledor.com.bt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.databinding.CipCuiCnpIncludeBindingImpl;
import com.obledor.com.bt.databinding.CipDebitInstrumentsIncludeBindingImpl;
import com.obledor.com.bt.databinding.DefaultButtonGroupedBindingImpl;
import com.obledor.com.bt.databinding.FragmentCardLimitsChangeBindingImpl;
import com.obledor.com.bt.databinding.FragmentCardLimitsListBindingImpl;
import com.obledor.com.bt.databinding.ListItemSimulatorDetailsBindingImpl;
import com.obledor.com.bt.databinding.RecyclerLimitListItemBindingImpl;
import com.obledor.com.bt.databinding.ViewCustomRadioLabelBindingImpl;
import com.obledor.com.bt.databinding.ViewRadioSelectorCategoryVignetteRowSpanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, which is why the private codes start at 1: a
     * 0 result means the layout id is not in this table. The initial capacity of 9 matches the
     * nine entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    /**
     * Codes must stay unique and above zero, and each one must appear both in the static block and
     * as a case in getDataBinder, or its layout maps to no binding.
     */
    private static final int LAYOUT_CIPCUICNPINCLUDE = 1;

    private static final int LAYOUT_CIPDEBITINSTRUMENTSINCLUDE = 2;

    private static final int LAYOUT_DEFAULTBUTTONGROUPED = 3;

    private static final int LAYOUT_FRAGMENTCARDLIMITSCHANGE = 4;

    private static final int LAYOUT_FRAGMENTCARDLIMITSLIST = 5;

    private static final int LAYOUT_LISTITEMSIMULATORDETAILS = 6;

    private static final int LAYOUT_RECYCLERLIMITLISTITEM = 7;

    private static final int LAYOUT_VIEWCUSTOMRADIOLABEL = 8;

    private static final int LAYOUT_VIEWRADIOSELECTORCATEGORYVIGNETTEROWSPAN = 9;

    static {
        // Filled once at class load, before any lookup can run. Adding a layout means adding a
        // line here, a case in the view switch and a tag entry in InnerLayoutIdLookup, all using
        // the same layout name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cip_cui_cnp_include, LAYOUT_CIPCUICNPINCLUDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cip_debit_instruments_include, LAYOUT_CIPDEBITINSTRUMENTSINCLUDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_button_grouped, LAYOUT_DEFAULTBUTTONGROUPED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_limits_change, LAYOUT_FRAGMENTCARDLIMITSCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_limits_list, LAYOUT_FRAGMENTCARDLIMITSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_simulator_details, LAYOUT_LISTITEMSIMULATORDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_limit_list_item, LAYOUT_RECYCLERLIMITLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_radio_label, LAYOUT_VIEWCUSTOMRADIOLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_radio_selector_category_vignette_row_span, LAYOUT_VIEWRADIOSELECTORCATEGORYVIGNETTEROWSPAN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.default_button_grouped yields 3 and selects the third case. Any id
        // not put above yields 0, skips the block and ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is treated as an error rather than a miss, so
            // the caller gets an exception instead of null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_CIPCUICNPINCLUDE: {
                    // The constant sits on the left of equals, so a tag that is not a String, or a
                    // different string, fails the test and falls to the throw, which puts the
                    // received tag in the message.
                    if ("layout/cip_cui_cnp_include_0".equals(tag)) {
                        return new CipCuiCnpIncludeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cip_cui_cnp_include is invalid. Received: " + tag);
                }
                case  LAYOUT_CIPDEBITINSTRUMENTSINCLUDE: {
                    if ("layout/cip_debit_instruments_include_0".equals(tag)) {
                        return new CipDebitInstrumentsIncludeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cip_debit_instruments_include is invalid. Received: " + tag);
                }
                case  LAYOUT_DEFAULTBUTTONGROUPED: {
                    if ("layout/default_button_grouped_0".equals(tag)) {
                        return new DefaultButtonGroupedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for default_button_grouped is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCARDLIMITSCHANGE: {
                    if ("layout/fragment_card_limits_change_0".equals(tag)) {
                        return new FragmentCardLimitsChangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_card_limits_change is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCARDLIMITSLIST: {
                    if ("layout/fragment_card_limits_list_0".equals(tag)) {
                        return new FragmentCardLimitsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_card_limits_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSIMULATORDETAILS: {
                    if ("layout/list_item_simulator_details_0".equals(tag)) {
                        return new ListItemSimulatorDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_simulator_details is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERLIMITLISTITEM: {
                    if ("layout/recycler_limit_list_item_0".equals(tag)) {
                        return new RecyclerLimitListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_limit_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCUSTOMRADIOLABEL: {
                    if ("layout/view_custom_radio_label_0".equals(tag)) {
                        return new ViewCustomRadioLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_custom_radio_label is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRADIOSELECTORCATEGORYVIGNETTEROWSPAN: {
                    if ("layout/view_radio_selector_category_vignette_row_span_0".equals(tag)) {
                        return new ViewRadioSelectorCategoryVignetteRowSpanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_radio_selector_category_vignette_row_span is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids absent from the table, because every known case above either
        // returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so reading views[0] below is in
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so for a known layout with a tagged first view this overload
            // still returns null. Only a missing tag changes the outcome, by throwing.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check guards the unboxing: returning a null Integer as an int would throw
        // NullPointerException, so an unknown tag yields 0, the same value a null tag gets.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id not put in the table. For example, 2 gives
        // "featuredLimitOne" and 7 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The only dependency is the base adapters' mapper from the data binding library, and the
        // list is sized for that one entry.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so the map is built on first access to sKeys, that is, on the first
     * getLayoutId call with a non-null tag, and not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            // Keys must be the exact tag strings checked in getDataBinder, and values must be the
            // same R.layout ids put in INTERNAL_LAYOUT_ID_LOOKUP, so that the tag lookup and the
            // view lookup stay inverse to each other.
            sKeys.put("layout/cip_cui_cnp_include_0", R.layout.cip_cui_cnp_include);
            sKeys.put("layout/cip_debit_instruments_include_0", R.layout.cip_debit_instruments_include);
            sKeys.put("layout/default_button_grouped_0", R.layout.default_button_grouped);
            sKeys.put("layout/fragment_card_limits_change_0", R.layout.fragment_card_limits_change);
            sKeys.put("layout/fragment_card_limits_list_0", R.layout.fragment_card_limits_list);
            sKeys.put("layout/list_item_simulator_details_0", R.layout.list_item_simulator_details);
            sKeys.put("layout/recycler_limit_list_item_0", R.layout.recycler_limit_list_item);
            sKeys.put("layout/view_custom_radio_label_0", R.layout.view_custom_radio_label);
            sKeys.put("layout/view_radio_selector_category_vignette_row_span_0", R.layout.view_radio_selector_category_vignette_row_span);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // Index 0 holds "_all", and ids 1 to 4 follow in alphabetical order of the variable
            // names.
            sKeys.put(0, "_all");
            sKeys.put(1, "button");
            sKeys.put(2, "featuredLimitOne");
            sKeys.put(3, "featuredLimitTwo");
            sKeys.put(4, "item");
        }
    }
}
