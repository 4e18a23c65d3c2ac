package com.obledor.com.bt.uicomponents.tooltip;

public final class TooltipUtil {
}
