package com.obledor.com.bt.controller;

public class FloatLabelEditText extends android.widget.LinearLayout {
}
