/*
 * Drop-down adapter for an auto-complete field that lists beneficiaries and narrows them as the
 * user types. The list given to ArrayAdapter is also held as items, and ArrayAdapter keeps that
 * same reference, so clear and addAll in publishResults change the list that getView reads. A
 * clone kept in itemsAll is what the filter always searches, so earlier narrowing never loses
 * entries. Each row shows a coloured letter tile, the alias, the beneficiary name and the IBAN.
 */
package com.obledor.com.bt.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.network.objects.responses.BeneficiariesResponse.Item;

import java.util.ArrayList;
import java.util.List;

public class BeneficiariesAutoCompleteAdapter extends ArrayAdapter<Item> {

    private int viewResourceId;
    private ArrayList<Item> items;
    private ArrayList<Item> itemsAll;
    private ArrayList<Item> suggestions;
    private TypedArray colors;
    private int numOfColors;

    public BeneficiariesAutoCompleteAdapter(Context context, int viewResourceId, ArrayList<Item> items) {
        super(context, viewResourceId, items);
        this.items = items;
        // ArrayList.clone is shallow: itemsAll keeps every beneficiary after items is cleared, but
        // both lists share the same Item objects.
        this.itemsAll = (ArrayList<Item>) items.clone();
        this.suggestions = new ArrayList<Item>();
        this.viewResourceId = viewResourceId;
        // The colours come from the top activity's resources, not from the context argument.
        colors = MobileApplicationClass.getInstance().getTopActivity().getResources().obtainTypedArray(R.array.letter_tile_colors);
        // Every color is used: position % numOfColors yields 0..length-1. The array needs
        // at least one entry, or the modulo in getView divides by zero.
        numOfColors = colors.length();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is. Each field below is overwritten only when its view
        // exists in the layout and the item is non-null.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(viewResourceId, null);
        }
        Item beneficiary = items.get(position);
        if (beneficiary != null) {
            // With 6 colors, numOfColors is 6, so position 7 uses color index 1.
            int color = position % numOfColors;
            LetterOrImage letterOrImage = view.findViewById(R.id.letterOrImage);
            if (letterOrImage != null) {
                letterOrImage.setLettersBackgroundColor(colors.getColor(color, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));
                letterOrImage.setTextToLetters(beneficiary.getBeneficiaryName());
            }
            TextView txtTitle = view.findViewById(R.id.titleTextView);
            if (txtTitle != null) {
                txtTitle.setText(beneficiary.getAlias());
            }
            TextView txtSubTitle = view.findViewById(R.id.subtitleTextView);
            if (txtSubTitle != null) {
                txtSubTitle.setText(beneficiary.getBeneficiaryName());
            }
            TextView txtSubSubTitle = view.findViewById(R.id.subSubtitleTextView);
            if (txtSubSubTitle != null) {
                txtSubSubTitle.setText(beneficiary.getBeneficiaryIban());
            }
            ViewGroup deleteLayout = view.findViewById(R.id.deleteLinearLayout);
            if (deleteLayout != null) {
                // A layout width of 0 leaves the delete area no room in a suggestion row.
                deleteLayout.getLayoutParams().width = 0;
            }
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // The alias is the text placed in the field when a suggestion is picked.
            public String convertResultToString(Object resultValue) {
                return ((Item) (resultValue)).getAlias();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test on the alias or the beneficiary
                // name. For example, typing "rent" matches both an alias "Rent" and a name
                // "Parents". Only itemsAll is read here.
                if (!TextUtils.isEmpty(constraint)) {
                    ArrayList<Item> suggestions = new ArrayList<Item>();
                    for (Item beneficiary : itemsAll) {
                        if (beneficiary.getAlias().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                                beneficiary.getBeneficiaryName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(beneficiary);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    // A null or empty constraint returns FilterResults with count 0, which
                    // publishResults ignores.
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                ArrayList<Item> filterList = (ArrayList<Item>) results.values;
                // Only a non-empty result replaces the contents. When nothing matches, the rows
                // shown before stay in place.
                if (results.count > 0) {
                    clear();
                    List<Item> beneficiariesList = new ArrayList<Item>(filterList);
                    addAll(beneficiariesList);
                    notifyDataSetChanged();
                }
            }
        };
    }
}
