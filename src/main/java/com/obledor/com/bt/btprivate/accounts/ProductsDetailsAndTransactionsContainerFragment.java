/*
 * Hosts a product's details and transactions screens behind a two-tab controller, placing both
 * through this fragment's child fragment manager. onCreate reads the container type string and the
 * product from the arguments. onViewCreated maps the type to a tab index, installs the tab
 * controller and calls updateContent to select the matching tab. onTabSelected, reached from there
 * and from the tab controller as its listener, swaps the content frame, sets the toolbar title,
 * records the index and notifies an optional position listener. formatTabController must run
 * first, because it sets the fragmentManager that onTabSelected uses.
 */
package com.obledor.com.bt.btprivate.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.DetailsAdapterFragment;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.controller.TabFragmentControllerPhone;
import com.obledor.com.bt.interfaces.CardInterface;
import com.obledor.com.bt.interfaces.ContainerPositionInterface;
import com.obledor.com.bt.interfaces.tabfragment.OnTabSelectedListener;
import com.obledor.com.bt.utils.AccountsHelper;

import java.util.ArrayList;

public class ProductsDetailsAndTransactionsContainerFragment extends BaseFragment implements OnTabSelectedListener,
        CardInterface {

    private static final Integer COMPONENT_TAG = ProductsDetailsAndTransactionsContainerFragment.class.hashCode();

    private static final String CONTAINER_TYPE = "CONTAINER_TYPE";
    private static final String ACCOUNT = "ACCOUNT";

    protected SuperRelativeLayout rootView;
    private ProductsTransactionsFragment transactionsFragment;

    /**
     * Set to the child fragment manager in formatTabController and null before that, so
     * onTabSelected must not run earlier.
     */
    private FragmentManager fragmentManager;

    protected CustomerProduct productSelected;

    protected static final int DETAILS_POSITION_TAG = 0;
    protected static final int TRANSACTIONS_POSITION_TAG = 1;

    /**
     * Index of the tab shown: 0 is details, 1 is transactions. It starts at details.
     */
    protected int selectedContainerIndex = DETAILS_POSITION_TAG;

    protected String containerType;

    /**
     * Optional. It is told the index after every onTabSelected call, even for an index that
     * matches neither tab.
     */
    private ContainerPositionInterface containerPositionInterface;
    /**
     * Passed to each DetailsAdapterFragment when the details tab is built, so it must be set
     * before that tab is selected to reach the new fragment.
     */
    private DetailsAdapterFragment.OnLoadDetails onLoadDetailsListener;

    protected static final String TAG = "ProductsDetailsAndTransactionsContainerFragment";

    public static ProductsDetailsAndTransactionsContainerFragment newInstance(String containerType, CustomerProduct account) {
        ProductsDetailsAndTransactionsContainerFragment accountsDetailsContainerFragment = new ProductsDetailsAndTransactionsContainerFragment();
        Bundle args = new Bundle();
        args.putString(CONTAINER_TYPE, containerType);
        args.putSerializable(ACCOUNT, account);
        accountsDetailsContainerFragment.setArguments(args);
        // The index is stored only on the instance, not in the arguments. After recreation it
        // starts at DETAILS until onViewCreated derives it again from containerType.
        accountsDetailsContainerFragment.setSelectedContainerIndex(getSelectedContainerIndex(containerType));
        return accountsDetailsContainerFragment;
    }

    /**
     * Unknown types such as "FOO" fall back to the details tab. A null type makes the String
     * switch throw NullPointerException.
     */
    protected static int getSelectedContainerIndex(String containerType) {
        switch (containerType) {
            case "ACCOUNTS_DETAILS":
                return DETAILS_POSITION_TAG;
            case "ACCOUNTS_TRANSACTIONS":
                return TRANSACTIONS_POSITION_TAG;
            default:
                return DETAILS_POSITION_TAG;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Fields are only overwritten for keys that are present, so missing keys leave
            // productSelected or containerType null.
            if (getArguments().containsKey(ACCOUNT)) {
                productSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT);
            }

            if (getArguments().containsKey(CONTAINER_TYPE)) {
                containerType = getArguments().getString(CONTAINER_TYPE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_products_details_container, container, false);

        // The back action does nothing once the fragment has lost its activity. Otherwise it
        // clears itself before delegating to the activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                removeToolbarBackArrowAction();
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Recomputes the index from the argument, so a recreated fragment opens on the same tab
        // the factory chose.
        if (containerType != null) {
            selectedContainerIndex = getSelectedContainerIndex(containerType);
        }
        formatTabController();
        if (productSelected != null) {
            this.updateContent(productSelected);
        }
    }

    /**
     * Replaces the product and reselects the tab matching containerType, which rebuilds the
     * content fragment. An unrecognized type only sets the details title and leaves the content
     * frame untouched. containerType must be non-null, since a null String switch throws.
     */
    public void updateContent(CustomerProduct productSelected) {
        this.productSelected = productSelected;

        switch (containerType) {
            case "ACCOUNTS_DETAILS":
                selectedContainerIndex = DETAILS_POSITION_TAG;
                onTabSelected(selectedContainerIndex);
                break;
            case "ACCOUNTS_TRANSACTIONS":
                selectedContainerIndex = TRANSACTIONS_POSITION_TAG;
                onTabSelected(selectedContainerIndex);
                break;
            default:
                setActionBarTitle(getString(R.string.my_accounts_details));
                break;
        }
    }

    protected void setSelectedContainerIndex(int index) {
        selectedContainerIndex = index;
    }

    /**
     * Index 0 shows a DetailsAdapterFragment and 1 shows a ProductsTransactionsFragment. Any other
     * value changes nothing except the listener call. productSelected must be non-null for both
     * tabs.
     */
    @Override
    public void onTabSelected(int tabIndex) {
        if (tabIndex == DETAILS_POSITION_TAG) {
            DetailsAdapterFragment detailsAdapterFragment = DetailsAdapterFragment.newInstance(productSelected.getType(), productSelected);
            detailsAdapterFragment.setOnLoadDetailsListener(onLoadDetailsListener);
            fragmentManager.beginTransaction()
                    .replace(R.id.products_content_frame_fl, detailsAdapterFragment)
                    .commit();

            setActionBarTitle(getString(AccountsHelper.getDetailsTitleIdByType(productSelected)));

            selectedContainerIndex = DETAILS_POSITION_TAG;
        } else if (tabIndex == TRANSACTIONS_POSITION_TAG) {
            // product types 2 and 3 list their transactions by product id
            if (productSelected.getType().intValue() == 2 || productSelected.getType().intValue() == 3)
                transactionsFragment = ProductsTransactionsFragment.newInstance(productSelected,
                        productSelected.getId());
            else
                transactionsFragment = ProductsTransactionsFragment.newInstance(productSelected,
                        getStateByType(productSelected.getType().intValue()));

            // replace removes the previous content fragment, so transactionsFragment can still
            // refer to one that is no longer added. onScrollChange guards against this with
            // isAdded.
            fragmentManager.beginTransaction()
                    .replace(R.id.products_content_frame_fl, transactionsFragment)
                    .commit();

            setActionBarTitle(getString(AccountsHelper.getTransactionsTitleIdByType(productSelected.getType())));
            selectedContainerIndex = TRANSACTIONS_POSITION_TAG;
        }

        if (containerPositionInterface != null) {
            containerPositionInterface.tabSelected(tabIndex);
        }
    }

    /**
     * Rebuilds the tab controller on each call. The details and transactions titles come in that
     * order to match indices 0 and 1, and this fragment is the selection listener.
     */
    private void formatTabController() {

        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }

        ArrayList<Integer> tabsTitle = new ArrayList<>();
        tabsTitle.add(R.string.general_details);
        tabsTitle.add(R.string.my_accounts_transactions_tab);

        TabFragmentControllerPhone tabFragment = TabFragmentControllerPhone.newInstance(new ArrayList<Integer>(),
                tabsTitle, this, false, selectedContainerIndex);
        tabFragment.setSelectedView(selectedContainerIndex);
        fragmentManager.beginTransaction().replace(R.id.products_tab_fragment_fl,
                tabFragment).commit();
    }

    public ContainerPositionInterface getContainerPositionInterface() {
        return containerPositionInterface;
    }

    public void setContainerPositionInterface(ContainerPositionInterface containerPositionInterface) {
        this.containerPositionInterface = containerPositionInterface;
    }

    @Override
    public void onGetCardId(String cardId) {

    }

    public void setOnLoadDetailsListener(DetailsAdapterFragment.OnLoadDetails onLoadDetailsListener) {
        this.onLoadDetailsListener = onLoadDetailsListener;
    }

    /**
     * Forwards scrolling only while the transactions fragment is attached, so events that arrive
     * while the details tab is shown are dropped.
     */
    public void onScrollChange(View v, int scrollX, int scrollY) {
        if (transactionsFragment != null && transactionsFragment.isAdded())
            transactionsFragment.onScrollChange(v, scrollX, scrollY);
    }

    /**
     * Inverse of getSelectedContainerIndex for the two known indices. Any other index keeps
     * currentContainerType.
     */
    protected static String getContainerTypeBySelectedTabIndex(int index, String currentContainerType) {
        switch (index) {
            case DETAILS_POSITION_TAG:
                return "ACCOUNTS_DETAILS";
            case TRANSACTIONS_POSITION_TAG:
                return "ACCOUNTS_TRANSACTIONS";
            default:
                return currentContainerType;
        }
    }

    // Maps a product type to the state used by the transactions list
    private int getStateByType(int type) {
        // Example: type 1 or 17 gives 4, 12 gives 3, 18 gives 1, and any other type, such as 5,
        // gives 2.
        switch (type) {
            case 1:
            case 17: {
                return 4;
            }
            case 12: {
                return 3;
            }
            case 18: {
                return 1;
            }
            default: {
                return 2;
            }
        }
    }
}
