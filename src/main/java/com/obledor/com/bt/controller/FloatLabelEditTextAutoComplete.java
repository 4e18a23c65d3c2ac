/*
 * A floating-label text field whose editor shows a suggestion drop-down. Each constructor passes
 * true to the parent constructor and then calls initializeView. The inflate override supplies the
 * layout that holds the suggestion editor, and callers then attach suggestions and a selection
 * handler through setAutoCompleteAdapter.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;

public class FloatLabelEditTextAutoComplete extends FloatLabelEditText {


    public FloatLabelEditTextAutoComplete(Context context) {
        super(context, true);
        initializeView();
    }

    public FloatLabelEditTextAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs, true);
        initializeView();
    }

    public FloatLabelEditTextAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, true);
        initializeView();
    }

    @Override
    protected void inflate() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated views directly as children of this view, with no
        // extra wrapper.
        inflater.inflate(R.layout.floatlabel_edittext_floating_autocomplete, this, true);
    }


    public void setAutoCompleteAdapter(ArrayAdapter arrayAdapter, AdapterView.OnItemClickListener clickListener) {
        mEditTextViewAutoComplete.setAdapter(arrayAdapter);
        // The drop-down background is loaded through the application's top activity, so a top
        // activity must exist when this method is called.
        mEditTextViewAutoComplete.setDropDownBackgroundDrawable(MobileApplicationClass.getInstance().getTopActivity().getDrawable(R.drawable.autocomplete_dropdown_shape));
        mEditTextViewAutoComplete.setOnItemClickListener(clickListener);
        mEditTextViewAutoComplete.setShowAlways(true);
    }

    public void setPreventShowDialog(boolean preventShowDialog){
        mEditTextViewAutoComplete.setPreventShowDialog(preventShowDialog);
    }
}
