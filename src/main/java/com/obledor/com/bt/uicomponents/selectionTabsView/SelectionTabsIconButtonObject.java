/*
 * Holds the text, icon, style and click settings for one selection tab button. SelectionTabsUtils
 * applies these settings to a Button, and SelectionTabView uses the callback for clicks. The
 * utility skips any text-style or background field left null, so the inflated button keeps its own
 * value for it.
 */
package com.obledor.com.bt.uicomponents.selectionTabsView;

import android.graphics.Typeface;

import java.io.Serializable;

/**
 * Per-button settings read by SelectionTabsUtils. It is Serializable so a list of them can travel
 * in a fragment argument bundle. The click callback and the font cannot be serialized, so they are
 * transient: a list read back from saved state has neither.
 */
public class SelectionTabsIconButtonObject implements Serializable {

    /**
     * Picks the compound-drawable slot for the icon; SelectionTabsUtils uses the relative setter,
     * so LEFT and RIGHT fill the start and end slots and swap sides in right-to-left layouts.
     */
    public enum IconPositions {
        ICON_POSITION_TOP,
        ICON_POSITION_BOTTOM,
        ICON_POSITION_LEFT,
        ICON_POSITION_RIGHT;
    }

    private String textContent;
    private transient SelectionTabsButtonClickInterface selectionTabsButtonClickInterface;
    /**
     * Drawable resource id placed in the slot chosen by iconPosition.
     */
    private Integer iconDrawable;
    /**
     * Color resource id resolved with Resources.getColor when applied, not an ARGB value.
     */
    private Integer textColor;
    /**
     * Applied in dp units, so 14 gives 14dp text.
     */
    private Integer textSize;
    /**
     * Typeface style flag such as Typeface.BOLD; applying it resets the family, so it overrides
     * textFont.
     */
    private Integer textStyle;
    private Integer textMaxLines;
    private transient Typeface textFont;
    /**
     * Style resource given to setTextAppearance; it is applied first, so textColor, textSize and
     * textStyle win over it when set.
     */
    private Integer textAppearanceStyle;
    /**
     * Color resource id; buttonLayoutDrawable, when set, replaces it as the background because it
     * is applied later.
     */
    private Integer buttonBackgroundColor;
    /**
     * Drawable resource that becomes the button's whole background.
     */
    private Integer buttonLayoutDrawable;
    private boolean buttonTextAllCaps = false;
    /**
     * Stays at the top slot when the short constructor is used.
     */
    private IconPositions iconPosition = IconPositions.ICON_POSITION_TOP;

    /**
     * Sets every setting at once; pass null for any style value the inflated button should keep.
     */
    public SelectionTabsIconButtonObject(String textContent, SelectionTabsButtonClickInterface selectionTabsButtonClickInterface, Integer iconDrawable, Integer textColor, Integer textSize, Integer textStyle, Integer textMaxLines, Typeface textFont, Integer textAppearanceStyle, Integer buttonBackgroundColor, Integer buttonLayoutDrawable, boolean buttonTextAllCaps, IconPositions iconPosition) {
        this.textContent = textContent;
        this.selectionTabsButtonClickInterface = selectionTabsButtonClickInterface;
        this.iconDrawable = iconDrawable;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.textMaxLines = textMaxLines;
        this.textFont = textFont;
        this.textAppearanceStyle = textAppearanceStyle;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonLayoutDrawable = buttonLayoutDrawable;
        this.buttonTextAllCaps = buttonTextAllCaps;
        this.iconPosition = iconPosition;
    }
    /**
     * Sets only text, callback and icon; the style fields stay null, all caps stays false and the
     * icon goes to the top slot.
     */
    public SelectionTabsIconButtonObject(String textContent, SelectionTabsButtonClickInterface selectionTabsButtonClickInterface, Integer iconDrawable) {
        this.textContent = textContent;
        this.selectionTabsButtonClickInterface = selectionTabsButtonClickInterface;
        this.iconDrawable = iconDrawable;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public SelectionTabsButtonClickInterface getSelectionTabsButtonClickInterface() {
        return selectionTabsButtonClickInterface;
    }

    public void setSelectionTabsButtonClickInterface(SelectionTabsButtonClickInterface selectionTabsButtonClickInterface) {
        this.selectionTabsButtonClickInterface = selectionTabsButtonClickInterface;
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

    public Integer getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Integer iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public IconPositions getIconPosition() {
        return iconPosition;
    }

    public void setIconPosition(IconPositions iconPosition) {
        this.iconPosition = iconPosition;
    }

    /**
     * Includes the transient callback and font, which print as null on an object read back from
     * serialized state.
     */
    @Override
    public String toString() {
        return "SelectionTabsIconButtonObject{" +
                "textContent='" + textContent + '\'' +
                ", selectionTabsButtonClickInterface=" + selectionTabsButtonClickInterface +
                ", iconDrawable=" + iconDrawable +
                ", textColor=" + textColor +
                ", textSize=" + textSize +
                ", textStyle=" + textStyle +
                ", textMaxLines=" + textMaxLines +
                ", textFont=" + textFont +
                ", textAppearanceStyle=" + textAppearanceStyle +
                ", buttonBackgroundColor=" + buttonBackgroundColor +
                ", buttonLayoutDrawable=" + buttonLayoutDrawable +
                ", buttonTextAllCaps=" + buttonTextAllCaps +
                ", iconPosition=" + iconPosition +
                '}';
    }
}
