/*
 * Paged list of failed logins for a date range and an optional platform, with a filter dialog,
 * pull-to-refresh and endless scrolling. Every request goes through getLoginsList, which builds a
 * FailedLoginsRequest from requestStartDate, requestEndDate, page and the selected platform key
 * and hands it to the presenter. Results return in onGetFailedLoginsSuccess or
 * onGetFailedLoginsFailed. The fields page, refreshData and hasMorePages decide whether a response
 * is appended or replaces the list: onRefresh and onSearchClicked go back to page 0 with
 * refreshData set, and onMoreAsked moves to the next page with it cleared. Tapping a row opens
 * FailedLoginsDetailsActivity with the Login under "details".
 */
package com.obledor.com.bt.btprivate.failedlogins;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.failedlogins.FailedLoginsHeaderAdapter;
import com.obledor.com.bt.adapters.failedlogins.FailedLoginsViewAdapter;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.FailedLoginsRequest;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.objects.responses.failedLogins.FailedLoginsResponse;
import com.obledor.com.bt.network.objects.responses.failedLogins.Login;
import com.obledor.com.bt.network.presenters.FailedLoginsPresenter;
import com.obledor.com.bt.network.views.FailedLoginsView;
import com.obledor.com.bt.uicomponents.superRecyclerView.OnMoreListener;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;
import com.google.android.gms.common.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

