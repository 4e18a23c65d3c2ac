package com.obledor.com.bt.controller;

public class AutoResizeTextView extends androidx.appcompat.widget.AppCompatTextView {
}
