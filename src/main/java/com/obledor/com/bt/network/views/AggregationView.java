/*
 * Declares aggregation callbacks that carry only strings, for both success and failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface AggregationView extends BaseView {

    void onAggregationSuccess(String response);

    void onAggregationFailed(String message);
}
