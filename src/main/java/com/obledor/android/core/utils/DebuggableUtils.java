package com.obledor.android.core.utils;

public class DebuggableUtils {
}
