/*
 * Base for use cases that hold a Moxy delegate nested under a parent delegate. Because the
 * constructor creates and attaches the delegate, a subclass's injected presenters are ready when
 * the constructor returns.
 */
package com.obledor.com.bt.mvvm.usecase;

import moxy.MvpDelegate;

public class BaseUseCase {
    private MvpDelegate mParentDelegate;
    private MvpDelegate<BaseUseCase> mMvpDelegate;
    private int parentDelegateId;

    public boolean testModeEnabled = false;

    public BaseUseCase(MvpDelegate parentDelegate, int parentDelegateId) {
        this.mParentDelegate = parentDelegate;
        // The id must be set before getMvpDelegate runs, because that method uses it as the child
        // delegate's key.
        setParentDelegateId(parentDelegateId);
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    protected MvpDelegate<BaseUseCase> getMvpDelegate() {
        if (mMvpDelegate != null) {
            return mMvpDelegate;
        }
        mMvpDelegate = new MvpDelegate<>(this);
        mMvpDelegate.setParentDelegate(mParentDelegate, String.valueOf(getParentDelegateId()));

        return mMvpDelegate;
    }

    public int getParentDelegateId() {
        return parentDelegateId;
    }

    public void setParentDelegateId(int parentDelegateId) {
        this.parentDelegateId = parentDelegateId;
    }
}
