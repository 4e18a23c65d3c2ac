/*
 * Shows a list of accounts held at other banks, optionally with a horizontal strip of bank names
 * and a search box that filter it. The list comes from the fragment arguments set by newInstance.
 * If that list is empty or null, onActivityCreated asks the presenter, and onGetAccountsSuccess
 * stores the result and builds the adapter. Each search edit rebuilds the visible list from the
 * full responseGetOtherBanksAccounts, first by text and then by the selected bank's skill.
 * Choosing a bank re-sets the search text so that the same filter runs again. onBackPressed and
 * the toolbar arrow both switch to MoreMenuFragment.
 */
package com.obledor.com.bt.btprivate.products;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.products.OtherBanksAccountAdapter;
import com.obledor.com.bt.adapters.products.OtherBanksNameAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBankItem;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.Bank;
import com.obledor.com.bt.network.presenters.OtherBanksAccountsPresenter;
import com.obledor.com.bt.network.views.OtherBanksAccountsView;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UiUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class OtherBanksAccountListFragment extends BaseFragment implements BaseFragmentNavigationInterface, OtherBanksNameAdapter.OtherBanksNameAdapterInterface, OtherBanksAccountsView {

    /**
     * This is the identity hash of the Class object, passed to the presenter with each accounts
     * request. It is stable only within one process run.
     */
    private static final Integer COMPONENT_TAG = OtherBanksAccountListFragment.class.hashCode();
    /**
     * The key shared by loadingManager.waitFor in getAccounts and stopWaitingFor in both result
     * callbacks.
     */
    private static final String SERVICE_GET_ACCOUNTS = "SERVICE_GET_ACCOUNTS";


    @InjectPresenter
    OtherBanksAccountsPresenter otherBanksAccountsPresenter;

    private Unbinder unbinder;
    private SuperRelativeLayout view;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerView_other_banks)
    RecyclerView recyclerViewOtherBanks;

    @BindView(R.id.search_layout_ll)
    ConstraintLayout searchLayoutLl;

    @BindView(R.id.product_chooser_search_et)
    EditText productChooserSearchEt;

    @BindView(R.id.search_iv)
    ImageView searchIv;

    //Adapters
    private OtherBanksAccountAdapter adapter;

    private LoadingManager loadingManager;

    /**
     * The full, unfiltered list that every search starts from. onCreateView replaces it with the
     * argument value, which can be null, so later code checks for null.
     */
    private ArrayList<OtherBankItem> responseGetOtherBanksAccounts = new ArrayList<>();
    /**
     * Stays null until the first search edit. When an existing adapter is reused,
     * formatListViewGetAccounts reapplies this list.
     */
    private ArrayList<OtherBanksAccount> searchOtherBanksAccounts;
    private ArrayList<Bank> banks;
    private int selectedIndex;
    private boolean showSearch = false;
    private boolean isProductChooser = false;
    ProductListItemPositionInterface productListItemPositionInterface;

    private static final String BUNDLE_SELECTED_ACCOUNT_INDEX = "BUNDLE_SELECTED_ACCOUNT_INDEX";
    private static final String BUNDLE_ITEMS = "BUNDLE_ITEMS";
    private static final String BUNDLE_BANKS = "BUNDLE_BANKS";
    private static final String BUNDLE_SHOW_SEARCH = "BUNDLE_SHOW_SEARCH";
    private static final String BUNDLE_IS_PRODUCT_CHOOSER = "BUNDLE_IS_PRODUCT_CHOOSER";
    private Bank selectedBank;
    /**
     * Starts at 0 and is passed to the bank-name adapter as the initial selection. onBankSelected
     * updates it.
     */
    private int selectedBankNameIndex;

    /**
     * The accounts are stored as a Serializable list of OtherBanksAccount. onCreateView reads them
     * back as a list of OtherBankItem.
     */
    public static OtherBanksAccountListFragment newInstance(int selectedAccount,
                                                            ArrayList<OtherBanksAccount> items,
                                                            ArrayList<Bank> banks,
                                                            boolean showSearch,
                                                            boolean isProductChooser) {

        Bundle args = new Bundle();
        args.putInt(BUNDLE_SELECTED_ACCOUNT_INDEX, selectedAccount);
        args.putSerializable(BUNDLE_ITEMS, items);
        args.putSerializable(BUNDLE_BANKS, banks);
        args.putBoolean(BUNDLE_SHOW_SEARCH, showSearch);
        args.putBoolean(BUNDLE_IS_PRODUCT_CHOOSER, isProductChooser);
        OtherBanksAccountListFragment fragment = new OtherBanksAccountListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout or this cast throws. ButterKnife.bind must
        // run before any @BindView field is used below.
        view = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_account_other_bank_account_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadingManager = new LoadingManager(view);
        // The arguments are re-read on every view creation. Any list fetched earlier is therefore
        // replaced by the argument list, and a null list causes onActivityCreated to fetch again.
        if (getArguments() != null) {
            selectedIndex = getArguments().getInt(BUNDLE_SELECTED_ACCOUNT_INDEX, 0);
            responseGetOtherBanksAccounts = (ArrayList<OtherBankItem>) getArguments().getSerializable(BUNDLE_ITEMS);
            if (getArguments().containsKey(BUNDLE_BANKS))
                banks = (ArrayList<Bank>) getArguments().getSerializable(BUNDLE_BANKS);

            showSearch = getArguments().getBoolean(BUNDLE_SHOW_SEARCH);
            isProductChooser = getArguments().getBoolean(BUNDLE_IS_PRODUCT_CHOOSER);
        }
        // Must run after banks has been read from the arguments, because it decides visibility
        // from that list.
        initRecyclerViewOtherBanksNames();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(view.getContext()));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setNestedScrollingEnabled(false);
        // The text watcher is attached only when search is shown. Without it, onBankSelected's
        // text reset triggers no filtering.
        if (showSearch) {
            searchLayoutLl.setVisibility(View.VISIBLE);
            productChooserSearchEt.clearFocus();
            searchTextChangeListener();
            // Enlarges the tap area of searchIv within searchLayoutLl. A tap on the icon opens the
            // keyboard for the search field.
            UiUtils.expandTapArea(searchLayoutLl, searchIv);
            searchIv.setOnClickListener(view -> KeyboardUtils.showSoftKeyboard(productChooserSearchEt));
        } else {
            searchLayoutLl.setVisibility(View.GONE);
        }
        return view;
    }

    private void initRecyclerViewOtherBanksNames() {
        // CollectionUtils.isEmpty also treats null as empty, so a missing BUNDLE_BANKS hides the
        // strip.
        if (!CollectionUtils.isEmpty(banks)) {
            recyclerViewOtherBanks.setVisibility(View.VISIBLE);
            recyclerViewOtherBanks.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerViewOtherBanks.addItemDecoration(new SimpleDividerItemDecoration(view.getContext()));
            OtherBanksNameAdapter adapter = new OtherBanksNameAdapter(this, banks, selectedBankNameIndex, this);
            adapter.setHasStableIds(true);
            recyclerViewOtherBanks.setAdapter(adapter);
        } else {
            recyclerViewOtherBanks.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadToolBar();
        removeToolbarBackArrowAction();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps adapter, the lists and the selection fields across
        // configuration changes. Only the views are recreated.
        setRetainInstance(true);

        // A non-empty list from the arguments skips the network call entirely.
        if (responseGetOtherBanksAccounts != null && !responseGetOtherBanksAccounts.isEmpty()) {
            formatListViewGetAccounts();
        } else {
            getAccounts();
        }

    }

    /**
     * Loading is shown through loadingManager in getAccounts and the two result callbacks, so this
     * callback does nothing.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Calling it twice without a new bind would throw
        // IllegalStateException.
        unbinder.unbind();
        loadToolBar();
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as consumed.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products"));
        return true;
    }

    @Override
    public void onFragmentBackToTop() {
        loadToolBar();
    }

    private void loadToolBar() {
        // The null check stops navigation once the fragment is detached, because onBackPressed
        // casts getActivity() to BaseActivity.
        showToolbarBackArrow(() -> {
            if (OtherBanksAccountListFragment.this.getActivity() != null) {
                onBackPressed();
            }
        });
    }

    /**
     * The first call builds the adapter from a copy of the full list. Later calls, for example
     * after the retained fragment's view is recreated, attach the existing adapter to the new
     * RecyclerView and reapply the last search result.
     */
    private void formatListViewGetAccounts() {
        if (adapter == null) {
            // The list is copied into an ArrayList<Object> to match the adapter constructor.
            ArrayList<Object> banks = new ArrayList<>(responseGetOtherBanksAccounts);
            adapter = new OtherBanksAccountAdapter(banks, selectedIndex, productListItemPositionInterface, isProductChooser, false);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (searchOtherBanksAccounts != null) {
                ArrayList<OtherBanksAccount> banks = new ArrayList<>(searchOtherBanksAccounts);
                adapter.changeProductsData(banks);
            }
        }
    }

    private void searchTextChangeListener() {
        productChooserSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit filters the full list again, not the previous result, so deleting
                // characters widens the result.
                searchOtherBanksAccounts = new ArrayList<>();

                for (OtherBankItem otherBankItem : responseGetOtherBanksAccounts) {
                    // Items that are not OtherBanksAccount are left out of the result, even when
                    // the query is empty.
                    if (!(otherBankItem instanceof OtherBanksAccount))
                        continue;

                    OtherBanksAccount item = (OtherBanksAccount) otherBankItem;
                    // Fields are checked in order: name, IBAN, account number, then formatted
                    // balance. The first match adds the item and moves on, so each account is
                    // added at most once. For example, a query of RO12 matches an IBAN starting
                    // ro12 because both sides are lower-cased.
                    if (!StringUtils.isEmpty(editable)) {
                        if (item.getName() != null && item.getName().toLowerCase().contains(editable.toString().toLowerCase())) {
                            searchOtherBanksAccounts.add(item);
                            continue;
                        }
                        if (item.getIban() != null && item.getIban().toLowerCase().contains(editable.toString().toLowerCase())) {
                            searchOtherBanksAccounts.add(item);
                            continue;
                        }
                        if (item.getAccountNumber() != null && item.getAccountNumber().toLowerCase().contains(editable.toString().toLowerCase())) {
                            searchOtherBanksAccounts.add(item);
                            continue;
                        }
                        // Only the query is lower-cased here. The formatted balance is compared
                        // exactly as FormatterClass returns it.
                        if (item.getBalance() != null && FormatterClass.formatNumberToDisplay(item.getBalance()).contains(editable.toString().toLowerCase())) {
                            searchOtherBanksAccounts.add(item);
                            continue;
                        }
                    } else {
                        // An empty query keeps every account.
                        searchOtherBanksAccounts.add(item);
                    }
                }

                // The bank filter applies after the text filter, so a result must pass both.
                searchOtherBanksAccounts = filterAccountsBySkill(searchOtherBanksAccounts, getSelectedSkiil());

                // Sorting relies on OtherBanksAccount's natural ordering.
                Collections.sort(searchOtherBanksAccounts);
                adapter.setCustomerProductsList(searchOtherBanksAccounts);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the same list unchanged when no bank is selected or the skill is empty. Otherwise it
     * keeps only accounts whose skill equals skillName exactly and case-sensitively: skill X keeps
     * an account with X but not one with x.
     */
    private ArrayList<OtherBanksAccount> filterAccountsBySkill(ArrayList<OtherBanksAccount> searchOtherBanksAccounts, String skillName) {
        if(selectedBank == null || StringUtils.isEmpty(skillName)) {
            return searchOtherBanksAccounts;
        }
        final ArrayList<OtherBanksAccount> filteredItems = new ArrayList<>();
        for(OtherBanksAccount account: searchOtherBanksAccounts) {
            if (!TextUtils.isEmpty(skillName) && skillName.equals(account.getSkill())) {
                filteredItems.add(account);
            }
        }
        return filteredItems;
    }

    /**
     * Returns an empty string when no bank is selected, which filterAccountsBySkill treats as no
     * filter.
     */
    private String getSelectedSkiil() {
        if(selectedBank != null) {
            return selectedBank.getSkill();
        }
        return "";
    }


    /**
     * Must be set before the adapter is built. formatListViewGetAccounts passes the current value
     * to the adapter constructor only once.
     */
    public void setProductListItemPositionInterface(ProductListItemPositionInterface productListItemPositionInterface) {
        this.productListItemPositionInterface = productListItemPositionInterface;
    }

    // -------------------------------------------------------REQUESTS----------------------------------------------------------


    private void getAccounts() {
        // Starts waiting before the request is made. Both onGetAccountsSuccess and
        // onGetAccountsFail stop waiting on the same key.
        loadingManager.waitFor(SERVICE_GET_ACCOUNTS);
        otherBanksAccountsPresenter.getAccounts(COMPONENT_TAG);
    }

    @Override
    public void onGetAccountsSuccess(List<OtherBankItem> otherBankItems) {
        // The cast requires the presenter to deliver an ArrayList. Any other List type throws
        // here.
        responseGetOtherBanksAccounts = (ArrayList<OtherBankItem>) otherBankItems;
        formatListViewGetAccounts();
        loadingManager.stopWaitingFor(SERVICE_GET_ACCOUNTS);
    }

    @Override
    public void onGetAccountsFail(String errorCode, ErrorObj errorObj) {
        // The message comes from NetworkErrorManagement, and the current list is left as it was.
        showWarningMessage(view,
                NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj));
        loadingManager.stopWaitingFor(SERVICE_GET_ACCOUNTS);
    }

    @Override
    public void onBankSelected(Bank bank, int index) {
        this.selectedBankNameIndex = index;
        selectedBank = bank;
        // Setting the same text fires afterTextChanged, so the current query is filtered again
        // with the new bank.
        productChooserSearchEt.setText(productChooserSearchEt.getText());
        // setText moves the cursor to the start, so this puts it back at the end of the text.
        productChooserSearchEt.setSelection(productChooserSearchEt.getText().length());
    }
}
