/*
 * Callbacks for a screen that asks for the server date: a date string on success, a message on
 * failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface ServerDateView extends BaseView {
    void onGetServerDateSuccess(String serverDate);

    void onGetServerDateFailed(String errorMessage);
}
