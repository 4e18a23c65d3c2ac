/*
 * Moxy view with three outcomes for augmented reality content: failure, empty (both with a message
 * and an ErrorObj), and success with the content as a string.
 */
package com.obledor.android.core.features.views.augmentedReality;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface AugmentedRealityView extends BaseView {

    void onGetAugmentedRealityContentFailed(String errorMessage, ErrorObj errorObj);

    void onGetAugmentedRealityContentEmpty(String errorMessage, ErrorObj errorObj);

    void onGetAugmentedRealityContentSuccess(String bundleContent);
}
