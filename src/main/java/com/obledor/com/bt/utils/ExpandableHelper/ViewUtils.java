package com.obledor.com.bt.utils.ExpandableHelper;

public class ViewUtils {
}
