/*
 * Widget callbacks: one refreshes the widget list, the other closes the widget.
 */
package com.obledor.com.bt.interfaces;

public interface ManageWidgetInterface {

    void updateWidgetList();

    void closeWidget();
}
