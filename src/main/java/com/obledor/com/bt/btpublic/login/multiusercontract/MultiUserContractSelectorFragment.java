/*
 * Lets the user pick one profile from the session's profiles in a searchable list sorted by name,
 * then asks a presenter to select it; on success it marks the app as logged in and restarts the
 * task with PrivateActivity. allUserProfiles holds every profile and never changes after loading,
 * while userProfiles is the filtered list on screen, the same list object the adapter holds, so a
 * click position indexes both. hasSelectedProfile blocks further taps while a selection request
 * runs, and only a failure clears it. On failure an alert appears: two session error codes get a
 * single button that leaves the screen, and any other error offers retry or cancel.
 */
package com.obledor.com.bt.btpublic.login.multiusercontract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btpublic.PublicActivity;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.presenters.override.selectprofile.OverrideSelectProfilePresenter;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertTextObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.uicomponents.carousel.CarouselFragment;
import com.obledor.com.bt.uicomponents.interfaces.ListItemPositionInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultiUserContractSelectorFragment extends BaseFragment implements ListItemPositionInterface, SelectProfileView, SearchView.OnQueryTextListener {

    /**
     * The two error codes that onSelectProfileFailed treats as session errors, matched without
     * regard to case.
     */
    private static final String ERROR_CODE_5 = "Login:ErrorCodes_5";
    private static final String ERROR_CODE_6 = "Login:ErrorCodes_6";
    @BindView(R.id.listMenu)
    RecyclerView listMenu;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @BindView(R.id.searchView)
    SearchView searchView;
    private static final String TAG = "MultiUserContractSelectorFragment";
    /**
     * Passed as the first argument of every SelectProfileInput built here; as a static final it
     * has one value for the whole process run.
     */
    private static final Integer COMPONENT_TAG = MultiUserContractSelectorFragment.class.hashCode();
    private Fragment fragment;
    private UserContractAdapter adapter;
    /**
     * userProfiles starts as a copy of allUserProfiles and is replaced on each search, so
     * filtering never removes anything from allUserProfiles.
     */
    private List<UserProfile> userProfiles, allUserProfiles;
    Unbinder unbinder;
    /**
     * Index into userProfiles of the profile last sent for selection; the retry button resends the
     * profile at this index.
     */
    private int selectedPos = 0;
    OverrideSelectProfilePresenter selectProfilePresenter;
    /**
     * Set when a selection request starts so extra list taps are ignored; onSelectProfileFailed
     * resets it.
     */
    private boolean hasSelectedProfile = false;

    private View.OnClickListener selectClickEventListener = view -> {
        selectedPos = ((CarouselFragment) fragment).getCurrentItem();
        SelectProfileInput input = new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos));
        selectProfilePresenter.doSelectProfile(input);
    };

    public static MultiUserContractSelectorFragment newInstance() {
        return new MultiUserContractSelectorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so fields such as hasSelectedProfile
        // and both lists survive while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiuser_contract, container, false);
        // Must run before any use of listMenu, loadingSrl or searchView; unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is built for each view, tied to that view and to this fragment as the
        // SelectProfileView callbacks.
        selectProfilePresenter = new OverrideSelectProfilePresenter(view, getMvpDelegate(), this);

        loadingSrl.hideLoadingView();

        searchView.setQueryHint(getResources().getString(R.string.general_search));
        searchView.setOnQueryTextListener(this);
        // A tap anywhere on the collapsed search view expands it for typing, not only a tap on its
        // icon.
        searchView.setOnClickListener(clickedView -> searchView.setIconified(false));

        // Runs after binding because it sets up listMenu; each new view reloads and re-sorts the
        // profiles, which drops any earlier filter.
        initializeElementsFromUi();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the cancel button listener, so they are unusable until
        // the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    private void initializeElementsFromUi() {
        allUserProfiles = SessionInformation.getSingleton().getUserProfiles();
        // Sorts the list returned by getUserProfiles in place, ignoring case, e.g. "bob", "Alice"
        // becomes "Alice", "bob"; every profile needs a non-null name here or toLowerCase throws.
        Collections.sort(allUserProfiles, Comparator.comparing(profile -> profile.getName().toLowerCase()));
        userProfiles = new ArrayList<>(allUserProfiles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listMenu.setLayoutManager(layoutManager);
        adapter = new UserContractAdapter(userProfiles, this);
        listMenu.setAdapter(adapter);
    }

    private void fragmentReplacer() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.profile_selector_fl, fragment, fragment.getClass().getSimpleName()).commit();
        }
    }

    @Override
    public void onItemClicked(int pos) {
        // Only the first tap starts a request; doSelectProfile runs before the flag is set, with
        // the tapped position stored first so it reads the right profile.
        if (!hasSelectedProfile) {
            selectedPos = pos;
            doSelectProfile();
            hasSelectedProfile = true;
        }
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile response) {
        // The response content is not read; any success leads straight to PrivateActivity.
        startPrivateActivity();
    }

    @Override
    public void onSelectProfileFailed(String message, ErrorObj error) {
        // Reset first so the list accepts taps again, and hide the loading view that
        // doSelectProfile showed.
        hasSelectedProfile = false;
        loadingSrl.hideLoadingView();

        // A null error counts as an ordinary failure and gets the retry alert.
        boolean isSessionError = false;
        if(error != null)
            isSessionError = ERROR_CODE_5.equalsIgnoreCase(error.getCode()) || ERROR_CODE_6.equalsIgnoreCase(error.getCode());

        showAlertView(message, isSessionError);
    }

    private void showAlertView(String errorMsg, boolean isSessionError) {
        AlertView alertView = AlertView.createAlert(1);
        alertView.mMessageInfo = new AlertTextObject(errorMsg);

        // A session error gets one button, labelled cancel, that logs out to the login screen
        // inside PublicActivity or else goes back; there is no retry.
        if(isSessionError){
            AlertButtonClickInterface logoutOrBackListener = () -> {
                if(isSessionError) {
                    if (getActivity() instanceof PublicActivity)
                        ((PublicActivity) getActivity()).doLogoutAndGoToLogin();
                    else getActivity().onBackPressed();
                }
            };
            alertView.mFirstButton = new AlertButtonObject(getResources().getString(R.string.general_cancel), logoutOrBackListener);
        }else {
            AlertButtonClickInterface tryAgainListener = () -> {
                // The flag is set before the request so list taps stay blocked while the retry
                // runs; it resends the profile at selectedPos.
                hasSelectedProfile = true;
                doSelectProfile();
            };
            // Cancel leaves hasSelectedProfile false, so the user can tap another profile.
            AlertButtonClickInterface cancelListener = () -> {
                //do nothing
            };
            alertView.mFirstButton = new AlertButtonObject(getResources().getString(R.string.error_retry), tryAgainListener);
            alertView.mSecondButton = new AlertButtonObject(getResources().getString(R.string.general_cancel), cancelListener);
        }

        alertView.mIsBlur = false;
        alertView.show(getFragmentManager(), AlertView.TAG);
    }


    @OnClick(R.id.cancelBt)
    public void onViewClicked() {
        // Leaves the screen the same way as the session error alert: log out inside
        // PublicActivity, otherwise go back.
        if (getActivity() instanceof PublicActivity) {
            ((PublicActivity) getActivity()).doLogoutAndGoToLogin();
        } else getActivity().onBackPressed();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets SearchView do its default submit handling; filtering already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each change of text refilters from allUserProfiles and hands the new list to the
        // adapter, which redraws all rows.
        adapter.setUserProfilesList(filterUserList(s));
        return false;
    }

    private void startPrivateActivity() {
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent mainIntent = new Intent(getActivity(), PrivateActivity.class);
        // NEW_TASK with CLEAR_TASK starts PrivateActivity in a fresh task with the earlier
        // activities removed, so back does not return to the login screens; NO_ANIMATION skips the
        // transition.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);
        getActivity().finish();
    }

    /**
     * Keeps the sorted order and matches a substring without regard to case, skipping profiles
     * with an empty name; e.g. "an" over "Anna", "Brian", "Carl" gives "Anna", "Brian". An empty
     * or null query gives a copy of all profiles.
     */
    private List<UserProfile> filterUserList(String string) {
        userProfiles = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            for (UserProfile user : allUserProfiles) {
                if (!TextUtils.isEmpty(user.getName())) {
                    if (user.getName().toLowerCase().contains(string.toLowerCase())) {
                        userProfiles.add(user);
                    }
                }
            }
        } else {
            userProfiles = new ArrayList<>(allUserProfiles);
        }
        return userProfiles;
    }

    private void doSelectProfile() {
        // The loading view stays up until onSelectProfileFailed hides it; on success the activity
        // is finished instead.
        loadingSrl.showLoadingView();

        // Reads the profile from the current filtered list, so selectedPos must be a position in
        // that list.
        SelectProfileInput input = new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos));
        selectProfilePresenter.doSelectProfile(input);
    }
}
