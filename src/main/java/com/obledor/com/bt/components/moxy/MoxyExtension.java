/*
 * Gives a view-bound helper its own Moxy MvpDelegate: the constructor stores the view, then init
 * makes a child of the parent delegate tagged with the view's id and runs onCreate and onAttach at
 * once.
 */
package com.obledor.com.bt.components.moxy;

import android.view.View;

import moxy.MvpDelegate;

public abstract class MoxyExtension {

    private MvpDelegate<MoxyExtension> mMvpDelegate;

    public View view;

    public MoxyExtension(View view, MvpDelegate<MoxyExtension> mvpDelegate) {
        this.view = view;
        init(mvpDelegate);
    }

    public void init(MvpDelegate<MoxyExtension> parentDelegate){

        mMvpDelegate = new MvpDelegate<MoxyExtension>(this);
        mMvpDelegate.setParentDelegate(parentDelegate, String.valueOf(view.getId()));

        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    public MvpDelegate<MoxyExtension> getMvpDelegate() {
        return mMvpDelegate;
    }
}
