package com.obledor.com.bt.utils.ExpandableHelper;

public class ExpandableItemIndicator extends android.widget.FrameLayout {
}
