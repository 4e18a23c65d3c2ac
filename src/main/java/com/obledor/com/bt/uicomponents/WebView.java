/*
 * A WebView subclass that paints a card background colour and rewrites every HTML string passed to
 * loadData or loadDataWithBaseURL. It prefixes CSS that sets the text colour and, unless the
 * allowImages attribute is true, hides all images. Content loaded through methods not overridden
 * here, such as loadUrl, is not rewritten.
 */
package com.obledor.com.bt.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.UiUtils;

public class WebView extends android.webkit.WebView {

    private boolean allowImages;

    public WebView(Context context) {
        // Delegates with null attrs, so no XML attributes are read and allowImages stays false.
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initialize(attrs);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(setupWebViewTextColor(data), mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, setupWebViewTextColor(data), mimeType, encoding, historyUrl);
    }

    private void initialize(AttributeSet attrs) {
        setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.card_view_background_color));
        TypedArray styledAttributes = getContext().
                obtainStyledAttributes(attrs, R.styleable.WebView);
        // Index 0 is the first attribute of the WebView styleable. If it is absent, images are
        // hidden. recycle returns the array to the shared pool, so the read must come before it.
        allowImages = styledAttributes.getBoolean(0, false);
        styledAttributes.recycle();
    }

    private String setupWebViewTextColor(String data) {
        // For data "<p>Hi</p>" with images hidden, the result is the img-hiding style, then a
        // style giving every element the resource colour as hex, then a space and the original
        // markup.
        String format = "%1$s<style>* { color : %2$s}</style> %3$s";
        String hideImages = allowImages ? "" : "<style> img {display: none;} </style>";
        return String.format(format, hideImages,
                UiUtils.getColorHexFromColorResource(
                        ContextCompat.getColor(getContext(), R.color.webView_text_color)),
                data);
    }
}
