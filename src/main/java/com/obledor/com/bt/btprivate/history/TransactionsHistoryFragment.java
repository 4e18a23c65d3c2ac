/*
 * Shows a paged, filterable history of operations in either a timeline or a list layout, and opens
 * the details screen for a tapped operation. At startup it sends five requests through four
 * presenters: content text, accounts, operation statuses, the first history page and pending
 * operations. Each request registers a key with loadingManager, and both its success and its
 * failure callback release that key. Filter state held in fields (dates, amounts, status code,
 * account, login flag, page) feeds every history request. The filter dialog, pull-to-refresh and
 * scrolling to the end change that state and call getOperationsHistoricList again, and refreshData
 * decides whether the response replaces or extends operationHistoricList; createAdapter rebuilds
 * the adapter and header decoration over that list.
 */
package com.obledor.com.bt.btprivate.history;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.presenters.pendingOperations.PendingOperationsPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.features.views.pendingOperations.PendingOperationsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.OperationHistoricFilterInput;
import com.obledor.android.core.model.input.operation.pendingOperations.PendingOperationsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationStatusIn;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.pendingOperations.PendingOperationsOutput;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.history.TimelineHeaderAdapter;
import com.obledor.com.bt.adapters.history.TransactionsHeaderAdapter;
import com.obledor.com.bt.adapters.history.TransactionsHistoryListViewAdapter;
import com.obledor.com.bt.adapters.history.TransactionsHistoryTimeLineAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.GenericDetailsDialogCloseInterface;
import com.obledor.com.bt.interfaces.TransactionDetailsInterface;
import com.obledor.com.bt.interfaces.tabfragment.OnTabSelectedListener;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.superRecyclerView.OnMoreListener;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.OperationHelper;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

/**
 * Acts as the view for four presenters and as the listener for paging, the filter dialog, tabs,
 * refresh, the detail dialog and clicks, so network results and user events all arrive in this one
 * object and share its fields.
 */
