package com.obledor.com.bt.uicomponents.superRecyclerView.swipe;

public class SwipeLayout extends android.widget.FrameLayout {
}
