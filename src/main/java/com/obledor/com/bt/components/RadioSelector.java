package com.obledor.com.bt.components;

public class RadioSelector extends CustomView {
}
