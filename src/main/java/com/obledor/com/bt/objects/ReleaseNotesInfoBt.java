/*
 * Holds one release-notes entry as five strings: style, title, subtitle, button text and order,
 * where order is kept as text. Equality and hashCode cover all five fields, so equal entries hash
 * alike, and isWhiteTheme checks the style against one fixed name.
 */
package com.obledor.com.bt.objects;

import android.text.TextUtils;

import java.util.Objects;

public class ReleaseNotesInfoBt {
    private static final String WHITE_THEME = "White";
    String style;
    String title;
    String subTitle;
    String TextButton;
    String order;

    public ReleaseNotesInfoBt(String style, String title, String subTitle, String
            TextButton, String order) {
        this.style = style;
        this.title = title;
        this.subTitle = subTitle;
        this.TextButton = TextButton;
        this.order = order;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTextButton() {
        return TextButton;
    }

    public void setTextButton(String textButton) {
        TextButton = textButton;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Every field is "", not null, so getters on this object return empty strings and two such
     * objects are equal.
     */
    public static ReleaseNotesInfoBt emptyObject(){
        return new ReleaseNotesInfoBt("","","","","");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // base instance, even with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        ReleaseNotesInfoBt that = (ReleaseNotesInfoBt) o;
        return Objects.equals(style, that.style) &&
                Objects.equals(title, that.title) &&
                Objects.equals(subTitle, that.subTitle) &&
                Objects.equals(TextButton, that.TextButton) &&
                Objects.equals(order, that.order);
    }

    @Override
    public int hashCode() {
        return Objects.hash(style, title, subTitle, TextButton, order);
    }

    public boolean isWhiteTheme(){
        // Null or empty style gives false; otherwise the comparison ignores case, so "white" and
        // "WHITE" both return true.
        if (TextUtils.isEmpty(style)){
            return false;
        }
        return style.equalsIgnoreCase(WHITE_THEME);
    }

    public static String getWhiteTheme() {
        return WHITE_THEME;
    }
}
