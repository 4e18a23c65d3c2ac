package com.obledor.com.bt.components;

public class IsoscelesTriangleView extends android.view.View {
}
