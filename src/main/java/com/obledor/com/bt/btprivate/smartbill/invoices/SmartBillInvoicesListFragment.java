/*
 * Shows the SmartBill invoices of a chosen product, with a product chooser, a filter, page-by-page
 * loading and a way to disconnect the account. onCreateView binds the views, links both
 * presenters' loading events to the full-screen overlay, shows any delayed message from page data,
 * embeds the chooser, sets up the list and starts the first fetch. Results come back through the
 * view callbacks. Paging is triggered from the enclosing NestedScrollView's scroll position, and
 * tapping an invoice opens the pay screen on top. onDestroyView unbinds the views and detaches the
 * loading listeners.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.smartbill.connect.SmartBillConnectFragment;
import com.obledor.com.bt.btprivate.smartbill.invoices.adapter.InvoiceAdapterCallBack;
import com.obledor.com.bt.btprivate.smartbill.invoices.adapter.InvoicesAdapter;
import com.obledor.com.bt.btprivate.smartbill.pay.SmartBillPayInputFragment;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.components.TargetDpOffSetsItemDecoration;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.presenters.DisconnectSmartBillPresenter;
import com.obledor.com.bt.network.presenters.smartbill.invoices.InvoicesSmartBillPresenter;
import com.obledor.com.bt.network.views.DisconnectSmartBillView;
import com.obledor.com.bt.network.views.InvoicesSmartBillView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class SmartBillInvoicesListFragment extends BaseFragment implements
        InvoicesSmartBillView,
        DisconnectSmartBillView,
        ProductChooserInterface,
        InvoicesSmartBillPresenter.CallbackLoading {

    private InvoicesAdapter adapter;
    /**
     * Supplies the action bar title through getTrxName.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.SMART_BILL;
    /**
     * The class object's hash is the same for every instance of this fragment in the process; it
     * is sent with the disconnect request.
     */
    private static final int COMPONENT_TAG = SmartBillInvoicesListFragment.class.hashCode();
    /**
     * Key set to true in the page data sent to enrollment when a fetch fails because the account
     * expired.
     */
    public static final String IS_FROM_EXPIRED_ACCOUNT_ERROR = "IS_FROM_EXPIRED_ACCOUNT_ERROR";
    @InjectPresenter
    InvoicesSmartBillPresenter invoicesSmartBillPresenter;
    @InjectPresenter
    DisconnectSmartBillPresenter disconnectSmartBillPresenter;
    /**
     * Key looked up in the incoming page data for a success message to show on arrival.
     */
    private static final String DELAYED_MESSAGE = "DELAYED_MESSAGE";
    Unbinder unbinder;
    @BindView(R.id.disconnectBt)
    Button disconnectBt;
    @BindView(R.id.invoiceLabelTv)
    TextView invoiceLabelTv;
    @BindView(R.id.invoicesRv)
    SuperRecyclerView invoicesRv;

    @BindView(R.id.fullScreenLoading)
    SuperRelativeLayout fullScreenLoading;

    @BindView(R.id.empty_view_ll)
    LinearLayout emptyViewLl;
    @BindView(R.id.empty_view_text_title)
    TextView emptyViewTextTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Consumes every back press by switching to the more menu on its products entry instead of
     * popping this fragment.
     */
    @Override
    public boolean onBackPressed() {
        MobileApplicationWorkFlow.switchFragment(((BaseActivity) getActivity()), MoreMenuFragment.newInstance("Products"));
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smartbill_invoice_list, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        // The toolbar arrow only acts while the fragment has an activity, since onBackPressed
        // casts getActivity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        // Views must be bound before the setup steps below, because every step touches a bound
        // field.
        unbinder = ButterKnife.bind(this, view);

        // Loading events are connected before fetchInvoices so that the first fetch already drives
        // the overlay.
        connectLoadingEvents();
        checkAndDisplayDelayedMessage();
        loadChooser();
        initRecyclerView();
        initOtherUiElements();
        fetchInvoices();
        return view;
    }

    private void connectLoadingEvents() {
        LoadingManager.LoadingState loadingEvents = instantiateLoadingState();
        // One LoadingState is shared by both presenters, so either presenter's request shows and
        // hides the same overlay.
        invoicesSmartBillPresenter.setOnLoadingEvents(loadingEvents);
        disconnectSmartBillPresenter.setOnLoadingEvents(loadingEvents);
        // Routes the presenter's next-page loading signal to showLoadingRequestNewPage.
        invoicesSmartBillPresenter.setCallbackLoading(this);
    }

    private LoadingManager.LoadingState instantiateLoadingState() {
        return new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                fullScreenLoading.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                fullScreenLoading.hideLoadingView();
            }
        };
    }

    private void openFilter() {
        invoicesSmartBillPresenter.getInvoicesFilterController().openFilter(getActivity(), getParentFragmentManager());
    }

    /**
     * Without a context no chooser is added, because the chooser configuration is built from the
     * context.
     */
    private void loadChooser() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Uses replace, not add, so that recreating the view swaps the chooser in chooser_frame
        // instead of stacking a second one.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.chooser_frame,
                        ProductChooserFragment.newInstance(invoicesSmartBillPresenter.getChooserConfiguration(context)))
                .commit();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        invoicesRv.setLayoutManager(layoutManager);
        // The predicate skips position 0, so only the items after the first get the extra offset
        // of 10.
        invoicesRv.addItemDecoration(new TargetDpOffSetsItemDecoration((position, childCount) -> position != 0, 0, 10, 0, 0));
        invoicesRv.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.ALL, 20, 0, 20, 0));
        adapter = new InvoicesAdapter(getInvoiceAdapterCallBacks());
        invoicesRv.setAdapter(adapter);

        // The next page is requested from the NestedScrollView's scroll position, which contains
        // the list.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Fires only when scrolling down at the bottom; for example, 3000 px of
                    // content in a 1000 px viewport triggers once scrollY reaches 2000.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())
                            && scrollY > oldScrollY) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        int total = layoutManager.getItemCount();
                        // Checks that the last adapter item is laid out; for example, 5 children
                        // starting at position 3 with 8 items gives 8 >= 8.
                        if ((visibleItemCount + pastVisibleItem) >= total) {
                            // The isFetching check stops repeated scroll events from asking for
                            // the same page again while a request is in progress.
                            if (!invoicesSmartBillPresenter.getPageController().isFetching()) {
                                invoicesSmartBillPresenter.getPageController().onMoreAsked(-1, -1, -1);
                            }
                        }
                    }
                }
            }
        });
    }

    private InvoiceAdapterCallBack getInvoiceAdapterCallBacks() {
        return invoiceItem ->
        {
            // The pay screen receives the tapped invoice and the product currently selected in the
            // presenter under these two keys.
            PageData pageData = new PageData(new HashMap<String, Object>() {{
                put("invoicePageData", invoiceItem);
                put("productPageData", invoicesSmartBillPresenter.getSelectedProduct());
            }});
            // Adds the pay screen on top of this list; requireActivity throws if the fragment is
            // no longer attached.
            MobileApplicationWorkFlow.addFragmentOnTop((BaseActivity) requireActivity(), new SmartBillPayInputFragment(), pageData);
        };
    }

    private void initOtherUiElements() {
        emptyViewTextTitle.setText(R.string.smartbill_invoices_list_empty);
    }

    private void fetchInvoices() {
        invoicesSmartBillPresenter.fetchInvoices();
    }

    /**
     * Shows the message only when page data exists and holds the key; the value is cast to String.
     */
    private void checkAndDisplayDelayedMessage() {
        if (getPageData() != null && getPageData().containsInOtherData(DELAYED_MESSAGE)) {
            showDialogTopSuccessMessage(
                    (String) getPageData().getOtherData().get(DELAYED_MESSAGE));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, and a second unbind throws.
        unbinder.unbind();
        // Cleared after unbinding so these presenters no longer reach the nulled overlay view.
        invoicesSmartBillPresenter.setOnLoadingEvents(null);
        disconnectSmartBillPresenter.setOnLoadingEvents(null);
    }

    //<editor-fold desc="Presenter Callbacks">
    @Override
    public void onFetchInvoicesSuccess(InvoiceScreenModel model) {
        // The label and empty state follow the size of the received list, not totalInvoices.
        updateUiThatDependsOnNumberOfInvoices(model.getInvoices().size());
        // The adapter gets the model's own list, and notifyDataSetChanged redraws all rows.
        adapter.setInvoiceList(model.getInvoices());
        adapter.notifyDataSetChanged();
        // Removes the footer loader shown by showLoadingRequestNewPage once a page arrives.
        invoicesRv.hideBottomLoading();
    }

    private void updateUiThatDependsOnNumberOfInvoices(int numberOfInvoices) {
        // The plural resource picks its form by count and also inserts the count; with 1 invoice
        // it uses the singular form.
        invoiceLabelTv.setText(getResources().getQuantityString(R.plurals.invoices_count, numberOfInvoices, numberOfInvoices));
        // With zero invoices the list is hidden and the empty view is shown.
        setInvoiceListVisibility(numberOfInvoices > 0);
    }

    private void setInvoiceListVisibility(boolean isVisible) {
        invoicesRv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        emptyViewLl.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        // The title always takes the same visibility as its container.
        emptyViewTextTitle.setVisibility(emptyViewLl.getVisibility());
    }

    @Override
    public void onFetchInvoicesFailed(String errorMessage, ErrorObj errorObj) {
        // The footer loader is hidden first so that it clears on both error paths.
        invoicesRv.hideBottomLoading();
        // Reads the code from errorObj, so this callback needs a non-null error object.
        if (SmartBillConnectFragment.SmartBillAccountState.isExpired(errorObj.getCode())) {
            showDialogTopErrorMessage(errorMessage);
            // An expired account shows the error and goes to enrollment with the expired flag set
            // in page data.
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_SMART_BILL_ENROLLMENT_TAG", new PageData(new HashMap<String, Object>() {{put(IS_FROM_EXPIRED_ACCOUNT_ERROR, true);}}));
        } else {
            // Any other error offers a retry that runs fetchInvoices again.
            showAlertOfRetry(errorMessage, this::fetchInvoices);
        }
    }

    /**
     * Left empty; the full-screen overlay is driven by the LoadingState set in
     * connectLoadingEvents.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Reached through CallbackLoading when the presenter starts loading another page; shows the
     * loader below the list.
     */
    @Override
    public void showLoadingRequestNewPage() {
        invoicesRv.showBottomLoading();
    }


    // </editor-fold>



    //<editor-fold desc="Product Chooser">
    @Override
    public void onProductSelected(Object obj) {
        // The chooser passes an Object, so the cast expects a CustomerProduct; the stored
        // selection is what the pay screen later receives.
        invoicesSmartBillPresenter.setProductSelected((CustomerProduct) obj);
    }

    //</editor-fold>

    //<editor-fold desc="Other Listeners">
    @OnClick({R.id.filtersIv, R.id.disconnectBt})
    public void onClick(View v) {
        // Only these two ids are wired to this handler; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.filtersIv:
                openFilter();
                break;
            case R.id.disconnectBt:
                showDisconnectAccountConfirmationAlert();
                break;
        }
    }

    private void showDisconnectAccountConfirmationAlert() {
        // "No" closes the alert with no action, and "Yes" runs disconnectAccount.
        showAlertWithTwoButtons(getResources().getString(R.string.smartbill_disconnect_pop_up_title), getResources().getString(R.string.smartbill_disconnect_pop_up_info),
                new AlertButtonObject(getResources().getString(R.string.general_no), () -> {
                }), new AlertButtonObject(getResources().getString(R.string.general_yes), this::disconnectAccount), 2, false);
    }

    private void disconnectAccount() {
        disconnectSmartBillPresenter.disconnectAccount(COMPONENT_TAG);
    }

    @Override
    public void accountDisconnectedSuccess() {
        showDialogTopSuccessMessage(getResources().getString(R.string.smartbill_disconnect_account_success));
        // After success the user is sent to enrollment with no page data, unlike the
        // expired-account path.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_SMART_BILL_ENROLLMENT_TAG", null);
    }

    @Override
    public void accountDisconnectedFail(String message) {
        showDialogTopErrorMessage(message);
    }

    //</editor-fold>

}
