package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

/**
 * Callbacks for loading date ranges; the loading calls come from BaseView.
 */
public interface DateRangesView extends BaseView {

    void onGetDateRangesSuccess();

    /**
     * Failure reports only a message.
     */
    void onGetDateRagesFailed(String message);
}
