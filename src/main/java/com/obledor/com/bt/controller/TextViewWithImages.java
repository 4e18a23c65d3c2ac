/*
 * Displays text in which each "[img src=NAME/]" marker that names an existing drawable is drawn as
 * that image and can be tapped. Every setText call sends the text through getTextWithImages and
 * addImages, which put an ImageSpan and a ClickableSpan over each marker. On a tap,
 * setupAnchorViewLocation moves the static AnchorView to the marker's screen position, and
 * openTooltip then shows TooltipText anchored on it. AnchorView and TooltipText are static, so
 * every instance shares them, and they must be set before a marker is tapped.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.obledor.com.bt.R;
import com.obledor.com.bt.uicomponents.tooltip.Tooltip;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewWithImages extends AppCompatTextView {
    /**
     * Shared by every instance and used as the tooltip anchor; when it is null, the tap does not
     * move it and the tooltip gets a null anchor.
     */
    public static View AnchorView;
    public static String TooltipText = "";
    public static Boolean TooltipEnabled = false;

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewWithImages(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The incoming buffer type is ignored, so the stored text is always spannable and markers
        // are replaced on every update.
        super.setText(getTextWithImages(getContext(), text), BufferType.SPANNABLE);
    }

    void init(Context p_context) {
        // Without LinkMovementMethod, the ClickableSpans added by addImages would never receive
        // taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private final static Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    private static boolean addImages(Context context, Spannable spannable) {
        // Matches the literal "[img src=", a lazy run of letters, digits or underscores as group
        // 1, then "/]"; for example, "[img src=ic_info/]" gives group 1 "ic_info".
        Pattern refImg = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");
        boolean hasChanges = false;

        Matcher matcher = refImg.matcher(spannable);
        while (matcher.find()) {
            boolean set = true;
            // ImageSpans lying wholly inside the marker are removed so that they can be replaced,
            // while one reaching past the marker stops this marker from being replaced.
            for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class))
                if (spannable.getSpanStart(span) >= matcher.start()
                        && spannable.getSpanEnd(span) <= matcher.end())
                    spannable.removeSpan(span);
                else {
                    set = false;
                    break;
                }
            String resName = spannable.subSequence(matcher.start(1), matcher.end(1)).toString().trim();
            // getIdentifier returns 0 when no drawable has that name, and the marker then stays as
            // plain text.
            int id = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            if (set && id != 0) {
                hasChanges = true;
                spannable.setSpan(new ImageSpan(context, id), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The clickable span covers the same range as the image, so tapping the image
                // starts the tooltip.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        TextViewWithImages.setupAnchorViewLocation(this, view);
                        TextViewWithImages.openTooltip(context, view);
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return hasChanges;
    }

    private static Spannable getTextWithImages(Context context, CharSequence text) {
        Spannable spannable = spannableFactory.newSpannable(text);
        addImages(context, spannable);
        return spannable;
    }

    private static void openTooltip(Context context, View view) {
        // The tooltip's maximum width is 300 dp, converted to pixels for the current display
        // density.
        new Tooltip.Builder(AnchorView, R.style.Tooltip)
                .setText(TooltipText)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setMargin(R.dimen.general_margin_18)
                .setCornerRadius(R.dimen.card_radius)
                .setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_semi_bold))
                .setMaxWidth((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 300, context.getResources().getDisplayMetrics()))
                .show();
    }

    private static void setupAnchorViewLocation(final ClickableSpan span, View view) {

        TextView widget = (TextView) view;
        Rect parent = new Rect();

        SpannableString s = (SpannableString) widget.getText();
        Layout layout = widget.getLayout();
        int line;
        // The horizontal offsets of the span's start and end give its left edge within the line
        // and its width.
        double startX = layout.getPrimaryHorizontal(s.getSpanStart(span));
        double endX = layout.getPrimaryHorizontal(s.getSpanEnd(span));
        line = layout.getLineForOffset((int) s.getSpanStart(span));
        layout.getLineForOffset((int) s.getSpanEnd(span));
        // Bounds of the line holding the span
        layout.getLineBounds(line, parent);

        int[] location = {0, 0};
        widget.getLocationOnScreen(location);

        // Moves the layout's line bounds to screen y by adding the view's screen position, less
        // its vertical scroll and its top.
        double testOffset = (location[1] - widget.getScrollY()) - widget.getTop();

        parent.top += testOffset;
        parent.bottom += testOffset;
        // For example, with a line bound left of 0, screen x 20, startX 50, left padding 8 and no
        // scroll, left becomes 78.
        parent.left += location[0] + startX + widget.getCompoundPaddingLeft() - widget.getScrollX();
        parent.right =  (int) (parent.left + endX - startX);
        int x = parent.left;
        int y = parent.top;
        // Only the anchor's top and left are moved; its size is left unchanged.
        if (AnchorView!= null) {
            AnchorView.setTop(y);
            AnchorView.setLeft(x);
        }
    }
}
