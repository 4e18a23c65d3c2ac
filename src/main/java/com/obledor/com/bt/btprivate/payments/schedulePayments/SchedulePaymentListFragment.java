/*
 * Shows the user's scheduled payments and lets them view details, toggle notifications and delete
 * a schedule. Creating the view loads the list through the presenter. A non-empty result builds
 * the adapter and then requests two text resources, which are pushed into that adapter. Adapter
 * callbacks start detail loads for a tapped row and notification changes, whose pending values
 * wait in fields until the presenter replies. Deletion opens the confirmation activity, and an OK
 * result from it switches to the done fragment.
 */
package com.obledor.com.bt.btprivate.payments.schedulePayments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.payments.schedulePayments.adapters.SchedulePaymentsAdapter;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.ScheduledTransactionDetailsRequest;
import com.obledor.com.bt.network.objects.request.ScheduledTransactionManageNotificationRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionDetailsResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionManageNotificationResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionsResponse.BTScheduled;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.SchedulePaymentListPresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.network.views.SchedulePaymentListView;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class SchedulePaymentListFragment extends NewGenericInputFragment implements SchedulePaymentListView, SchedulePaymentsAdapter.SchedulePaymentsAdapterInterface, GenericEMSResourceView {

    private Unbinder unbinder;
    /**
     * The module and name keys below are used both to build the resource request and to match
     * items in onGetGenericEMSResourceSuccess.
     */
    private static final String EMS_RESOURCE_MODULE = "TRXB0172";
    private static final String LABEL_TOOLTIP_TEXT = "TooltipNotificationScheduler";
    private static final String LABEL_FIELD_TEXT = "SMS";
    private SuperRelativeLayout rootView;

    @InjectPresenter
    SchedulePaymentListPresenter schedulePaymentPresenter;

    @BindView(R.id.schedule_payment_rv)
    RecyclerView schedulePaymentRv;

    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    List<BTScheduled> scheduledList;
    private SchedulePaymentsAdapter schedulePaymentsAdapter;
    /**
     * Only one pending notification change is tracked, so a second toggle before the reply
     * overwrites these three fields.
     */
    private BTScheduled lastNotificationItemToUpdateNotification;
    private boolean lastNotificationItemToUpdateNewState;
    private int lastNotificationUpdatePos;

    /**
     * Set by getScheduleDetail and read when the detail response arrives, so it must still be a
     * valid index into scheduledList by then.
     */
    private int selectedPosition;

    public SchedulePaymentListFragment() {
    }

    public static SchedulePaymentListFragment newInstance() {
        return new SchedulePaymentListFragment();
    }

    private void initEMSResource(){
        // Called only after schedulePaymentsAdapter is built, because the success callback writes
        // into it.
        genericEMSResourcePresenter.getGenericEMSResource(true, getListOfEmsResourcesNeeded());
    }

    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded(){
        List<GenericEMSResourceItem> list = new ArrayList<>();

        list.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, LABEL_FIELD_TEXT));
        list.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, LABEL_TOOLTIP_TEXT));

        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout, because showLoading and hideLoading call
        // its loading-view methods.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.schedule_payment_list_fragment, container, false);
        // The unbinder is kept so that onDestroyView can clear schedulePaymentRv.
        unbinder = ButterKnife.bind(this, rootView);

        schedulePaymentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        schedulePaymentRv.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));
        // The list is requested again every time the view is recreated.
        getSchedulesPayments();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.schedule_payments_title));
        // The arrow goes through onBackPressed only while the fragment is attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }


    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only the confirmation activity's request code is handled, and any other result is
        // ignored.
        switch (requestCode) {
            case NewGenericConfirmationActivity.CODE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // On RESULT_OK, data and its extras must be present, and the key must match
                    // the one written in goToStep2.
                    MobileTransactionWorkflowObject mobileTransactionWorkflowObject = (MobileTransactionWorkflowObject) extras.getSerializable("genericOperationBundleObject");
                    NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(mobileTransactionWorkflowObject);
                    MobileApplicationWorkFlow.switchFragment(((BaseActivity) getActivity()), fragment);
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back always replaces this screen with the payments menu and returns true to mark the
        // press as handled.
        MobileApplicationWorkFlow.switchFragment(((BaseActivity) getActivity()), MoreMenuFragment.newInstance("Payment", getResources().getString(R.string.menu_payments_others)));
        return true;
    }

    public void getSchedulesPayments() {
        // The spinner shown here is hidden in onGetSchedulePaymentListSuccess.
        showLoading();
        schedulePaymentPresenter.getSchedulePayments();
    }

    public void getSchedulesPaymentDetail(final long scheduledID) {
        showLoading();
        schedulePaymentPresenter.getSchedulePaymentsDetail( new ScheduledTransactionDetailsRequest(scheduledID));
    }


    @Override
    public void onGetSchedulePaymentListSuccess(List<BTScheduled> list) {
        scheduledList = list;
        hideLoading();

        if (scheduledList != null && !scheduledList.isEmpty()) {
            // Each successful load replaces the layout manager and creates a new adapter over the
            // new list.
            schedulePaymentRv.setLayoutManager(new LinearLayoutManager(getContext()));
            schedulePaymentsAdapter = new SchedulePaymentsAdapter(getContext(), scheduledList, this);
            schedulePaymentRv.setAdapter(schedulePaymentsAdapter);
            // Text resources are requested only when there are rows to show.
            initEMSResource();
        } else {
            // For a null or empty list, only a warning is shown, and any earlier adapter stays in
            // place.
            showWarningMessage(rootView, getResources().getString(R.string.schedule_payment_empty_list));
        }
    }

    @Override
    public void onGetSchedulePaymentListFailed(String message) {
        // Cancel leaves for the dashboard, while Retry reruns getSchedulesPayments, which shows
        // the spinner again.
        AlertButtonClickInterface negativeAlertButtonInterface = this::goToHome;

        AlertButtonClickInterface positiveAlertButtonInterface = this::getSchedulesPayments;


        showAlertWithTwoButtons(null, message, new AlertButtonObject(getResources().getString(R.string.general_cancel), negativeAlertButtonInterface),
                new AlertButtonObject(getResources().getString(R.string.error_retry), positiveAlertButtonInterface),
                2, false);

    }

    @Override
    public void onGetSchedulePaymentDetailsSuccess(ScheduledTransactionDetailsResponse response) {
        if (response.getResult() != null) {
            if (schedulePaymentRv.getAdapter() != null) {
                // Example: tapping row 3 to expand it sets selectedPosition to 3, so the detail is
                // stored on scheduledList.get(3) and only that row is rebound.
                schedulePaymentRv.scrollToPosition(selectedPosition);

                if (scheduledList != null && !scheduledList.isEmpty()) {
                    if (scheduledList.get(selectedPosition) != null) {
                        scheduledList.get(selectedPosition).setAdditionalDetail(response.getResult());
                        schedulePaymentRv.getAdapter().notifyItemChanged(selectedPosition);
                    }
                }
            }
        }
    }

    @Override
    public void onGetSchedulePaymentDetailsFailed(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onCancelSchedulePaymentListSuccess(GenericTransactionResponse response) {
    }

    void goToHome() {
        MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()), "dashboardPage", null);
    }

    @Override
    public void deleteSchedule(BTScheduled schedule) {
        // Deletion has no step of its own and goes straight to the confirmation screen.
        goToStep2(schedule);
    }

    @Override
    public void getScheduleDetail(final BTScheduled schedule, int position, boolean showExpandibleRv) {
        selectedPosition = position;
        // Expanding fetches details from the network, while collapsing only scrolls to the row.
        if (showExpandibleRv) {
            getSchedulesPaymentDetail(schedule.ScheduledID);
        } else {
            schedulePaymentRv.scrollToPosition(position);
        }
    }

    @Override
    public void changeNotificationState(BTScheduled schedule, int pos, boolean newState) {
        showLoading();
        lastNotificationItemToUpdateNotification = schedule;
        lastNotificationItemToUpdateNewState = newState;
        lastNotificationUpdatePos = pos;

        // The request carries a null first argument, the schedule's operation and transaction ids,
        // and the requested state.
        ScheduledTransactionManageNotificationRequest request = new ScheduledTransactionManageNotificationRequest(null, schedule.operationID, newState, schedule.transactionID);
        schedulePaymentPresenter.changeNotificationState(request);
    }

    @Override
    public void editSchedule(BTScheduled schedule) {

    }

    @Override
    public void onchangeNotificationStateFailed(String message, ErrorObj errorObj) {
        hideLoading();

        // The row is rebound so that its control shows the model's unchanged notificationStatus
        // again.
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
        if (schedulePaymentsAdapter != null){
            schedulePaymentsAdapter.notifyItemChanged(lastNotificationUpdatePos);
        }
    }

    @Override
    public void onchangeNotificationStateSuccess(ScheduledTransactionManageNotificationResponse response) {
        hideLoading();

        // The server's message is shown, or the generic success text when that message is empty.
        showDialogTopSuccessMessage(TextUtils.isEmpty(response.getResult().getMessage()) ? getString(R.string.general_success) : response.getResult().getMessage());

        if (lastNotificationItemToUpdateNotification != null) {
            // The model changes only after success, and the row is not rebound here.
            lastNotificationItemToUpdateNotification.notificationStatus = lastNotificationItemToUpdateNewState;
        }
    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> list){
        // Items are matched by both module and name, and any other item is ignored.
        for (GenericEMSResourceItem item : list){
            if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(LABEL_TOOLTIP_TEXT)){
                schedulePaymentsAdapter.setTooltipText(item.getValue());
            }else if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(LABEL_FIELD_TEXT)){
                schedulePaymentsAdapter.setNotificationLabelText(item.getValue());
            }
        }

    }

    @Override
    public void onGetGenericEMSResourceFail(String message, ErrorObj errorObj) {

    }

    private void goToStep2(BTScheduled schedule) {

        SessionInformation.getSingleton().getCustomerId();
        SessionInformation.getSingleton().getCustomerName();

        Bundle bundle = new Bundle();

        // The presenter builds the workflow object from the schedule, and onActivityResult reads
        // the object back under the same key.
        bundle.putSerializable("genericOperationBundleObject", schedulePaymentPresenter.buildWorkflowObject(schedule));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The result arrives in onActivityResult under CODE_REQUEST.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);

    }
}
