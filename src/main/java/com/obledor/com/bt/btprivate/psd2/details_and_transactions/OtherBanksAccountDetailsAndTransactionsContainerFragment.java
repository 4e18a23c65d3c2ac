/*
 * Hosts the two-tab screen for an account at another bank: a tab bar plus a content frame that
 * holds either the details or the transactions fragment. newInstance stores the account and
 * starting tab in the arguments, and onCreate reads them back. onViewCreated builds the tab bar
 * first, which also sets the child fragment manager, then opens the starting tab, but only when an
 * account is present. Each tab selection swaps the content fragment and reports the index to an
 * optional ContainerPositionInterface, so the parent can reopen the same tab later. Scroll events
 * from the parent reach the transactions fragment through onScrollChange.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.controller.TabFragmentControllerPhone;
import com.obledor.com.bt.interfaces.ContainerPositionInterface;
import com.obledor.com.bt.interfaces.tabfragment.OnTabSelectedListener;

import java.util.ArrayList;

public class OtherBanksAccountDetailsAndTransactionsContainerFragment extends BaseFragment implements OnTabSelectedListener {
    private static final String BUNDLE_OBJECT = "OBJECT";
    private static final String BUNDLE_ACTIVE_TAB = "ACTIVE_TAB";
    private FragmentManager fragmentManager;
    private OtherBanksAccount otherBanksAccount;
    private int activeTab;
    /**
     * Receives each selected tab index. It may be null, in which case the index is not reported.
     */
    private ContainerPositionInterface containerPositionInterface;

    /**
     * These values must match the order of the labels added in formatTabController: details first
     * (0), transactions second (1).
     */
    public static final int TAB_DETAILS = 0;
    public static final int TAB_TRANSACTIONS = 1;
    /**
     * Held so scroll events can be forwarded to it. It stays null until the transactions tab has
     * been opened once.
     */
    private OtherBanksAccountTransactionsFragment otherBanksAccountTransactionsFragment;

    public OtherBanksAccountDetailsAndTransactionsContainerFragment() {

    }

    public static OtherBanksAccountDetailsAndTransactionsContainerFragment newInstance(OtherBanksAccount otherBanksAccount, int activeTab) {
        OtherBanksAccountDetailsAndTransactionsContainerFragment fragment = new OtherBanksAccountDetailsAndTransactionsContainerFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_OBJECT, otherBanksAccount);
        // A negative index becomes TAB_DETAILS. For example, a caller passing -1 for "no previous
        // tab" opens on details (0).
        args.putInt(BUNDLE_ACTIVE_TAB, activeTab < 0 ? TAB_DETAILS : activeTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(BUNDLE_OBJECT)) {
                otherBanksAccount = (OtherBanksAccount) getArguments().getSerializable(BUNDLE_OBJECT);
            }
            if (getArguments().containsKey(BUNDLE_OBJECT)) {
                activeTab = getArguments().getInt(BUNDLE_ACTIVE_TAB);
            } else {
                activeTab = TAB_DETAILS;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout superRelativeLayout = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_products_details_container, container, false);
        setActionBarTitle(getString(R.string.other_bank_accounts_details));

        // The back action clears itself from the toolbar before delegating to the activity's back
        // handling.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                removeToolbarBackArrowAction();
                getActivity().onBackPressed();
            }
        });

        return superRelativeLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before onTabSelected, because it is what assigns fragmentManager.
        formatTabController();
        if (otherBanksAccount != null) {
            onTabSelected(activeTab);
        }
    }

    @Override
    public void onTabSelected(int tabPosition) {
        if (tabPosition == TAB_DETAILS) {
            // A new details fragment is created on each selection, replacing whatever the content
            // frame held.
            fragmentManager.beginTransaction().replace(R.id.products_content_frame_fl, OtherBanksAccountDetailsFragment.newInstance(otherBanksAccount)).commit();
        } else if (tabPosition == TAB_TRANSACTIONS) {
            otherBanksAccountTransactionsFragment = OtherBanksAccountTransactionsFragment.newInstance(otherBanksAccount);
            fragmentManager.beginTransaction().replace(R.id.products_content_frame_fl, otherBanksAccountTransactionsFragment).commit();
        }

        if (containerPositionInterface != null) {
            // Any index is reported here, including one that matched neither tab and so replaced
            // nothing.
            containerPositionInterface.tabSelected(tabPosition);
        }
    }

    public void setContainerPositionInterface(ContainerPositionInterface containerPositionInterface) {
        this.containerPositionInterface = containerPositionInterface;
    }

    private void formatTabController() {
        if (fragmentManager == null) {
            // Uses the child manager, so the tab bar and content fragments belong to this
            // fragment.
            fragmentManager = getChildFragmentManager();
        }

        ArrayList<Integer> optionsList = new ArrayList<>();
        optionsList.add(R.string.add_account_other_bank_tab_details_label);
        optionsList.add(R.string.add_account_other_bank_tab_transactions_label);

        // This fragment is passed as the tab listener, and activeTab is passed so the tab bar
        // starts on the same tab that onViewCreated opens.
        TabFragmentControllerPhone tabFragmentControllerPhone = TabFragmentControllerPhone.newInstance(new ArrayList<Integer>(), optionsList, this, false, activeTab);
        tabFragmentControllerPhone.setSelectedView(activeTab);
        fragmentManager.beginTransaction().replace(R.id.products_tab_fragment_fl, tabFragmentControllerPhone).commit();
    }

    public void onScrollChange(View nestedScroll,int newScroll, int oldScroll, NestedScrollView.OnScrollChangeListener scrollChangeListener, ViewTreeObserver.OnScrollChangedListener scrollChangedListener){
        // Events are dropped until a transactions fragment exists.
        if(otherBanksAccountTransactionsFragment != null){
            otherBanksAccountTransactionsFragment.onScrollChange(nestedScroll, newScroll, oldScroll, scrollChangeListener, scrollChangedListener);
        }
    }
}
