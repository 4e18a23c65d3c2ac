/*
 * A vertical LinearLayout that keeps its first child visible and hides or shows all later children
 * together. Each constructor stores the context and attributes, then calls initUI. initUI inflates
 * the layout named by the subclass's ContentView annotation into this view, binds the fields and
 * reads the styled attributes. setText then renders the label into a subclass's text view, with
 * the rich text as a clickable part that toggles expansion.
 */
package com.obledor.com.bt.components.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.ContentView;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UnitConverterClass;

public abstract class ExpandableComponent extends LinearLayout {


    private boolean isShowing = false;
    private String label;
    private String richText;
    private int color;
    private int mainColor;
    private Context context;
    private int gravity = Gravity.LEFT;
    private float textSize;
    private int textFont;
    private AttributeSet attrs;

    public ExpandableComponent(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    public ExpandableComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initUI();
    }

    public ExpandableComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        initUI();
    }

    /**
     * This runs during construction, so overrides execute before a subclass's constructor body.
     * Subclasses call super first so the views are bound before they use them. Without a
     * ContentView annotation, nothing is inflated and no attributes are read.
     */
    protected void initUI() {
        if (getClass().isAnnotationPresent(ContentView.class)) {

            ContentView contentViewAnnotation = getClass().getAnnotation(ContentView.class);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because attachToRoot is true, the inflated content is added to this layout through
            // addView below, which hides everything after the first child.
            View view = inflater.inflate(contentViewAnnotation.value(), this, true);
            setOrientation(LinearLayout.VERTICAL);
            ButterKnife.bind(this, view);
            getAttributesFromXmlAndStoreLocally(attrs);
        }


    }

    private void getAttributesFromXmlAndStoreLocally(AttributeSet attrs) {
        // This is also called with null attrs from the one-argument constructor, and absent
        // attributes then take the defaults passed to each getter below.
        TypedArray attrsInfo = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableComponent);
        if (attrsInfo == null) {
            return;
        }
        // Values are read by their position in the ExpandableComponent styleable array, so these
        // indexes must follow its attribute order.
        String localLabel = attrsInfo.getString(1);
        setLabel(localLabel);
        String localRichText = attrsInfo.getString(6);
        setRichText(localRichText);
        int localColor = attrsInfo.getColor(5, getResources().getColor(R.color.main_blue));
        this.color = localColor;
        int localMainColor = attrsInfo.getColor(2, getResources().getColor(R.color.header));
        this.mainColor = localMainColor;

        // -1 marks a missing size or font, and setText skips those settings.
        float localTextSize = attrsInfo.getDimensionPixelSize(4, -1);
        this.textSize = localTextSize;
        int tmpTextFont = attrsInfo.getResourceId(3, -1);
        this.textFont = tmpTextFont;

        int gravity = attrsInfo.getInteger(0, Gravity.LEFT);
        this.gravity = gravity;
        attrsInfo.recycle();


    }


    // Every child after the first starts hidden until the component is expanded
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The choice is by child count, not index: once any child exists, each new one starts
        // GONE, even when inserted at index 0.
        if (getChildCount() != 0) {
            child.setVisibility(GONE);
        }
        super.addView(child, index, params);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;

        // The loop starts at 1, so the first child is never hidden. For example, with three
        // children, setShowing(false) hides indexes 1 and 2.
        for (int x = 1; x < getChildCount(); x++) {
            if (showing) {
                getChildAt(x).setVisibility(VISIBLE);
            } else {
                getChildAt(x).setVisibility(GONE);
            }
        }
    }

    public void toggle() {
        setShowing(!isShowing);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public void setText(TextView textView) {
        if (textSize > -1.0F) {
            textView.setTextSize(UnitConverterClass.convertPxToDp((int) textSize, context));
        }
        if (textFont > -1) {
            textView.setTypeface(ResourcesCompat.getFont(context, textFont));
        }
        textView.setTextColor(mainColor);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(getText());
    }

    private Spannable getText() {

        Spannable spannableString = null;
        // The rich text becomes a link only when both strings are non-empty. Otherwise the plain
        // label is shown, or an empty string for a null label.
        if (!TextUtils.isEmpty(richText) && !TextUtils.isEmpty(label)) {
            Spannable expander = TextAppearanceUtils.getSpannableString(label);
            spannableString = TextAppearanceUtils.getClickableSpannable(expander,
                    richText,
                    new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Drops the underline and paints the link with color rather than the
                            // default link colour; tapping it calls toggle.
                            ds.setUnderlineText(false);
                            ds.setColor(color);
                        }

                        @Override
                        public void onClick(View widget) {
                            toggle();
                        }
                    });
        } else {
            spannableString = new SpannableString(label == null ? "" : label);
        }

        return spannableString;
    }

    /**
     * Returns the gravity read from XML for the text, not this layout's own gravity.
     */
    @Override
    public int getGravity() {
        return gravity;
    }

    public void setGravity(TextView textView) {
        textView.setGravity(gravity);
        invalidate();
    }
}
