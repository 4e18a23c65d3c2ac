/*
 * Shows the scheduled payments that the presenter fetches and lets the user start deleting one
 * through the generic confirmation screen. onCreateView inflates the layout, binds the views, sets
 * up the list and then asks the presenter to load. The presenter reports back through showLoading,
 * hideLoading and the success or failure callback. Deleting an item first checks whether the menu
 * action is available, then launches the confirmation activity with a workflow object built by the
 * presenter. A RESULT_OK reply replaces this fragment with the done fragment, and back navigation
 * always switches to the payments menu.
 */
package com.obledor.com.bt.btprivate.payments.scheduledpaymentsbt24;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.payments.scheduledpaymentsbt24.ScheduledPaymentsListBt24Adapter;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.ScheduledPaymentBt24Response;
import com.obledor.com.bt.network.presenters.ScheduledPaymentsListBt24Presenter;
import com.obledor.com.bt.network.views.ScheduledPaymentsListBt24View;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

public class ScheduledPaymentsListBt24Fragment extends NewGenericInputFragment implements ScheduledPaymentsListBt24View, ScheduledPaymentsListBt24Adapter.ScheduledPaymentsListBt24AdapterInterface {
    @BindView(R.id.schedule_payment_bt24_rv)
    RecyclerView schedulePaymentBt24Rv;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    private View rootView;
    /**
     * This transaction supplies the id checked in onCreate and the string resource used for the
     * action bar title.
     */
    private final TransactionsConstants.TransactionsValues scheduledPaymentBt24Trx = TransactionsConstants.TransactionsValues.SCHEDULED_PAYMENTS_BT24;
    private MenusValidationsHandler menusValidationsHandler = new MenusValidationsHandler();

    @InjectPresenter
    ScheduledPaymentsListBt24Presenter scheduledPaymentsBt24Presenter;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so it comes before view creation and before the load request.
        verifyTransactionId(scheduledPaymentBt24Trx.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_payment_bt24_fragment, container, false);
        rootView = view;
        // Binding has to happen before initUi, which uses the recycler view, and the unbinder is
        // kept so onDestroyView can clear the views.
        unbinder = ButterKnife.bind(this, rootView);

        initUi();
        // The load starts on every view creation, so the list is fetched again when the fragment
        // comes back from the back stack.
        getScheduledPaymentsBt24();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the title in onResume restores it each time the fragment returns to the
        // foreground.
        setActionBarTitle(getResources().getString(scheduledPaymentBt24Trx.getTrxName()));
        showToolbarBackArrow(() -> {
            // The arrow only acts while the fragment is still attached to an activity.
            if (getActivity() != null)
                onBackPressed();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    private void initUi() {
        schedulePaymentBt24Rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireNonNull throws if the fragment has no context at this point.
        schedulePaymentBt24Rv.addItemDecoration(new SimpleDividerItemDecoration(Objects.requireNonNull(getContext())));
    }

    private void getScheduledPaymentsBt24() {
        scheduledPaymentsBt24Presenter.getScheduledPaymentsBt24(COMPONENT_TAG);
    }

    private AlertButtonClickInterface goToDashboard() {
        // The lambda defers the navigation until the alert button is pressed.
        return () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
    }

    private void goToInputStep2(ScheduledPaymentBt24Response.ScheduledPaymentBt24Item scheduledObject) {
        Bundle bundle = new Bundle();
        // The workflow object travels under this key, and onActivityResult reads the returned
        // object back under the same key.
        bundle.putSerializable("genericOperationBundleObject", scheduledPaymentsBt24Presenter.buildWorkflowObject(scheduledObject));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The outcome comes back to onActivityResult with this request code.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void showLoading() {
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to mark the back press as handled after switching to the payments menu.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment", getResources().getString(R.string.menu_payments_others)));
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored. On RESULT_OK the returned data
        // must carry extras holding the workflow object.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            NewGenericDoneFragment doneFragment = NewGenericDoneFragment.newInstance((MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject"));
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), doneFragment);
        }
    }

    @Override
    public void onGetScheduledPaymentsListBt24Success(List<ScheduledPaymentBt24Response.ScheduledPaymentBt24Item> scheduledPaymentList) {
        // A null or empty list shows a warning instead, and no adapter is set.
        if (scheduledPaymentList != null && !scheduledPaymentList.isEmpty()) {
            ScheduledPaymentsListBt24Adapter scheduledPaymentsAdapter = new ScheduledPaymentsListBt24Adapter(scheduledPaymentList, this);
            schedulePaymentBt24Rv.setAdapter(scheduledPaymentsAdapter);
        } else
            showWarningMessage(rootView, getResources().getString(R.string.scheduled_payments_bt24_empty_schedule));
    }

    @Override
    public void onGetScheduledPaymentsListBt24Fail(String errorCode, ErrorObj error) {
        // The retry button passes the load method itself, so a retry repeats the whole fetch
        // through the presenter.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error), this::getScheduledPaymentsBt24);
    }

    @Override
    public void deleteSchedule(ScheduledPaymentBt24Response.ScheduledPaymentBt24Item scheduledPaymentItem) {
        // When the action is unavailable, a one-button alert offers a way back to the dashboard
        // instead of the confirmation step.
        if (menusValidationsHandler.isMenuActionAvailable("deleteScheduledPaymentsBt24Page"))
            goToInputStep2(scheduledPaymentItem);
        else
            showAlertWithOneButton(getResources().getString(R.string.error_generic_title), getResources().getString(R.string.error_operation_not_available), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), goToDashboard()), 1, false);
    }
}
