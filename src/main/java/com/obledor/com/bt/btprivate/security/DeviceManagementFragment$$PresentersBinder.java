/*
 * Tells Moxy how to fill the one presenter field of DeviceManagementFragment. getPresenterFields
 * returns a single entry for deviceManagerPresenter; providePresenter creates an instance when
 * Moxy needs one, and bind stores the instance Moxy settles on in the fragment.
 */
package com.obledor.com.bt.btprivate.security;

import com.obledor.com.bt.network.presenters.DeviceManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Presenter binder for an injected MvpView
 */
public class DeviceManagementFragment$$PresentersBinder extends PresenterBinder<DeviceManagementFragment> {

    /**
     * Bind presenter to fields of an injected MvpView
     *
     * @return list of PresenterField
     */
    @Override
    public List<PresenterField<? super DeviceManagementFragment>> getPresenterFields() {
        // Sized for the one binder added below.
        List<PresenterField<? super DeviceManagementFragment>> presenters = new ArrayList<>(1);

        presenters.add(new DeviceManagerPresenterBinder());

        return presenters;
    }

    public class DeviceManagerPresenterBinder extends PresenterField<DeviceManagementFragment> {
        public DeviceManagerPresenterBinder() {
            // Passes the field name, null and the presenter class to the Moxy base.
            super("deviceManagerPresenter", null, DeviceManagementPresenter.class);
        }

        @Override
        public void bind(DeviceManagementFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter creates only this type.
            target.deviceManagerPresenter = (DeviceManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeviceManagementFragment target) {
            // A fresh presenter built with no arguments.
            return new DeviceManagementPresenter();
        }
    }

}
