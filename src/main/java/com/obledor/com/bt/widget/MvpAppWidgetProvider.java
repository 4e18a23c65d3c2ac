package com.obledor.com.bt.widget;

public class MvpAppWidgetProvider extends android.appwidget.AppWidgetProvider {
}
