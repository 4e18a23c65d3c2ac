/*
 * Holds the display settings and tap callback for one alert button.
 * AlertViewUtils.setButtonUiSettings copies these settings onto a TextView, and AlertView invokes
 * the callback on tap. Each Integer setting is nullable, and null leaves the view's own value in
 * place. Colors, the drawable and the text appearance are resource ids resolved against a Context,
 * not raw values.
 */
package com.obledor.com.bt.uicomponents.alertView;

import android.graphics.Typeface;

import java.io.Serializable;

public class AlertButtonObject implements Serializable {

    /**
     * Shown as the button label; unlike alert title or message text, a null or empty value does
     * not hide the button.
     */
    private String textContent;
    /**
     * Color resource id resolved with Resources.getColor, so an ARGB literal in place of an id
     * fails the resource lookup.
     */
    private Integer textColor;
    /**
     * Interpreted in dp units, so 14 gives 14dp scaled by screen density.
     */
    private Integer textSize;
    /**
     * Typeface style constant such as Typeface.BOLD, applied to the default family rather than to
     * textFont.
     */
    private Integer textStyle;
    private Integer textMaxLines;
    private Typeface textFont;
    /**
     * Style resource id applied before the other settings, so explicit color, font, size and line
     * limits here take precedence over it.
     */
    private Integer textAppearanceStyle;
    /**
     * AlertView calls this directly on tap and then dismisses, so it must be set whenever the
     * button is shown.
     */
    private AlertButtonClickInterface alertButtonClickInterface;
    private Integer buttonBackgroundColor;
    /**
     * Drawable resource id applied after buttonBackgroundColor, so when both are given the
     * drawable replaces the plain color.
     */
    private Integer buttonLayoutDrawable;
    private boolean buttonTextAllCaps = false;

    /**
     * Leaves all style fields null, so the button keeps the look defined by the inflated layout.
     */
    public AlertButtonObject(String textContent, AlertButtonClickInterface alertButtonClickInterface) {
        this.textContent = textContent;
        this.alertButtonClickInterface = alertButtonClickInterface;
    }

    public AlertButtonObject(String textContent, Integer textColor, Integer textSize, Integer textStyle, Integer textMaxLines, Typeface textFont, Integer textAppearanceStyle, AlertButtonClickInterface alertButtonClickInterface, Integer buttonBackgroundColor, Integer buttonLayoutDrawable, boolean isButtonTextAllCaps) {
        this.textContent = textContent;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.textMaxLines = textMaxLines;
        this.textFont = textFont;
        this.textAppearanceStyle = textAppearanceStyle;
        this.alertButtonClickInterface = alertButtonClickInterface;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonLayoutDrawable = buttonLayoutDrawable;
        this.buttonTextAllCaps = isButtonTextAllCaps;
    }


    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public void setTextSize(Integer textSize) {
        this.textSize = textSize;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public Integer getTextMaxLines() {
        return textMaxLines;
    }

    public void setTextMaxLines(Integer textMaxLines) {
        this.textMaxLines = textMaxLines;
    }

    public Typeface getTextFont() {
        return textFont;
    }

    public void setTextFont(Typeface textFont) {
        this.textFont = textFont;
    }

    public Integer getTextAppearanceStyle() {
        return textAppearanceStyle;
    }

    public void setTextAppearanceStyle(Integer textAppearanceStyle) {
        this.textAppearanceStyle = textAppearanceStyle;
    }

    public AlertButtonClickInterface getAlertButtonClickInterface() {
        return alertButtonClickInterface;
    }

    public void setAlertButtonClickInterface(AlertButtonClickInterface alertButtonClickInterface) {
        this.alertButtonClickInterface = alertButtonClickInterface;
    }

    public Integer getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonBackgroundColor(Integer buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public Integer getButtonLayoutDrawable() {
        return buttonLayoutDrawable;
    }

    public void setButtonLayoutDrawable(Integer buttonLayoutDrawable) {
        this.buttonLayoutDrawable = buttonLayoutDrawable;
    }

    public boolean isButtonTextAllCaps() {
        return buttonTextAllCaps;
    }

    public void setButtonTextAllCaps(boolean buttonTextAllCaps) {
        this.buttonTextAllCaps = buttonTextAllCaps;
    }

    @Override
    public String toString() {
        return "AlertButtonObject{" +
                "textContent='" + textContent + '\'' +
                ", textColor=" + textColor +
                ", textSize=" + textSize +
                ", textStyle=" + textStyle +
                ", textMaxLines=" + textMaxLines +
                ", textFont=" + textFont +
                ", textAppearanceStyle=" + textAppearanceStyle +
                ", alertButtonClickInterface=" + alertButtonClickInterface +
                ", buttonBackgroundColor=" + buttonBackgroundColor +
                ", buttonLayoutDrawable=" + buttonLayoutDrawable +
                ", buttonTextAllCaps=" + buttonTextAllCaps +
                '}';
    }
}
