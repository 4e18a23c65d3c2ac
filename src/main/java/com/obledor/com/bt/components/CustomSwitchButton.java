package com.obledor.com.bt.components;

public class CustomSwitchButton extends android.widget.FrameLayout {
}
