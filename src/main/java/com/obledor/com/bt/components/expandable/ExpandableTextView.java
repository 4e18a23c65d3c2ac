/*
 * A single text-view header. Once the base class has inflated and bound the layout, the label,
 * rich-text link, colours, font, size and gravity are applied to it.
 */
package com.obledor.com.bt.components.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.ContentView;

@ContentView(R.layout.expandable_text_view)
public class ExpandableTextView extends ExpandableComponent {

    @BindView(R.id.simpleTextView)
    TextView simpleTextView;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initUI() {
        super.initUI();
        refreshTexts();
    }

    public TextView getSimpleTextView() {
        return simpleTextView;
    }

    /**
     * Call this again after setLabel or setRichText, since those setters only store the value.
     */
    public void refreshTexts() {
        setText(simpleTextView);
        setGravity(simpleTextView);
    }
}