@SuppressWarnings("Convert2Diamond")
public class FailedLoginsListFragment extends BaseFragment implements FailedLoginsView,
        OnMoreListener, View.OnClickListener,
        GenericFilterDialog.GenericFilterDialogInterface,
        FailedLoginsViewAdapter.FailedLoginsInterface,
        SwipeRefreshLayout.OnRefreshListener {


    private TextView filterTextView;
    private View filtersBarContainer;
    /**
     * Maps a platform key to its display label, taken from the first successful response only; it
     * is null until then.
     */
    private HashMap<String, String> platformFilter;
    /**
     * Parallel lists filled in the same loop, so index i in each belongs to the same platform.
     */
    private ArrayList<String> platformListKeys, platformListValues;
    /**
     * Bounds offered by the date pickers, set in setDateRangesAux.
     */
    private String minDate = null;
    private String maxDate = null;
    /**
     * Dates pre-filled in the filter dialog; after a search they follow the chosen range.
     */
    private String defaultDateFrom = null, defaultDateTo = null;
    private StickyHeadersItemDecoration stickyHeadersBuilder;

    @InjectPresenter
    FailedLoginsPresenter failedLoginsPresenter;

    /**
     * Supplies the header content for the rows and is built over the same loginList as adapter.
     */
    private FailedLoginsHeaderAdapter failedLoginsHeaderAdapter;
    private SuperRecyclerView superRecyclerView;
    private SuperRelativeLayout rootView;
    private View emptyView;
    private LoadingManager loadingManager;
    private FailedLoginsViewAdapter adapter;
    /**
     * Key under which the one request of this screen is registered with loadingManager; waitFor
     * and stopWaitingFor must use the same key.
     */
    private static final String GET_LOGINS_SERVICE = "GET_LOGINS_SERVICE";
    /**
     * Null means no page has arrived since the last filter search. Only then does the full loading
     * view appear. onMoreAsked treats null as no more pages.
     */
    private Boolean hasMorePages;
    private int page = 0;
    /**
     * Rows loaded so far across pages; getLoginPosition indexes it directly, so it must stay in
     * step with the rows the adapter shows.
     */
    private List<Login> loginList;
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.FAILED_LOGINS;
    /**
     * True when the next response must replace the list instead of extending it; set by onRefresh
     * and onSearchClicked, cleared only by onMoreAsked.
     */
    private boolean refreshData = false;
    /**
     * The range last sent, kept in display format; FormatterClass converts it to server form when
     * the request is built.
     */
    private String requestStartDate = null, requestEndDate = null;
    private static final int RECORDS_PER_REQUEST = 30;
    /**
     * Index into platformListKeys; -1 sends a null platform.
     */
    private int platformSelectedIndex = -1;
    private static final int VIEW_MORE_TRIGGER_VAL = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joda DateTime gives now and one month back, both turned into display format like the
        // other dates held here.
        DateTime dateTime = new DateTime();
        DateTime dateFrom = dateTime.minusMonths(1);
        requestEndDate = FormatterClass.formatDateToDisplay(dateTime.toString());
        requestStartDate = FormatterClass.formatDateToDisplay(dateFrom.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_failed_logins_history, container, false);
        formatToolbarIcons();

        // The full-screen loader appears only while hasMorePages is null, that is, for the first
        // page after the initial load or a search; later pages rely on the adapter's own progress
        // row.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                if (hasMorePages == null)
                    rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                rootView.hideLoadingView();
            }
        });

        emptyView = rootView.findViewById(R.id.empty_view);
        superRecyclerView = rootView.findViewById(R.id.transactions_list);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        superRecyclerView.setupMoreListener(this, VIEW_MORE_TRIGGER_VAL);
        rootView.findViewById(R.id.open_filters).setOnClickListener(this);
        filterTextView = rootView.findViewById(R.id.filters_message_tv);
        filtersBarContainer = rootView.findViewById(R.id.filters_search_bar);
        filtersBarContainer.setOnClickListener(this);
        filtersBarContainer.setVisibility(View.VISIBLE);
        // Runs once the views exist and before onActivityCreated sends the first request, so that
        // request uses the dates chosen here.
        setDateRangesAux();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An adapter that outlived a view rebuild is attached again with no new request, so the
        // rows already loaded are kept.
        if (adapter != null)
            superRecyclerView.setAdapter(adapter);
        else {
            // A list that survived without an adapter gets one before the reload, then
            // getLoginsList fetches the current page.
            if (loginList != null)
                createAdapter();
            getLoginsList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.failed_logins_title));

        // The toolbar arrow goes through the same onBackPressed as the system back key, but only
        // while the fragment is attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back from this list opens the security menu dialog of the profile instead of moving to
        // another screen.
        showViewProfileDialogSecurityMenu();
        return true;
    }

    @Override
    public void onGetFailedLoginsSuccess(FailedLoginsResponse response) {
        emptyView.setVisibility(View.GONE);
        superRecyclerView.setLoadingMore(false);
        if (adapter != null) {
            adapter.hideProgress();
        }
        if (response != null) {
            FailedLoginsResponse.FailedLoginsResult result = response.getFailedLoginsResult();
            // A null value here would stop paging, because onMoreAsked only continues on TRUE.
            hasMorePages = result.getHasMorePages();

            // Platform choices are read from the first successful response only; later responses
            // leave them unchanged.
            if (platformFilter == null) {
                platformFilter = result.getPlatformFilter();
                platformListKeys = new ArrayList<>();
                platformListValues = new ArrayList<>();
                for (String key : platformFilter.keySet()) {
                    platformListKeys.add(key);
                    platformListValues.add(platformFilter.get(key));
                }
            }


            if (!CollectionUtils.isEmpty(result.getLoginsList())) {
                superRecyclerView.setVisibility(View.VISIBLE);
                // Rows are appended only while paging. With 30 rows loaded, a next page of 30
                // gives 60; a refresh that returns 30 resets the list to those 30.
                if (loginList != null && !refreshData)
                    loginList.addAll(result.getLoginsList());
                else
                    loginList = new ArrayList<>(result.getLoginsList());
                // On a refresh or search the old header decoration is removed before createAdapter
                // adds a new one, so decorations do not pile up on the recycler.
                if (adapter != null && !refreshData) {
                    failedLoginsHeaderAdapter.addAllAtTheEnd(result.getLoginsList());
                    adapter.notifyDataSetChanged();
                } else {
                    if (stickyHeadersBuilder != null)
                        superRecyclerView.removeItemDecoration(stickyHeadersBuilder);
                    superRecyclerView.hideMoreProgress();
                    createAdapter();
                }

            } else if (page > 0 && !refreshData) {
                // An empty later page only stops paging, and the rows already loaded stay.
                hasMorePages = false;
                superRecyclerView.hideMoreProgress();
            } else {
                // An empty first page clears the list and hides the recycler.
                loginList = new ArrayList<>();
                superRecyclerView.clear();
                superRecyclerView.setVisibility(View.GONE);
                showWarningMessage(rootView, getResources().getString(R.string.failed_logins_no_results));
            }
        } else {
            // A null response is shown the same way as an empty result.
            superRecyclerView.setVisibility(View.GONE);
            showWarningMessage(rootView, getResources().getString(R.string.failed_logins_no_results));
        }
        // The loading key is released in every branch, after the list state is settled.
        loadingManager.stopWaitingFor(GET_LOGINS_SERVICE);

    }


    @Override
    public void onGetFailedLoginsFailed(String object, ErrorObj error) {
        // On failure the list is hidden, and the retry action repeats getLoginsList with the same
        // page, dates and platform.
        loadingManager.stopWaitingFor(GET_LOGINS_SERVICE);
        superRecyclerView.setVisibility(View.INVISIBLE);
        if (adapter != null)
            adapter.hideProgress();
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(object, error), () -> getLoginsList());


    }

    @Override
    public void onMoreAsked(int additionalItemsCount, int maxLastVisiblePosition, int currentPosition) {
        // hasMorePages is a Boolean, so comparing with TRUE treats null, meaning no page since the
        // last search, the same as false.
        if (Boolean.TRUE.equals(hasMorePages)) {
            // The page advances only when a request is actually sent.
            page++;
            refreshData = false;
            getLoginsList();
        } else
            superRecyclerView.hideMoreProgress();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The bar and the filter icon both open the same filter dialog.
        if (viewId == R.id.filters_search_bar || viewId == R.id.open_filters) {
            openFilter();
        }
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> filters) {
        if (filters == null)
            return;
        // Results are read by position, in the order openFilter adds its filters: the date pair
        // [from, to] first, then the platform key.
        ArrayList<String> dateFilterResult = (ArrayList<String>) filters.get(0).getResult();
        requestStartDate = dateFilterResult.get(0);
        requestEndDate = dateFilterResult.get(1);
        defaultDateFrom = requestStartDate;
        defaultDateTo = requestEndDate;
        // indexOf gives -1 for an absent or unknown key, which sends no platform. With keys [k0,
        // k1] and a result of k1, the index is 1.
        platformSelectedIndex = platformListKeys != null ? platformListKeys.indexOf((String) filters.get(1).getResult()) : -1;
        // Clearing hasMorePages brings back the full-screen loader, and page 0 with refreshData
        // set makes the first response replace the list.
        hasMorePages = null;
        page = 0;
        refreshData = true;
        getLoginsList();
    }

    @Override
    public void getLoginPosition(int position) {
        // The position is used as an index into loginList, so the adapter rows must match that
        // list one to one.
        getLoginDetail(loginList.get(position));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the dates and the platform and reloads from page 0; hasMorePages
        // is not cleared, so the full-screen loader stays hidden.
        page = 0;
        refreshData = true;
        getLoginsList();
    }

    private void getLoginsList() {
        // The adapter's progress row shows for every request once an adapter exists, including
        // paging requests.
        if (adapter != null)
            adapter.showProgress();
        loadingManager.waitFor(GET_LOGINS_SERVICE);
        // The platform key is looked up by index only when one is selected; otherwise null is
        // sent.
        FailedLoginsRequest failedLoginsRequest = new FailedLoginsRequest(
                FormatterClass.formatStartDateToServer(requestStartDate),
                FormatterClass.formatEndDateToServer(requestEndDate),
                page,
                RECORDS_PER_REQUEST,
                platformSelectedIndex > -1 ? platformListKeys.get(platformSelectedIndex) : null
        );
        failedLoginsPresenter.getFailedLogins(failedLoginsRequest);
        // The bar text is updated on every request, so it shows the dates just sent.
        updateFilterText();
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }


    private void createAdapter() {
        // adapter and failedLoginsHeaderAdapter both get the current loginList, so each rebuild
        // ties both to the list that has just been replaced.
        adapter = new FailedLoginsViewAdapter((BaseActivity) getActivity(), R.layout.adapter_failed_logins_list, loginList, this);
        filtersBarContainer.setVisibility(View.VISIBLE);
        adapter.setHasStableIds(true);
        superRecyclerView.setAdapter(adapter);
        failedLoginsHeaderAdapter = new FailedLoginsHeaderAdapter(loginList);
        // Headers are added as a decoration on the inner recycler, not sticky, with their content
        // from the header adapter.
        stickyHeadersBuilder = new StickyHeadersBuilder()
                .setAdapter(adapter)
                .setRecyclerView(superRecyclerView.getRecyclerView())
                .setStickyHeadersAdapter(failedLoginsHeaderAdapter)
                .setSticky(false)
                .build();

        superRecyclerView.addItemDecoration(stickyHeadersBuilder);

    }


    private void updateFilterText() {
        // The start and end dates fill the two placeholders of the format string in that order.
        String filterText = String.format(getResources().getString(R.string.failed_logins_filter_between_android), requestStartDate, requestEndDate);
        if (filterTextView != null) {
            filterTextView.setText(filterText);
            filterTextView.setVisibility(View.VISIBLE);
        }


    }


    public void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> list = new ArrayList<>();
        // First filter: a date range bounded by minDate and maxDate and pre-filled with the last
        // searched or default range.
        list.add(new GenericFilterDialog.GenericFilterObject(654986,
                getString(R.string.failed_logins_filter_title),
                getResources().getString(R.string.failed_logins_filter_search_from),
                getResources().getString(R.string.failed_logins_filter_search_to),
                minDate,
                maxDate,
                defaultDateFrom,
                defaultDateTo));
        // Second filter: platform labels with their keys, preselecting platformSelectedIndex; both
        // lists stay null until the first response arrives.
        list.add(new GenericFilterDialog.GenericFilterObject
                (659874, getResources().getString(R.string.failed_logins_filter_platform),
                        platformListValues,
                        platformListKeys,
                        platformSelectedIndex));
        FragmentManager fm = getParentFragmentManager();
        // This fragment is passed as the dialog's callback, so the user's choice comes back
        // through onSearchClicked.
        GenericFilterDialog.showGenericFilter(getActivity(), this, list).show(fm, GenericFilterDialog.TAG);

    }


    private void setDateRangesAux() {
        // Date ranges stored for the FAILED_LOGINS transaction take priority; without them the
        // fallback below applies.
        DateRangesResponse.DateRangesResult dateRanges = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(trx.getTrxId());
        // Dates are formatted as yyyy-MM-dd in the session locale first, then converted to display
        // form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale());
        if (dateRanges != null) {
            minDate = FormatterClass.formatDateToDisplay(dateFormat.format(dateRanges.getMinimumDate()));
            maxDate = FormatterClass.formatDateToDisplay(dateFormat.format(dateRanges.getMaximumDate()));
            defaultDateFrom = FormatterClass.formatDateToDisplay(dateFormat.format(dateRanges.getDefaultDateFrom()));
            defaultDateTo = FormatterClass.formatDateToDisplay(dateFormat.format(dateRanges.getDefaultDateTo()));
        } else {
            // Fallback: the pickers span the last 120 days up to today.
            Calendar calendar = DateUtils.todayCalendar();
            calendar.add(Calendar.DAY_OF_MONTH, -120);
            minDate = FormatterClass.formatDateToDisplay(dateFormat.format(calendar.getTime()));
            maxDate = FormatterClass.formatDateToDisplay(dateFormat.format(DateUtils.todayCalendar().getTime()));
            Calendar calendarFrom = DateUtils.todayCalendar();
            //by default show 1 month in the past
            calendarFrom.add(Calendar.MONTH, -1);
            defaultDateFrom = FormatterClass.formatDateToDisplay(dateFormat.format(calendarFrom.getTime()));
            defaultDateTo = FormatterClass.formatDateToDisplay(dateFormat.format(DateUtils.todayCalendar().getTime()));
        }

        // On a first load this replaces the one-month range set in onCreate. When the adapter
        // survives a view rebuild, the range of the results already shown is kept.
        if (adapter != null) {
            defaultDateFrom = requestStartDate;
            defaultDateTo = requestEndDate;
        } else {
            requestStartDate = defaultDateFrom;
            requestEndDate = defaultDateTo;
        }
    }


    private void getLoginDetail(Login login) {
        // "details" is the key that FailedLoginsDetailsActivity reads, and the Login travels as a
        // Serializable extra.
        Intent intent = new Intent(getActivity(), FailedLoginsDetailsActivity.class);
        intent.putExtra("details", login);
        startActivity(intent);
    }


}
