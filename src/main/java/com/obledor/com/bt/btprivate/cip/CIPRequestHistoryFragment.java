/*
 * Shows the CIP request history as a paged list with a filter bar, and offers PDF download and
 * email sending for each entry. Opening the view fires three requests: the history itself and two
 * generic-item tables that fill the filter's state and type lists. A LoadingManager is keyed by
 * request name, and each request calls waitFor before it starts and stopWaitingFor in its
 * callbacks. The list adapter is built only when the manager's count is zero, so the history
 * callback and both table callbacks each try to build it, and whichever one finds the count at
 * zero creates it.
 */
package com.obledor.com.bt.btprivate.cip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.messages.MessagesPdfEmailUtils;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.CIPHistoryDownloadPDFResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.presenters.ciphistory.CIPHistoryPresenter;
import com.obledor.com.bt.network.presenters.ciphistory.GenericItemsByTableNamePresenter;
import com.obledor.com.bt.network.views.CIPHistoryView;
import com.obledor.com.bt.network.views.GenericItemsByTableNameView;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Acts as the view for both presenters, as the adapter's item-click handler, and as the
 * presenter's hook for applying a filter.
 */
public class CIPRequestHistoryFragment extends MessagesPdfEmailUtils implements View.OnClickListener, CIPHistoryView, CIPHistoryListViewAdapter.OnClickItemInterface, GenericItemsByTableNameView, CIPHistoryPresenter.CallbackLoadingOnClickApplyFilter {

    private final static String DOWNLOAD_PDF = "DOWNLOAD_PDF";
    private final static String SEND_EMAIL = "SEND_EMAIL";
    private final static String GET_CIP_HISTORY = "GET_CIP_HISTORY";
    /**
     * This value is both the table name sent to the server and the loading key, so
     * onGenericItemsByTableNameSuccess can pass tableName straight to stopWaitingFor.
     */
    private static final String GET_GENERIC_ITEMS_BY_TABLE_NAME_REQUEST_STATES = "CIPRequestStates";
    private static final String GET_GENERIC_ITEMS_BY_TABLE_NAME_REQUEST_TYPES = "CIPRequestTypes";
    /**
     * This value is passed with the page controller to the list's load-more listener.
     */
    private final static int VIEW_MORE_TRIGGER_VAL = 2;

    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @BindView(R.id.filters_search_bar)
    View filtersBarContainer;
    @BindView(R.id.filters_message_tv)
    TextView filterTextView;
    @BindView(R.id.transactions_list)
    SuperRecyclerView cipHistoryListView;
    @BindView(R.id.empty_view)
    View emptyView;
    @InjectPresenter
    CIPHistoryPresenter cipHistoryPresenter;
    @InjectPresenter
    GenericItemsByTableNamePresenter genericItemsByTableNamePresenter;

