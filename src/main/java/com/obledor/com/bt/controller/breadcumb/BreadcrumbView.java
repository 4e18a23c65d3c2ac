package com.obledor.com.bt.controller.breadcumb;

public class BreadcrumbView extends android.widget.LinearLayout {
}
