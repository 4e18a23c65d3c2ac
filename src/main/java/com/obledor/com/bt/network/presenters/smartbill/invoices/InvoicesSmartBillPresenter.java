/*
 * Drives the paged SmartBill invoices screen. It fetches pages of invoices through
 * SmartBillInvoicesModel, collects them in an InvoiceScreenModel, and pushes that whole model to
 * the view after each page. PageController chooses the page and row count to request and calls
 * back when the next page is needed. InvoicesFilterController supplies the overdue flag and, when
 * the flag changes, restarts paging. Loading is tracked per tag (invoices and products) through an
 * optional LoadingManager, so the screen can wait for both the first page and the account chooser.
 */
package com.obledor.com.bt.network.presenters.smartbill.invoices;

import android.content.Context;

import com.annimon.stream.Stream;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.smartbill.invoices.InvoiceScreenModel;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.page.PageController;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.smartbill.SmartBillInvoicesModel;
import com.obledor.com.bt.network.objects.responses.smartbill.invoices.Invoice;
import com.obledor.com.bt.network.objects.responses.smartbill.invoices.InvoicesResult;
import com.obledor.com.bt.network.views.InvoicesSmartBillView;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.List;

public class InvoicesSmartBillPresenter extends BasePresenter<InvoicesSmartBillView>
        implements PageController.PageControllerDelegate, SmartBillInvoicesModel.SmartBillInvoicesModelListener {

    private static final String INVOICES = "invoices";
    private static final String PRODUCTS = "Products";
    private static final int ITEM_PER_PAGE = 30;
    private CallbackLoading callbackLoading;
    private final PageController pageController;
    private final InvoiceScreenModel invoiceScreenModel = new InvoiceScreenModel();
    /**
     * Built with this presenter as its listener, so onInvoicesSuccess and onInvoicesFail receive
     * its results.
     */
    private final SmartBillInvoicesModel smartBillInvoicesModel = new SmartBillInvoicesModel(this);
    /**
     * Any filter change calls onFilterUpdated, which resets paging and fetches again.
     */
    private final InvoicesFilterController invoicesFilterController = new InvoicesFilterController(this::onFilterUpdated);
    private LoadingManager loadingManager;

    public InvoicesSmartBillPresenter() {

        pageController = new PageController(ITEM_PER_PAGE, this);
        // The first page value is set before the count is reset, so the reset and the first
        // getNextPage use -1 as the starting value.
        pageController.setFirstPageValue(-1);
        pageController.resetPageCount();
    }

    //callbacks
    public void setCallbackLoading(CallbackLoading callbackLoading) {
        this.callbackLoading = callbackLoading;
    }

    //get controllers
    public PageController getPageController() {
        return pageController;
    }

    public InvoicesFilterController getInvoicesFilterController() {
        // Every caller receives the filter with its clear option turned on.
        invoicesFilterController.setClearOptionAvailable(true);
        return invoicesFilterController;
    }

    //filter
    private void onFilterUpdated() {
        // Paging resets and the collected invoices are dropped before the new fetch; otherwise
        // filtered results would be appended after the old list.
        pageController.resetPageCount();
        invoiceScreenModel.getInvoices().clear();
        fetchInvoices();
    }

    //paging
    @Override
    public void onRequestNextPage() {
        if (callbackLoading != null) {
            callbackLoading.showLoadingRequestNewPage();
        }
        fetchInvoices();
    }

    //get data
    public void fetchInvoices() {
        pageController.setFetching(true);

        // Only the first page, while the list is still empty, shows the invoices loader. Later
        // pages rely on callbackLoading from onRequestNextPage instead.
        if (invoiceScreenModel.getInvoices().isEmpty()) {
            showLoading(INVOICES);
        }

        // The presenter's hashCode serves as the component tag for the request.
        smartBillInvoicesModel.fetchInvoices(hashCode(), pageController.getNextPage(),
                pageController.getRowsForPage(), invoicesFilterController.getOverdue());
    }

    @Override
    public void onLastPage() {
        pageController.setHasMorePages(false);
    }

    @Override
    public void onInvoicesSuccess(InvoicesResult result) {
        pageController.setFetching(false);
        hideLoading(INVOICES);

        invoiceScreenModel.setTotalInvoices(result.getTotalCount());

        if (result.getInvoices() != null) {
            // Pages are appended, so the view always gets the full list loaded so far. A null
            // invoice list leaves the list unchanged, but the total and the more-pages flag are
            // still updated.
            invoiceScreenModel.getInvoices().addAll(mapFromDTOtoDomain(result.getInvoices()));
        }

        pageController.setHasMorePages(result.isMoreInvoices());
        getViewState().onFetchInvoicesSuccess(invoiceScreenModel);
    }

    /**
     * Converts response invoices to screen invoices. The id becomes a string, and issue and due
     * dates go through DateUtils.formatDate with the two patterns unless they are null. The value
     * is turned into text, and the original response object is kept as the last argument.
     */
    private List<com.obledor.com.bt.btprivate.smartbill.invoices.Invoice> mapFromDTOtoDomain(List<Invoice> invoices) {
        return Stream.of(invoices).map(invoice ->
                new com.obledor.com.bt.btprivate.smartbill.invoices.Invoice(String.valueOf(invoice.getId()),
                        invoice.getSupplierName(),
                        invoice.getSupplierIban(),
                        invoice.getIssueDate() != null ?
                                DateUtils.formatDate(invoice.getIssueDate(), "dd/MM/yyyy", "dd.MM.yyyy") : null,
                        invoice.getDueDate() != null ?
                                DateUtils.formatDate(invoice.getDueDate(), "dd/MM/yyyy", "dd.MM.yyyy") : null,
                        invoice.getSeriesNumber(),
                        invoice.getInvoiceValue().toString(),
                        invoice.getCurrency(),
                        invoice.getDescription(),
                        invoice)
        ).toList();
    }

    @Override
    public void onInvoicesFail(String message, ErrorObj error) {
        pageController.setFetching(false);
        hideLoading(INVOICES);

        // Moves the current page back by one after a failed request, while the invoices already
        // loaded stay in the model.
        pageController.setCurrentPage(getPageController().getCurrentPage() - 1);
        getViewState().onFetchInvoicesFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, error), error);
    }

    //chooser
    public ProductChooserConfig getChooserConfiguration(Context context) {
        // Opening the chooser starts the products loader. setProductSelected stops it even when
        // the product is null.
        showLoading(PRODUCTS);
        return new ProductChooserConfig().
                setAccountEnablingForTransaction(TransactionsConstants.TransactionsValues.SMART_BILL.getTrxId())
                .setTitle(context.getResources().getString(R.string.smartbill_invoices_list_my_account))
                .setSelectorTitle(context.getResources().getString(R.string.smartbill_invoices_list_my_account));
    }

    public void setProductSelected(CustomerProduct product) {
        if (product != null) {
            invoiceScreenModel.setProductSelected(product);
        }

        hideLoading(PRODUCTS);
    }

    //custom loading manager
    public void setOnLoadingEvents(LoadingManager.LoadingState loadingState) {
        // Until this is called, showLoading and hideLoading return without doing anything.
        loadingManager = new LoadingManager(loadingState);
    }

    private void showLoading(String tag) {
        if (loadingManager == null) {
            return;
        }
        loadingManager.waitFor(tag);
    }

    private void hideLoading(String tag) {
        if (loadingManager == null) {
            return;
        }
        loadingManager.stopWaitingFor(tag);
    }

    //get logic
    public CustomerProduct getSelectedProduct() {
        return invoiceScreenModel.getSelectedProduct();
    }

    //interfaces
    public interface CallbackLoading {
        /**
         * Lets the screen show its own loader when a further page is requested, since the invoices
         * loader only covers an empty list.
         */
        void showLoadingRequestNewPage();
    }
}
