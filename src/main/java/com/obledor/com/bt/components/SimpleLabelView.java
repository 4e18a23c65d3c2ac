/*
 * Compound view that inflates a key/value pair of text views into itself and lets callers set each
 * text. All constructors lead to init, which inflates the layout, binds the two text views through
 * ButterKnife, and reads the key text from XML attributes when an attribute set is given.
 */
package com.obledor.com.bt.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;

public class SimpleLabelView extends LinearLayout {

    @BindView(R.id.keyTextView)
    protected TextView keyTextView;
    @BindView(R.id.valueTextView)
    protected TextView valueTextView;


    public SimpleLabelView(@NonNull Context context) {
        this(context,null);
    }

    public SimpleLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Passing this as the root attaches the inflated children to this layout, so the view
        // handed to ButterKnife holds both text views.
        View view = inflate(getContext(), R.layout.view_simple_label,this);
        ButterKnife.bind(view);

        // Skipped in layout-editor preview and when built from code with no attributes. Only index
        // 0 of the styleable is read, as the key text, so the value text stays empty until
        // setValueText is called.
        if (!isInEditMode() && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleLabelView);
            keyTextView.setText(a.getString(0));

            // The TypedArray goes back to the pool here and must not be read after this line.
            a.recycle();
        }
    }

    public final void setKeyText(String text){
        keyTextView.setText(text);
    }

    public final void setValueText(String text){
        valueTextView.setText(text);
    }
}
