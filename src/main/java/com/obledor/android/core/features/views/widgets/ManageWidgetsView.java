/*
 * Callback contract for the screen that manages widgets. It reports whether favourites and
 * products widgets are enabled, the results of storing widget data in the database and of setting
 * the enabled state, and the outcome of inserting, modifying or deleting a widget. Every insert,
 * modify and delete success returns the whole pre-login widgets response.
 */
package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

public interface ManageWidgetsView extends BaseView {

    /**
     * Enabled flags arrive as primitive booleans, so they cannot be null.
     */
    void areFavouritesWidgetsEnabled(boolean isEnabled);

    void areProductsWidgetsEnabled(boolean isEnabled);

    void onGetWidgetsFailed(String errorMessage, ErrorObj errorObj);

    /**
     * Database results use boxed Boolean; unboxing a null in a condition throws
     * NullPointerException.
     */
    void onStoredProductsIdWidgetsInDatabaseResult(Boolean result);

    void onStoredWidgetsInDatabaseResult(Boolean result);

    void setWidgetsEnabledResult(boolean result);

    void onInsertWidgetSuccess(ResponsePreLoginWidgets response);

    void onInsertWidgetFailed(String errorMessage, ErrorObj errorObj);

    void onModifyWidgetSuccess(ResponsePreLoginWidgets response);

    void onModifyWidgetFailed(String errorMessage, ErrorObj errorObj);

    void onDeleteWidgetSuccess(ResponsePreLoginWidgets response);

    void onDeleteWidgetFailed(String errorMessage, ErrorObj errorObj);
}
