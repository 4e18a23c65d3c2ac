/*
 * Declares the success and failure callbacks a presenter uses to report clearing an interaction
 * context.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface ClearInteractionContextView extends BaseView {
    void onClearInteractionContextSuccess();

    void onClearInteractionContextFailed(String error);
}
