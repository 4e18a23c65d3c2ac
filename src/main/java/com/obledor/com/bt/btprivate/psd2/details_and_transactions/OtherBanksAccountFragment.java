/*
 * Top-level screen for accounts at other banks: an account chooser above a
 * details-and-transactions container. onCreate reads the preselected account number, a
 * back-navigation action and a skill value from the page data. It retains the instance and places
 * the chooser. onCreateView shows a loading state and builds a first container before any account
 * is chosen. That container shows only its tab bar, because it opens a tab only for a non-null
 * account. Each chooser selection stores the account, builds a new container for it and hides the
 * loading state. tabSelected records the tab the container reports, so the next container opens on
 * that tab.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerConfigList;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.components.chooser.OtherBanksAccountChooserConfig;
import com.obledor.com.bt.components.chooser.OtherBanksAccountChooserFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.ContainerPositionInterface;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class OtherBanksAccountFragment extends BaseFragment implements OtherBanksAccountChooserFragment.OnAccountSelectedInterface, BaseFragmentNavigationInterface, ContainerPositionInterface {
    /**
     * Key in the page's other data whose value is copied onto every selected account with
     * setSkill.
     */
    public final static String BANK_SKILL = "BANK_SKILL";

    private SuperRelativeLayout rootView;
    private OtherBanksAccount selectedOtherBanksAccount;
    private String navigationBack;

    private OtherBanksAccountChooserFragment otherBanksAccountChooserFragment;
    private FloatingActionButton floatingActionButton;
    private String accountSkill;
    /**
     * -1 means no tab has been chosen yet. The container maps a negative index to its details tab.
     */
    private int selectedTabIndex = -1;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String paramAccountNumber = getPageData() != null ? getPageData().getSelectedProductNumber() : null;

        if(getPageData() != null && getPageData().getOtherData()!= null){
            navigationBack = getPageData().getOtherData().get("NAVIGATION_BACK") != null ?
                    (String) getPageData().getOtherData().get("NAVIGATION_BACK") : null;

            accountSkill = getPageData().getOtherData().get(BANK_SKILL) != null ?
                    (String) getPageData().getOtherData().get(BANK_SKILL) : null;
        }

        // Keeps this instance, and so the chooser field, across configuration changes, so the null
        // check below reuses the existing chooser.
        setRetainInstance(true);

        OtherBanksAccountChooserConfig chooserConfig = new OtherBanksAccountChooserConfig()
                .setTitleAboveSelector(getResources().getString(R.string.add_account_other_bank_details_chooser_account))
                .setTitleOfDialog(getResources().getString(R.string.add_account_other_bank_details_chooser_account))
                .setProductNumberSelected(paramAccountNumber);

        if (otherBanksAccountChooserFragment == null) {
            otherBanksAccountChooserFragment = OtherBanksAccountChooserFragment.newInstance(chooserConfig);
            otherBanksAccountChooserFragment.setOnAccountSelectedInterface(this);
        }

        // Runs on every onCreate, reattaching the same chooser instance to its frame.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, otherBanksAccountChooserFragment).commit();
        ((BaseActivity) getActivity()).setupNavigationBack(true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_account_other_bank, container, false);

        // Must run before updateDetails, which uses floatingActionButton.
        bindView(rootView);

        // Hidden again by onAccountSelected or onGetAccountsError, whichever the chooser calls.
        rootView.showLoadingView();

        updateDetails();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.add_account_other_bank_details_title));
        // Both this arrow and the one in onFragmentBackToTop route through onBackPressed below, so
        // NAVIGATION_BACK is honoured either way.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onFragmentBackToTop() {
        setToolbarVisivel(false);

        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    /**
     * Opens a one-entry quick menu to copy the IBAN. It reads selectedOtherBanksAccount, so an
     * account must already be chosen.
     */
    private void onViewClicked() {
        NavigationDrawerConfigList navigationDrawerConfigList = new NavigationDrawerConfigList();
        navigationDrawerConfigList.add(new NavigationDrawerObject(R.drawable.ic_iban, R.string.quick_actions_copy_iban, "action_copy", null));

        FabMenuDialog fragment = FabMenuDialog.newInstance(new NavigationDrawerObject(-1, null, navigationDrawerConfigList), selectedOtherBanksAccount.getAccountNumber(), selectedOtherBanksAccount.getIban());
        fragment.show(getFragmentManager(), "fabMenu");
    }

    public boolean onBackPressed() {
        // When the page supplied NAVIGATION_BACK, that action is parsed and run instead of the
        // default back handling.
        return navigationBack != null ? MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getContext(), navigationBack, null) : super.onBackPressed();
    }

    private void updateDetails() {
        // The button is hidden each time the details are rebuilt.
        floatingActionButton.setVisibility(View.GONE);

        // For example, after the user opened transactions (tabSelected stored 1), picking another
        // account builds the new container on tab 1. Before any tab report, -1 opens details.
        OtherBanksAccountDetailsAndTransactionsContainerFragment otherBanksAccountDetailsAndTransactionsContainerFragment = OtherBanksAccountDetailsAndTransactionsContainerFragment.newInstance(selectedOtherBanksAccount, selectedTabIndex);
        otherBanksAccountDetailsAndTransactionsContainerFragment.setContainerPositionInterface(this);

        NestedScrollView nestedScrollView = rootView.findViewById(R.id.other_banks_accounts_nested_scroll);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScroll, int i, int scroll, int i2, int i3) {
                // The listener's arguments are (view, scrollX, scrollY, oldScrollX, oldScrollY),
                // so the new and old vertical offsets are what get forwarded. Each updateDetails
                // call replaces this listener, so events go only to the newest container.
                otherBanksAccountDetailsAndTransactionsContainerFragment.onScrollChange(nestedScroll,scroll, i3, this, null);
            }
        });

        getChildFragmentManager().beginTransaction().replace(R.id.product_details_frame, otherBanksAccountDetailsAndTransactionsContainerFragment).commit();
    }

    @Override
    public void onAccountSelected(OtherBanksAccount otherBanksAccount) {
        selectedOtherBanksAccount = otherBanksAccount;
        // Sets the skill on the object the chooser passed, which may be null if the page data had
        // no BANK_SKILL.
        selectedOtherBanksAccount.setSkill(accountSkill);

        updateDetails();

        rootView.hideLoadingView();
    }

    @Override
    public void onGetAccountsError(String value, ErrorObj getMasterDataObj) {
        showWarningMessage(rootView, value);

        rootView.hideLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the toolbar back action that was set while this view existed.
        removeToolbarBackArrowAction();
    }

    @Override
    public void tabSelected(int position) {
        // Called back by the container on each tab change.
        selectedTabIndex = position;
    }

    private void bindView(View rootView) {
        floatingActionButton = rootView.findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(view -> {
            onViewClicked();
        });
    }
}
