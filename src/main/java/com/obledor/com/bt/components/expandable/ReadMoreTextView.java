package com.obledor.com.bt.components.expandable;

public class ReadMoreTextView extends androidx.appcompat.widget.AppCompatTextView {
}
