package com.obledor.com.bt.widget;

public class WidgetsHelper {
}
