/*
 * Plain mutable record of an int icon, an int title and a string action name, with toString for
 * logging.
 */
package com.obledor.com.bt.objects;

public class OperationItem {

    private int icon;
    private int title;
    private String gotoAction;

    /**
     * No argument is checked; a null gotoAction is stored as given.
     */
    public OperationItem(int icon, int title, String gotoAction) {
        this.icon = icon;
        this.title = title;
        this.gotoAction = gotoAction;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(String gotoAction) {
        this.gotoAction = gotoAction;
    }

    /**
     * gotoAction is printed bare, without quotes, so a null shows as null.
     */
    @Override
    public String toString() {
        return "OperationItem{" +
                "icon=" + icon +
                ", title=" + title +
                ", gotoAction=" + gotoAction +
                '}';
    }
}
