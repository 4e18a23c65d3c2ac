/*
 * Spinner adapter over either a string array or a string list, and the array is used when both are
 * present. Every getView and getDropDownView call inflates a new view, from built-in layouts or
 * from caller-supplied ones when useLayout is true. selectedPosition picks the dropdown row that
 * gets the light font: it follows the last position drawn by getView until setSelectedPosition
 * fixes it and stops getView from changing it.
 */
package com.obledor.com.bt.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;

import java.util.List;

/**
 * Custom Array Adapter which uses string list when its created and applies custom layout
 */
public class StringArrayAdapter extends BaseAdapter {

    public static final String TAG = StringArrayAdapter.class.getSimpleName();
    private Context context;
    private String[] stringArray;
    private List<String> stringList;
    /**
     * -1 matches no dropdown row, so no row gets the light font until a position is recorded.
     */
    private int selectedPosition = -1;
    /**
     * Set to false by setSelectedPosition, after which getView no longer moves the selection.
     */
    private boolean updateSelectedPosition = true;
    /**
     * Only the five-argument constructor can make this true; it is unboxed in getView and
     * getDropDownView.
     */
    private Boolean useLayout = false;
    /**
     * Layout resource ids, 0 unless the custom-layout constructor supplied them.
     */
    private int layoutSpinner = 0;
    private int layoutDropDown = 0;
    /**
     * Applied only in getView, so dropdown rows keep the layout colour.
     */
    private int textColor = 0;

    /**
     * Instantiates a new String array adapter.
     *
     * @param context the context
     * @param stringArray the string array
     * @param textColor the text color of the selected item view, 0 for the layout default
     */
    public StringArrayAdapter(Context context, String[] stringArray, int textColor) {
        this.context = context;
        this.stringArray = stringArray;
        this.stringList = null;
        this.textColor = textColor;
    }

    /**
     * textColor stays 0, so the layout's own colour is kept.
     */
    public StringArrayAdapter(Context context, String[] stringArray) {
        this.context = context;
        this.stringArray = stringArray;
        this.stringList = null;
    }

    /**
     * Constructor to use the default spinner and dropdown layouts only
     * @param context
     * @param stringList
     */
    public StringArrayAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringArray = null;
        this.stringList = stringList;
    }

    /**
     * Constructor to use custom layouts on spinner and dropdown
     * @param context
     * @param stringList
     * @param useLayout
     */
    public StringArrayAdapter(Context context, List<String> stringList, Boolean useLayout, int layoutSpinner,
                              int layoutDropDown) {
        this.context = context;
        this.stringArray = null;
        this.stringList = stringList;
        this.useLayout = useLayout;
        this.layoutSpinner = layoutSpinner;
        this.layoutDropDown = layoutDropDown;
    }

    @Override
    public int getCount() {
        // With neither source set, the spinner sees no items.
        if (stringArray != null)
            return stringArray.length;
        else if (stringList != null)
            return stringList.size();
        else
            return 0;
    }

    @Override
    public String getItem(int position) {
        // The array wins when present; otherwise the list is read, so positions must stay below
        // getCount.
        if (stringArray != null)
            return stringArray[position];
        else
            return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertedView;
        // convertView is ignored and a new view is inflated on each call.
        if (useLayout)
            convertedView = inflater.inflate(layoutSpinner, parent, false);
        else
            convertedView = inflater.inflate(R.layout.adapter_string_array_spinner, parent, false);

        final TextView textview = convertedView.findViewById(R.id.textview);
        // setTextSize with a single float uses sp units.
        textview.setTextSize(16);
        if(textColor != 0) textview.setTextColor(textColor);
        // The constructors never set both sources, so at most one of these setText calls applies.
        if (stringArray != null)
            textview.setText(stringArray[position]);
        if (stringList != null)
            textview.setText(stringList.get(position));

        // Records the position the spinner just drew as its chosen item. If the spinner shows item
        // 3, dropdown row 3 later gets the light font.
        if (updateSelectedPosition) {
            selectedPosition = position;
        }

        return convertedView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertedView;
        if (useLayout)
            convertedView = inflater.inflate(layoutDropDown, parent, false);
        else
            convertedView = inflater.inflate(R.layout.adapter_string_array_spinner_dropdown, parent, false);
        final TextView textview = convertedView.findViewById(R.id.textview);
        textview.setTextSize(16);
        if (stringArray != null)
            textview.setText(stringArray[position]);
        if (stringList != null)
            textview.setText(stringList.get(position));
        // Only the recorded row gets the light font; other rows keep the layout's typeface.
        if (position == selectedPosition) {
            // If the font cannot be loaded, the row keeps its layout typeface and the dropdown
            // still shows.
            try {
                Typeface typeface = ResourcesCompat.getFont(MobileApplicationClass.getInstance().getApplicationContext(), R.font.open_sans_light);
                textview.setTypeface(typeface);
                textview.setTextSize(16);
            } catch (Exception e) {
            }
        }

        return convertedView;
    }

    /**
     * Fixes the highlighted dropdown row from outside and stops later getView calls from
     * overriding it.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        updateSelectedPosition = false;
    }

}
