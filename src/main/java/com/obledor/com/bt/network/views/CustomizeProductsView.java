package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

/**
 * Callbacks for the result of a customize products request; loading calls come through BaseView.
 */
public interface CustomizeProductsView extends BaseView {

    void onCustomizeProductsSuccess();

    /**
     * Failure reports only a message string.
     */
    void onCustomizeProductsFailed(String message);
}
