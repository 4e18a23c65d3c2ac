/*
 * Runs the round-up account closing flow with no user input. As soon as its view exists, it asks
 * the presenter for the account's closing info and shows a loading overlay meanwhile. On success
 * it builds the detail rows and a MobileTransactionWorkflowObject holding the close request, then
 * launches NewGenericConfirmationActivity. An OK result opens NewGenericDoneFragment with the
 * workflow object passed back; a cancel, like a failed info call, leaves through onBackPressed.
 * The loading overlay is driven by loadingManager under the SERVICE_GET_INFO key, which each
 * presenter callback releases.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCloseAccountRequest;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetCloseAccountInfoResponse;
import com.obledor.com.bt.network.presenters.roundup.RoundUpInfoClosePresenter;
import com.obledor.com.bt.network.views.roundup.RoundUpInfoCloseAccountView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RoundUpCloseAccountFragment extends NewGenericInputFragment implements RoundUpInfoCloseAccountView {
    /**
     * Key that the loading manager waits on while the close-info request is running.
     */
    private static final String SERVICE_GET_INFO = "SERVICE_GET_INFO";
    /**
     * SelectAccount, Amount and Fee are matched against each Resource's display value to pick the
     * labels shown on the confirmation screen.
     */
    private static final String SelectAccount = "SelectAccount";
    private static final String Amount = "Amount";
    private static final String Fee = "Fee";
    /**
     * Passed to the presenter with each request, to identify this component.
     */
    private static final int COMPONENT_TAG = RoundUpCloseAccountFragment.class.hashCode();
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_CLOSE;
    private Unbinder unbinder;
    private LoadingManager loadingManager;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @InjectPresenter
    RoundUpInfoClosePresenter roundUpInfoClosePresenter;

    public static RoundUpCloseAccountFragment newInstance() {
        return new RoundUpCloseAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered in onCreate, before the fragment starts, because AndroidX forbids
        // registering a result launcher later in the lifecycle.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                gotoConclusionScreen(result.getData());
            } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                // Backing out of confirmation also leaves this screen, since it has nothing to
                // show on its own.
                onBackPressed();
            }
        });    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_round_up_entry_close_account, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        showToolbarBackArrow(this::onBackPressed);
        // initLoading must run before the service call, because callServiceGetCloseAccountInfo
        // uses loadingManager at once.
        initLoading();
        callServiceGetCloseAccountInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // A NAVIGATION_BACK entry in the page data names the page to return to, and the page data
        // is passed along with it. Without that entry the user goes to dashboardPage with no data.
        if (getPageData() != null && getPageData().containsInOtherData("NAVIGATION_BACK")) {
            String gotoPage = (String) getPageData().getOtherData().get("NAVIGATION_BACK");
            return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), gotoPage, getPageData());
        } else {
            return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        }
    }

    private void initLoading() {
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                loadingSrl.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                loadingSrl.hideLoadingView();
            }
        });
    }

    private void callServiceGetCloseAccountInfo() {
        // The overlay is raised before the request is sent, so it is already up if the result
        // comes back quickly.
        loadingManager.waitFor(SERVICE_GET_INFO);
        roundUpInfoClosePresenter.callGetCloseAccountInfot(COMPONENT_TAG);
    }

    private void gotoConclusionScreen(Intent intent) {
        // The confirmation activity is expected to return the workflow object under the same
        // "genericOperationBundleObject" key used when it was launched.
        NewGenericDoneFragment newGenericDoneFragment = NewGenericDoneFragment.newInstance((MobileTransactionWorkflowObject) intent.getExtras().getSerializable("genericOperationBundleObject"));
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), newGenericDoneFragment);
    }

    /**
     * Wraps the detail rows and a RoundUpCloseAccountRequest into one workflow object for the
     * generic confirmation and done screens, with the PDF export and email options both turned on.
     */
    public MobileTransactionWorkflowObject buildMobileTransactionWorkflowObject(ArrayList<Object> detailList, RoundUpGetCloseAccountInfoResponse.RoundUpAccountDetails details, BigDecimal fee, List<String> customerRates) {
        MobileTransactionWorkflowObject multipleMobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        multipleMobileTransactionWorkflowObject.setDetailsList(detailList);
        RoundUpCloseAccountRequest request = generateRequest(details, fee, customerRates);
        multipleMobileTransactionWorkflowObject.setRequestObject(request);
        multipleMobileTransactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_CLOSE.getTrxId());
        multipleMobileTransactionWorkflowObject.setExportPdfOption(true);
        multipleMobileTransactionWorkflowObject.setSendEmailOption(true);
        return multipleMobileTransactionWorkflowObject;
    }

    private RoundUpCloseAccountRequest generateRequest(RoundUpGetCloseAccountInfoResponse.RoundUpAccountDetails details, BigDecimal fee, List<String> customerRates) {
        return new RoundUpCloseAccountRequest(details, fee, customerRates);
    }

    private void goToInputStep2(RoundUpGetCloseAccountInfoResponse response) {
        Bundle bundle = new Bundle();
        Intent intent;
        // customerRates is passed as null here, so the close request is built from the account
        // details and the fee alone.
        bundle.putSerializable("genericOperationBundleObject", buildMobileTransactionWorkflowObject(generateDetailsList(response), response.getResult().getRoundUpAccountDetails(), response.getResult().getFee(), null));
        intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        activityResultLauncher.launch(intent);

    }

    /**
     * Builds the confirmation content in order: an account row, then a titled group with an Amount
     * row and a Fee row. The labels come from the response's resources, so a label with no match
     * shows as an empty string.
     */
    private ArrayList<Object> generateDetailsList(RoundUpGetCloseAccountInfoResponse response) {
        ArrayList<Object> detailsList = new ArrayList<>();
        // The "RON" fallback applies only when picking the currency logo; the currency field
        // itself still gets the raw value, which may be null.
        KeyValueProductAccount keyValueProductAccount = new KeyValueProductAccount("", "", getLabelFromResources(SelectAccount, response.getResult().getResources())
                , response.getResult().getRoundUpAccountDetails().getAccountRoundUpName(),
                MobileCurrencyUtils.getLogoByCurrency((response.getResult().getRoundUpAccountDetails().getCurrency() != null ? response.getResult().getRoundUpAccountDetails().getCurrency() : "RON")), response.getResult().getRoundUpAccountDetails().getAvailableBalance() + "", response.getResult().getRoundUpAccountDetails().getAccountRoundUpIban(), response.getResult().getRoundUpAccountDetails().getCurrency(), false);
        detailsList.add(keyValueProductAccount);
        KeyValueObjectList keyValueObjectList = new KeyValueObjectList(getString(R.string.round_up_create_confirmation_details_label), null, null);
        List list = new ArrayList<>();
        // The amount shown is the account's whole available balance, formatted and followed by a
        // space and the currency code. For example, with currency EUR the value is
        // formatAmount(balance, "EUR") + " EUR".
        list.add(new KeyValueObject(getLabelFromResources(Amount, response.getResult().getResources())
                , FormatterClass.formatAmount(response.getResult().getRoundUpAccountDetails().getAvailableBalance(), response.getResult().getRoundUpAccountDetails().getCurrency()) + " " + response.getResult().getRoundUpAccountDetails().getCurrency()));
        // The fee is formatted in the account's currency, in the same way as the amount.
        list.add(new KeyValueObject(getLabelFromResources(Fee, response.getResult().getResources())
                , FormatterClass.formatAmount(response.getResult().getFee(), response.getResult().getRoundUpAccountDetails().getCurrency()) + " " + response.getResult().getRoundUpAccountDetails().getCurrency()));
        keyValueObjectList.setKeyValueObjects(list);
        detailsList.add(keyValueObjectList);
        return detailsList;
    }

    /**
     * showLoading and hideLoading are called by the presenter but do nothing here; the overlay
     * follows loadingManager.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetAccountInfoSuccess(RoundUpGetCloseAccountInfoResponse response) {
        // The confirmation activity is launched first, and the overlay is released after that.
        goToInputStep2(response);
        loadingManager.stopWaitingFor(SERVICE_GET_INFO);
    }

    @Override
    public void onGetAccountInfoFail(String errorMessage) {
        // A failed info call gets no error message on screen here; the user is just sent back.
        onBackPressed();
        loadingManager.stopWaitingFor(SERVICE_GET_INFO);
    }

    /**
     * A linear search in which the first resource whose display equals searchedLabel wins. For
     * example, searching "Fee" in [{display:"Amount"},{display:"Fee", value:v}] returns v. A null
     * list, an empty list or no match all give "".
     */
    private String getLabelFromResources(String searchedLabel, List<RoundUpGetCloseAccountInfoResponse.Resource> resources) {
        if (resources != null && !resources.isEmpty()) {
            for (RoundUpGetCloseAccountInfoResponse.Resource resource : resources) {
                if (resource.getDisplay().equals(searchedLabel))
                    return resource.getValue();
            }
        }
        return "";
    }
}
