/*
 * Loads the scheduled payment list and one entry's details, changes an entry's notification
 * setting, and deletes an entry, all through one SchedulePaymentListModel that calls back into
 * this presenter as its listener. Only deleteSchedulePayments stores a component tag and shows
 * loading, yet every callback in this class except the notification failure hides loading when no
 * task for the stored tag remains. Each success callback checks the body with validateResponse and
 * sends an invalid one to the view's success method as null. buildWorkflowObject turns a listed
 * entry into a delete workflow with a details list read from the top activity's resources.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.payments.schedulePayments.SchedulePaymentListModel;
import com.obledor.com.bt.network.objects.request.DeleteScheduledTransactionRequest;
import com.obledor.com.bt.network.objects.request.ScheduledTransactionDetailsRequest;
import com.obledor.com.bt.network.objects.request.ScheduledTransactionManageNotificationRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionDetailsResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionManageNotificationResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionsResponse;
import com.obledor.com.bt.network.views.SchedulePaymentListView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.L;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SchedulePaymentListPresenter extends BaseExecutionPresenter<SchedulePaymentListView> implements SchedulePaymentListModel.SchedulePaymentModelListener {
    private static final String TAG = "SchedulePaymentListPresenter";
    /**
     * Created during field initialisation with this presenter as listener, so the model exists
     * before any request method runs.
     */
    private SchedulePaymentListModel model = new SchedulePaymentListModel(this);
    /**
     * Stays null until deleteSchedulePayments runs; the callbacks pass whatever value it holds,
     * including one left from an earlier delete, to existPendingTasks.
     */
    private Integer componentTag;

    /**
     * Its void return type makes this an ordinary method, not a constructor; the field initialiser
     * already sets the model, and calling this replaces it with a new instance.
     */
    public void SchedulePaymentListPresenter() {
        model = new SchedulePaymentListModel(this);
    }


    /**
     * No loading indicator is shown for this call, though onGetSuccess and onGetFailed still hide
     * it when no task is pending.
     */
    public void getSchedulePayments() {
        model.getSchedulePayments(false, new RequestEmpty());
    }

    public void getSchedulePaymentsDetail(ScheduledTransactionDetailsRequest scheduledTransactionDetailsrequest) {
        model.getSchedulePaymentsDetail(false, scheduledTransactionDetailsrequest);
    }

    /**
     * Unlike the other requests, this passes only the request object to the model.
     */
    public void changeNotificationState(ScheduledTransactionManageNotificationRequest scheduledTransactionManageNotificationRequest) {
        model.changeNotificationState(scheduledTransactionManageNotificationRequest);
    }

    /**
     * The tag is stored first so the callbacks test the same tag; loading appears only if that tag
     * has no pending tasks yet.
     */
    public void deleteSchedulePayments(int componentTag, String authToken, String obledorCredential, DeleteScheduledTransactionRequest deleteScheduledTransactionRequest) {
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.deleteSchedulePayments(componentTag, getExtraHeaders(authToken, obledorCredential), false, deleteScheduledTransactionRequest);
    }

    @Override
    public void onGetSuccess(Response<ScheduledTransactionsResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The Items list inside Result is forwarded only when the body passes validateResponse.
        if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
            getViewState().onGetSchedulePaymentListSuccess(response.body().Result.Items);
        } else {
            // An invalid body goes to the success method as null rather than to
            // onGetSchedulePaymentListFailed, so the view's success handler must accept null.
            getViewState().onGetSchedulePaymentListSuccess(null);

        }
    }

    @Override
    public void onGetDetailsSuccess(Response<ScheduledTransactionDetailsResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {

            // The whole response body is passed on, not only its result.
            getViewState().onGetSchedulePaymentDetailsSuccess(response.body());
        } else {
            getViewState().onGetSchedulePaymentDetailsSuccess(null);

        }
    }

    @Override
    public void onchangeNotificationStateSuccess(Response<ScheduledTransactionManageNotificationResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {

            getViewState().onchangeNotificationStateSuccess(response.body());
        } else {
            getViewState().onchangeNotificationStateSuccess(null);

        }
    }


    /**
     * Loading is not hidden here, unlike the other callbacks, and the message and error object are
     * forwarded as received without NetworkErrorManagement.
     */
    @Override
    public void onchangeNotificationStateFailed(String errorMessage, ErrorObj error) {
        getViewState().onchangeNotificationStateFailed(errorMessage, error);
    }


    @Override
    public void onGetDetailsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Only the message reaches the view; the error object is dropped.
        getViewState().onGetSchedulePaymentDetailsFailed(errorMessage);
    }


    @Override
    public void onGetFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetSchedulePaymentListFailed(errorMessage);
    }

    @Override
    public void onCancelSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // An invalid body is passed on as null.
        if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
            getViewState().onCancelSchedulePaymentListSuccess(response.body());
        } else {
            getViewState().onCancelSchedulePaymentListSuccess(null);
        }

    }

    /**
     * The delete request takes only the entry's ScheduledID, which also becomes the single label
     * under key "0" as text, so ID 42 gives "42".
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(ScheduledTransactionsResponse.BTScheduled wrapped) {
        DeleteScheduledTransactionRequest request = new DeleteScheduledTransactionRequest(wrapped.ScheduledID);
        ArrayList<Object> details = generateDetailsList(wrapped);
        HashMap labels = new HashMap<>();
        labels.put("0", wrapped.ScheduledID + "");
        return MobileTransactionWorkflowObject.buildDeleteScheduleObject(request, details, labels);
    }

    private ArrayList<Object> generateDetailsList(ScheduledTransactionsResponse.BTScheduled wrapped) {
        final Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        // Each stays null if its field is empty or if date parsing fails.
        String lastRunDate = null;
        String nextRunDate = null;
        // Both conversions share one try block, so a LastRun parse failure is logged and also
        // skips NextRun; the rows for non-empty dates then carry null values.
        try {
            if (!TextUtils.isEmpty(wrapped.LastRun)) {
                Date date = DateUtils.getDateFromString(wrapped.LastRun);
                lastRunDate = DateUtils.getFormattedDate(date);
            }
            if (!TextUtils.isEmpty(wrapped.NextRun)) {
                Date date = DateUtils.getDateFromString(wrapped.NextRun);
                nextRunDate = DateUtils.getFormattedDate(date);
            }
        } catch (Exception ex) {
            L.e(TAG, ex.getMessage());
        }
        List<KeyValueObject> detailsList = new ArrayList<>();
        ArrayList<Object> list = new ArrayList<>();
        // Shown in place of any empty field.
        String missing = "-";

        // Rows are added in display order: alias, source account, the optional beneficiary block,
        // last run, next run, periodicity, status and operation type.
        detailsList.add(new KeyValueObject(resources.getString(R.string.schedule_list_alias), TextUtils.isEmpty(wrapped.Alias) ? missing : wrapped.Alias));
        detailsList.add(new KeyValueObject(resources.getString(R.string.savings_account_source_account), TextUtils.isEmpty(wrapped.SourceAccountIBAN) ? missing : wrapped.SourceAccountIBAN));
        // Beneficiary name, beneficiary account and description rows appear only when additional
        // detail exists; the deposit account row also needs a non-empty IBAN and has no
        // placeholder.
        if (wrapped.getAdditionalDetail() != null) {
            detailsList.add(new KeyValueObject(resources.getString(R.string.scheduled_payments_bt24_beneficiary_name), TextUtils.isEmpty(wrapped.getAdditionalDetail().getBeneficiaryName()) ? missing : wrapped.getAdditionalDetail().getBeneficiaryName()));
            detailsList.add(new KeyValueObject(resources.getString(R.string.scheduled_payments_bt24_beneficiary_account), TextUtils.isEmpty(wrapped.getAdditionalDetail().getBeneficiaryIBAN()) ? missing : wrapped.getAdditionalDetail().getBeneficiaryIBAN()));
            if (!TextUtils.isEmpty(wrapped.getAdditionalDetail().getDepositIBAN())) {
                detailsList.add(new KeyValueObject(resources.getString(R.string.schedule_payment_deposit_account), wrapped.getAdditionalDetail().getDepositIBAN()));
            }
            detailsList.add(new KeyValueObject(resources.getString(R.string.schedule_payment_description), TextUtils.isEmpty(wrapped.getAdditionalDetail().getDescription()) ? missing : wrapped.getAdditionalDetail().getDescription()));
        }
        // The emptiness test uses the raw field, not the formatted date, so the placeholder
        // appears only for an empty field.
        detailsList.add(new KeyValueObject(resources.getString(R.string.schedule_list_last_run), TextUtils.isEmpty(wrapped.LastRun) ? missing : lastRunDate));
        detailsList.add(new KeyValueObject(resources.getString(R.string.schedule_list_next_run), TextUtils.isEmpty(wrapped.NextRun) ? missing : nextRunDate));
        detailsList.add(new KeyValueObject(resources.getString(R.string.schedule_payment_periodicity), TextUtils.isEmpty(wrapped.PeriodicityName) ? missing : wrapped.PeriodicityName));
        detailsList.add(new KeyValueObject(resources.getString(R.string.schedule_list_status), TextUtils.isEmpty(wrapped.StatusName) ? missing : wrapped.StatusName));
        detailsList.add(new KeyValueObject(resources.getString(R.string.schedule_list_operation_type), !TextUtils.isEmpty(wrapped.OperationType) ? wrapped.OperationType : missing));
        // All rows go into one titled group, so the returned list has exactly one entry.
        list.add(new KeyValueObjectList(resources.getString(R.string.schedule_list_transaction_details), detailsList));


        return list;
    }
}
