package com.obledor.android.core.model.network;

public interface ObledorApi {
}
