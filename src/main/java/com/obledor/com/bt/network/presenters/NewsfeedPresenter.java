/*
 * Loads the newsfeed through a NewsfeedModel, with the presenter itself as listener, and forwards
 * a filtered, reordered item list to the view.
 */
package com.obledor.com.bt.network.presenters;

import com.annimon.stream.Stream;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.com.bt.network.models.NewsfeedModel;
import com.obledor.com.bt.network.objects.responses.NewsfeedItem;
import com.obledor.com.bt.network.objects.responses.NewsfeedResponse;
import com.obledor.com.bt.network.views.NewsfeedView;

import java.util.Collections;

public class NewsfeedPresenter extends BasePresenter<NewsfeedView> implements NewsfeedModel.NewsfeedListener {

    private static final String TAG = "NewsfeedPresenter";

    public void getNews(int componentTag) {
        NewsfeedModel model = new NewsfeedModel(this);

        getViewState().showLoading();
        model.getNewsfeed();
    }

    @Override
    public void onGetNewsSuccess(NewsfeedResponse newsfeedResponse) {
        getViewState().hideLoading();
        if (newsfeedResponse != null) {
            // Keep only recent news, newest first
            newsfeedResponse.Items = Stream.of(newsfeedResponse.Items).filter(NewsfeedItem::isRecentNews)
                    .sortBy(NewsfeedItem::getPubDate).toList();
            // sortBy orders by publication date ascending, so reversing the collected list in
            // place gives newest-first order.
            Collections.reverse(newsfeedResponse.Items);
            getViewState().onGetNewsSuccess(newsfeedResponse);
        } else {
            getViewState().onGetNewsSuccess(null);
        }
    }

    @Override
    public void onGetNewsFailed() {
        getViewState().hideLoading();
        getViewState().onGetNewsFailed();
    }
}