    /**
     * Holds the last non-empty history result and is handed to the adapter when it is created.
     */
    private List<com.obledor.com.bt.btprivate.cip.CIPHistory> items;
    private LoadingManager loadingManager;
    private CIPHistoryListViewAdapter adapter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_cip_history, container, false);
        formatToolbarIcons();
        unbinder = ButterKnife.bind(this, rootView);
        cipHistoryListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment is retained (see onResume), so an adapter from an earlier view is attached
        // again to the new list instead of being rebuilt.
        if (adapter != null)
            cipHistoryListView.setAdapter(adapter);
        cipHistoryListView.setRefreshingColorResources(R.color.main_color, R.color.main_color,
                R.color.main_color, R.color.main_color);

        cipHistoryListView.setupMoreListener(cipHistoryPresenter.getPageController(), VIEW_MORE_TRIGGER_VAL);
        filtersBarContainer.setOnClickListener(this);
        filtersBarContainer.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.open_filters).setOnClickListener(this);

        // The LoadingState callbacks check loadingSrl for null because that field is cleared by
        // unbind in onDestroyView.
        loadingManager = new LoadingManager(getLoadingState());
        // All three keys are registered before any request starts, so the zero-count check in
        // createAdapter cannot pass until all three have been released.
        loadingManager.waitFor(GET_CIP_HISTORY);
        loadingManager.waitFor(GET_GENERIC_ITEMS_BY_TABLE_NAME_REQUEST_STATES);
        loadingManager.waitFor(GET_GENERIC_ITEMS_BY_TABLE_NAME_REQUEST_TYPES);
        getCIPHistory();
        getGenericItemsByTableNameRequestStates();
        getGenericItemsByTableNameRequestTypes();

        return rootView;
    }

    private LoadingManager.LoadingState getLoadingState() {
        return new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                if (loadingSrl != null)
                    loadingSrl.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                if (loadingSrl != null)
                    loadingSrl.hideLoadingView();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment instance, together with its adapter, items and loadingManager, is kept
        // across configuration changes.
        setRetainInstance(true);
        setActionBarTitle(getString(R.string.cip_history_title));
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back always replaces this screen with the More menu, opened under the CIP parent title,
        // and returning true marks the press as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More", getResources().getString(R.string.cip_menu_parent)));
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    protected void getCIPHistory() {
        loadingManager.waitFor(GET_CIP_HISTORY);
        cipHistoryPresenter.getCIPHistory();
        updateFilterText();
        // The callback is registered again on every history request, so onShowLoadingApplyFilter
        // can register the history loading key again when a filter is applied.
        cipHistoryPresenter.setCallbackLoadingOnClickApplyFilter(this);
    }

    protected void getGenericItemsByTableNameRequestStates() {
        loadingManager.waitFor(GET_GENERIC_ITEMS_BY_TABLE_NAME_REQUEST_STATES);
        genericItemsByTableNamePresenter.getGenericItemsTableByName(GET_GENERIC_ITEMS_BY_TABLE_NAME_REQUEST_STATES);
    }

    protected void getGenericItemsByTableNameRequestTypes() {
        loadingManager.waitFor(GET_GENERIC_ITEMS_BY_TABLE_NAME_REQUEST_TYPES);
        genericItemsByTableNamePresenter.getGenericItemsTableByName(GET_GENERIC_ITEMS_BY_TABLE_NAME_REQUEST_TYPES);
    }

    private void createAdapter() {

        // Example: history arrives first while the count is 2, so nothing is built. The states
        // table drops the count to 1. The types table drops it to 0, and its callback builds the
        // adapter with the stored items.
        if (!(loadingManager.getCount() != 0)) {
            adapter = new CIPHistoryListViewAdapter((BaseActivity) getActivity(),
                    R.layout.adapter_cip_history_list,
                    items,
                    null,
                    this,
                    this);
            filtersBarContainer.setVisibility(View.VISIBLE);
            cipHistoryListView.setAdapter(adapter);
            // The presenter receives the adapter so it can reach the list, presumably for later
            // pages.
            cipHistoryPresenter.setCipHistoryListViewAdapter(adapter);
        }
    }

    private void updateFilterText() {
        if (filterTextView != null) {
            // The label is filled with the start and end dates currently selected in the
            // presenter's filter controller.
            filterTextView.setText(String.format(getResources().getString(R.string.cip_history_filter_date),
                    cipHistoryPresenter.getFilterDataController().getStartDateSelectedFilter(),
                    cipHistoryPresenter.getFilterDataController().getEndDateSelectedFilter()));
            filterTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pending_operations_bt:
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More"));
                break;
            case R.id.filters_search_bar:
            // The whole filter bar and its open_filters button both open the same filter dialog.
            case R.id.open_filters: {
                openFilter();
                break;
            }
        }
    }

    public void openFilter() {
        cipHistoryPresenter.getFilterDataController().openFilter(getActivity(), getFragmentManager());
    }

    @Override
    public void onGetCIPHistorySuccess(List<com.obledor.com.bt.btprivate.cip.CIPHistory> result) {
        updateFilterText();
        loadingManager.stopWaitingFor(GET_CIP_HISTORY);

        // An empty result hides the list and shows a warning, and it leaves items and any existing
        // adapter as they were.
        if (result.isEmpty()) {
            cipHistoryListView.setVisibility(View.GONE);
            showWarningMessage(rootView, getResources().getString(R.string.cip_history_no_results));
        } else {
            hideWarningMessage(rootView);
            cipHistoryListView.setVisibility(View.VISIBLE);
            // This resets the load-more state of the list before the new items are shown.
            cipHistoryListView.setLoadingMore(false);
            items = result;
            // If other requests are still pending here, createAdapter does nothing. The adapter is
            // then built later from a table callback.
            if (adapter == null)
                createAdapter();
            else {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                adapter.hideProgress();
            }
        }
    }

    @Override
    public void onGetCIPHistoryFail(String errorMessage, ErrorObj errorObj) {
        updateFilterText();
        loadingManager.stopWaitingFor(GET_CIP_HISTORY);
        // The retry action calls getCIPHistory again, which registers the loading key before it
        // sends the request.
        showAlertOfRetry(errorMessage, this::getCIPHistory);
        if (adapter != null)
            adapter.hideProgress();
    }

    @Override
    public void onShowLoadingApplyFilter() {
        // Re-registers the history key so the loading view shows while a filtered request runs;
        // onGetCIPHistorySuccess or onGetCIPHistoryFail releases it.
        loadingManager.waitFor(GET_CIP_HISTORY);
    }

    @Override
    public void downloadPDF(String cipId) {
        // The PDF and email keys are separate from the three startup keys. They are registered
        // only for the duration of their own request.
        loadingManager.waitFor(DOWNLOAD_PDF);
        cipHistoryPresenter.downloadPDF(cipId);
    }

    @Override
    public void sendEmail(String accountId, String cipId) {
        loadingManager.waitFor(SEND_EMAIL);
        cipHistoryPresenter.sendEmail(accountId, cipId);
    }

    @Override
    public void onGetPDFSuccess(CIPHistoryDownloadPDFResponse response) {
        openPdf(getContext(), response.getResult().getFile(), response.getResult().getFilename());
        loadingManager.stopWaitingFor(DOWNLOAD_PDF);
    }

    @Override
    public void onGetPDFFailed(String errorMessage) {
        showDialogTopErrorMessage(errorMessage);
        loadingManager.stopWaitingFor(DOWNLOAD_PDF);
    }

    @Override
    public void onSendEmailSuccess(boolean success, String message) {
        // A null or empty server message falls back to the default success text. The failure case
        // below uses the same fallback with its own default.
        showDialogTopSuccessMessage(TextUtils.isEmpty(message) ? getString(R.string.cip_history_email_success) : message);
        loadingManager.stopWaitingFor(SEND_EMAIL);
    }

    @Override
    public void onSendEmailFailed(String message) {
        showDialogTopErrorMessage(TextUtils.isEmpty(message) ? getString(R.string.dialog_send_email_failed_message) : message);
        loadingManager.stopWaitingFor(SEND_EMAIL);
    }

    /**
     * These view methods are left empty; this screen drives its loading indicator through
     * loadingManager instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onGenericItemsByTableNameSuccess(GenericItemsTableNameResponse resultItem, String tableName) {
        // Only a non-empty list fills a filter list; an empty one still clears its key below.
        if (!resultItem.getResult().getGenericitems().isEmpty()) {
            // The table name picks which filter list to fill. Any name other than the states table
            // fills the request types list.
            // The list is sorted in place by description, ascending, before being handed to the
            // filter controller.
            Collections.sort(resultItem.getResult().getGenericitems(), Comparator.comparing(GenericItemsTableNameResponse.GenericItemsEntity::getDescription));
            if (tableName.equals(GET_GENERIC_ITEMS_BY_TABLE_NAME_REQUEST_STATES)) {
                cipHistoryPresenter.getFilterDataController().setStatusStringList(resultItem.getResult().getGenericitems());
            } else {
                cipHistoryPresenter.getFilterDataController().setRequestTypeStringList(resultItem.getResult().getGenericitems());
            }
        }

        // The key is released whether or not the list was empty, so an empty table does not block
        // creation of the adapter.
        loadingManager.stopWaitingFor(tableName);
        // The table callbacks try again here because the history callback may have come first,
        // while the count was still above zero.
        if ( adapter == null) {
            createAdapter();
        }
    }


    @Override
    public void onGenericItemsByTableNameFail(String errorMessage, ErrorObj errorObj, String tableName) {
        // The retry action registers the table key again before it repeats the request for that
        // same table.
        showAlertOfRetry(errorMessage, () -> {
            loadingManager.waitFor(tableName);
            genericItemsByTableNamePresenter.getGenericItemsTableByName(tableName);
        });
        // The key is released at once so the loading view can hide while the retry dialog is
        // shown.
        loadingManager.stopWaitingFor(tableName);
    }
}
