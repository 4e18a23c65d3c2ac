/*
 * Wraps a MessagesCounterView so that a new-messages count comes from the shared cache when it has
 * an entry and from MessagesCounterPresenter otherwise. getMessagesNewCount is the entry point;
 * the view callbacks this class implements pass each result, failure and loading change straight
 * on to the wrapped view given to the constructor. The cache is read under the service name of
 * SupportedServiceForAggregation.MessageNewCount but is never written here.
 */
package com.obledor.com.bt.network.presenters.override.messages;

import android.view.View;

import com.obledor.android.core.features.presenters.messagesCounter.MessagesCounterPresenter;
import com.obledor.android.core.features.views.messagesCounter.MessagesCounterView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.components.moxy.MoxyExtension;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

/**
 * The Presenter class uses the {@link MessagesCounterPresenter} object
 * to request the new messages count, answering from the cache when it holds one.
 */
public class OverrideMessagesCounterPresenter extends MoxyExtension implements MessagesCounterView {

    /**
     * Public, so other classes can use the same cache key.
     */
    public static final String SERVICE_INFO_NAME = SupportedServiceForAggregation.MessageNewCount.getServiceName();

    /**
     * Null until the binder's bind runs, so getMessagesNewCount must not reach its network branch
     * before Moxy has injected it.
     */
    @InjectPresenter
    MessagesCounterPresenter presenter;

    private MessagesCounterView messagesCounterView;
    /**
     * Taken from the singleton once, when this object is built.
     */
    private CacheStorage cacheData = MobilePersistentData.getSingleton().getCacheStorage();

    public OverrideMessagesCounterPresenter(View viewWrapper, MvpDelegate<MoxyExtension> parentDelegate, MessagesCounterView messagesCounterView) {
        super(viewWrapper, parentDelegate);
        this.messagesCounterView = messagesCounterView;
    }


    public void getMessagesNewCount(BaseInput baseInput) {
        // A cache hit calls onGetMessagesCounterSuccess synchronously and never touches loading
        // state; a miss hands baseInput to the core presenter, and nothing is returned here.
        if (cacheData.contains(SERVICE_INFO_NAME)) {
            getDataFromCache();
        } else {
            presenter.getMessagesNewCount(baseInput);
        }
    }

    private void getDataFromCache() {
        // The cast throws ClassCastException if the entry under this key is not a
        // ResponseMessageNewCount.
        ResponseMessageNewCount responseFromCache = (ResponseMessageNewCount) cacheData.read(SERVICE_INFO_NAME);
        onGetMessagesCounterSuccess(responseFromCache);
    }

    @Override
    public void onGetMessagesCounterSuccess(ResponseMessageNewCount responseMessageNewCount) {
        messagesCounterView.onGetMessagesCounterSuccess(responseMessageNewCount);
    }

    @Override
    public void onGetMessagesCounterFailed(String codeError, ErrorObj errorObj) {
        messagesCounterView.onGetMessagesCounterFailed(codeError, errorObj);
    }

    @Override
    public void showLoading() {
        messagesCounterView.showLoading();
    }

    @Override
    public void hideLoading() {
        messagesCounterView.hideLoading();
    }
}
