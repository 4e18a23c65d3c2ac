/*
 * Declares callbacks that report the outcome of storing and reading a background image path.
 */
package com.obledor.android.core.features.views.backgroundImageManagement;

import com.obledor.android.core.features.views.BaseView;

public interface BackgroundImageManagementView extends BaseView {

    void onSetBackgroundImagePathResult(Boolean result);

    void onGetBackgroundImagePathResult(String result);
}
