/*
 * Adds nothing to BaseView; presenters use only the loading callbacks.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface WesternUnionSendMoneyView extends BaseView {
}
