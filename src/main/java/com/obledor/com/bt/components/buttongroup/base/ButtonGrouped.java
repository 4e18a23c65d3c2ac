/*
 * Holds one button's display text, the value reported when it is tapped, the layout used to
 * inflate it, and a filter id that ButtonGroup uses to decide whether it is shown.
 */
package com.obledor.com.bt.components.buttongroup.base;

import com.obledor.com.bt.R;
import com.obledor.com.bt.constants.TransactionsConstants;

public class ButtonGrouped {

    /**
     * Every button uses the default grouped layout until setResLayout replaces it.
     */
    private int resLayout = R.layout.default_button_grouped;
    private int filterId = 0;
    private String displayText;
    private String value;

    public ButtonGrouped(String displayText, String value) {
        this.displayText = displayText;
        this.value = value;
        // The filter id is derived from the transaction whose action equals the value, so the
        // value doubles as a transaction action lookup key.
        this.filterId = TransactionsConstants.TransactionsValues.getByAction(value).getTrxId();
    }

    public ButtonGrouped(String displayText, String value, int filterId) {
        this(displayText, value);
        // The delegated constructor still runs the action lookup first; its id is then overwritten
        // by the explicit one.
        this.filterId = filterId;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getValue() {

        return value;
    }

    public int getResLayout() {
        return resLayout;
    }

    public void setResLayout(int resLayout) {
        this.resLayout = resLayout;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }
}
