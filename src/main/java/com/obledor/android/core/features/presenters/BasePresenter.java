package com.obledor.android.core.features.presenters;

import com.obledor.android.core.model.permissions.ValidatePermissions;

import moxy.MvpPresenter;
import moxy.MvpView;

/**
 * Base of the presenters. Most views extend BaseView for the loading indicator; a view that shows
 * none (ReleaseNotesView) is a plain MvpView.
 */
public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * A new permission check with no mandatory permissions; callers add theirs, set the listener
     * and start it.
     */
    public ValidatePermissions.Builder getValidatePermissions() {
        return new ValidatePermissions.Builder();
    }
}
