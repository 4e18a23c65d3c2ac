/*
 * Runs a transaction as a sequence of step fragments inside one host fragment. onCreate asks the
 * subclass for the steps and starts the transaction id check, and onCreateView adds the current
 * step to the child container. The 1-based currentStep moves forward through gotoNextStep and back
 * through gotoPreviousStep. Stepping past the last step opens the confirmation activity with the
 * workflow object. Stepping back from step 1 hands control to the subclass's executeBackPress. A
 * loading overlay is shown before each favourites request and hidden again in the matching success
 * and failure callbacks.
 */
package com.obledor.com.bt.multistep;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.controller.breadcumb.BreadcrumbView;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;

import java.util.List;

/**
 * DataModel is the type of the shared object that is stored with setDataModel and read with
 * getDataModel.
 */
public abstract class MultiStepGenericFragment<DataModel> extends NewGenericInputFragment {

    private DataModel dataModel;

    protected Unbinder unbinder;

    protected BreadcrumbView breadcrumbView;
    protected TextView subtitleBeforeBreadcrumb;
    protected SuperRelativeLayout loadingView;
    protected ScrollView masterScrollView;
    protected ConstraintLayout rootView;

    private MobileTransactionWorkflowObject mobileTransactionWorkflowObject;

    /**
     * The step on screen, counted from 1, so step n is steps.get(n - 1).
     */
    protected int currentStep = 1;
    /**
     * Filled in onCreate. addStep and removeStep only change it if loadSteps returned a mutable
     * list.
     */
    protected List<StepFragment> steps;

    protected abstract int getLayoutToInflated();

    protected abstract List<StepFragment> loadSteps();

    /**
     * Its getTrxId() drives both the id check in onCreate and the favourites check in
     * updateToolbar.
     */
    protected abstract TransactionsConstants.TransactionsValues getTransactionValue();

    /**
     * Called when back is pressed on the first step.
     */
    protected abstract void executeBackPress();

    protected abstract void handleFavouriteDetails(ResponseOperationDetail responseOperationDetail);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Steps must be loaded here, before onCreateView, because replaceWithStep reads this list.
        steps = loadSteps();
        verifyTransactionId(getTransactionValue().getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a ConstraintLayout for this cast to work, and the layout must
        // contain the content_to_replace container.
        rootView = (ConstraintLayout) inflater.inflate(getLayoutToInflated(), container, false);
        // The unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        // currentStep is 1 on first creation, so the first step fragment is added.
        replaceWithStep(currentStep);

        // This runs after the step is added. Only fields that are still null are looked up.
        initUICommonElements(rootView);

        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        gotoPreviousStep();
        // Returns true in both branches, so the back press always counts as handled here.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void gotoNextStep() {
        // Example: with 3 steps at step 3, this becomes 4, and replaceWithStep sees 4 > 3, puts it
        // back to 3 and opens confirmation.
        currentStep++;
        replaceWithStep(currentStep);
    }

    public void gotoPreviousStep() {
        // The decrement comes first. From step 2 this becomes 1, so one back-stack entry is popped
        // and steps.get(0) is notified. From step 1 it becomes 0 and stays 0 while
        // executeBackPress runs.
        currentStep--;
        if (currentStep > 0) {
            getChildFragmentManager().popBackStackImmediate();

            // Tells the step that is now on top that it was returned to.
            if (steps.get(currentStep - 1) instanceof BaseFragmentNavigationInterface) {
                ((BaseFragmentNavigationInterface) steps.get(currentStep - 1)).onFragmentBackToTop();
            }
        } else {
            executeBackPress();
        }
    }

    protected void replaceWithStep(int step) {
        if (step > getNumberOfSteps()) {
            // Keeps currentStep on the last real step while the confirmation activity is open.
            currentStep--;
            gotoConfirmationActivity();
        } else {
            // Each step is added rather than replaced, and goes on the back stack under this
            // class's name. This lets gotoPreviousStep undo exactly one step with a single pop. A
            // step below 1 would index steps at -1.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_to_replace, getStep(step - 1))
                    .addToBackStack(getClass().getCanonicalName())
                    .commit();
        }
    }

    protected int getNumberOfSteps() {
        return steps.size();
    }

    /**
     * Takes a 0-based list index.
     */
    private BaseFragment getStep(int stepNumber) {
        return steps.get(stepNumber);
    }

