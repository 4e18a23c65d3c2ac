/*
 * View type with no methods of its own beyond those of BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface WesternUnionReceiveMoneyView extends BaseView {
}
