/*
 * Base for fragments that act as steps inside a parent MultiStepGenericFragment of type T; each
 * step pushes its loading state, breadcrumb index and toolbar settings to that parent at set
 * points of its lifecycle. Loading goes through a LoadingManager that forwards to the parent's
 * loading view, the breadcrumb is refreshed when view state is restored and when the step returns
 * to the top, and the toolbar is refreshed on every resume.
 */
package com.obledor.com.bt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.btprivate.westernunion.ui.WesternUnionPickerGenericItem;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.multistep.MultiStepGenericFragment;
import com.obledor.com.bt.objects.HorzChooserDictionary;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class StepFragment<T extends MultiStepGenericFragment> extends BaseFragment implements BaseView,
        BaseFragmentNavigationInterface {
    protected Unbinder unbinder;
    protected LoadingManager loadingManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Created once per fragment instance and kept when the view is rebuilt; its callbacks look
        // up the parent at call time instead of holding it.
        if (loadingManager == null) {
            loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
                @Override
                public void onShowLoading() {
                    getMultiStepParent().getLoadingView().showLoadingView();
                }

                @Override
                public void onHideLoading() {
                    getMultiStepParent().getLoadingView().hideLoadingView();
                }
            });
        }

        return rootView;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Subclasses restore their fields from saved data first, then the parent's breadcrumb is
        // moved to this step.
        updateUiWithSaveData();
        getMultiStepParent().updateBreadCrumbSteps(getBreadCrumbStepIndicator());
    }

    @Override
    public void onResume() {
        super.onResume();
        getMultiStepParent().updateToolbar(getToolbarTitle(), showFavouritesIconToolbar());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A subclass must have set unbinder when binding its views; a null unbinder here throws.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFragmentBackToTop() {
        getMultiStepParent().updateBreadCrumbSteps(getBreadCrumbStepIndicator());
    }

    protected T getMultiStepParent() {
        // Throws NullPointerException when the fragment has no parent fragment; the unchecked cast
        // to T only fails where the result is used as T.
        return (T) Objects.requireNonNull(getParentFragment());
    }

    /**
     * Maps each picker item, in order, to a HorzChooserDictionary holding the item and its name
     * with a null third value; an empty list yields an empty list.
     */
    protected List<HorzChooserDictionary> buildGenericDictionary(List<WesternUnionPickerGenericItem> sendingReasonsList) {
        List<HorzChooserDictionary> localDictionary = new ArrayList<>();

        for (WesternUnionPickerGenericItem data : sendingReasonsList) {
            localDictionary.add(new HorzChooserDictionary(data, data.getName(), null));
        }
        return localDictionary;
    }

    public abstract int getBreadCrumbStepIndicator();

    protected abstract void updateUiWithSaveData();

    protected abstract String getToolbarTitle();

    protected abstract boolean showFavouritesIconToolbar();

    public abstract void saveToDataModel();
}
