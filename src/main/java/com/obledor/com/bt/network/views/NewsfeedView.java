/*
 * Declares news feed callbacks: success carries the feed response, failure carries nothing.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.NewsfeedResponse;

public interface NewsfeedView extends BaseView {

    void onGetNewsSuccess(NewsfeedResponse newsfeedResponse);

    void onGetNewsFailed();
}
