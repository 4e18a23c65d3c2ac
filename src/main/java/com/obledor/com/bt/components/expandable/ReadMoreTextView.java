/*
 * Keeps the caller's text in fullText and shows a rebuilt, spanned version of it. setText stores
 * the text and clears the measurement; onGlobalLayoutLineEndIndex measures, after the next layout,
 * where the second line ends; and applyText builds either the cut text with the collapsed label or
 * the whole text with the expanded label. Until a measurement exists, or when the text fits in two
 * lines, the plain text is shown unchanged. The settingText flag marks applyText's own setText
 * call so that it does not overwrite fullText.
 */
package com.obledor.com.bt.components.expandable;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows only its first lines followed by a "read more" label while collapsed, and the
 * whole text followed by a "read less" label while expanded; tapping a label switches. The cut
 * point is measured after layout, which {@link #onGlobalLayoutLineEndIndex()} arranges.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int TRIM_LINES = 2;
    private static final String ELLIPSIS = "... ";

    private CharSequence fullText;
    private CharSequence trimCollapsedText = "";
    private CharSequence trimExpandedText = "";
    private boolean collapsed = true;
    /**
     * -1 means either not yet measured or the text fits within TRIM_LINES lines.
     */
    private int lineEndIndex = -1;
    private boolean settingText = false;

    public ReadMoreTextView(Context context) {
        super(context);
        init();
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // LinkMovementMethod is what delivers taps to the label's ClickableSpan; the transparent
        // highlight hides the tap flash.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
        applyText();
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
        applyText();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingText) {
            fullText = text;
            // Text set from outside makes the old cut point invalid, so applyText below returns
            // early until the caller measures again.
            lineEndIndex = -1;
        }
        super.setText(text, type);
        if (!settingText) {
            applyText();
        }
    }

    /**
     * Measures, once the next layout is done, where the last kept line ends, and then shows the
     * trimmed text.
     */
    public void onGlobalLayoutLineEndIndex() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the measurement runs once per call, not on
                // every later layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measureLineEndIndex();
                applyText();
            }
        });
    }

    private void measureLineEndIndex() {
        Layout layout = getLayout();
        if (layout == null || fullText == null) {
            return;
        }
        if (layout.getLineCount() > TRIM_LINES) {
            // getLineEnd of line index 1 is the offset just past the second line.
            lineEndIndex = layout.getLineEnd(TRIM_LINES - 1);
        } else {
            lineEndIndex = -1;
        }
    }

    private void applyText() {
        if (fullText == null || lineEndIndex < 0 || lineEndIndex >= fullText.length()) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CharSequence label;
        if (collapsed) {
            // The ellipsis and label are fitted into the kept length by dropping as many
            // characters from its end: a cut at 80 with a 9-character label keeps 80 - 4 - 9 = 67
            // characters, and max stops the count from going negative for very short cuts.
            int end = Math.max(0, lineEndIndex - ELLIPSIS.length() - trimCollapsedText.length());
            builder.append(fullText, 0, end).append(ELLIPSIS);
            label = trimCollapsedText;
        } else {
            builder.append(fullText).append(" ");
            label = trimExpandedText;
        }
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Flipping the flag and rebuilding reuses the stored cut point, so no new layout
                // pass is needed.
                collapsed = !collapsed;
                applyText();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The label takes the text's own colour, bold and not underlined, in place of link
                // styling.
                ds.setColor(getCurrentTextColor());
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The flag makes the setText override pass the spanned text through without replacing
        // fullText.
        settingText = true;
        super.setText(builder, BufferType.SPANNABLE);
        settingText = false;
    }
}
