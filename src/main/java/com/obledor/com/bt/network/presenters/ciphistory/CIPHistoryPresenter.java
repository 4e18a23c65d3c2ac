/*
 * Loads the customer's CIP history page by page under the current filters, and can download an
 * entry as a PDF or send it by email. getCIPHistory builds a request from the filter controller,
 * the PageController and the stored customer number; its listener updates the page counters and
 * appends mapped entries to itemsList, which the view receives in full after each page. The
 * PageController calls getCIPHistory again when the next page is wanted, and applying a filter
 * resets the pages, clears the list and reloads. PDF and email requests each use a fresh model
 * with a shared listener that forwards to the view.
 */
package com.obledor.com.bt.network.presenters.ciphistory;

import com.annimon.stream.Stream;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.cip.CIPHistory;
import com.obledor.com.bt.btprivate.cip.CIPHistoryListViewAdapter;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.page.PageController;
import com.obledor.com.bt.network.models.CIPHistoryDownloadPDFModel;
import com.obledor.com.bt.network.models.CIPHistoryModel;
import com.obledor.com.bt.network.models.CIPHistorySendEmailModel;
import com.obledor.com.bt.network.objects.request.CIPHistoryRequest;
import com.obledor.com.bt.network.objects.responses.CIPHistoryDownloadPDFResponse;
import com.obledor.com.bt.network.objects.responses.CIPHistoryResponse;
import com.obledor.com.bt.network.views.CIPHistoryView;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class CIPHistoryPresenter extends BasePresenter<CIPHistoryView> {
    /**
     * Rows requested per page; given to PageController, which returns it from getRowsForPage.
     */
    private final static int ITEM_PER_PAGE = 10;
    private final static TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CIP_HISTORY;

    private PageController pageController;

    private CipHistoryFilterDataController filterDataController;

    private CIPHistoryListViewAdapter cipHistoryListViewAdapter;

    private CallbackLoadingOnClickApplyFilter callbackLoadingOnClickApplyFilter;

    /**
     * Accumulates entries across pages; only the filter callback clears it.
     */
    private List<CIPHistory> itemsList;

    public CallbackLoadingOnClickApplyFilter getCallbackLoadingOnClickApplyFilter() {
        return callbackLoadingOnClickApplyFilter;
    }

    public void setCallbackLoadingOnClickApplyFilter(CallbackLoadingOnClickApplyFilter callbackLoadingOnClickApplyFilter) {
        this.callbackLoadingOnClickApplyFilter = callbackLoadingOnClickApplyFilter;
    }

    public interface CallbackLoadingOnClickApplyFilter {
        void onShowLoadingApplyFilter();
    }

    public List<CIPHistory> getItemsList() {
        return itemsList;
    }

    public CIPHistoryPresenter() {
        // When PageController asks for the next page, getCIPHistory fetches it; reaching the last
        // page needs no action.
        pageController = new PageController(ITEM_PER_PAGE, new PageController.PageControllerDelegate() {
            @Override
            public void onRequestNextPage() {
                getCIPHistory();
            }

            @Override
            public void onLastPage() {
            }
        });

        itemsList = new ArrayList<>();
    }

    private CIPHistoryModel.CIPHistoryModelListener cipHistoryModelListener = new CIPHistoryModel.CIPHistoryModelListener() {
        @Override
        public void onSuccess(Response<CIPHistoryResponse> response) {
            // Total and current page are taken from the server's reply rather than counted
            // locally.
            pageController.setTotalOfPages(response.body().getResult().getNrpages());
            pageController.setCurrentPage(response.body().getResult().getPagenr());
            // A page with no list adds nothing but still refreshes the view.
            if (response.body().getResult().getResponselist() != null) {
                itemsList.addAll(mapFromDTOtoDomain(response.body().getResult().getResponselist()));
            }
            // The whole accumulated list is sent, not just the new page.
            getViewState().onGetCIPHistorySuccess(itemsList);
        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            pageController.setCurrentPage(pageController.getCurrentPage() - 1); // means the operation not succeed, so, don't pass to next page
            // Entries already loaded stay in itemsList after a failure.
            getViewState().onGetCIPHistoryFail(message, errorObj);
        }
    };

    private List<CIPHistory> mapFromDTOtoDomain(List<CIPHistoryResponse.ResponselistEntity> responselist) {
        // Sorts the server's list in place, newest insdate first; each page is sorted on its own,
        // so order across pages follows page order.
        Collections.sort(responselist, (o1, o2) -> o2.getInsdate().compareTo(o1.getInsdate()));
        return Stream.of(responselist)
                .map(responselistEntity ->
                        new CIPHistory(
                                responselistEntity.getInsdate(),
                                responselistEntity.getStatustype(),
                                responselistEntity.getId(),
                                responselistEntity.getQuestiontype()
                        )).toList();
    }

    private CIPHistoryDownloadPDFModel.CIPHistoryDownloadPDFModelListener cipHistoryDownloadPDFModelListener = new CIPHistoryDownloadPDFModel.CIPHistoryDownloadPDFModelListener() {
        @Override
        public void onGetPDFSuccess(Response<CIPHistoryDownloadPDFResponse> response) {
            getViewState().onGetPDFSuccess(response.body());
        }

        @Override
        public void onGetPDFFail(String message, ErrorObj errorObj) {
            // Only the message reaches the view; errorObj is dropped here and in the email failure
            // path.
            getViewState().onGetPDFFailed(message);
        }
    };


    private CIPHistorySendEmailModel.CIPHistorySendEmailModelListener cipHistorySendEmailModelListener = new CIPHistorySendEmailModel.CIPHistorySendEmailModelListener() {
        @Override
        public void onSendEmailSuccess(boolean result, String message) {
            getViewState().onSendEmailSuccess(result, message);
        }

        @Override
        public void onSendEmailFail(String message, ErrorObj errorObj) {
            getViewState().onSendEmailFailed(message);
        }
    };


    public void getCIPHistory() {
        getViewState().showLoading();

        // Reading the filter controller here creates it on first use; note that the end date comes
        // before the start date in this constructor.
        CIPHistoryRequest request = new CIPHistoryRequest(FormatterClass.formatEndDateToServer(getFilterDataController().getEndDateSelectedFilter())
                , FormatterClass.formatStartDateToServer(getFilterDataController().getStartDateSelectedFilter())
                , getFilterDataController().getStatusSelectedIndex()
                , getFilterDataController().getRequestTypeSelectedIndex()
                , pageController.getRowsForPage()
                , pageController.getNextPage()
                , MobilePersistentData.getSingleton().getCustomerObject().getNumber()
        );

        CIPHistoryModel cipHistoryModel = new CIPHistoryModel(cipHistoryModelListener);
        // The adapter is optional; when it is set, it shows its own progress indicator too.
        if (cipHistoryListViewAdapter != null) {
            cipHistoryListViewAdapter.showProgress();
        }
        cipHistoryModel.getHistory(false, request);
    }

    public void downloadPDF(String cipHistoryId) {
        getViewState().showLoading();
        CIPHistoryDownloadPDFModel cipHistoryDownloadPDFModel = new CIPHistoryDownloadPDFModel(cipHistoryDownloadPDFModelListener);
        // No extra headers are passed, as with sendEmail.
        cipHistoryDownloadPDFModel.downloadPDF(false, null, cipHistoryId);
    }

    public void sendEmail(String email, String cipHistoryId) {
        getViewState().showLoading();
        CIPHistorySendEmailModel cipHistorySendEmailModel = new CIPHistorySendEmailModel(cipHistorySendEmailModelListener);
        cipHistorySendEmailModel.sendEmail(false, null, email, cipHistoryId);
    }

    public CipHistoryFilterDataController getFilterDataController() {
        if (filterDataController == null) {
            // Created lazily, so the apply-filter callback exists only once the controller is
            // first requested.
            filterDataController = new CipHistoryFilterDataController(trx, () -> {
                // Resetting pages and clearing items before fetching makes the reload start over
                // without mixing in old results.
                pageController.resetPageCount();
                itemsList.clear();
                getCIPHistory();
                // The loading callback is optional and fires after the request has been started.
                if (callbackLoadingOnClickApplyFilter != null) {
                    callbackLoadingOnClickApplyFilter.onShowLoadingApplyFilter();
                }
            });
        }

        return filterDataController;
    }

    public PageController getPageController() {
        return pageController;
    }

    public CIPHistoryListViewAdapter getCipHistoryListViewAdapter() {
        return cipHistoryListViewAdapter;
    }

    public void setCipHistoryListViewAdapter(CIPHistoryListViewAdapter cipHistoryListViewAdapter) {
        this.cipHistoryListViewAdapter = cipHistoryListViewAdapter;
    }
}
