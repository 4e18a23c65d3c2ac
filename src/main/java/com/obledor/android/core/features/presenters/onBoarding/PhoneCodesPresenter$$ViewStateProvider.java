/*
 * Supplies PhoneCodesPresenter with a new PhoneCodesView$$State, the Moxy view state through which
 * its getViewState() calls reach the attached views.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.features.views.onBoarding.PhoneCodesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PhoneCodesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PhoneCodesView$$State();
    }
}
