package com.obledor.com.bt.uicomponents.topAlertView;

import android.graphics.Typeface;

import java.io.Serializable;

/**
 * Text and optional style settings for a top alert's title or message. Every Integer field may be
 * null, meaning "keep the view's default"; TopAlertUtils applies only the non-null ones.
 */
public class TopAlertTextObject implements Serializable {

    private String textContent;
    /**
     * A color resource ID, resolved through Resources.getColor, not an ARGB value.
     */
    private Integer textColor;
    /**
     * Applied as sp.
     */
    private Integer textSize;
    private Integer textStyle;
    private Integer textMaxLines;
    private Typeface textFont;
    private Integer textAppearanceStyle;

    /**
     * Text only; the view keeps the layout's own styling.
     */
    public TopAlertTextObject(String textContent) {
        this.textContent = textContent;
    }

    public String getTextContent() {
        return textContent;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public Integer getTextMaxLines() {
        return textMaxLines;
    }

    public Typeface getTextFont() {
        return textFont;
    }

    public Integer getTextAppearanceStyle() {
        return textAppearanceStyle;
    }
}
