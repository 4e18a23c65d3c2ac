/*
 * Screen where a user renames products, changes their visibility and reorders them, grouped by
 * type in an expandable, drag-sortable list. On first creation it requests every product type,
 * keeps only active or blocked cards, then sorts and groups the products and builds the list. A
 * retained instance reuses the last response instead of fetching again. The adapter reports edits
 * through the CustomizePersonalAccountInterface callbacks, which send personalization or dashboard
 * requests through the injected presenters, and the results arrive in the matching success and
 * failure callbacks. Reordering is only collected per group while the screen is open, and it is
 * sent as one full ordering in onStop.
 */
package com.obledor.com.bt.btprivate.settings.customize.accounts;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.accountPersonalization.AccountPersonalizationPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.accountPersonalization.AccountPersonalizationView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.accountPersonalization.AccountPersonalizationInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.accounts.AccountsCustomizationExpandableListAdapter;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.CustomizePersonalAccountInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.presenters.CustomizeProductsPresenter;
import com.obledor.com.bt.network.presenters.UpdateDashboardPresenter;
import com.obledor.com.bt.network.views.CustomizeProductsView;
import com.obledor.com.bt.network.views.UpdateDashboardView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

public class CustomizeAccountsFragment extends BaseFragment implements
        ProductsView,
        AccountPersonalizationView,
        UpdateDashboardView,
        CustomizeProductsView,
        CustomizePersonalAccountInterface,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener {

    /**
     * The class hash code, passed as the tag in every input and presenter call below.
     */
    private static final Integer COMPONENT_TAG = CustomizeAccountsFragment.class.hashCode();
    /**
     * Maps the remapped product type to that group's products in sort order. It is null until
     * formatListView first runs, and it is rebuilt from scratch each time that method runs.
     */
    HashMap<Integer, ArrayList<CustomerProduct>> prodsHashMap;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    @InjectPresenter
    AccountPersonalizationPresenter accountPersonalizationPresenter;
    @InjectPresenter
    UpdateDashboardPresenter updateDashboardPresenter;
    @InjectPresenter
    CustomizeProductsPresenter customizeProductsPresenter;
    private SuperRelativeLayout fragmentView;
    private RecyclerView customizeRV;
    CustomizeAccountsExpandableDataProvider dataProvider;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private AccountsCustomizationExpandableListAdapter mAdapter;
    /**
     * Expandable manager state read back from the saved bundle; it is null on first creation.
     */
    Parcelable eimSavedState;
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    private ResponseCustomerProducts responseCustomerProducts;
    private CustomerProduct selectedAccount;
    private String saveName;
    private Integer selectedType = -1;
    private boolean isBt24Visibility = false;
    /**
     * Position handed in by the adapter for the row being edited. It stays (-1, -1) until the
     * first rename or visibility callback, and onAccountPersonalizationSuccess reads it to update
     * that row.
     */
    private Pair<Integer, Integer> customSelectedPosition = new Pair<>(-1, -1);
    /**
     * Maps a group key to the ordered ids of a group the user has reordered. Groups never dragged
     * have no entry and keep their current order when onStop sends the full list.
     */
    HashMap<Integer, List<String>> pendingAccountsToOrder = new HashMap<>();

    public static CustomizeAccountsFragment newInstance() {
        return new CustomizeAccountsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_accounts,
                container, false);
        formatToolbarIcons();
        customizeRV = fragmentView.findViewById(R.id.customizeRV);

        // A missing bundle gives null here, and the manager is then created without prior state.
        eimSavedState = savedInstanceState != null
                ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);

        mLayoutManager = new LinearLayoutManager(getContext());

        // Must run after the manager is created, because it registers this fragment as that
        // manager's expand and collapse listener.
        initExpandableRecyclerView();
        showToolbarBackArrow(this::onBackPressed);

        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps responseCustomerProducts and the maps across configuration
        // changes. The branch below therefore rebuilds the list from the held response instead of
        // fetching again.
        setRetainInstance(true);
        if (responseCustomerProducts != null) {
            formatListView();
        } else {
            getCheckingAccounts();
        }
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.menu_MyBt_Customise_customiseProducts));
    }

    // Groups type 17 under type 1 and card types 2 and 3 under type 51
    private CustomerProduct changeTypes(CustomerProduct prod) {
        // Mutates the product in place and returns the same object, so the types inside
        // responseCustomerProducts change as well; other types pass through unchanged.
        if (prod.getType() == AccountsHelper.TYPE_DEPOSIT) {
            prod.setType(AccountsHelper.TYPE_SAVINGS);
        } else if (prod.getType() == AccountsHelper.TYPE_DEBIT_CARD || prod.getType() == AccountsHelper.TYPE_CREDIT_CARD) {
            prod.setType(AccountsHelper.GROUP_CARDS);
        }
        return prod;
    }

    private void formatListView() {
        // Cards of types 2 and 3 are kept only when the active-or-blocked predicate holds;
        // getValidCustomerProducts decides how all other products are filtered.
        ArrayList<CustomerProductsPredicate> predicates = new ArrayList<>();
        predicates.add(getPredicateForCardActiveOrBlocked(2));
        predicates.add(getPredicateForCardActiveOrBlocked(3));
        prodsHashMap = new HashMap<>();
        List<CustomerProduct> products = AccountsHelper.getValidCustomerProducts(responseCustomerProducts.getResult().getListCustomerProducts(), predicates);
        // Sorting before grouping keeps each group's list in sort order, because products are
        // appended in this order. The HashMap itself gives the groups no key order.
        Collections.sort(products);

        for (CustomerProduct customerProduct : products) {
            // Example: sorted products A (type 17), B (type 1) and C (type 2) give the map 1 → [A,
            // B] and 51 → [C].
            CustomerProduct prod = changeTypes(customerProduct);
            if (prodsHashMap.containsKey(prod.getType())) {
                prodsHashMap.get(prod.getType()).add(prod);
            } else {
                ArrayList<CustomerProduct> prodList = new ArrayList<>();
                prodList.add(prod);
                prodsHashMap.put(prod.getType(), prodList);
            }
        }

        // An adapter already on this view means loadExpandableRecyclerView ran for it, so
        // dataProvider and mAdapter exist and are refreshed in place. A new view after a
        // retained-instance recreate has no adapter and gets a full build.
        if (customizeRV.getAdapter() != null) {
            reloadExpandableRecyclerView(prodsHashMap);
        } else {
            loadExpandableRecyclerView(prodsHashMap);
        }
    }

    private CustomerProductsPredicate getPredicateForCardActiveOrBlocked(int cardType) {
        return new CustomerProductsPredicate(cardType, AccountsHelper.getPredicateCardActiveOrBlocked());
    }

    protected void getCheckingAccounts() {
        // Asks for every product type, and the answer comes back through onGetProductsSuccess or
        // onGetProductsFailed. The retry button and a successful dashboard change also run this
        // method.
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, (ArrayList) AccountsHelper.getAllProdTypes(), null, false, 0);
        productsPresenter.getProducts(productsInput);
    }

    private void customizeAccount(String accountName) {
        // Ignores calls that arrive before any account has been chosen through the adapter
        // callbacks.
        if(selectedAccount == null) {
            return;
        }
        // Cards are identified by id and other products by number. The reorder list uses the same
        // split, except that it takes the display number.
        String accountId = AccountsHelper.isCardProduct(selectedAccount) ? selectedAccount.getId() : selectedAccount.getNumber();
        // An empty or null name falls back to the product's current name. That is how
        // hasBt24Visibility resends the existing name together with the current default and
        // visible flags.
        AccountPersonalizationInput input = new AccountPersonalizationInput(
                COMPONENT_TAG,
                null,
                TextUtils.isEmpty(accountName) ? selectedAccount.getName() : accountName,
                accountId,
                selectedAccount.getDefault(),
                selectedAccount.getVisible()

        );
        accountPersonalizationPresenter.makeAccountPersonalization(input);
    }

    @Override
    public void onAccountPersonalizationSuccess(ResponseAccountPersonalization responseAccountPersonalization) {
        // Only a result of Boolean true counts as success; a null response, a null result or false
        // all show the failure message.
        if (responseAccountPersonalization != null &&
                responseAccountPersonalization.getResult() != null &&
                responseAccountPersonalization.getResult()) {
            // Updates the edited row in place rather than refetching, then asks NetworkService to
            // clean the cached responses for the personalization and product-list paths.
            mAdapter.changeNameAccount(customSelectedPosition, saveName);
            NetworkService.cleanResponseFromCache("private/customer/accountPersonalization");
            NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
            showDialogTopSuccessMessage(getResources().getString(R.string.personalization_accounts_success));
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.personalization_accounts_failure));
        }
    }

    @Override
    public void onAccountPersonalizationFailed(String visibleMessage, ErrorObj errorObj) {
        showDialogTopErrorMessage(getString(R.string.personalization_accounts_failure));
    }

    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        // A null response leaves the screen as it was. An empty list shows the empty view and
        // skips formatListView, so prodsHashMap keeps its previous value, which is null on the
        // first load.
        if (responseCustomerProducts != null) {
            this.responseCustomerProducts = responseCustomerProducts;
            if (responseCustomerProducts.getResult().getListCustomerProducts().isEmpty()) {
                fragmentView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                customizeRV.setVisibility(View.GONE);
            } else {
                fragmentView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                customizeRV.setVisibility(View.VISIBLE);
                formatListView();
            }
        }
    }

    @Override
    public void onGetProductsFailed(String visibleMessage, ErrorObj errorObj) {
        // The retry button reruns getCheckingAccounts, and the other button goes to the dashboard.
        showAlertWithTwoButtons(null, NetworkErrorManagement.getInstance().getVisibleMessage(visibleMessage, errorObj),
                getAlertButtonOfRetry(), getAlertButtonOfGotoDashboard(), 1, true);
    }

    private AlertButtonObject getAlertButtonOfGotoDashboard() {
        return new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard),
                this::gotoDashboard);
    }

    private AlertButtonObject getAlertButtonOfRetry() {
        return new AlertButtonObject(getResources().getString(R.string.error_retry),
                this::getCheckingAccounts);
    }

    @Override
    public void onUpdateDashboardSuccess() {
        showDialogTopSuccessMessage(getResources().getString(R.string.personalization_accounts_success));
        // Refetches the products so the list reflects the changed dashboard visibility.
        getCheckingAccounts();
    }

    @Override
    public void onUpdateDashboardFailed(String visibleMessage) {
        showDialogTopErrorMessage(visibleMessage);
    }

    /**
     * Builds the id list that the order request takes, keeping the given order: the id for cards
     * and the display number for other products.
     */
    private List<String> getAccountNumbersList(List<CustomerProduct> customerProducts) {
        List<String> accounts = new ArrayList<>();
        for (CustomerProduct product : customerProducts) {
            if (AccountsHelper.isCardProduct(product)) {
                accounts.add(product.getId());
            } else {
                accounts.add(product.getDisplayNumber());
            }
        }
        return accounts;
    }

    public void callCustomizeProductsOrder(List<String> accountNumbers) {
        customizeProductsPresenter.customizeProductsOrder(COMPONENT_TAG, accountNumbers);
    }

    @Override
    public void onCustomizeProductsSuccess() {
        // The screen's data is not touched here; only the cached product-list response is cleaned.
        NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
    }

    @Override
    public void onCustomizeProductsFailed(String visibleMessage) {
        showDialogTopErrorMessage(visibleMessage);
    }

    @Override
    public boolean onBackPressed() {
        // Shows the dialog instead of leaving and returns true, so the back press counts as
        // handled.
        showViewProfileDialogCustomizeMenu();
        return true;
    }

    @Override
    public void onStop() {
        // Nothing is sent unless some group was reordered. The full list covers every group, using
        // the pending order for reordered groups and the current order for the rest, taken in
        // keySet order. Example: groups 1 [A, B] and 51 [C, D], with 51 dragged to [D, C], send A,
        // B, D, C or D, C, A, B, depending on HashMap order.
        if (pendingAccountsToOrder.size() > 0 && prodsHashMap.size() > 0) {
            List<String> oldOrderList = new ArrayList<>();
            for(Integer key: prodsHashMap.keySet() ){
                if(pendingAccountsToOrder.containsKey(key)){
                    oldOrderList.addAll(Objects.requireNonNull(pendingAccountsToOrder.get(key)));
                    continue;
                }
                for (CustomerProduct customerProduct: Objects.requireNonNull(prodsHashMap.get(key))) {
                    if (AccountsHelper.isCardProduct(customerProduct)) {
                        oldOrderList.add(customerProduct.getId());
                    } else {
                        oldOrderList.add(customerProduct.getDisplayNumber());
                    }
                }
            }

            // Sent before super.onStop; the outcome returns through onCustomizeProductsSuccess or
            // onCustomizeProductsFailed.
            callCustomizeProductsOrder(oldOrderList);
        }

        super.onStop();
    }

    /**
     * Registered as the collapse and expand listener in initExpandableRecyclerView; neither event
     * triggers any action on this screen.
     */
    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }
    //EXPANDABLE LIST VIEW

    void initExpandableRecyclerView() {
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

        // Every group starts expanded, so all products show without tapping a header.
        mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);

        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while an item animation runs.
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);

        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Dragging starts only on a long press, never from plain movement. With the can-drop check
        // off, the adapter is not asked whether a drop position is allowed.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setCheckCanDropEnabled(false);
    }

    void reloadExpandableRecyclerView(HashMap<Integer, ArrayList<CustomerProduct>> itemsGroup) {
        // Reuses the provider and adapter made by loadExpandableRecyclerView, so it must not run
        // before that method. notifyDataSetChanged then redraws every row.
        dataProvider.setItems(itemsGroup);
        mAdapter.setItems(dataProvider);
        mAdapter.notifyDataSetChanged();
    }

    void loadExpandableRecyclerView(HashMap<Integer, ArrayList<CustomerProduct>> itemsGroup) {
        dataProvider = new CustomizeAccountsExpandableDataProvider(itemsGroup);
        mAdapter = new AccountsCustomizationExpandableListAdapter(mRecyclerViewExpandableItemManager, dataProvider, this);
        // The expandable wrapper sits inside the drag-drop wrapper, so the RecyclerView receives
        // the outer drag-drop adapter.
        RecyclerView.Adapter adapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);       // wrap for expanding
        adapter = mRecyclerViewDragDropManager.createWrappedAdapter(adapter);       // wrap for dragging

        final GeneralItemAnimator animator;
        animator = new DraggableItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // The cast throws ClassCastException unless custom_shadow resolves to a nine-patch
        // drawable.
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(
                (NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.custom_shadow));

        // Change RecyclerView adapter
        customizeRV.setLayoutManager(mLayoutManager);
        if (customizeRV.getAdapter() != null) {
            // Passing true removes and recycles the views bound by the old adapter.
            customizeRV.swapAdapter(adapter, true);
        } else {
            customizeRV.setAdapter(adapter);
        }
        customizeRV.setItemAnimator(animator);
        customizeRV.setHasFixedSize(false);

        // This runs once per view, because formatListView only reaches this method when the list
        // has no adapter yet.
        customizeRV.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_space), false));

        mRecyclerViewTouchActionGuardManager.attachRecyclerView(customizeRV);
        mRecyclerViewDragDropManager.attachRecyclerView(customizeRV);
        mRecyclerViewExpandableItemManager.attachRecyclerView(customizeRV);

    }

    @Override
    public void hasChangedPersonalAccount(CustomerProduct customerProduct, int groupPosition, Pair<Integer, Integer> customSelectedPosition, String customName) {
        // Stores the row position and the name before the request goes out, because
        // onAccountPersonalizationSuccess reads these fields rather than the response.
        selectedType = customerProduct.getType();
        this.customSelectedPosition = customSelectedPosition;
        this.saveName = customName;
        isBt24Visibility = false;
        selectedAccount = customerProduct;
        customizeAccount(customName);
    }

    @Override
    public void hasDashboardVisibility(Pair<Integer, Integer> customSelectedPosition, String accountID, boolean isVisible) {
        // The position argument is not used here. A success arrives in onUpdateDashboardSuccess,
        // which refetches the whole list.
        updateDashboardPresenter.changeVisibility(COMPONENT_TAG, accountID, isVisible);
    }

    @Override
    public void hasBt24Visibility(CustomerProduct customerProduct, int group, Pair<Integer, Integer> customSelectedPosition) {
        selectedType = customerProduct.getType();
        this.customSelectedPosition = customSelectedPosition;
        isBt24Visibility = true;
        selectedAccount = customerProduct;
        // Passing null keeps the product's current name in the request, so only the flags held on
        // the product decide what changes.
        customizeAccount(null);
    }

    @Override
    public void changePendingAccountsOrder(Integer key, List<CustomerProduct> customerProductList) {
        // A later reorder of the same group replaces its earlier list, and only onStop reads these
        // entries.
        pendingAccountsToOrder.put(key, getAccountNumbersList(customerProductList));
    }

    /**
     * This overload and the one below do nothing; the overloads that take a custom name or an
     * account id carry the work.
     */
    @Override
    public void hasChangedPersonalAccount(CustomerProduct customerProduct, int groupPosition, Pair<Integer, Integer> customSelectedPosition) {
    }

    @Override
    public void hasDashboardVisibility(CustomerProduct customerProduct, int groupPosition, Pair<Integer, Integer> customSelectedPosition, String accountID, boolean isVisible) {
    }
}
