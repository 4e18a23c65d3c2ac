package com.obledor.android.core.utils;

public enum KeyStoreType {
}
