/*
 * Shows the transactions of one account held at another bank as a list with date headers. The
 * account comes in through the arguments bundle. A filter controller supplies the date range,
 * amounts, type and description for each OtherBankTransactionsRequest, and the presenter is given
 * that request. Results come back through onGetTransactionsSuccess or onGetTransactionsFail. The
 * first successful response builds the adapter and its sticky-header decoration, and later
 * responses are appended to that adapter. A filter change clears everything and asks again. Paging
 * starts in onScrollChange, which the host calls with its NestedScrollView, and runs through
 * PageController back into onRequestNextPage.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.controller.page.PageController;
import com.obledor.com.bt.network.objects.request.psd2.transactions.Filter;
import com.obledor.com.bt.network.objects.request.psd2.transactions.OtherBankTransactionsRequest;
import com.obledor.com.bt.network.presenters.OtherBanksTransactionsPresenter;
import com.obledor.com.bt.network.views.OtherBanksTransactionsView;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class OtherBanksAccountTransactionsFragment extends BaseFragment
        implements OtherBanksTransactionsView, PageController.PageControllerDelegate {

    /**
     * Derived from the class, so every instance of this fragment sends the same tag with its
     * requests.
     */
    private static final Integer COMPONENT_TAG = OtherBanksAccountTransactionsFragment.class.hashCode();
    private static final Integer PAGE_SIZE = 20;


    private static final String BUNDLE_OBJECT = "BUNDLE_OBJECT";

    private OtherBanksAccount selectedProduct;

    private SuperRelativeLayout rootView;
    private View emptyView;
    private ImageView filterIcon;
    private TextView filterMessage;
    private RecyclerView recyclerView;

    @InjectPresenter
    OtherBanksTransactionsPresenter otherBanksTransactionsPresenter;

    private PageController pageController;
    private OtherBanksAccountTransactionsFilterController otherBanksAccountTransactionsFilterController;

    private OtherBanksTransactionsListViewAdapter otherBanksTransactionsListViewAdapter;

    /**
     * Passed to the filter controller so it can set up the date ranges for this kind of
     * transaction list.
     */
    private static final int transactionId = TransactionsConstants.TransactionsValues.TRANSACTIONS_OTHER_BANK.getTrxId();

    private ArrayList<BankTransaction> accountTransactions;
    private OtherBankTransactionsHeaderAdapter otherBankTransactionsHeaderAdapter;
    private String accountNumber;


    /**
     * The fragment must be created through this method, because getAccountTransactions
     * dereferences selectedProduct, which is only set from these arguments.
     */
    public static OtherBanksAccountTransactionsFragment newInstance(OtherBanksAccount productAccount) {
        OtherBanksAccountTransactionsFragment accountTransactionsFragment = new OtherBanksAccountTransactionsFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_OBJECT, productAccount);
        accountTransactionsFragment.setArguments(args);
        return accountTransactionsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(BUNDLE_OBJECT)) {
            selectedProduct = (OtherBanksAccount) getArguments().getSerializable(BUNDLE_OBJECT);
            if (selectedProduct != null) {
                // An empty or null account number is sent as "". accountNumber stays null only
                // when the arguments hold no product.
                accountNumber = TextUtils.isEmpty(selectedProduct.getAccountNumber()) ? "" : selectedProduct.getAccountNumber();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions, container, false);
        emptyView = rootView.findViewById(R.id.empty_view);
        filterMessage = rootView.findViewById(R.id.filters_message_tv);
        filterIcon = rootView.findViewById(R.id.open_filters);
        recyclerView = rootView.findViewById(R.id.product_movements_lv);

        // initUI must run first, because it creates the filter controller that
        // getAccountTransactions reads the request values from.
        initUI();
        getAccountTransactions();

        return rootView;
    }

    @Override
    public void showLoading() {
        // Looks up the loading layout on each call rather than caching it.
        SuperRelativeLayout loadingView = rootView.findViewById(R.id.loading_srl);
        loadingView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        SuperRelativeLayout loadingView = rootView.findViewById(R.id.loading_srl);
        loadingView.hideLoadingView();
    }

    private void initUI() {
        initPageFilterController();
        initRecyclerView();
        updateFilterText();

        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
    }

    private void initPageFilterController() {
        pageController = new PageController(PAGE_SIZE, this);
        pageController.setFirstPageValue(-1);
        pageController.resetPageCount();
        // Filter changes made in the filter dialog come back through onFilterUpdated.
        otherBanksAccountTransactionsFilterController = new OtherBanksAccountTransactionsFilterController(this::onFilterUpdated, getContext());
        otherBanksAccountTransactionsFilterController.setClearOptionAvailable(true);
        otherBanksAccountTransactionsFilterController.initDateRangesAux(transactionId);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
    }

    private void updateFilterText() {
        // getString needs the fragment to be attached, so when it is detached the filter label is
        // left as it was.
        if (getActivity() != null) {
            String filterTextDates = getString(R.string.transactions_between_android,
                    otherBanksAccountTransactionsFilterController.getRequestStartDate(),
                    otherBanksAccountTransactionsFilterController.getRequestEndDate());

            // The second formatted string is passed to getBoldSpannable together with the
            // spannable built from the first string.
            String filterTextDatesBold = getString(R.string.transactions_between_android1,
                    otherBanksAccountTransactionsFilterController.getRequestStartDate(),
                    otherBanksAccountTransactionsFilterController.getRequestEndDate());

            Spannable str = TextAppearanceUtils.getSpannableString(filterTextDates);
            str = TextAppearanceUtils.getBoldSpannable(str, filterTextDatesBold);

            filterMessage.setText(str);
            filterMessage.setVisibility(View.VISIBLE);
        }
    }

    private void getAccountTransactions() {
        // On a repeat request the list is hidden until evaluateResponse shows it again for a
        // non-empty result.
        if (otherBanksTransactionsListViewAdapter != null) {
            recyclerView.setVisibility(View.GONE);
        }

        // The Filter arguments are positional: the final amount and end date come before the
        // initial amount and start date, so any change must follow Filter's constructor order.
        OtherBankTransactionsRequest request = new OtherBankTransactionsRequest(
                selectedProduct.getSkill(),
                new Filter(
                        otherBanksAccountTransactionsFilterController.getTransactionType(),
                        createBigDecimal(otherBanksAccountTransactionsFilterController.getFinalAmountString()),
                        createBigDecimal(otherBanksAccountTransactionsFilterController.getInitAmountString()),
                        null,
                        null,
                        FormatterClass.formatEndDateToServer(otherBanksAccountTransactionsFilterController.getRequestEndDate()),
                        FormatterClass.formatStartDateToServer(otherBanksAccountTransactionsFilterController.getRequestStartDate()),
                        otherBanksAccountTransactionsFilterController.getDescription(),
                        accountNumber
                )
        );

        // The request carries no page number, so asking for the next page sends the same filter
        // again.
        otherBanksTransactionsPresenter.getTransactions(COMPONENT_TAG, request);
    }

    /**
     * Turns a filter amount into a BigDecimal, or null when the text cannot be parsed. For example
     * "12.50" gives 12.50, while "" or null throw inside the constructor and yield null.
     */
    private BigDecimal createBigDecimal(String bigDecimal) {
        try {
            return new BigDecimal(bigDecimal);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void onGetTransactionsSuccess(List<BankTransaction> list) {
        evaluateResponse(list);
    }

    @Override
    public void onGetTransactionsFail(String message) {
        showWarningMessage(rootView, message);
        // After a failure, tapping the empty view repeats the request with the current filter and
        // removes the warning.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAccountTransactions();
                hideWarningMessage(rootView);
            }
        });
    }

    private void evaluateResponse(List<BankTransaction> response) {
        // Copies the response so sorting does not reorder the caller's list.
        accountTransactions = new ArrayList<>(response);
        if (!accountTransactions.isEmpty()) {
            hideWarningMessage(rootView);
            recyclerView.setVisibility(View.VISIBLE);

            // Newest first, transactions without a date at the end
            Collections.sort(accountTransactions, new Comparator<BankTransaction>() {
                @Override
                public int compare(BankTransaction o1, BankTransaction o2) {
                    if (o1.getDateTime() == null && o2.getDateTime() == null)
                        return 0;
                    if (o1.getDateTime() == null)
                        return 1;
                    if (o2.getDateTime() == null)
                        return -1;
                    return o2.getDateTime().compareTo(o1.getDateTime());
                }
            });

            populateTransactionsList();
        } else {
            // An empty response only shows the message. The adapter keeps whatever rows it already
            // holds.
            showWarningMessage(rootView, getResources().getString(R.string.transactions_empty_movements));
        }
    }

    private void populateTransactionsList() {
        if (accountTransactions != null && !accountTransactions.isEmpty()) {
            if (otherBanksTransactionsListViewAdapter == null) {
                // The adapter keeps this list object, and later responses are appended to it
                // through addAll instead of replacing the adapter.
                otherBanksTransactionsListViewAdapter = new OtherBanksTransactionsListViewAdapter(R.layout.adapter_account_transactions, accountTransactions, selectedProduct);
                otherBanksTransactionsListViewAdapter.setHasStableIds(true);
                recyclerView.setAdapter(otherBanksTransactionsListViewAdapter);

                // The header adapter is built from the same list object the row adapter received.
                otherBankTransactionsHeaderAdapter = new OtherBankTransactionsHeaderAdapter(accountTransactions);
                final StickyHeadersItemDecoration top = new StickyHeadersBuilder()
                        .setAdapter(otherBanksTransactionsListViewAdapter)
                        .setRecyclerView(recyclerView)
                        .setStickyHeadersAdapter(otherBankTransactionsHeaderAdapter)
                        .setSticky(false)
                        .build();

                // The decoration is added only once, when the adapter is first created, so
                // repeated loads do not stack headers.
                recyclerView.addItemDecoration(top);
            } else {
                int size = accountTransactions.size();
                BankTransaction[] newArray = accountTransactions.toArray(new BankTransaction[size]);
                otherBanksTransactionsListViewAdapter.addAll(newArray);
                // Passing the item count makes scrollToPosition target the last row, at index
                // count - 1.
                scrollToPosition(otherBanksTransactionsListViewAdapter.getItemCount());
            }
        }
        // This runs after both branches, so it also covers an adapter that was cleared by a filter
        // change and received nothing.
        if (otherBanksTransactionsListViewAdapter == null || otherBanksTransactionsListViewAdapter.getItemCount() == 0) {
            rootView.findViewById(R.id.account_movements_titles).setVisibility(View.INVISIBLE);
            showWarningMessage(rootView, getResources().getString(R.string.transactions_empty_movements));
        }
    }

    /**
     * Resets paging and empties the adapter, the header data and the local list before fetching,
     * so the new results are not appended to the old ones. The filter label is refreshed
     * afterwards.
     */
    private void onFilterUpdated() {
        pageController.resetPageCount();
        pageController.setHasMorePages(false);
        if (otherBanksTransactionsListViewAdapter != null)
            otherBanksTransactionsListViewAdapter.clear();
        if (otherBankTransactionsHeaderAdapter != null)
            otherBankTransactionsHeaderAdapter.clear();
        if (accountTransactions != null)
            accountTransactions.clear();
        getAccountTransactions();
        updateFilterText();
    }

    @Override
    public void onRequestNextPage() {
        // Called by PageController, and it repeats the full request with the current filter
        // values.
        getAccountTransactions();
    }

    @Override
    public void onLastPage() {
        // Turning off hasMorePages stops onScrollChange from asking for more pages.
        pageController.setHasMorePages(false);
    }

    public void openFilter() {
        otherBanksAccountTransactionsFilterController.openFilter(getActivity(), getFragmentManager());
    }

    private NestedScrollView.OnScrollChangeListener onScrollChangeListener;
    private NestedScrollView nestedScrollView;

    /**
     * Asks PageController for more items when the host NestedScrollView is scrolled to its bottom.
     * For example, with content 3000 px tall and a 1200 px viewport, scrollY must reach 1800. In
     * addition, the first visible position plus the visible count must reach the item count, such
     * as 15 + 5 >= 20.
     */
    public void onScrollChange(View v, int scrollX, int scrollY, NestedScrollView.OnScrollChangeListener onScrollChangeListener,
                               ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        // The listener and the scroll view are kept so scrollToPosition can use them later. Until
        // this method has run, nestedScrollView is null and scrollToPosition does nothing.
        this.onScrollChangeListener = onScrollChangeListener;
        nestedScrollView = (NestedScrollView) v;
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
            if (pageController.hasMorePages()) {
                // Only a scroll with vertical offset greater than horizontal offset can trigger
                // paging.
                if ((scrollY > scrollX)) {
                    if (scrollY >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) {
                        int visibleItemCount = mLayoutManager.getChildCount();
                        int totalItemCount = mLayoutManager.getItemCount();
                        int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            this.pageController.onMoreAsked(-1, -1, -1);
                        }
                    }
                }
            }
        }
    }

    private void scrollToPosition(int position) {
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(onScrollChangeListener);
            // Posted so it runs after the RecyclerView has laid out the newly inserted rows. If
            // the target row still has no view, it returns without scrolling.
            recyclerView.post(() -> {
                View child = recyclerView.getLayoutManager().findViewByPosition(position - 1);
                if (child == null) {
                    return;
                }
                // The child's Y is relative to the RecyclerView, so the RecyclerView's own Y is
                // added to get an offset inside the scroll view.
                float y = recyclerView.getY() + child.getY();
                nestedScrollView.smoothScrollTo(0, (int) y);
            });
            nestedScrollView.setOnScrollChangeListener(onScrollChangeListener);
        }
    }

}
