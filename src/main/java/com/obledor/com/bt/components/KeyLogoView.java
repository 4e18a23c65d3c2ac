package com.obledor.com.bt.components;

public class KeyLogoView extends android.widget.LinearLayout {
}
