package com.obledor.com.bt.uicomponents.tooltip;

public class Tooltip {
}
