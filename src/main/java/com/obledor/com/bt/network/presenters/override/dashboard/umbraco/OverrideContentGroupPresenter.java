/*
 * Serves dashboard content groups from the persistent cache when an entry exists and otherwise
 * asks the shared ContentGroupPresenter to load them. The injected presenter reports back to this
 * object as its ContentGroupView. Every callback is forwarded unchanged to the view given in the
 * constructor. Cached and loaded results therefore reach the caller through the same
 * onGetContentGroupSuccess path.
 */
package com.obledor.com.bt.network.presenters.override.dashboard.umbraco;

import android.view.View;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.components.moxy.MoxyExtension;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class OverrideContentGroupPresenter extends MoxyExtension implements ContentGroupView {

    /**
     * The cache key is computed once when the class loads, so the presence check and the read
     * always refer to the same entry.
     */
    private final static String SERVICE_INFO_NAME = SupportedServiceForAggregation.DashboardUmbraco.getServiceName();
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    private ContentGroupView contentGroupView;
    private CacheStorage cacheStorage;

    public OverrideContentGroupPresenter(View mainView, MvpDelegate<MoxyExtension> parentDelegate, ContentGroupView contentGroupView) {
        super(mainView, parentDelegate);
        this.contentGroupView = contentGroupView;
        // The cache storage is obtained once here and then used by every getContentGroup call.
        cacheStorage = MobilePersistentData.getSingleton().getCacheStorage();
    }

    public void getContentGroup(ContentGroupInput input) {
        // A cache hit skips the request entirely: input is unused, and the view gets no
        // showLoading or hideLoading, only the success callback.
        if (cacheStorage.contains(SERVICE_INFO_NAME)) {
            getDataFromCache();
        } else {
            contentGroupPresenter.getContentGroup(input);
        }
    }

    private void getDataFromCache() {
        // Whatever is stored under the dashboard key must be a ResponseContentGroup, or this cast
        // throws ClassCastException.
        onGetContentGroupSuccess((ResponseContentGroup) cacheStorage.read(SERVICE_INFO_NAME));
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        contentGroupView.onGetContentGroupSuccess(response);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        contentGroupView.onGetContentGroupFailed(message, errorObj);
    }

    @Override
    public void showLoading() {
        contentGroupView.showLoading();
    }

    @Override
    public void hideLoading() {
        contentGroupView.hideLoading();
    }
}