    /**
     * stepNumber is a 0-based list index, and later steps shift up by one. An out-of-range index
     * or an unmodifiable list throws, and the exception is printed and not rethrown.
     */
    protected void addStep(StepFragment step, int stepNumber) {
        try {
            steps.add(stepNumber, step);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stepNumber is a 0-based list index. Failures are printed and not rethrown, just as in
     * addStep.
     */
    protected void removeStep(int stepNumber) {
        try {
            steps.remove(stepNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateToolbar(String toolbarTitle, boolean mLoadFavourite) {
        setActionBarTitle(toolbarTitle);

        // The toolbar arrow goes through onBackPressed, so it follows the same step logic. It does
        // nothing once the fragment has no activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });

        // The favourite item is visible only when the caller asks for it and a favourite exists
        // for this transaction id.
        changeToolbarItemVisibility(mLoadFavourite && checkHaveFavForTransaction(getTransactionValue().getTrxId()));
    }

    public void initContinueButton(ViewGroup targetGroup, MyButton myButton, View.OnClickListener onClick, MyButton.AutoValidateButton autoValidateButtonInterface) {
        myButton.setTargetGroup(targetGroup);
        // With null, the button keeps whatever auto-validate interface it already had.
        if (autoValidateButtonInterface != null) {
            myButton.setAutoValidateButtonInterface(autoValidateButtonInterface);
        }
        myButton.setOnClickListener(onClick);
    }

    private void gotoConfirmationActivity() {
        Bundle genericConfirmationBundle = new Bundle();
        // The workflow object goes in as it was last set with setMobileTransactionWorkflowObject,
        // and may be null.
        genericConfirmationBundle.putSerializable("genericOperationBundleObject", mobileTransactionWorkflowObject);
        Intent genericConfirmationIntent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        genericConfirmationIntent.putExtras(genericConfirmationBundle);
        startActivityForResult(genericConfirmationIntent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    public void setBreadCrumbViewVisibility(int visibility) {
        // Does nothing until both views have been found, for example by initUICommonElements.
        if (breadcrumbView != null && subtitleBeforeBreadcrumb != null) {
            breadcrumbView.setVisibility(visibility);
            subtitleBeforeBreadcrumb.setVisibility(visibility);
        }
    }

    /**
     * numberOfSteps is the breadcrumb position to show, and a negative value hides the breadcrumb.
     * Example: at position 2, a target of 4 calls nextStep(2), a target of 1 calls prevStep(1),
     * and a target of 2 changes nothing.
     */
    public void updateBreadCrumbSteps(int numberOfSteps) {
        if (breadcrumbView != null) {
            if (numberOfSteps < 0) {
                breadcrumbView.setVisibility(View.GONE);
                subtitleBeforeBreadcrumb.setVisibility(View.GONE);
            } else {
                breadcrumbView.setVisibility(View.VISIBLE);
                subtitleBeforeBreadcrumb.setVisibility(View.VISIBLE);
                if (numberOfSteps > breadcrumbView.getCurrentStep()) {
                    breadcrumbView.nextStep(numberOfSteps - breadcrumbView.getCurrentStep());
                } else if (numberOfSteps < breadcrumbView.getCurrentStep()) {
                    breadcrumbView.prevStep(breadcrumbView.getCurrentStep() - numberOfSteps);
                }
            }
        }
        // Posting the scroll makes the scroll-to-top run on a later pass of the UI thread, after
        // the changes above. It runs even if breadcrumbView is null.
        if (masterScrollView != null) {
            masterScrollView.post(() -> masterScrollView.smoothScrollTo(0, 0));
        }
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public MobileTransactionWorkflowObject getMobileTransactionWorkflowObject() {
        return mobileTransactionWorkflowObject;
    }

    public void setMobileTransactionWorkflowObject(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        this.mobileTransactionWorkflowObject = mobileTransactionWorkflowObject;
    }

    public void getFavouriteList() {
        // loadingView must already be set by initUICommonElements. The overlay is hidden in
        // onFavoritesSuccess or onFavoritesFailed.
        showLoadingMultiStepGenericFragment();
        getFavourite();
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        // The superclass handles the response first, and only then is the overlay hidden.
        super.onFavoritesSuccess(response);
        hideLoadingMultiStepGenericFragment();
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        super.onFavoritesFailed(message, error);
        hideLoadingMultiStepGenericFragment();
    }

    @Override
    protected void onToolbarFavouriteClick() {
        // The overlay is shown before the superclass click handling starts.
        showLoadingMultiStepGenericFragment();
        super.onToolbarFavouriteClick();
    }

    public void getFavouritesDetails(Favourite favourite) {
        // The overlay is shown before onFavouriteSelect from the superclass runs.
        showLoadingMultiStepGenericFragment();
        onFavouriteSelect(favourite);
    }

    private void showLoadingMultiStepGenericFragment() {
        loadingView.showLoadingView();
    }

    /**
     * This is protected, unlike the show method, so subclasses can hide the overlay from their own
     * callbacks.
     */
    protected void hideLoadingMultiStepGenericFragment() {
        loadingView.hideLoadingView();
    }

    public SuperRelativeLayout getLoadingView() {
        return loadingView;
    }

    public void initUICommonElements(ConstraintLayout rootView) {
        // Fields that are already set are kept, so calling this again does not overwrite them. An
        // id that is missing from the layout leaves its field null.
        loadingView = loadingView == null ? rootView.findViewById(R.id.loading_view_multi_step_generic_fragment) : loadingView;
        masterScrollView = masterScrollView == null ? rootView.findViewById(R.id.master_scrollview) : masterScrollView;
        subtitleBeforeBreadcrumb = subtitleBeforeBreadcrumb == null ? rootView.findViewById(R.id.subtitle_before_breadcrumb) : subtitleBeforeBreadcrumb;
        breadcrumbView = breadcrumbView == null ? rootView.findViewById(R.id.breadcrumbsView) : breadcrumbView;
    }
}
