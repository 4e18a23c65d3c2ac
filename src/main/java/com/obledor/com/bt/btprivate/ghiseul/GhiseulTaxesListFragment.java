/*
 * Lists the user's Ghiseul tax debits and lets them filter, choose a paying account, open a debit,
 * or disconnect their Ghiseul account. Initial debits, total and amount options arrive through
 * PageData in onCreate. Refetches go through GhiseulGetDebitsPresenter, whose callbacks replace
 * the list and redraw it via updateRecyclerView. A child ProductChooserFragment reports the chosen
 * account through onProductSelected, which sets the currency used for all amounts. Two
 * LoadingManager keys, one for the chooser and one for the debits fetch, drive the full-screen
 * loading view.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.components.TargetDpOffSetsItemDecoration;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.interfaces.genericchooser.ListItemPositionInterface;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;
import com.obledor.com.bt.network.presenters.ghiseul.DisconnectGhiseulAccountPresenter;
import com.obledor.com.bt.network.presenters.ghiseul.GhiseulGetDebitsPresenter;
import com.obledor.com.bt.network.views.ghiseul.DisconnectGhiseulAccountView;
import com.obledor.com.bt.network.views.ghiseul.GhiseulGetDebitsView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class GhiseulTaxesListFragment extends BaseFragment implements
        GhiseulGetDebitsView,
        DisconnectGhiseulAccountView,
        ProductChooserInterface {

    /**
     * The class hash code is the same for every instance of this fragment; it identifies this
     * screen in presenter requests.
     */
    private static final int COMPONENT_TAG = GhiseulTaxesListFragment.class.hashCode();
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.GHISEUL_PAY_TAXES;

    /**
     * This key is passed to waitFor when the chooser is loaded and to stopWaitingFor when a
     * product arrives.
     */
    private static final String SERVICE_CHOOSER = "SERVICE_CHOOSER";
    /**
     * This key brackets each debits fetch: waitFor in getTaxesList and stopWaitingFor in all three
     * fetch callbacks.
     */
    private static final String SERVICE_TAXES_LIST = "SERVICE_TAXES_LIST";

    @BindView(R.id.fullScreenLoading)
    SuperRelativeLayout fullScreenLoading;
    @BindView(R.id.myTaxesListResumeCl)
    ConstraintLayout myTaxesListResumeCl;
    @BindView(R.id.myTaxesListResumeTv)
    TextView myTaxesListResumeTv;
    @BindView(R.id.itemsRv)
    SuperRecyclerView itemsRv;
    @BindView(R.id.empty_view_ll)
    LinearLayout emptyViewLl;
    @BindView(R.id.empty_view_text_title)
    TextView emptyViewTextTitle;
    @BindView(R.id.disconnectBt)
    Button disconnectBt;

    @InjectPresenter
    GhiseulGetDebitsPresenter ghiseulGetDebitsPresenter;
    @InjectPresenter
    DisconnectGhiseulAccountPresenter ghiseulAccountPresenter;

    private Unbinder unbinder;
    private LoadingManager loadingManager;

    private ArrayList<GhiseulGetDebitsResponse.Amount> amountsList;
    private ArrayList<GhiseulGetDebitsResponse.Debit> debitsList;
    private BigDecimal debitsListTotal;
    private CustomerProduct productSelected;


    private GhiseulTaxesListAdapter ghiseulTaxesListAdapter;
    private GhiseulTaxesListFilterController ghiseulTaxesListFilterController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three values are read only when the taxes-list key is present; otherwise the lists
        // stay null. amountsList is later indexed by getTaxesList and iterated by the filter, so
        // callers must supply it.
        if (getPageData() != null
                && getPageData().containsInOtherData("PAGEDATA_TAXES_LIST")) {
            // The casts assume the caller stored these exact types; a mismatch throws
            // ClassCastException here.
            debitsList = (ArrayList<GhiseulGetDebitsResponse.Debit>) getPageData().getOtherData().get("PAGEDATA_TAXES_LIST");
            debitsListTotal = (BigDecimal) getPageData().getOtherData().get("PAGEDATA_TAXES_LIST_TOTAL");
            amountsList = (ArrayList<GhiseulGetDebitsResponse.Amount>) getPageData().getOtherData().get("PAGEDATA_AMOUNTS_LIST");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ConstraintLayout viewInflate = (ConstraintLayout) inflater.inflate(R.layout.fragment_ghiseul_taxes_list, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        // Views are bound before initUI because every init step touches bound fields.
        this.unbinder = ButterKnife.bind(this, viewInflate);
        initUI();

        return viewInflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Calling it twice on one binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onGetDebitsSuccess(GhiseulGetDebitsResponse.Result ghiseulTaxesListResult, String trxId) {
        // The response list must be an ArrayList or this cast throws ClassCastException. The
        // adapter then receives the new list object, and the previous one is emptied.
        debitsList = (ArrayList<GhiseulGetDebitsResponse.Debit>) ghiseulTaxesListResult.getListDebits();
        debitsListTotal = ghiseulTaxesListResult.getTotalAmountDebits();

        updateRecyclerView();

        // Loading stops only after the list has been redrawn.
        loadingManager.stopWaitingFor(SERVICE_TAXES_LIST);
    }

    @Override
    public void onGetDetDebitsResponseCodeFail(String message) {
        // A response-code failure shows the message without a retry, unlike the service failure
        // below.
        loadingManager.stopWaitingFor(SERVICE_TAXES_LIST);
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onGetDetDebitsServiceFail(String message) {
        loadingManager.stopWaitingFor(SERVICE_TAXES_LIST);
        // Retrying calls getTaxesList, which starts waiting on SERVICE_TAXES_LIST again before
        // refetching with the current filter.
        showAlertOfRetry(message, this::getTaxesList);
    }

    @Override
    public boolean onBackPressed() {
        // Always navigates to the Ghiseul entry screen and returns true, so the back press is
        // reported as handled.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_GHISEUL_ENTRY_TAG", null);
        return true;
    }

    @Override
    public void onProductSelected(Object productObject) {
        // The chooser delivers a plain Object, which is cast to CustomerProduct. Its currency
        // feeds both the adapter rows and the summary text built in updateRecyclerView.
        productSelected = (CustomerProduct) productObject;
        ghiseulTaxesListAdapter.setCurrency(productSelected.getCurrency());
        updateRecyclerView();
        // This ends the SERVICE_CHOOSER wait started in loadChooser.
        loadingManager.stopWaitingFor(SERVICE_CHOOSER);
    }

    @OnClick(R.id.filterTv)
    public void onClick(View view) {
        ghiseulTaxesListFilterController.openFilter(getActivity(), getParentFragmentManager());
    }

    // - Fetch tax list //

    private void getTaxesList() {
        // The selected spinner position indexes amountsList. With the default position 0, the
        // first amount's value is sent. A null description means no name filter.
        loadingManager.waitFor(SERVICE_TAXES_LIST);
        ghiseulGetDebitsPresenter.getDebits(COMPONENT_TAG,
                amountsList.get(ghiseulTaxesListFilterController.getSelectedAmountSpinnerPosition()).getValue(),
                ghiseulTaxesListFilterController.getDescription());
    }

    // - Disconnect account area //

    private void showDisconnectGhiseulConfirmationAlert(View view) {
        // Only the yes button acts; the no button's action is empty, so dismissing changes
        // nothing.
        showAlertWithTwoButtons(getResources().getString(R.string.ghiseul_taxes_list_disconnect_pop_up_title),
                getResources().getString(R.string.ghiseul_taxes_list_disconnect_pop_up_info),
                new AlertButtonObject(getResources().getString(R.string.general_no), () -> {

                }),
                new AlertButtonObject(getResources().getString(R.string.general_yes), this::disconnectAccount),
                2,
                false);
    }

    private void disconnectAccount() {
        // The result comes back through accountDisconnectedSuccess or accountDisconnectedFail.
        ghiseulAccountPresenter.disconnectAccount(COMPONENT_TAG);
    }

    /* UI initialization area (adapters, ui, etc) */

    private void initUI() {
        // initLoadings must come first because loadChooser calls loadingManager.waitFor. The
        // adapter must exist before the chooser can report a product to onProductSelected. The
        // filter controller takes the amountsList read in onCreate.
        initLoadings();
        initRecyclerView();
        loadChooser();
        initFilterController();

        // Until updateRecyclerView runs, the screen shows the empty view with the no-results
        // title.
        myTaxesListResumeCl.setVisibility(View.VISIBLE);
        emptyViewLl.setVisibility(View.VISIBLE);
        emptyViewTextTitle.setVisibility(View.VISIBLE);
        emptyViewTextTitle.setText(R.string.ghiseul_taxes_list_tax_no_results);

        disconnectBt.setOnClickListener(view -> showDisconnectGhiseulConfirmationAlert(view));
    }

    private void initLoadings() {
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                fullScreenLoading.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                fullScreenLoading.hideLoadingView();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        itemsRv.setLayoutManager(linearLayoutManager);
        // The first decoration offsets every child except position 0. The second applies its
        // offsets to all children.
        itemsRv.addItemDecoration(new TargetDpOffSetsItemDecoration((childPosition, gridSpanWidth) -> childPosition != 0, 0, 10, 0, 0));
        itemsRv.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.ALL, 20, 0, 20, 0));
        // The adapter is created here but attached only in updateRecyclerView.
        ghiseulTaxesListAdapter = new GhiseulTaxesListAdapter(getAdapterCallBacks());
    }

    private void loadChooser() {
        // Without a context, no chooser is added and SERVICE_CHOOSER is never awaited, so
        // onProductSelected is not expected.
        if (getContext() == null)
            return;

        loadingManager.waitFor(SERVICE_CHOOSER);
        // Enabling accounts for the pay-taxes transaction id limits the chooser to accounts usable
        // for this payment.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, ProductChooserFragment.newInstance(new ProductChooserConfig()
                .setAccountEnablingForTransaction(TransactionsConstants.TransactionsValues.GHISEUL_PAY_TAXES.getTrxId())
                .setTitle(getResources().getString(R.string.ghiseul_taxes_list_my_account))
                .setSelectorTitle(getResources().getString(R.string.ghiseul_taxes_list_my_account)))
        ).commit();
    }

    private void updateRecyclerView() {
        // The same adapter is re-attached on each call. setItemsList then skips clearing when
        // debitsList is already the list the adapter holds.
        itemsRv.setAdapter(ghiseulTaxesListAdapter);
        ghiseulTaxesListAdapter.setItemsList(debitsList);
        // debitsList must be non-null here. An empty list hides the list and summary and shows the
        // empty view.
        if (debitsList.size() == 0) {
            itemsRv.setVisibility(View.GONE);
            myTaxesListResumeTv.setVisibility(View.GONE);
            emptyViewLl.setVisibility(View.VISIBLE);
        } else {
            itemsRv.setVisibility(View.VISIBLE);
            myTaxesListResumeTv.setVisibility(View.VISIBLE);
            emptyViewLl.setVisibility(View.GONE);

            // One debit uses the one-result string with the formatted total and currency. For
            // three debits, the multiple-results string receives 3, the formatted total and the
            // currency. Both branches need productSelected set; one passes the total as a string
            // and the other as BigDecimal.
            if (debitsList.size() == 1)
                myTaxesListResumeTv.setText(String.format(getString(R.string.ghiseul_taxes_list_my_taxes_label_one_result_android),
                        FormatterClass.formatAmount(String.valueOf(debitsListTotal), productSelected.getCurrency()),
                        productSelected.getCurrency()));
            else
                myTaxesListResumeTv.setText(String.format(getString(R.string.ghiseul_taxes_list_my_taxes_label_multiple_results_android),
                        debitsList.size(),
                        FormatterClass.formatAmount(debitsListTotal, productSelected.getCurrency()),
                        productSelected.getCurrency()));
        }
    }

    private void initFilterController() {
        ghiseulTaxesListFilterController = new GhiseulTaxesListFilterController(this::onFilterUpdated,
                amountsList);
        // With the clear option on, the dialog can reset its selections, which still arrive
        // through searchParameters.
        ghiseulTaxesListFilterController.setClearOptionAvailable(true);
    }

    private void onFilterUpdated() {
        // The list is cleared in place, and the adapter holds the same object. The screen
        // therefore shows the empty state at once, before getTaxesList refetches with the new
        // filter.
        debitsList.clear();
        updateRecyclerView();
        getTaxesList();
    }

    private ListItemPositionInterface getAdapterCallBacks() {
        return new ListItemPositionInterface() {
            @Override
            public void onItemClicked(int clickedPosition) {
                // The old selection keys are removed first because the new map puts the new values
                // and then copies all existing page data over them. Leftover keys would overwrite
                // the fresh selection. This removal also changes this fragment's own page data.
                getPageData().getOtherData().remove("PAGEDATA_SELECTED_TAX");
                getPageData().getOtherData().remove("PAGEDATA_SELECTED_PRODUCT");
                // The anonymous HashMap subclass builds the next screen's data: the tapped debit,
                // the chosen product, and everything else already in this page's data.
                PageData pageData = new PageData(new HashMap<String, Object>() {{
                    put("PAGEDATA_SELECTED_TAX", debitsList.get(clickedPosition));
                    put("PAGEDATA_SELECTED_PRODUCT", productSelected);
                    putAll(getPageData().getOtherData());
                }});

                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                        "GOTO_GHISEUL_PAY_TAXES_TAG",
                        pageData);
            }

            @Override
            public void onItemClickedValue(String value) {

            }
        };
    }

    @Override
    public void hideLoading() {
        // LoadingManager use
    }

    @Override
    public void showLoading() {
        // LoadingManager use
    }

    @Override
    public void accountDisconnectedSuccess() {
        // A success message is shown, then the user is sent back to the Ghiseul entry screen, the
        // same target as back navigation.
        showDialogTopSuccessMessage(getResources().getString(R.string.ghiseul_taxes_list_disconnect_account_success));
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_GHISEUL_ENTRY_TAG", null);
    }

    @Override
    public void accountDisconnectedFail(String message) {
        // On failure the user stays on this screen with the list unchanged.
        showDialogTopErrorMessage(message);
    }
}
