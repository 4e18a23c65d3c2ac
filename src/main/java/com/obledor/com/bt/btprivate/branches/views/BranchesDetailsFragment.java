/*
 * Shows one branch's details screen: a badge header, type and title, address, hours and contact
 * rows, and a bottom bar of email, call and directions actions. The branch arrives as a
 * serializable argument through newInstance and is turned into a BranchInfo holder in
 * onCreateView. Each row is hidden when its value is missing. Inside PrivateActivity the fragment
 * hides its own toolbar and sends the activity toolbar and the back key to onBackPressed. That
 * method removes this fragment and restores the fragment beneath it.
 */
package com.obledor.com.bt.btprivate.branches.views;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.branches.BranchAddress;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BranchesDetailsFragment extends BaseFragment {

    public static final String TAG = "com.obledor.com.bt.btprivate.branches.views.BranchesDetailsFragment";
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static String BRANCH_TAG = "BRANCH";
    private Branch branch;

    private RelativeLayout rootView;
    private BranchesPresenter branchesPresenter;

    /**
     * The framework needs an empty public constructor to recreate fragments; data travels in the
     * arguments set by newInstance.
     */
    public BranchesDetailsFragment() {
    }

    public static BranchesDetailsFragment newInstance(Branch branch) {
        Bundle args = new Bundle();
        args.putSerializable(BRANCH_TAG, branch);
        BranchesDetailsFragment fragment = new BranchesDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This presenter's only use here is the call-permission check behind the bottom bar's call
        // button.
        branchesPresenter = new BranchesPresenter();

        // With no arguments at all, branch stays null. The header and rows then stay as the layout
        // defines them, and no bottom actions are added.
        if (getArguments() != null) {
            branch = (Branch) getArguments().getSerializable(BRANCH_TAG);
            // With no branch in the arguments, a placeholder with empty strings, empty type lists
            // and null nested objects is used.
            if (branch == null) {
                branch = new Branch("", "", "", "", null, null, null, "", "", new ArrayList<>(), new ArrayList<>());
            }
        }

        // Keeps this instance, with its branch and presenter, across configuration changes instead
        // of recreating it.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_branches_details, container, false);
        BranchInfo branchInfo = getBranchInfo();
        if(branchInfo != null) {
            populateHeaders(branchInfo);
            ((TextView) rootView.findViewById(R.id.branch_type)).setText(branchInfo.type);
            // An empty title, from a null or empty name, hides the title view rather than showing
            // blank text.
            if (branchInfo.title != null && !branchInfo.title.isEmpty())
                ((TextView) rootView.findViewById(R.id.branch_title)).setText(branchInfo.title);
            else
                rootView.findViewById(R.id.branch_title).setVisibility(View.GONE);
            // Each row is hidden when its value is null or empty; a branch without contacts hides
            // both the phone and email rows.
            populateTextView(R.id.branch_address, R.id.branch_address_text, branchInfo.addressInfo.getStreet());
            populateTextView(R.id.branch_zip_code, R.id.branch_zip_code_text, branchInfo.addressInfo.getZipCode());
            populateTextView(R.id.branch_city, R.id.branch_city_text, branchInfo.addressInfo.getCity());
            populateTextView(R.id.branch_hours, R.id.branch_hours_text, branchInfo.hours);
            populateTextView(R.id.branch_phone, R.id.branch_phone_text, branchInfo.phone);
            populateTextView(R.id.branch_email, R.id.branch_email_text, branchInfo.email);
        }

        // Declared outside the try so the PrivateActivity check below can hide it. Failures while
        // wiring the fragment's own toolbar are only printed.
        FrameLayout frameDark = null;
        try {
            frameDark = rootView.findViewById(R.id.details_toolbar_container);
            if(frameDark != null) {
                TextView title = frameDark.findViewById(R.id.main_title);
                title.setText(getActivity().getString(R.string.branches_details_title));
                Toolbar toolbar = frameDark.findViewById(R.id.toolbar);

                if(toolbar != null){
                    toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inside PrivateActivity the activity's toolbar replaces the fragment's own, and both its
        // navigation icon and the activity's back handling call onBackPressed here.
        if(getActivity() instanceof PrivateActivity){
            if(frameDark != null) {
                frameDark.setVisibility(View.GONE);
            }
            ((PrivateActivity)getActivity()).setFragmentOnBackpressListener(this::onBackPressed);

            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            if(toolbar != null){
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
        }

        createNavigateToBottomMenu();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title on every resume, including on return from another screen.
        setActionBarTitle(getActivity().getString(R.string.branches_details_title));
    }

    @Nullable
    private BranchInfo getBranchInfo(){
        if(branch != null) {
            BranchInfo branchInfo = new BranchInfo();
            // The type text also picks the header badge: populateHeaders compares it with "ATM".
            branchInfo.type = BranchesHelper.getAtmTypeDisplayDescription(getActivity(), branch);

            if(branch.getName() != null && !branch.getName().isEmpty()) {
                branchInfo.title = branch.getName();
            }else{
                branchInfo.title = "";
            }

            branchInfo.hours = branch.getWorkingPeriod();
            // Contacts and address may be null, as in the placeholder branch; the matching rows
            // are then hidden.
            if (branch.getContacts() != null) {
                branchInfo.phone = branch.getContacts().getPhone();
                branchInfo.email = branch.getContacts().getEmail();
            }

            if (branch.getAddress() != null) {
                // Only street, city and zip code are copied; the third constructor argument is
                // null, and no row reads it.
                branchInfo.addressInfo = new BranchAddress(branch.getAddress().getStreet(),
                        branch.getAddress().getCity(),
                        null,
                        branch.getAddress().getZipCode());
            } else {
                // An all-null address hides the street, zip code and city rows.
                branchInfo.addressInfo = new BranchAddress(null, null, null, null);
            }

            // Needs a non-null type list; the placeholder branch supplies an empty one, giving
            // false.
            branchInfo.isBranch = !branch.getBranchTypes().isEmpty();

            return branchInfo;
        }

        return null;
    }

    private void populateTextView(int viewId, int textViewId, String value){
        LinearLayout linearLayout = rootView.findViewById(viewId);
        // Visibility is set in both branches, so a row hidden earlier shows again once it has a
        // value.
        if(value != null && !value.isEmpty()){
            linearLayout.setVisibility(View.VISIBLE);
            TextView textView = rootView.findViewById(textViewId);
            textView.setText(value);
        }else{
            linearLayout.setVisibility(View.GONE);
        }
    }

    private void populateHeaders(BranchInfo branchInfo){
        Drawable drawable;

        // An exact, case-sensitive match on the display text; any other text gets the ic_bt_badge
        // drawable. The chosen drawable fills both the header background and the round icon.
        if(branchInfo.type.equals("ATM")){
            drawable = getResources().getDrawable(R.drawable.ic_atm_badge);
        }else{
            drawable = getResources().getDrawable(R.drawable.ic_bt_badge);
        }

        rootView.findViewById(R.id.header_background_image).setBackground(drawable);
        ((CircleImageView)rootView.findViewById(R.id.branch_icon_image)).setImageDrawable(drawable);

    }

    private void createNavigateToBottomMenu() {
        // The actions layout itself is passed as the view, and findViewById matches the view it is
        // called on. The layout is invalidated and re-laid out so the added buttons appear.
        LinearLayout linearLayout = rootView.findViewById(R.id.bottomMenuActionsLinearLayout);
        BranchesBottomBarHelper.createBottomOptions(branch, linearLayout, getActivity(), branchesPresenter, true);
        linearLayout.invalidate();
        linearLayout.requestLayout();
    }

    @Override
    public boolean onBackPressed() {
        // Casts the application's top activity to PrivateActivity, so this handler only works
        // while that activity is on top.
        PrivateActivity activity = (PrivateActivity) MobileApplicationClass.getInstance().getTopActivity();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Counts every fragment the manager holds, not back stack entries.
        int fragmentStackSize = fragmentManager.getFragments().size();

        // With more than one fragment, this pops the back stack up to and including the entry
        // named by this class's canonical name, and also removes this fragment directly.
        // commitAllowingStateLoss lets the removal go through even after state has been saved.
        if(fragmentStackSize > 1) {
            fragmentManager.popBackStack(getClass().getCanonicalName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();

            activity.formatToolbarIcons();
        }

        // The first fragment in the manager is treated as the base screen. It gets its title back
        // and, if it implements BaseFragmentNavigationInterface, is told it is on top again.
        Fragment basefragment = fragmentManager.getFragments().get(0);
        if(basefragment instanceof BaseFragment) {
            ((BaseFragment)basefragment).setActionBarTitle();
            // Back navigation is switched off only when a single fragment was counted; a count of
            // 2 gives 1 and leaves it on.
            if (fragmentStackSize - 1 == 0) {
                activity.setupNavigationBack(false);
            }

            if(basefragment instanceof BaseFragmentNavigationInterface){
                ((BaseFragmentNavigationInterface)basefragment).onFragmentBackToTop();
            }
        }

        // Every call reports the back press as handled.
        return true;

    }

    /**
     * Plain holder of display values built by getBranchInfo; fields stay null when the branch
     * lacks the data.
     */
    private static class BranchInfo{
        String type;
        String title;
        String hours;
        String phone;
        String email;
        BranchAddress addressInfo;
        boolean isBranch;

        BranchInfo(){}
    }
}
