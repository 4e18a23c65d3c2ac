/*
 * Callback contract run when an alert button is tapped, just before the alert dismisses itself.
 */
package com.obledor.com.bt.uicomponents.alertView;

public interface AlertButtonClickInterface
{
    void buttonClicked();
}
