package com.obledor.com.bt.uicomponents.superRecyclerView;

public class SuperRecyclerView extends android.widget.FrameLayout {
}