public class TransactionsHistoryFragment extends BaseFragment implements
        CurrentAccountsListView, OperationHistoricView,
        OnMoreListener,
        GenericFilterDialog.GenericFilterDialogInterface, TransactionDetailsInterface, OnTabSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, GenericDetailsDialogCloseInterface, View.OnClickListener,
        PendingOperationsView, ContentGroupView {

    /**
     * This is the hash of the Class object, so it is the same for every instance in the process,
     * and every request from this screen carries this one tag.
     */
    private static final Integer COMPONENT_TAG = TransactionsHistoryFragment.class.hashCode();

    /**
     * Keys registered with loadingManager. Each waitFor in this class is matched by stopWaitingFor
     * in both the success and the failure callback of the same request.
     */
    private static final String CURRENT_ACCOUNTS_SERVICE = "CURRENT_ACCOUNTS_SERVICE";
    private static final String OPERATION_STATUS_SERVICE = "OPERATION_STATUS_SERVICE";
    private static final String HISTORIC_SERVICE = "HISTORIC_SERVICE";
    private static final String OPERATION_DETAILS_SERVICE = "OPERATION_DETAILS_SERVICE";
    private static final String PENDING_OPERATIONS_SERVICE = "PENDING_OPERATIONS_SERVICE";

    private static final String UMBRACO_SERVICE = "UMBRACO_SERVICE";

    /**
     * Channel and model of the content request. The returned entry whose id equals UMBRACO_KEY
     * supplies the tooltip text handed to the adapters.
     */
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "Timeline";
    private static final String UMBRACO_KEY = "WaitingForApprovalTooltip";

    /**
     * Page size sent with each history request; pages are numbered from 1 up to pageCount.
     */
    private static final int RECORDS_PER_REQUEST = 30;
    /**
     * Passed to setupMoreListener as the trigger threshold for onMoreAsked.
     */
    private static final int VIEW_MORE_TRIGGER_VAL = 2;

    /**
     * Tab index that selects the timeline layout; any other index selects the list layout.
     */
    private static final int TIMELINE_POSITION_TAG = 0;

    private View filterTextView, filtersBarContainer;
    private SuperRecyclerView operationsListView;
    private View emptyView;
    private View operationsHistoricTitlesView;
    private LoadingManager loadingManager;
    private SuperRelativeLayout rootView;
    private Button pendingOperationsButton;

    /**
     * These fields are filled by TransactionsHistoryFragment$$PresentersBinder, which assigns them
     * directly, so they cannot be private.
     */
    @InjectPresenter
    CurrentAccountsListPresenter currentAccountsListPresenter;
    @InjectPresenter
    OperationHistoricPresenter operationHistoricPresenter;
    @InjectPresenter
    PendingOperationsPresenter pendingOperationsPresenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;


    private TransactionsHistoryListViewAdapter adapter;
    private StickyHeadersItemDecoration stickyHeadersBuilder;
    private StickyHeadersItemDecoration timelineHeadersBuilder;


    /**
     * Sorted accounts from the last successful accounts response. While this is null, the toolbar
     * layout toggle does nothing.
     */
    private List<GenericAccount> responseCheckingAccounts;
    /**
     * Backing list for the current adapter. It is replaced on refresh or filter, and extended in
     * place when a later page arrives.
     */
    private List<Operation> operationHistoricList;
    /**
     * Status codes with their descriptions. The filter dialog shows the descriptions, and
     * onSearchClicked maps the chosen one back to a code.
     */
    private List<OperationStatusIn> operationStatusInList;

    private TransactionsHeaderAdapter transactionsHeaderAdapter;

    /**
     * Filter state sent with every history request. A null account comes from choosing All, and a
     * null stateOption from an empty status choice.
     */
    private String selectedAccount = null;
    /**
     * 1-based page index. Search and refresh reset it to 1, and onMoreAsked advances it.
     */
    private int page = 1;
    private String requestStartDate = null, requestEndDate = null;
    private String stateOption = "H";
    private String initAmountString = null, finalAmountString = null;
    private boolean noLogin = true;

    private boolean isTimeline = true;
    /**
     * When refreshData is true, the next history response replaces the list and rebuilds the
     * adapter. callingDetails allows the full-screen loading view while a detail request is in
     * flight.
     */
    private boolean refreshData = false, callingDetails = false;
    /**
     * Blocks a second detail request while one is open. It is cleared in onCreateView, onResume,
     * onGetOperationDetailsFailed and onGenericDetailsDialogClose.
     */
    private boolean isOperationOpen = false;

    private Operation selectedOperation;

    /**
     * Total pages from the last history response. It is null before the first response and after a
     * reset, and null or 0 is what lets the full-screen loading view show.
     */
    private Integer pageCount;

    /**
     * Id of the operation whose details were last requested; it is put into the details Intent.
     */
    String operationSelected;

    /**
     * Its transaction id selects the persisted date ranges in setDateRangesAux.
     */
    private TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.OPERATIONS_HISTORY;

    /**
     * Allowed date bounds for the filter dialog. They are set only when a persisted range exists
     * for transactionId.
     */
    private String MinDate = null;
    private String MaxDate = null;
    private int transactionId = 0;

    /**
     * Navigation action read from page data under NAVIGATION_BACK. When it is empty, back goes to
     * the more menu.
     */
    private String backOption;

    /**
     * Last pending-operations response, forwarded when the pending button is tapped. It is null
     * until that request succeeds.
     */
    private PendingOperationsOutput outputToSendToPendingOperationsFragment;

    /**
     * Tooltip text from the content request. It stays null if no entry matches, and it is given to
     * each adapter when that adapter is created.
     */
    private String waitingForApprovalTooltipText;

    /**
     * Persisted ranges for transactionId. openFilter uses the bounded date row only when this is
     * non-null.
     */
    DateRangesResponse.DateRangesResult transactionDateRange;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The search bar and the icon open the same filter dialog.
        if (id == R.id.filters_search_bar || id == R.id.open_filters) {
            openFilter();
        } else if (id == R.id.pending_operations_bt) {
            HashMap<String, Object> otherData = new HashMap<>();
            // Hands the stored response to the next page under this key. If the pending request
            // has not succeeded yet, the value is null.
            otherData.put("PENDING_OPERATIONS_OUTPUT", outputToSendToPendingOperationsFragment);
            PageData pd = new PageData(null, "", null, otherData);
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "orderStatusAllStatusPage", pd);
        }
    }

    public static TransactionsHistoryFragment newInstance() {
        return new TransactionsHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default range is the month up to now: the end is the current time and the start is the
        // same time one month earlier, both in display format. setDateRangesAux may replace them
        // when the view is created.
        DateTime dateTime = new DateTime();
        requestEndDate = FormatterClass.formatDateToDisplay(dateTime.toString());
        requestStartDate = FormatterClass.formatDateToDisplay(dateTime.minusMonths(1).toString());

        transactionId = trx.getTrxId();
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        // The toolbar belongs to the activity, so nothing is set up while the fragment is
        // detached.
        if (getActivity() == null)
            return;
        View rootViewContainer = getActivity().findViewById(R.id.toolbar_container_operations_historic);
        rootViewContainer.setVisibility(View.VISIBLE);

        ImageView toggleView = rootViewContainer.findViewById(R.id.toolbar_change_view);
        // Taps are ignored until accounts have loaded. Each tap flips isTimeline, shows the icon
        // of the other mode and rebuilds the adapter over the current list.
        rootViewContainer.findViewById(R.id.toolbar_change_view).setOnClickListener(clicked -> {
            if (responseCheckingAccounts != null) {
                isTimeline = !isTimeline;
                if (isTimeline)
                    toggleView.setImageResource(R.drawable.ic_transaction_history_list);
                else
                    toggleView.setImageResource(R.drawable.ic_transaction_history_timeline);
                createAdapter();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_transactions_history, container, false);
        formatToolbarIcons();


        // When the manager asks to show loading, the full-screen view appears only for a first
        // page (pageCount null or 0) or a detail request. Later pages rely on the adapter's inline
        // progress started in getOperationsHistoricList.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                if ((pageCount == null || pageCount == 0) || callingDetails)
                    rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                rootView.hideLoadingView();
            }
        });


        emptyView = rootView.findViewById(R.id.empty_view);

        operationsListView = rootView.findViewById(R.id.transactions_list);

        operationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        operationsListView.setRefreshListener(this);
        operationsListView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        // Scrolling near the end calls onMoreAsked, which drives paging.
        operationsListView.setupMoreListener(this, VIEW_MORE_TRIGGER_VAL);

        pendingOperationsButton = rootView.findViewById(R.id.pending_operations_bt);

        filterTextView = rootView.findViewById(R.id.filters_message_tv);
        filtersBarContainer = rootView.findViewById(R.id.filters_search_bar);

        View openFiltersIcon = rootView.findViewById(R.id.open_filters);

        openFiltersIcon.setOnClickListener(this);
        filtersBarContainer.setOnClickListener(this);
        pendingOperationsButton.setOnClickListener(this);

        filtersBarContainer.setVisibility(View.VISIBLE);

        // The instance is retained across view recreation, so the detail-open guard is reset with
        // each new view.
        isOperationOpen = false;

        // Runs before any history request, since those start in onActivityCreated, so the first
        // page already uses the persisted default dates.
        setDateRangesAux();

        initUmbraco();

        // Optional back target supplied through the page data of the navigation that opened this
        // screen.
        if (getPageData() != null && getPageData().getOtherData() != null)
            if (getPageData().getOtherData().containsKey("NAVIGATION_BACK"))
                backOption = (String) getPageData().getOtherData().get("NAVIGATION_BACK");


        return rootView;
    }

    private void initUmbraco() {
        // The tooltip text appears only in adapters built after this request succeeds, because the
        // success callback does not rebuild the adapter.
        loadingManager.waitFor(UMBRACO_SERVICE);

        contentGroupPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }


    private void setDateRangesAux() {

        // Applies only when transactionId is non-zero and a range is stored for it; otherwise
        // transactionDateRange is left null. Dates are first formatted as yyyy-MM-dd and then
        // passed through the display formatter, so the bounds and defaults share the display
        // format of requestStartDate.
        if (transactionId != 0 && (transactionDateRange = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(transactionId)) != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            MinDate = FormatterClass.formatDateToDisplay(format.format(transactionDateRange.getMinimumDate()));
            MaxDate = FormatterClass.formatDateToDisplay(format.format(transactionDateRange.getMaximumDate()));
            String from = FormatterClass.formatDateToDisplay(format.format(transactionDateRange.getDefaultDateFrom()));
            String to = FormatterClass.formatDateToDisplay(format.format(transactionDateRange.getDefaultDateTo()));
            requestStartDate = from;
            requestEndDate = to;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If an adapter already exists on the retained instance, it is only reattached to the new
        // list view and nothing is fetched again. Otherwise all startup requests are sent.
        if (adapter != null) {
            operationsListView.setAdapter(adapter);
        } else {
            // Shows data already held before the fresh first page replaces it.
            if (operationHistoricList != null)
                createAdapter();

            getCurrentAccounts();
            getOperationStatusIn();

            getOperationsHistoricList();

            callGetPendingOperations();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the instance, with its lists, adapter and filter state, across configuration
        // changes. onActivityCreated depends on this to skip refetching.
        setRetainInstance(true);
        setActionBarTitle(getString(R.string.transaction_history_title));
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });

        isOperationOpen = false;

    }

    private void getCurrentAccounts() {
        loadingManager.waitFor(CURRENT_ACCOUNTS_SERVICE);
        currentAccountsListPresenter.getCurrentAccounts(new BaseInput(COMPONENT_TAG, null));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetCurrentAccountsSuccess(ResponseGenericAccounts response) {
        loadingManager.stopWaitingFor(CURRENT_ACCOUNTS_SERVICE);

        // A null response keeps the previous accounts. Otherwise the response list is sorted in
        // place by GenericAccount's natural order and copied, which fixes the order of the account
        // choices in the filter dialog.
        if(response != null) {
            responseCheckingAccounts = new ArrayList<>();
            List<GenericAccount> list = response.getResult().getGenericAccount();
            Collections.sort(list);
            responseCheckingAccounts.addAll(list);
        }
    }

    @Override
    public void onGetCurrentAccountsFailed(String message, ErrorObj error) {
        loadingManager.stopWaitingFor(CURRENT_ACCOUNTS_SERVICE);
    }

    protected void getOperationsHistoricList() {

        // Later pages show inline progress in the adapter rather than the full loading view.
        if (adapter != null)
            adapter.showProgress();

        loadingManager.waitFor(HISTORIC_SERVICE);

        // Runs before every history request, including paging, refresh and retry.
        NetworkService.cleanResponseFromCache("private/operations/operationsFilter");

        // Empty or null amount text becomes a null bound. Text that is not a number makes new
        // BigDecimal throw NumberFormatException.
        BigDecimal lowerAmount = !TextUtils.isEmpty(initAmountString) ? new BigDecimal(initAmountString) : null;
        BigDecimal higherAmount = !TextUtils.isEmpty(finalAmountString) ? new BigDecimal(finalAmountString) : null;

        // Dates are converted to server format; the current page and page size go along with the
        // amount bounds, account and login flag.
        OperationHistoricFilterInput operationHistoricFilterInput = new OperationHistoricFilterInput(23, null, stateOption, FormatterClass.formatStartDateToServer(requestStartDate), FormatterClass.formatEndDateToServer(requestEndDate), page, RECORDS_PER_REQUEST, lowerAmount, higherAmount, selectedAccount, noLogin);

        operationHistoricPresenter.getOperationHistoricFilter(operationHistoricFilterInput);

        // The filter text shows the requested dates before the response arrives.
        updateFilterText();
    }

    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList response) {
        loadingManager.stopWaitingFor(HISTORIC_SERVICE);

        emptyView.setVisibility(View.GONE);
        // Every successful response, with or without records, ends the load-more state.
        operationsListView.setLoadingMore(false);

        if (adapter != null)
            adapter.hideProgress();

        if (response != null) {
            ResponseOperationsList.ResponseOperationHistoricResult content = response.getResult();

            // Stored first so that onMoreAsked and the loading view both see the new total.
            pageCount = content.getPageCount();

            if (content.getRecordCount() > 0) {
                operationsListView.setVisibility(View.VISIBLE);

                // A later page (existing list, refreshData false) is appended. A refresh, a search
                // or the first page starts a new list from the response.
                if (operationHistoricList != null && !refreshData)
                    operationHistoricList.addAll(content.getOperationList());
                else
                    operationHistoricList = new ArrayList<>(content.getOperationList());

                // Appending keeps the current adapter and, in list mode, feeds the same page to
                // the header adapter so the headers cover the new rows. Replacing removes both
                // header decorations before createAdapter adds the one for the current mode.
                if (adapter != null && !refreshData) {
                    adapter.notifyDataSetChanged();
                    if (!isTimeline)
                        transactionsHeaderAdapter.addAllAtTheEnd(content.getOperationList());
                } else {
                    if (timelineHeadersBuilder != null)
                        operationsListView.removeItemDecoration(timelineHeadersBuilder);
                    if (stickyHeadersBuilder != null)
                        operationsListView.removeItemDecoration(stickyHeadersBuilder);
                    operationsListView.hideMoreProgress();
                    createAdapter();
                }
            } else {
                // A record count of zero is handled as no results even though pageCount was stored
                // above.
                operationHistoricList = new ArrayList<>();
                operationsListView.clear();
                operationsListView.setVisibility(View.GONE);
                showWarningMessage(rootView, getResources().getString(R.string.transactions_empty_movements));
            }
        } else {
            // A null response shows the same warning without touching the held list.
            operationsListView.setVisibility(View.GONE);
            showWarningMessage(rootView, getResources().getString(R.string.transactions_empty_movements));
        }
    }

    @Override
    public void onGetOperationsFilterFailed(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(HISTORIC_SERVICE);

        // INVISIBLE, unlike GONE, keeps the list's space in the layout while the alert is shown.
        operationsListView.setVisibility(View.INVISIBLE);

        if (adapter != null)
            adapter.hideProgress();

        // Retry reruns the request with the unchanged filters and page; the other button leaves
        // for the dashboard.
        AlertButtonClickInterface reload = this::getOperationsHistoricList;
        AlertButtonClickInterface navigateToDashboard = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);

        showAlertWithTwoButtons(null, message, new AlertButtonObject(getResources().getString(R.string.error_retry), reload), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), navigateToDashboard), 1, true);

    }

    /**
     * Builds a new adapter over operationHistoricList for the current mode and attaches one header
     * decoration. List mode uses TransactionsHeaderAdapter and drops the timeline decoration, and
     * timeline mode does the reverse. It is called on a mode switch, on a replacing history
     * response, and from onActivityCreated when data is already held.
     */
    private void createAdapter() {
        if (isTimeline) {
            adapter = new TransactionsHistoryTimeLineAdapter((BaseActivity) getActivity(), R.layout.adapter_transactions_history_timeline, operationHistoricList, this, waitingForApprovalTooltipText);
            if (operationsHistoricTitlesView != null)
                operationsHistoricTitlesView.setVisibility(View.GONE);
        } else {
            adapter = new TransactionsHistoryListViewAdapter((BaseActivity) getActivity(), R.layout.adapter_transactions_history_list, operationHistoricList, this, waitingForApprovalTooltipText);

            // Column titles are shown only in list mode and only when there is at least one
            // operation.
            if (operationsHistoricTitlesView != null && operationHistoricList != null && !operationHistoricList.isEmpty())
                operationsHistoricTitlesView.setVisibility(View.VISIBLE);
        }

        filtersBarContainer.setVisibility(View.VISIBLE);

        adapter.setHasStableIds(true);
        operationsListView.setAdapter(adapter);

        if (!isTimeline) {
            // Kept in a field because appended pages are also added to it in
            // onGetOperationsFilterSuccess.
            transactionsHeaderAdapter = new TransactionsHeaderAdapter(operationHistoricList);
            stickyHeadersBuilder = new StickyHeadersBuilder()
                    .setAdapter(adapter)
                    .setRecyclerView(operationsListView.getRecyclerView())
                    .setStickyHeadersAdapter(transactionsHeaderAdapter)
                    .setSticky(false)
                    .build();
            operationsListView.removeItemDecoration(timelineHeadersBuilder);
            operationsListView.addItemDecoration(stickyHeadersBuilder);
        } else {
            operationsListView.removeItemDecoration(stickyHeadersBuilder);
            if (isTimeline) {
                TimelineHeaderAdapter timelineHeaderAdapter = new TimelineHeaderAdapter(operationHistoricList);
                timelineHeadersBuilder = new StickyHeadersBuilder()
                        .setAdapter(adapter)
                        .setRecyclerView(operationsListView.getRecyclerView())
                        .setStickyHeadersAdapter(timelineHeaderAdapter)
                        .setSticky(false)
                        .build();
                operationsListView.addItemDecoration(timelineHeadersBuilder);
            } else
                operationsListView.removeItemDecoration(timelineHeadersBuilder);
        }
    }


    private void updateFilterText() {
        String textTemplate = getResources().getString(R.string.transaction_history_made_between);
        // Fills the template's two slots with the start and end dates as they are held, in display
        // format.
        String messageToFilter = String.format(textTemplate, requestStartDate, requestEndDate);

        if (filterTextView != null) {
            TextView tv = (TextView) filterTextView;
            tv.setText(messageToFilter);
            tv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Example with pageCount 3: at page 1 and page 2 a further page is requested, and at page 3
     * only the more-progress is hidden. With no known pageCount (nothing loaded yet, or a search
     * or refresh pending), only the loading-more flag is cleared.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (pageCount != null && pageCount > 0) {
            if (page < pageCount) {
                page = page + 1;

                // A next page must be appended, so any replace flag left by a search or refresh is
                // cleared.
                refreshData = false;
                getOperationsHistoricList();
            } else {
                operationsListView.hideMoreProgress();
            }
        } else {
            operationsListView.setLoadingMore(false);
        }

    }


    private void getOperationStatusIn() {
        loadingManager.waitFor(OPERATION_STATUS_SERVICE);
        operationHistoricPresenter.getOperationStatusIn(new BaseInput(COMPONENT_TAG, null));
    }

    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn) {
        loadingManager.stopWaitingFor(OPERATION_STATUS_SERVICE);
        // Statuses stay null on failure or on an empty result. That leaves the status choice empty
        // in the filter and triggers the warning in openFilter.
        if (responseOperationStatusIn != null && responseOperationStatusIn.getResult() != null)
            operationStatusInList = responseOperationStatusIn.getResult().getOperations();
    }

    @Override
    public void onGetOperationStatusInFailed(String message, ErrorObj error) {
        loadingManager.stopWaitingFor(OPERATION_STATUS_SERVICE);
    }

    /**
     * Builds five dialog rows in the order dates, amounts, status, account, login. onSearchClicked
     * reads results 0 to 4 in that same order, so adding or moving a row means changing both
     * methods together.
     */
    public void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> genericFilterDialogList = new ArrayList<>();

        GenericFilterDialog.GenericFilterObject firstInputs = new GenericFilterDialog.GenericFilterObject(654986, getString(R.string.my_accounts_search_transaction_filter_title), getResources().getString(R.string.general_from), getResources().getString(R.string.general_to), requestStartDate, requestEndDate);

        // With a persisted range, the date row also carries MinDate and MaxDate as bounds, with
        // the current request dates preselected.
        if (transactionId != 0 && transactionDateRange != null)
            firstInputs = new GenericFilterDialog.GenericFilterObject(654986, getString(R.string.my_accounts_search_transaction_filter_title), getResources().getString(R.string.general_from), getResources().getString(R.string.general_to), MinDate, MaxDate, requestStartDate, requestEndDate);

        genericFilterDialogList.add(firstInputs);

        genericFilterDialogList.add(new GenericFilterDialog.GenericFilterObject(678968, "", getResources().getString(R.string.general_amount_from), getResources().getString(R.string.general_amount_to), initAmountString, finalAmountString));

       ArrayList<String> statusList = new ArrayList<>();
        int defaultStatusChosen = 0;

        // Preselects the status whose code equals stateOption. With no match or a null
        // stateOption, index 0 stays chosen; for example, a stateOption equal to the third
        // status's code gives index 2.
        if (operationStatusInList != null) {
            for (int i = 0; i < operationStatusInList.size(); i++) {
                statusList.add(operationStatusInList.get(i).getDescription());

                if (!TextUtils.isEmpty(stateOption))
                    if (stateOption.equals(operationStatusInList.get(i).getOperationStatus()))
                        defaultStatusChosen = i;
            }
        }

        genericFilterDialogList.add(new GenericFilterDialog.GenericFilterObject(659874, getResources().getString(R.string.general_status), statusList, statusList, defaultStatusChosen));

        ArrayList<String> accountsList = new ArrayList<>();
        int defaultAccountSelected = 0;

        accountsList.add(getResources().getString(R.string.general_all));

        if (responseCheckingAccounts != null) {
            int i = 1;  /*As pos 0 contains "All", we start with 1*/
            for (GenericAccount account : responseCheckingAccounts) {

                // Labels are IBAN values. onSearchClicked matches the chosen label back to an
                // account, so if two accounts share a label the later one wins.
                accountsList.add(getIBANFromAccountExtendedProperties(account));

                if (!TextUtils.isEmpty(selectedAccount))
                    if(selectedAccount.equals(account.getTransactionalAccountNumber()))
                        defaultAccountSelected = i;
                i++;
            }
        }

        genericFilterDialogList.add(new GenericFilterDialog.GenericFilterObject(659874, getResources().getString(R.string.transaction_history_account_number), accountsList, accountsList, defaultAccountSelected));

        // noLogin true preselects index 1 (yes) and false index 0 (no). onSearchClicked reads 0 as
        // false and any other value as true.
        genericFilterDialogList.add(new GenericFilterDialog.GenericFilterObject(235341, getResources().getString(R.string.transaction_history_see_login), getString(R.string.general_yes), getString(R.string.general_no), noLogin ? 1 : 0));

        GenericFilterDialog genericFilterDialog = GenericFilterDialog.showGenericFilter(getActivity(), TransactionsHistoryFragment.this,
                genericFilterDialogList);
        genericFilterDialog.show(getFragmentManager(), GenericFilterDialog.TAG);

        if (operationStatusInList == null || operationStatusInList.isEmpty())
            showDialogTopWarningMessage("ERROR LOADING OPERATION STATUS IN");
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> results) {

        // A null result list leaves every filter unchanged and sends no request.
        if (results == null) {
            return;
        }

        // A null date row clears both dates, and a null amount row clears both amounts.
        if (results.get(0).getResult() != null) {
            ArrayList<Object> auxDatesArrayList = (ArrayList<Object>) results.get(0).getResult();
            requestStartDate = (String) auxDatesArrayList.get(0);
            requestEndDate = (String) auxDatesArrayList.get(1);
        } else {
            requestStartDate = null;
            requestEndDate = null;
        }

        if (results.get(1).getResult() != null) {
            ArrayList<Object> auxAmountArrayList = (ArrayList<Object>) results.get(1).getResult();
            initAmountString = (String) auxAmountArrayList.get(0);
            finalAmountString = (String) auxAmountArrayList.get(1);
        } else {
            initAmountString = null;
            finalAmountString = null;
        }

        String selectedValue;
        if (results.get(2).getResult() != null)
            selectedValue = (String) results.get(2).getResult();
        else
            selectedValue = null;

        // Maps the chosen description back to its code; if several statuses share that
        // description, the last one wins. An empty choice clears stateOption.
        if (!TextUtils.isEmpty(selectedValue)) {
            for (int i = 0; i < operationStatusInList.size(); i++) {
                if (operationStatusInList.get(i).getDescription().equals(selectedValue))
                    stateOption = operationStatusInList.get(i).getOperationStatus();
            }
        } else
            stateOption = null;   /*All States*/

        if (results.get(3).getResult() != null)
            selectedValue = (String) results.get(3).getResult();
        else
            selectedValue = null;

        // No selection or the "All" label clears the account. Any other value is matched against
        // each account's IBAN label to recover the account number.
        if (selectedValue == null || selectedValue.equals(getResources().getString(R.string.general_all))) {
            selectedAccount = null;
        } else {

            // If no label matches, selectedAccount keeps its earlier value.
            for (GenericAccount account : responseCheckingAccounts) {
                if(selectedValue.equals(getIBANFromAccountExtendedProperties(account)))
                    selectedAccount = account.getTransactionalAccountNumber();
            }
        }

        // A null login result leaves noLogin as it was.
        if (results.get(4).getResult() != null) {
            int auxLogin = (Integer) results.get(4).getResult();
            if (auxLogin == 0)
                noLogin = false;
            else
                noLogin = true;
        }


        // New filters restart from page 1 and replace the list. Clearing pageCount lets the full
        // loading view show for this request.
        page = 1;
        pageCount = null;
        refreshData = true;

        getOperationsHistoricList();

    }


    @Override
    public void onGetOperationAuthorizeDetailSuccess(ResponseOperationAuthorizeDetail response) {

    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj error) {

    }

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations) {

    }

    @Override
    public void onGetLastOperationsFailed(String message, ErrorObj error) {

    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        loadingManager.stopWaitingFor(UMBRACO_SERVICE);

        List<ResponseContent.ResponseContentResult> list = responseContentGroup.getResult().getContent();
        // Takes the first entry whose id matches. Only adapters created after this point receive
        // the text.
        for (ResponseContent.ResponseContentResult result : list) {
            if (UMBRACO_KEY.equals(result.getContentId())) {
                waitingForApprovalTooltipText = result.getDescription();
                break;
            }
        }

    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        loadingManager.stopWaitingFor(UMBRACO_SERVICE);
        // Retry sends the same content request again, which registers its loading key again.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, error), this::initUmbraco);
    }

    private void getOperationDetail(String operationId) {
        // Set before waitFor so that the full loading view is allowed during the detail request
        // even when pageCount is positive.
        callingDetails = true;
        loadingManager.waitFor(OPERATION_DETAILS_SERVICE);
        this.operationSelected = operationId;
        operationHistoricPresenter.getOperationDetails(new OperationDetailsInput(COMPONENT_TAG, null, operationId));
    }

    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput response) {

    }

    @Override
    public void onExecuteAuthorizationFailed(final String message, final ErrorObj errorObj) {

    }

    /**
     * Opens the details screen with the tapped operation and its fetched details. isOperationOpen
     * is cleared when this fragment resumes, the dialog closes or the detail request fails.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        callingDetails = false;
        loadingManager.stopWaitingFor(OPERATION_DETAILS_SERVICE);
        OperationHelper data = new OperationHelper(selectedOperation, false, responseOperationDetail.getResult());
        Intent intent = new Intent(getActivity(), TransactionDetailsActivity.class);
        intent.putExtra("OPERATION_ID", operationSelected);
        intent.putExtra("details", data);
        startActivity(intent);
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        // Clearing callingDetails returns the loading view to its first-page-only rule.
        callingDetails = false;
        isOperationOpen = false;
        loadingManager.stopWaitingFor(OPERATION_DETAILS_SERVICE);
    }

    @Override
    public void getTransactionPosition(int position) {
        // Taps are ignored while a detail request or the details screen is open. position indexes
        // operationHistoricList, so it must come from an adapter built over that same list.
        if (!isOperationOpen) {
            isOperationOpen = true;
            selectedOperation = operationHistoricList.get(position);

            getOperationDetail(selectedOperation.getOperationId());
        }
    }

    @Override
    public void onTabSelected(int position) {
        // The adapter is rebuilt only when the mode actually changes and an adapter already
        // exists. Before the first adapter exists, the new mode is only stored for createAdapter.
        boolean changed = false;
        if (position == TIMELINE_POSITION_TAG) {
            if (!isTimeline) {
                changed = true;
                isTimeline = true;
            }
        } else {
            if (isTimeline) {
                changed = true;
                isTimeline = false;
            }
        }
        if (adapter != null && changed) {
            createAdapter();
        }
    }

    @Override
    public void onRefresh() {
        // Same reset as a new search: page 1, unknown page count and a replacing response.
        page = 1;
        pageCount = null;
        refreshData = true;
        getOperationsHistoricList();
    }

    private void callGetPendingOperations() {
        loadingManager.waitFor(PENDING_OPERATIONS_SERVICE);
        PendingOperationsInput input = new PendingOperationsInput(COMPONENT_TAG, null, 1, 30);
        pendingOperationsPresenter.getPendingOperations(input);
    }

    @Override
    public void onGetPendingOperationsSuccess(PendingOperationsOutput output) {
        loadingManager.stopWaitingFor(PENDING_OPERATIONS_SERVICE);

        List<Object> pendingOperationsExecuteAuthorizationList = new ArrayList<>();
        /*Joins own and third-party authorizations into a single list*/
        pendingOperationsExecuteAuthorizationList.addAll(output.getOwnAuthorizationsList());
        pendingOperationsExecuteAuthorizationList.addAll(output.getThirdPartyAuthorizationsList());

        // The button shows when either list has an entry, and it is hidden when both are empty or
        // when the request fails.
        if (!pendingOperationsExecuteAuthorizationList.isEmpty())
            pendingOperationsButton.setVisibility(View.VISIBLE);
        else
            pendingOperationsButton.setVisibility(View.GONE);

        outputToSendToPendingOperationsFragment = output;
    }

    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj error) {
        loadingManager.stopWaitingFor(PENDING_OPERATIONS_SERVICE);
        pendingOperationsButton.setVisibility(View.GONE);
    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric response) {

    }

    @Override
    public void onCancelOperationFailed(String message, ErrorObj error) {

    }

    /**
     * Reads the IBAN entry from the account's extended properties through the base-class helper.
     * The string is both the dialog label and the key used to match a choice back to its account.
     */
    private String getIBANFromAccountExtendedProperties(GenericAccount account) {
        return getValuefromExtendedPropertiesDefaultName(account.getExtendedProperties(), "IBAN");
    }

    @Override
    public void onGenericDetailsDialogClose() {
        isOperationOpen = false;
    }

    @Override
    public boolean onBackPressed() {
        // Navigates to the more menu when there is no back option, otherwise to the given action,
        // and returns true in both cases to mark the back press as handled.
        if (TextUtils.isEmpty(backOption))
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment"));
        else
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), backOption, null);
        return true;
    }
}
