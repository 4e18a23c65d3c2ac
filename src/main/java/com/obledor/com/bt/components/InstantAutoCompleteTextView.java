package com.obledor.com.bt.components;

public class InstantAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {
}
