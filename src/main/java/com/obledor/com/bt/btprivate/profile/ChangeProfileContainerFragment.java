/*
 * Lists the session's user profiles in a searchable list, asks for confirmation when one is
 * tapped, and sends the chosen profile to the select-profile presenter. The presenter reports back
 * through the SelectProfileView callbacks. showLoading and hideLoading toggle the root view's
 * loading state. Success relaunches PrivateActivity in a fresh task, and failure offers retry or
 * logout. selectedPos links a tap to a later retry, because both requests read userProfiles at
 * that index.
 */
package com.obledor.com.bt.btprivate.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.utils.ImageUtils;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.network.presenters.override.selectprofile.OverrideSelectProfilePresenter;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertTextObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.uicomponents.carousel.CarouselItem;
import com.obledor.com.bt.uicomponents.interfaces.ListItemPositionInterface;
import com.obledor.com.bt.uicomponents.searchableList.SearchableListFragment;

import java.util.ArrayList;
import java.util.List;

public class ChangeProfileContainerFragment extends BaseFragment implements ListItemPositionInterface, SelectProfileView {

    private final static String TAG = "ChangeProfileContainerFragment";
    /**
     * Hash of the class object, used as the component tag on every select-profile request; it
     * stays fixed while the process runs.
     */
    private static final Integer COMPONENT_TAG = ChangeProfileContainerFragment.class.hashCode();

    private SuperRelativeLayout rootView;

    private List<UserProfile> userProfiles;
    /**
     * Index into userProfiles of the last tapped profile.
     */
    private int selectedPos = 0;

    OverrideSelectProfilePresenter selectProfilePresenter;

    public static ChangeProfileContainerFragment newInstance() {
        return new ChangeProfileContainerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance, with userProfiles and selectedPos, across configuration changes.
        // onCreateView still runs again and builds a new presenter and list.
        setRetainInstance(true);
    }

    public void setCloseInterface(CloseGenericDialogInterface closeInterface) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_profile_container, container, false);
        // A new presenter is built for each created view and bound to its root.
        selectProfilePresenter = new OverrideSelectProfilePresenter(rootView, getMvpDelegate(), this);
        rootView.hideLoadingView();
        initializeElementsFromUi();
        return rootView;
    }

    private void initializeElementsFromUi() {
        // Profiles come from the session singleton; if none are present, the list is shown empty.
        userProfiles = SessionInformation.getSingleton().getUserProfiles();
        List<CarouselItem> profiles = new ArrayList<>();
        if (userProfiles != null) {
            Bitmap icon;
            for (int i = 0; i < userProfiles.size(); i++) {
                // Profile images are Base64 strings; a profile without one gets a null icon.
                icon = (userProfiles.get(i).getImage() != null) ? ImageUtils.convertBase64ToBitmap(userProfiles.get(i).getImage()) : null;
                // Each profile's list index is passed as the item's first argument, and its name
                // is the item label.
                profiles.add(new CarouselItem(i, 0, userProfiles.get(i).getName(), 14f, 2, 0, icon));
            }
        }
        SearchableListFragment fragment = SearchableListFragment.newInstance(profiles, getResources().getString(R.string.contract_profile_search), getResources().getString(R.string.contract_profile_no_results),
                ChangeProfileContainerFragment.this, false);
        // Uses the manager this fragment belongs to, not its child manager. If the manager is
        // null, no list is shown.
        FragmentManager fragmentManager =getFragmentManager();
        if(fragmentManager!=null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.profile_selector_fl, fragment, fragment.getClass().getSimpleName()).commit();
        }

    }

    @Override
    public void onItemClicked(int position) {
        // Stored so that a retry after a failure resends the same profile.
        selectedPos = position;
        // Answering No closes the whole hosting activity.
        AlertButtonClickInterface infoButton = () -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        };
        // Answering Yes sends the selected profile to the presenter, which later calls
        // onSelectProfileSuccess or onSelectProfileFailed.
        AlertButtonClickInterface proceedButton = () -> selectProfilePresenter.doSelectProfile(new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos)));

        AlertView alertView = AlertView.createAlert(2);
        alertView.mTitleInfo = new AlertTextObject(getResources().getString(R.string.change_profile_title));
        alertView.mMessageInfo = new AlertTextObject(getResources().getString(R.string.change_profile_confirmation_dialog));
        alertView.mFirstButton = new AlertButtonObject(getResources().getString(R.string.general_no), infoButton);
        alertView.mSecondButton = new AlertButtonObject(getResources().getString(R.string.general_yes), proceedButton);
        alertView.show(getFragmentManager(), AlertView.TAG);
    }

    private void startPrivateActivity() {
        // The app is marked logged in before PrivateActivity starts.
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent intent = new Intent(getActivity(), PrivateActivity.class);
        // These flags clear the existing task so the new PrivateActivity is its only screen, and
        // Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Zero animation resources suppress the transition.
        getActivity().overridePendingTransition(0, 0);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile responseSelectProfile) {
        startPrivateActivity();
    }

    @Override
    public void onSelectProfileFailed(String errorMessage, ErrorObj error) {
        // The first button, labelled retry, resends the request for the same selectedPos.
        AlertButtonClickInterface dissmisButton = () -> selectProfilePresenter.doSelectProfile(new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos)));
        // The second button, labelled logout, logs out through the host, which must be a
        // SessionActivity for this cast to hold.
        AlertButtonClickInterface tryAgainDialog = () -> {
            if (getActivity() != null) {
                ((SessionActivity) getActivity()).doLogoutAndGoToLogin();
            }
        };

        AlertView alertView = AlertView.createAlert(1);
        alertView.mMessageInfo = new AlertTextObject(errorMessage);
        alertView.mFirstButton = new AlertButtonObject(getResources().getString(R.string.error_retry), dissmisButton);
        alertView.mSecondButton = new AlertButtonObject(getResources().getString(R.string.general_logout), tryAgainDialog);
        alertView.mIsBlur = false;
        alertView.show(getFragmentManager(), AlertView.TAG);
    }

}
