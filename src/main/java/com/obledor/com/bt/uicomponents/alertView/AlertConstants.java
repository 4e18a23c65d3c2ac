/*
 * Integer alert types; AlertView gives error, warning and success a default title, and other none.
 */
package com.obledor.com.bt.uicomponents.alertView;

public class AlertConstants
{
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_SUCCESS = 3;
}
