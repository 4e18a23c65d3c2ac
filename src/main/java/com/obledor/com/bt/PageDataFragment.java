/*
 * Gives subclasses a PageData holder and shared helpers for top banners, modal alerts, navigation
 * from retry dialogs and child-fragment replacement. The three banner methods show on the
 * application's top activity, while every modal alert goes through showAlertWithTwoButtons and
 * shows on this fragment's own fragment manager. The retry variants differ only in what the second
 * button does.
 */
package com.obledor.com.bt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.com.bt.btpublic.login.BasePublicContainerFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertTextObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertTextObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.utils.AccountsHelper;

import java.util.List;

import moxy.MvpAppCompatFragment;

public class PageDataFragment extends MvpAppCompatFragment {

    /**
     * Null until setPageData is called.
     */
    private PageData pageData;

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    public BasePublicContainerFragment getContainerFragment(){
        // Returns null both when the parent is another fragment type and when there is no parent,
        // since instanceof is false for null.
        if(getParentFragment() instanceof BasePublicContainerFragment){
            return (BasePublicContainerFragment) getParentFragment();
        }
        else {
            return null;
        }
    }

    public void showDialogTopSuccessMessage(String message) {
        // The title comes from a string resource, so the fragment must be attached. The banner is
        // shown through the top activity set on the application, so a null top activity throws
        // NullPointerException here.
        TopAlertView topAlertView = TopAlertView.createTopAlert(3,
                new TopAlertTextObject(message));
        topAlertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.general_success));
        topAlertView.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
    }

    public void showDialogTopWarningMessage(String message) {
        TopAlertView topAlertView = TopAlertView.createTopAlert(2,
                new TopAlertTextObject(message));
        topAlertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.general_warning));
        topAlertView.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
    }

    public void showDialogTopErrorMessage(String message) {
        TopAlertView topAlertView = TopAlertView.createTopAlert(1,
                new TopAlertTextObject(message));
        topAlertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.error_generic_title));
        topAlertView.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
    }

    public void showAlertNoButtons(String mTitle, String mDescription, int mIconId, boolean isBlur) {
        // Passing null for both buttons gives an alert with no button objects set.
        showAlertWithTwoButtons(mTitle, mDescription, null, null, mIconId, isBlur);
    }

    public void showAlertWithOneButton(String mTitle, String mDescription, AlertButtonObject mFirstButton,
                                       int mIconId, boolean isBlur) {
        showAlertWithTwoButtons(mTitle, mDescription, mFirstButton, null, mIconId, isBlur);
    }

    public void showAlertWithTwoButtons(String mTitle, String mDescription, AlertButtonObject mFirstButton, AlertButtonObject mSecondButton,
                                        int mIconId, boolean mIsBlur) {
        // Shown with getFragmentManager, the manager this fragment belongs to, rather than the top
        // activity's manager that the banners use.
        AlertView alertView = AlertView.createAlert(mIconId);
        alertView.mTitleInfo = new AlertTextObject(mTitle);
        alertView.mMessageInfo = new AlertTextObject(mDescription);
        alertView.mFirstButton = mFirstButton;
        alertView.mSecondButton = mSecondButton;
        alertView.mIsBlur = mIsBlur;
        alertView.show(getFragmentManager(), AlertView.TAG);
    }

    public void showAlertOfRetry(String mDescription, AlertButtonClickInterface retryAction) {
        // Retry is the first button, and the second button's lambda runs on click. Icon id 1 and
        // blur true are fixed for all three retry variants.
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title),
                mDescription, new AlertButtonObject(getResources().getString(R.string.error_retry), retryAction),
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), ()->{

                    // Inside Login3Activity the second button goes back. Anywhere else it opens
                    // the "dashboardPage" target, which casts the host to BaseActivity and throws
                    // ClassCastException if the host is any other activity.
                    if(getActivity() instanceof Login3Activity){
                        getActivity().onBackPressed();
                    }
                    else {
                        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
                    }
                }), 1, true);
    }

    public void showAlertOfRetryCancelDoNothing(String mDescription, AlertButtonClickInterface retryAction) {
        // The cancel action is an empty lambda, so pressing it runs no code of its own.
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title),
                mDescription, new AlertButtonObject(getResources().getString(R.string.error_retry), retryAction),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), ()->{
                }), 1, true);
    }

    public void showAlertOfRetryCancelPublicGotoLoginPage(String mDescription, AlertButtonClickInterface retryAction) {
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title),
                mDescription, new AlertButtonObject(getResources().getString(R.string.error_retry), retryAction),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), ()->{
                    // Outside Login3Activity this cancel lambda does nothing.
                    if(getActivity() instanceof Login3Activity){
                        ((Login3Activity) getActivity()).goToHome();
                    }
                }), 1, true);

    }

    public String getValuefromExtendedPropertiesDefaultName(List<ExtendedPropertie> extendedProperties, String defaultName) {
        // Delegates unchanged to the static AccountsHelper method.
        return AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, defaultName);
    }

    protected void replaceFragment(Fragment newFragment, int containerId){
        // Neither shorter overload adds to the back stack, so Back does not undo the replacement.
        replaceFragment(newFragment, containerId, null, false);
    }

    protected void replaceFragment(Fragment newFragment, int containerId, boolean animate){
        replaceFragment(newFragment, containerId, null, animate);
    }

    protected void replaceFragment(Fragment newFragment, int containerId, String addToStackName, boolean animate){
        // Uses the child fragment manager, so containerId must be a view inside this fragment's
        // own layout.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (addToStackName != null) {
            // Only a non-null name records the transaction, which lets Back restore the previous
            // child fragment.
            transaction.addToBackStack(addToStackName);
        }
        if (animate) {
            // The animations must be set before replace, because they apply only to operations
            // added after this call.
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        }
        // commit is asynchronous, and committing after the host's state has been saved throws
        // IllegalStateException.
        transaction.replace(containerId, newFragment).commit();
    }


}
