/*
 * Base class for the online loan request step fragments, each typed to the multi-step container
 * fragment. Subclasses call initLoadingManagement with their root view, so showing and hiding
 * loading goes through the layout found under super_rl_loading.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.ViewGroup;

import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.utils.LoadingManager;

public abstract class RequestLoanOnlineStepFragment extends StepFragment<RequestLoanOnlineCreditMultiStepFragment> {

    protected ViewGroup stepRlLoading;

    protected void initLoadingManagement(ViewGroup view) {

        if (view != null) {
            stepRlLoading = view.findViewById(R.id.super_rl_loading);
            // Only a SuperRelativeLayout gets a LoadingManager; a null root or a missing view
            // leaves loadingManager as it was.
            if (stepRlLoading instanceof SuperRelativeLayout) {
                setStepRlLoading((SuperRelativeLayout) stepRlLoading);
                loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
                    @Override
                    public void onShowLoading() {
                        ((SuperRelativeLayout) stepRlLoading).showLoadingView();
                    }

                    @Override
                    public void onHideLoading() {
                        ((SuperRelativeLayout) stepRlLoading).hideLoadingView();
                    }
                });
            }
        }


    }

    /**
     * The cast throws ClassCastException if the stored view is a different kind of ViewGroup.
     */
    public SuperRelativeLayout getStepRlLoading() {
        return (SuperRelativeLayout) stepRlLoading;
    }

    public void setStepRlLoading(SuperRelativeLayout stepRlLoading) {
        this.stepRlLoading = stepRlLoading;
    }
}
