/*
 * Renders one row of a searchable picker. On every bind it looks up the title and description
 * views again and shows the title given at construction. It then either fills the description from
 * the item's display value or hides it for the empty row.
 */
package com.obledor.com.bt.btprivate.westernunion.ui;

import android.view.View;
import android.widget.TextView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.objects.HorzChooserDictionary;

public class WesternUnionGenericPickerViewHolder extends CustomizablePikerViewHolder {
    String pickerTitle;

    public WesternUnionGenericPickerViewHolder(String pickerTitle) {
        super(R.layout.item_picker_generic_western_union_layout);
        this.pickerTitle = pickerTitle;
    }

    TextView itemDescription;

    TextView title;

    @Override
    protected void emptyView() {
        bind();
        setPickerTitle();
        itemDescription.setVisibility(View.GONE);
    }

    @Override
    protected void bindUI(Object item) {
        bind();
        setPickerTitle();
        // Items must be HorzChooserDictionary; any other type throws ClassCastException here.
        itemDescription.setText(((HorzChooserDictionary) item).getDisplayValue());
        itemDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Lookups run on every bind, so neither emptyView nor bindUI depends on an earlier call having
     * set the fields.
     */
    private void bind() {
        itemDescription = thisHolder.findViewById(R.id.itemDescription);
        title = thisHolder.findViewById(R.id.title);
    }

    private void setPickerTitle() {
        title.setText(pickerTitle);
    }
}
