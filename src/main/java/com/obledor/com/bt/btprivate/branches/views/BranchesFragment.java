/*
 * Abstract fragment that shows bank branches both on a map, which a subclass supplies, and in a
 * list, with a search box that filters both. The view model's full-branch LiveData feeds
 * branchesObserver: it wraps each Branch through createBranchWithIcon into branchListWithIcon,
 * then redraws the markers and rebuilds the list. The filtered LiveData feeds
 * filteredBranchesObserver. Markers are drawn by AddMarkerToMapAsyncTask, which walks a copy of
 * the filtered branches on a pool thread and calls back into drawMarkerForBranch, which posts each
 * marker to the UI thread; runningTask holds the latest task, and the previous one is cancelled
 * before a new one starts. The tab controller and the toolbar map/list toggles both end in
 * onTabSelected, with separate toolbar handling for PublicActivity and other activities.
 * Subclasses call setUpAfterMapCreated once their map exists, so that permissions, location and
 * marker listeners get configured.
 */
package com.obledor.com.bt.btprivate.branches.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.branches.BranchesAutocompleteViewAdapter;
import com.obledor.com.bt.adapters.branches.BranchesListViewAdapter;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.branches.viewModel.BranchesViewModel;
import com.obledor.com.bt.btprivate.branches.viewModel.BranchesViewModelInterface;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btpublic.PublicActivity;
import com.obledor.com.bt.btpublic.PublicMenuFragment;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.controller.TabFragmentControllerPhone;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.loading.HideLoading;
import com.obledor.com.bt.interfaces.loading.ShowLoading;
import com.obledor.com.bt.interfaces.tabfragment.OnTabSelectedListener;
import com.obledor.com.bt.network.errorHandling.OnErrorReceived;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.branchesAutoCompleteView.BranchesAutoCompleteView;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BranchesFragment extends BaseFragment implements OnTabSelectedListener, OnBranchClickListener, BaseFragmentNavigationInterface, AdapterView.OnItemClickListener,
        PublicMenuFragment.PublicMenuFragmentBackViewPressListener, BranchMarkerLoadingInterface {


    /**
     * Latitude and longitude in degrees, protected so that map subclasses can read them.
     */
    protected static final double ROMANIA_LAT = 45.9432;
    protected static final double ROMANIA_LNG = 24.9668;
    /**
     * Hash of the class object, so every instance sends the same tag to requestBranchesList, both
     * on the first load and on retry from the error alert.
     */
    private static final Integer COMPONENT_TAG = BranchesFragment.class.hashCode();
    /**
     * Tab positions; they must match the order formatTabController adds tabs (map first, list
     * second) and the get(0)/get(1) indexes used in onTabSelected.
     */
    private static final int MAP_TAG = 0;
    private static final int BRANCHES_LIST_TAG = 1;
    /**
     * Compared in onActivityResult, where RESULT_OK with this code leads to getLastLocation; also
     * exposed through the static getter.
     */
    private static final int REQUEST_CODE_ENABLE_LOCATION = 459;
    /**
     * Latest marker task. It is set in updateBranchesMarkers, cancelled through cancelPreviousTask
     * and reset to null by onPostLoadMarkers when a task finishes uncancelled.
     */
    private AddMarkerToMapAsyncTask runningTask;
    private BranchesViewModelInterface branchesViewModel;
    /**
     * Replaced as a whole by branchesObserver on the main thread and read by drawMarkerForBranch
     * on a pool thread; volatile makes each new list reference visible to that thread, and no list
     * is changed after it is assigned.
     */
    private volatile List<BranchWithIcon> branchListWithIcon = new ArrayList<>();

    /**
     * Pairs a Branch with subclass-specific marker data; drawMarkerForBranch finds a wrapper by
     * reference identity of getBranch(), not by equals.
     */
    protected abstract static class BranchWithIcon {
        private Branch branch;

        BranchWithIcon(Branch branch) {
            this.branch = branch;
        }
        Branch getBranch() {
            return branch;
        }
    }
    /**
     * Called once per Branch each time the full branch list changes, so it should be cheap enough
     * to run for the whole list.
     */
    protected abstract BranchWithIcon createBranchWithIcon(Branch branch);
    /**
     * Always invoked on the UI thread, posted from drawMarkerForBranch.
     */
    protected abstract void addMarkerWithBranchWithIcon(BranchWithIcon branchWithIcon);
    /**
     * Receives true from validPermissionsMapSetup and false from deniedPermissionsMapSetup.
     */
    protected abstract void handleLocationPermission(boolean permissionsValid);
    protected abstract void centerMapInRomania();
    protected abstract void clearMap();
    /**
     * Called only when the child fragment manager has no fragment in map_container yet.
     */
    protected abstract Fragment createMapFragment();
    protected abstract void setMapClustering();
    protected abstract void setMapOnInfoWindowClickListener();
    protected abstract void setMapOnMarkerClickListener();
    protected abstract void focusCameraOnBranch(Branch branch);
    /**
     * Runs after location permissions are confirmed; getLastLocation runs when the settings
     * request returns RESULT_OK with this fragment's request code.
     */
    protected abstract void checkLocationSettings();
    protected abstract void getLastLocation();
    protected abstract void createMap();
    protected boolean enableClustering = false;
    protected SuperRelativeLayout rootView;
    private SuperRecyclerView listViewBranches;
    private RelativeLayout emptyView;
    private BranchesAutocompleteViewAdapter autoCompleteAdapter;
    private LinearLayout searchLinearLayout;
    /**
     * Read by onItemClick: autocomplete picks move the camera only while this equals MAP_TAG.
     */
    private int selectedTabPosition = 0;
    private BranchesAutoCompleteView editTextSearch;
    /**
     * Zero until the first layout pass, then the bottom edge of the search bar, written once by
     * the global layout listener.
     */
    protected int bottomPositionOfSearchView;
    private TabFragmentControllerPhone tabFragment;
    /**
     * Most recent info popup; showInfoView overwrites it, so dismissInfoWindow can dismiss only
     * the latest one.
     */
    private PopupWindow popupWindow;
    /**
     * One shared instance, so onActivityCreated and onDestroy remove the same listener they added;
     * any back stack change, such as opening the details screen, dismisses the popup.
     */
    private final FragmentManager.OnBackStackChangedListener backStackChangedListener = this::dismissInfoWindow;
    /**
     * Intrinsic height of the last drawable converted by bitmapDescriptorFromVector; showInfoView
     * uses it to lift the popup above the marker.
     */
    private int markerHeight;
    private SuperRelativeLayout branchesFragmentListViewContainerRl;

    /**
     * Used when location permission is refused: reports false to the subclass and centres the map
     * at the fixed coordinates.
     */
    private Runnable deniedPermissionsMapSetup = () -> {
        handleLocationPermission(false);
        centerMapInRomania();
    };
    /**
     * Used when location permission is granted: reports true and then checks the device location
     * settings.
     */
    private Runnable validPermissionsMapSetup = () -> {
        handleLocationPermission(true);
        checkLocationSettings();
    };

    /**
     * EventBus delivers this on the main thread, and only while the fragment is registered, which
     * is between onActivityCreated/onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleErrorRetrievingData(OnErrorReceived event) {
        displayErrorOnRetrieveBranchesFailed(event.getErrorMessage());
    }


    /**
     * A null value is ignored. The new wrapper list is filled completely before it replaces
     * branchListWithIcon, so a running marker task never sees a half-built list. Markers are then
     * redrawn from the filtered list, not the full one.
     */
    private Observer<List<Branch>> branchesObserver = branches -> {
        if (branches != null) {
            Iterator<Branch> branchIterator = branches.iterator();
            List<BranchWithIcon> newBranchListWithIcon = new ArrayList<>();
            while (branchIterator.hasNext()) {
                Branch branch = branchIterator.next();
                newBranchListWithIcon.add(createBranchWithIcon(branch));
            }
            branchListWithIcon = newBranchListWithIcon;
            updateBranchesMarkers();
            formatListView();
        }
    };

    /**
     * Static nested task that reaches the fragment only through the interface it was given. The
     * constructor copies the list, so later changes to the source do not affect the loop. With a
     * null list the task draws nothing but still clears the map in onPreExecute.
     */
    protected static class AddMarkerToMapAsyncTask extends AsyncTask<Void, Branch, Boolean> {

        private BranchMarkerLoadingInterface branchMarkerLoadingInterface;
        private List<Branch> branchList;
        /**
         * Flag polled before each branch; cancelPreviousTask sets it together with
         * AsyncTask.cancel.
         */
        private boolean cancel;

        AddMarkerToMapAsyncTask(BranchMarkerLoadingInterface branchMarkerLoadingInterface, List<Branch> branchList) {
            this.branchMarkerLoadingInterface = branchMarkerLoadingInterface;
            if (branchList != null) {
                this.branchList = new ArrayList<>(branchList);
            }
        }

        public boolean isCancel() {
            return cancel;
        }

        public void setCancel(boolean cancel) {
            this.cancel = cancel;
        }

        /**
         * Main thread, before the background loop: onPreLoadMarkers clears the map so markers from
         * the previous set disappear.
         */
        @Override
        protected void onPreExecute() {

            if (branchMarkerLoadingInterface != null) {
                branchMarkerLoadingInterface.onPreLoadMarkers();
            }

        }

        /**
         * Example: with three branches and the flag set after the first is drawn, the second pass
         * returns false. cancel(false) marks the task cancelled, so AsyncTask runs onCancelled
         * instead of onPostExecute and onPostLoadMarkers is skipped.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {

            if (branchList != null) {
                for (int i = 0; i < branchList.size(); i++) {

                    if (cancel) {
                        this.cancel(false);
                        return false;
                    }

                    if (branchMarkerLoadingInterface != null) {
                        branchMarkerLoadingInterface.drawMarkerForBranch(branchList.get(i));
                    }

                }
            }

            return true;
        }

        /**
         * Runs on the main thread only for an uncancelled task, and lets the fragment clear
         * runningTask.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            if (branchMarkerLoadingInterface != null) {
                branchMarkerLoadingInterface.onPostLoadMarkers();
            }
        }
    }

    /**
     * The loading overlay lives on the root layout, so both events need onCreateView to have run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowLoading(ShowLoading event) {
        rootView.showLoadingView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHideLoading(HideLoading event) {
        rootView.hideLoadingView();
    }

    /**
     * Only a successful return from the location settings request fetches the last location; every
     * other code or result is passed to the base class and nothing more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == getRequestCodeEnableLocation() && resultCode == Activity.RESULT_OK) {
            getLastLocation();
        }
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider(this). Inflation also
     * sets the empty-state title, adds the tab controller as a child fragment and, inside
     * PrivateActivity, routes the activity's back press here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        branchesViewModel = new ViewModelProvider(this).get(BranchesViewModel.class);
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_branches, container, false);
        listViewBranches = rootView.findViewById(R.id.listview_branches);
        branchesFragmentListViewContainerRl = rootView.findViewById(R.id.branches_fragment_listview_container_srl);

        emptyView = rootView.findViewById(R.id.branches_empty_view);
        TextView titleTextView = emptyView.findViewById(R.id.empty_view_text_title);
        titleTextView.setText(getString(R.string.branches_no_branches));
        titleTextView.setVisibility(View.VISIBLE);

        formatTabController();
        setupPrivateBackListener();


        return rootView;
    }

    /**
     * commitNowAllowingStateLoss in addMapFragment adds the map fragment at once, not in a later
     * transaction.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbarBackArrow(this::onBackPressed);
        formatSearchEditText(view);
        addMapFragment();
    }

    /**
     * Listeners and observers are removed before they are added, so a repeated call does not
     * register them twice. The observers are tied to the view lifecycle, so they stop when the
     * view is destroyed. Branches are requested last, after the observers are in place to receive
     * the result.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();

        if (activity != null) {
            activity.getSupportFragmentManager()
                    .removeOnBackStackChangedListener(backStackChangedListener);
            activity.getSupportFragmentManager()
                    .addOnBackStackChangedListener(backStackChangedListener);
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        branchesViewModel.getBranches().removeObserver(branchesObserver);
        branchesViewModel.getBranches().observe(getViewLifecycleOwner(), branchesObserver);

        branchesViewModel.getFilteredBranches().removeObserver(filteredBranchesObserver);
        branchesViewModel.getFilteredBranches().observe(getViewLifecycleOwner(), filteredBranchesObserver);

        listViewBranches.setLayoutManager(new LinearLayoutManager(activity));
        listViewBranches.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));

        // The result comes back through the branches LiveData into branchesObserver; failures
        // arrive as an OnErrorReceived event.
        branchesViewModel.requestBranchesList(COMPONENT_TAG);
    }

    /**
     * onStop unregisters from EventBus, so this re-registers when the fragment becomes visible
     * again; the isRegistered check avoids registering twice after onActivityCreated.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Resets the toolbar to map mode (list toggle shown) on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getContext().getResources().getString(R.string.menu_ContactUs_Branchs_android));
        formatToolbarIcons();
    }

    /**
     * Hides both toggles so they do not stay on screen while another screen is shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideToolbarIcons();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses the popup and removes the back stack listener first. In PrivateActivity it also
     * clears the back press hook and removes the fragment tagged "SupportLifecycleFragmentImpl"
     * from the activity's manager if one is present.
     */
    @Override
    public void onDestroy() {
        dismissInfoWindow();
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
        }
        super.onDestroy();
        if (getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).setFragmentOnBackpressListener(null);
            Fragment supportLifecycleFragment = getActivity().getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            if (supportLifecycleFragment != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(supportLifecycleFragment).commit();
            }
        }

    }

    /**
     * Runs when this fragment becomes top again. The toolbar is put in list mode (map toggle
     * visible, list toggle hidden), and the back arrow and back handling are wired to this
     * fragment again.
     */
    @Override
    public void onFragmentBackToTop() {
        setActionBarTitle(getActivity().getString(R.string.menu_branch_atm_location));

        formatToolbarIcons(BRANCHES_LIST_TAG);

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        setupPrivateBackListener();
        backArrowVisibility(true);
    }

    /**
     * Labels and icons are matched by index, so both lists must keep the map entry at 0 and the
     * list entry at 1 to agree with MAP_TAG and BRANCHES_LIST_TAG.
     */
    private void formatTabController() {
        ArrayList<Integer> tabs = new ArrayList<>();
        tabs.add(R.string.branches_map);
        tabs.add(R.string.branches_branches);

        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.selector_branches_map);
        icons.add(R.drawable.selector_branches_list);

        tabFragment = TabFragmentControllerPhone.newInstance(icons, tabs, this, false, 0);
        getChildFragmentManager().beginTransaction().replace(R.id.branches_tab_fragment_fl, tabFragment).commit();
    }

    /**
     * Called from setUpAfterMapCreated, once the subclass has a map to configure.
     */
    private void setClusteringAndInfoWindows() {
        setMapClustering();
        setMapOnInfoWindowClickListener();
        setMapOnMarkerClickListener();
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap; for example a 48x64
     * drawable gives a 48x64 bitmap and sets markerHeight to 64. Returns null and leaves
     * markerHeight unchanged when the resource cannot be loaded.
     */
    protected final Bitmap bitmapDescriptorFromVector(Context context, @DrawableRes int vectorDrawableResourceId) {

        Drawable background = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        if (background != null) {
            markerHeight = background.getIntrinsicHeight();
            background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            background.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * The content view is built at once, but the popup is shown after delay milliseconds on a
     * Handler bound to the calling thread's looper, giving the map time to move first.
     */
    protected final void showInfoView(Branch branch, int delay) {

        View infoView = getInfoView(branch);

        popupWindow = new PopupWindow(getContext());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(infoView);
        popupWindow.setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        new Handler().postDelayed(() -> {

            // measure(0, 0) uses unspecified specs, so the popup's natural height is known before
            // it is placed. Example: a 200 px popup and a 64 px marker give y = -(264)/2 = -132,
            // so the popup centre sits 132 px above the centre of the fragment view.
            infoView.measure(0, 0);
            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, -(infoView.getMeasuredHeight() + markerHeight) / 2);
        }, delay);
    }

    /**
     * Reuses a map fragment the child manager already holds, for example one restored after
     * recreation, and creates one only when none is found.
     */
    private void addMapFragment() {

        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.map_container);
        if (fragment == null) {
            fragment = createMapFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.map_container, fragment);
            ft.commitNowAllowingStateLoss();
        }
    }

    /**
     * Dismisses the popup but keeps the reference, so a later call dismisses the same window
     * again.
     */
    protected void dismissInfoWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Inflates the popup without a parent. An empty or null name shows the generic ATM string from
     * the application context. Street and city go through Html.fromHtml. The hours row is hidden
     * when the ATM type text is empty.
     */
    protected final View getInfoView(Branch branch) {

        Context applicationContext = MobileApplicationClass.getInstance().getApplicationContext();
        View view = getLayoutInflater().inflate(R.layout.adapter_branches_marker_popup, null);
        TextView branchNameTextView = view.findViewById(R.id.branchNameTextView);
        TextView branchWorkingHoursTextView = view.findViewById(R.id.branchWorkingHoursTextView);
        TextView branchAddressTextView = view.findViewById(R.id.branchAddressTextView);
        TextView branchCityTextView = view.findViewById(R.id.branchCityTextView);

        branchNameTextView.setText(Html.fromHtml((branch.getName() == null || branch.getName().isEmpty() ? applicationContext.getString(R.string.branches_atm) : branch.getName())));
        branchAddressTextView.setText(String.format("%s", Html.fromHtml(branch.getAddress().getStreet())));
        branchCityTextView.setText(String.format("%s", Html.fromHtml(branch.getAddress().getCity())));
        String displayDescription = BranchesHelper.getAtmTypeDisplayDescription(getActivity(), branch);
        if (displayDescription != null && !displayDescription.isEmpty()) {
            branchWorkingHoursTextView.setText(displayDescription);
            branchWorkingHoursTextView.setVisibility(View.VISIBLE);
        } else {
            branchWorkingHoursTextView.setText("");
            branchWorkingHoursTextView.setVisibility(View.GONE);
        }

        BranchesBottomBarHelper.createBottomOptions(branch, view, getActivity(), branchesViewModel.getBranchesPresenter(), false);

        return view;
    }

    /**
     * The position is an index into the filtered list shown by the adapter. In PublicActivity the
     * details screen is added over content_frame with a back stack entry and run at once;
     * otherwise the toolbar toggles are hidden and the application workflow pushes it on the top
     * activity.
     */
    @Override
    public void onBranchClick(int position) {
        Branch localizedBranch = branchesViewModel.getBranchAtPositionFiltered(position);

        if (getActivity() != null) {
            KeyboardUtils.showKeyboard(getActivity().getCurrentFocus());
        }
        if (verifyIfPublicActivity()) {
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content_frame, BranchesDetailsFragment.newInstance(localizedBranch)).addToBackStack(null).commitAllowingStateLoss();
            getActivity().getSupportFragmentManager().executePendingTransactions();
        } else {
            hideToolbarIcons();
            MobileApplicationWorkFlow.addFragmentOnTop(MobileApplicationClass.getInstance().getTopActivity(), BranchesDetailsFragment.newInstance(localizedBranch), null);
        }
    }

    /**
     * The adapters get the full branch list, while the empty state is decided from the filtered
     * list.
     */
    private void formatListView() {
        listViewBranches.setAdapter(new BranchesListViewAdapter(R.layout.adapter_branches_list, branchesViewModel.getBranches().getValue(), this));
        if (branchesViewModel.isFilteredListEmpty()) {
            //Hide RecyclerView
            listViewBranches.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            //Show RecyclerView
            listViewBranches.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        autoCompleteAdapter = new BranchesAutocompleteViewAdapter(getContext(), R.layout.adapter_branches_autocomplete_item, branchesViewModel.getBranches().getValue());
        editTextSearch.setAdapter(autoCompleteAdapter);
    }

    /**
     * The layout listener removes itself on its first call, so bottomPositionOfSearchView is
     * recorded once.
     */
    private void formatSearchEditText(View view) {
        searchLinearLayout = view.findViewById(R.id.searchLinearLayout);
        ImageView searchIcon = view.findViewById(R.id.search_iv);
        editTextSearch = view.findViewById(R.id.searchAutocompleteView);

        if (searchIcon != null) {
            searchIcon.setOnClickListener(v -> KeyboardUtils.showSoftKeyboard(editTextSearch));
        }

        searchLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                searchLinearLayout.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);

                bottomPositionOfSearchView = searchLinearLayout.getBottom();
            }
        });

        // Debounces filtering: each change cancels the marker task and any pending filter, then
        // afterTextChanged schedules a new one 500 ms later. Typing "a" then "b" quickly removes
        // the pending "a" run, so a single filter for "ab" runs 500 ms after the last key.
        editTextSearch.addTextChangedListener(new TextWatcher() {

            //Creating a handler for hand text input unfinished
            final Handler handler = new Handler();
            Runnable runnable;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                cancelPreviousTask();
                handler.removeCallbacks(runnable);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {

                runnable = () -> updateBranchesListView(s.toString());
                handler.postDelayed(runnable, 500);
            }
        });

        // Returning true for the search action consumes it, so the keyboard's search key triggers
        // nothing more.
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH);
        editTextSearch.setOnItemClickListener(this);
        // Suggestions appear after one character; onTabSelected raises this to 1000 on the list
        // tab so the dropdown practically never appears there.
        editTextSearch.setThreshold(1);
    }

    /**
     * Autocomplete picks are ignored while the list tab is selected.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Branch adapterItem = autoCompleteAdapter.getItem(position);
        if (adapterItem != null && selectedTabPosition == MAP_TAG) {
            focusCameraOnBranch(adapterItem);
        }
    }

    @Override
    public void onBackViewPressed() {
        onBackPressed();
    }

    /**
     * Always returns true, so the host treats the press as handled. In the list view the first
     * press returns to the map. From the map, PublicActivity pops its back stack and
     * PrivateActivity switches to the more-menu screen. In any other activity the press has no
     * effect.
     */
    @Override
    public boolean onBackPressed() {
        if (verifyIfPublicActivity()) {
            if (isMapShowing()) {
                FragmentActivity activity = getActivity();
                if (activity != null) activity.getSupportFragmentManager().popBackStack();
            } else {
                onTabSelected(MAP_TAG);
                formatToolbarIcons();
            }
        } else if (getActivity() instanceof PrivateActivity) {
            if (isMapShowing()) {
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Contact_us"));
                removeToolbarBackArrowAction();
            } else {
                onTabSelected(MAP_TAG);
                formatToolbarIcons();
            }
        }

        return true;
    }

    /**
     * Retry sends the same request again with the same tag. In PublicActivity the alert offers the
     * login page as well.
     */
    private void displayErrorOnRetrieveBranchesFailed(String errorMessage) {
        AlertButtonClickInterface onTryAgainClickListener = () -> branchesViewModel.requestBranchesList(COMPONENT_TAG);

        if (getActivity() instanceof PublicActivity) {
            showAlertOfRetryCancelPublicGotoLoginPage(errorMessage, onTryAgainClickListener);
        } else {
            showAlertOfRetry(errorMessage, onTryAgainClickListener);
        }
    }

    /**
     * A null value counts as non-empty here, so the list stays visible with an adapter built from
     * null. An empty result also closes the autocomplete dropdown. Markers are always redrawn from
     * the filtered value.
     */
    private Observer<List<Branch>> filteredBranchesObserver = branches -> {
        listViewBranches.setAdapter(new BranchesListViewAdapter(R.layout.adapter_branches_list, branches, this));
        if (branches != null && branches.isEmpty()) {
            //Hide RecyclerView
            listViewBranches.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            editTextSearch.dismissDropDown();
        } else {
            //Show RecyclerView
            listViewBranches.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        updateBranchesMarkers();
    };

    /**
     * The view model filter changes the filtered LiveData, which drives filteredBranchesObserver;
     * the autocomplete adapter is narrowed separately.
     */
    private void updateBranchesListView(String newText) {
        branchesViewModel.filterBranchesByText(newText);
        autoCompleteAdapter.setTextFilter(newText);
    }

    /**
     * The stored position is updated for any value, but views change only for MAP_TAG and
     * BRANCHES_LIST_TAG.
     */
    @Override
    public void onTabSelected(int position) {
        selectedTabPosition = position;
        if (position == MAP_TAG) {
            editTextSearch.setThreshold(1);
            tabFragment.selectView(tabFragment.getViews().get(0));
            rootView.findViewById(R.id.map_container).setVisibility(View.VISIBLE);
            branchesFragmentListViewContainerRl.setVisibility(View.GONE);
            backArrowVisibility(true);

        } else if (position == BRANCHES_LIST_TAG) {
            //hide autocomplete
            editTextSearch.setThreshold(1000);
            tabFragment.selectView(tabFragment.getViews().get(1));
            rootView.findViewById(R.id.map_container).setVisibility(View.GONE);
            branchesFragmentListViewContainerRl.setVisibility(View.VISIBLE);
            backArrowVisibility(true);
        }
    }

    private void updateBranchesMarkers() {
        // A new task is started from the filtered value as it is now. Any earlier task is
        // cancelled first.
        cancelPreviousTask();
        // The constructor copies the current filtered value, so filtering again later does not
        // change the list this task walks.
        runningTask = new AddMarkerToMapAsyncTask(this, branchesViewModel.getFilteredBranches().getValue());
        runningTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the pool thread. It finds the wrapper whose Branch is the same object as the one
     * passed, so filtered branches must be instances from the full list or nothing is drawn. Once
     * the fragment is detached, nothing is posted.
     */
    @Override
    public void drawMarkerForBranch(Branch branch) {
        for (BranchWithIcon branchWithIcon : branchListWithIcon) {
            if (branchWithIcon.getBranch() == branch && getActivity() != null && isAdded()) {
                getActivity().runOnUiThread(() -> {
                    addMarkerWithBranchWithIcon(branchWithIcon);
                });

                return;
            }
        }
    }


    /**
     * Runs from onPreExecute on the main thread, before any marker of the new set is posted.
     */
    @Override
    public void onPreLoadMarkers() {
        clearMap();
    }

    /**
     * Only reached when the task finished without cancellation.
     */
    @Override
    public void onPostLoadMarkers() {
        runningTask = null;
    }

    /**
     * Uses both AsyncTask.cancel(true), which interrupts the worker thread, and the task's own
     * flag, which the loop checks before each branch; tasks already cancelled are skipped.
     */
    private void cancelPreviousTask() {
        if (runningTask != null && !runningTask.isCancelled()) {
            runningTask.cancel(true);
            runningTask.setCancel(true);
        }
    }

    @Override
    public void formatToolbarIcons() {
        formatToolbarIcons(MAP_TAG);
    }

    /**
     * PublicActivity shows or hides its parent menu fragment's arrow; PrivateActivity handles its
     * own navigation icon.
     */
    public void backArrowVisibility(boolean show) {
        if (verifyIfPublicActivity()) {
            if (show) {
                getPublicParentFragment().getBackArrowIv().setVisibility(View.VISIBLE);
            } else {
                getPublicParentFragment().getBackArrowIv().setVisibility(View.GONE);
            }
        } else if (getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).setupNavigationBack(show);
        }
    }

    /**
     * The toggle for the current mode is hidden and the other one shown, so the visible toggle
     * always switches mode. Both toggles' click listeners are then wired, and in PublicActivity
     * this fragment also handles the parent's back view.
     */
    public void formatToolbarIcons(int selectedView) {
        super.formatToolbarIcons();
        Activity activity = getActivity();
        if (activity != null && activity instanceof PublicActivity) {
            PublicMenuFragment publicParentFragment = getPublicParentFragment();
            if (publicParentFragment != null) {
                if (selectedView == MAP_TAG) {
                    publicParentFragment.getView().findViewById(R.id.toolbar_map_ll).setVisibility(View.GONE);
                    publicParentFragment.getView().findViewById(R.id.toolbar_list_ll).setVisibility(View.VISIBLE);
                } else {
                    publicParentFragment.getView().findViewById(R.id.toolbar_map_ll).setVisibility(View.VISIBLE);
                    publicParentFragment.getView().findViewById(R.id.toolbar_list_ll).setVisibility(View.GONE);
                }
                backArrowVisibility(true);
                setupToolbarViewsModes();
                publicParentFragment.setBackViewPressListener(this);
            }
        } else if (activity != null) {
            if (selectedView == MAP_TAG) {
                activity.findViewById(R.id.toolbar_map_ll).setVisibility(View.GONE);
                activity.findViewById(R.id.toolbar_list_ll).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.toolbar_map_ll).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.toolbar_list_ll).setVisibility(View.GONE);
            }
            backArrowVisibility(true);
            setupToolbarViewsModes();
        }
    }

    /**
     * Infers the mode from the toolbar: map mode means the map toggle is GONE. A missing activity
     * or parent fragment, or any exception while looking up views, counts as map mode.
     */
    public boolean isMapShowing() {
        try {
            Activity activity = getActivity();
            if (activity != null && activity instanceof PublicActivity) {
                PublicMenuFragment publicParentFragment = getPublicParentFragment();
                return publicParentFragment == null || publicParentFragment.getView().findViewById(R.id.toolbar_map_ll).getVisibility() == View.GONE;
            } else {
                return activity == null || activity.findViewById(R.id.toolbar_map_ll).getVisibility() == View.GONE;
            }
        } catch (Exception ignored) {

        }

        return true;
    }

    /**
     * Still calls the base formatToolbarIcons, then hides both toggles in whichever toolbar the
     * activity uses.
     */
    public void hideToolbarIcons() {
        super.formatToolbarIcons();
        Activity activity = getActivity();
        if (activity != null && activity instanceof PublicActivity) {
            PublicMenuFragment publicParentFragment = getPublicParentFragment();
            if (publicParentFragment != null) {
                publicParentFragment.getView().findViewById(R.id.toolbar_map_ll).setVisibility(View.GONE);
                publicParentFragment.getView().findViewById(R.id.toolbar_list_ll).setVisibility(View.GONE);
            }
        } else if (activity != null) {
            activity.findViewById(R.id.toolbar_map_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_list_ll).setVisibility(View.GONE);
        }
    }

    /**
     * Non-public activities keep the toggles in the activity layout; PublicActivity keeps them
     * inside PublicMenuFragment's view.
     */
    private void setupToolbarViewsModes() {
        if (getActivity() != null && !(getActivity() instanceof PublicActivity)) {
            getActivity().findViewById(R.id.toolbar_list_ll).setOnClickListener(getViewModesListener(R.id.toolbar_list_ll));
            getActivity().findViewById(R.id.toolbar_map_ll).setOnClickListener(getViewModesListener(R.id.toolbar_map_ll));
        } else {
            PublicMenuFragment publicParentFragment = getPublicParentFragment();
            if (publicParentFragment != null) {
                publicParentFragment.getView().findViewById(R.id.toolbar_list_ll).setOnClickListener(getViewModesListener(R.id.toolbar_list_ll));
                publicParentFragment.getView().findViewById(R.id.toolbar_map_ll).setOnClickListener(getViewModesListener(R.id.toolbar_map_ll));
            }
        }
    }

    /**
     * Clicking the list toggle hides it, shows the map toggle and selects the list tab; clicking
     * the map toggle does the reverse.
     */
    private View.OnClickListener getViewModesListener(final int viewModeId) {
        return v -> {
            if (viewModeId == R.id.toolbar_list_ll) {
                if (!verifyIfPublicActivity()) {
                    if (getActivity() != null) {
                        getActivity().findViewById(viewModeId).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.toolbar_map_ll).setVisibility(View.VISIBLE);
                        onTabSelected(BRANCHES_LIST_TAG);
                    }
                } else {
                    PublicMenuFragment publicParentFragment = getPublicParentFragment();
                    if (publicParentFragment != null) {
                        publicParentFragment.getView().findViewById(viewModeId).setVisibility(View.GONE);
                        publicParentFragment.getView().findViewById(R.id.toolbar_map_ll).setVisibility(View.VISIBLE);
                        onTabSelected(BRANCHES_LIST_TAG);
                    }
                }
            } else if (viewModeId == R.id.toolbar_map_ll) {
                if (!verifyIfPublicActivity()) {
                    if (getActivity() != null) {
                        getActivity().findViewById(viewModeId).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.toolbar_list_ll).setVisibility(View.VISIBLE);
                        onTabSelected(MAP_TAG);
                    }
                } else {
                    PublicMenuFragment publicParentFragment = getPublicParentFragment();
                    if (publicParentFragment != null) {
                        publicParentFragment.getView().findViewById(viewModeId).setVisibility(View.GONE);
                        publicParentFragment.getView().findViewById(R.id.toolbar_list_ll).setVisibility(View.VISIBLE);
                        onTabSelected(MAP_TAG);
                    }
                }
            }
        };
    }

    /**
     * An outright denial and a later revocation both run the denied callback; either callback may
     * be null.
     */
    private void initMapPermissions(Runnable callbackOnValidatePermission, Runnable callbackOnInvalidatePermission) {
        ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {

            @Override
            public void onMandatoryPermissionDenied(String permission, List<String> grantedPermissions) {
                if (callbackOnInvalidatePermission != null) callbackOnInvalidatePermission.run();
            }

            @Override
            public void onPermissionsValid() {
                if (callbackOnValidatePermission != null) callbackOnValidatePermission.run();
            }

            @Override
            public void userInvalidateMandatoryPermission(String permission, List<String> validatedPermissions) {
                if (callbackOnInvalidatePermission != null) callbackOnInvalidatePermission.run();
            }
        };

        // Checks fine and coarse location together; the listener above receives the outcome.
        new ValidatePermissions.Builder(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ).setListener(listener).checkPermissions();

    }

    /**
     * With permissions already granted the valid setup runs at once; otherwise it runs from the
     * permission listener. Clustering and click listeners are set up right away in both cases,
     * whatever the permission result.
     */
    protected void setUpAfterMapCreated() {
        if (ValidatePermissions.permissionsAreAllowed(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (this.validPermissionsMapSetup != null) {
                this.validPermissionsMapSetup.run();
            }
        } else {
            initMapPermissions(this.validPermissionsMapSetup, this.deniedPermissionsMapSetup);
        }
        setClusteringAndInfoWindows();
    }

    public static int getRequestCodeEnableLocation() {
        return REQUEST_CODE_ENABLE_LOCATION;
    }

    /**
     * Returns the first PublicMenuFragment in the activity's fragment manager, or null outside
     * PublicActivity, when none is present, or on any exception.
     */
    private PublicMenuFragment getPublicParentFragment() {
        if (verifyIfPublicActivity()) {
            FragmentActivity activity = getActivity();
            try {
                if (activity != null && activity.getSupportFragmentManager() != null && Stream.of(activity.getSupportFragmentManager().getFragments())
                        .filter(fragment -> fragment instanceof PublicMenuFragment).findFirst().isPresent()) {
                    return (PublicMenuFragment) Stream.of(activity.getSupportFragmentManager().getFragments())
                            .filter(fragment -> fragment instanceof PublicMenuFragment)
                            .findFirst()
                            .get();
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Only PrivateActivity gets the hook; onDestroy sets it back to null.
     */
    private void setupPrivateBackListener() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PrivateActivity) {
            ((PrivateActivity) activity)
                    .setFragmentOnBackpressListener(this::onBackPressed);
        }
    }

}
