package com.obledor.android.core.features.presenters;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import moxy.MvpPresenter;

public class BasePresenter<V extends BaseView> extends MvpPresenter<V> {

    /**
     * A new permission check with no mandatory permissions; callers add theirs, set the listener
     * and start it.
     */
    protected ValidatePermissions.Builder getValidatePermissions() {
        return new ValidatePermissions.Builder();
    }
}
