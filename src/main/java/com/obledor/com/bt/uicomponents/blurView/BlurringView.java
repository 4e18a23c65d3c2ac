package com.obledor.com.bt.uicomponents.blurView;

public class BlurringView extends android.view.View {
}
