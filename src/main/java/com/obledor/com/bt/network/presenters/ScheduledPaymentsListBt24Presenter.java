/*
 * Loads the scheduled-payment list and prepares the workflow object used to delete one scheduled
 * payment. getScheduledPaymentsBt24 stores the component tag, shows loading and starts the model
 * request. The listener held in modelListener later receives the answer and hides loading once no
 * task for that tag is still pending. It then passes the items, or a failure, to the view state.
 * buildWorkflowObject turns a selected item into a delete request, a title label and one detail
 * section for the transaction workflow screen. The stored tag is shared between the request and
 * its callbacks, and each new request overwrites it.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.payments.scheduledpaymentsbt24.ScheduledPaymentsListBt24Adapter;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ScheduledPaymentsBt24Model;
import com.obledor.com.bt.network.objects.request.DeleteScheduledPaymentBt24Request;
import com.obledor.com.bt.network.objects.responses.ScheduledPaymentBt24Response;
import com.obledor.com.bt.network.views.ScheduledPaymentsListBt24View;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ScheduledPaymentsListBt24Presenter extends BasePresenter<ScheduledPaymentsListBt24View> {

    /**
     * Compared case-insensitively with an item's internal flag. When it matches, the beneficiary
     * name row is left empty in the details.
     */
    public static final String PAYMENT_IS_INTERNAL = "T";

    /**
     * Tag of the latest list request. The listener reads it to decide whether loading can be
     * hidden. It is null until the first request.
     */
    private Integer componentTag;

    public void getScheduledPaymentsBt24(int componentTag) {
        ScheduledPaymentsBt24Model scheduledPaymentsListBt24Model = new ScheduledPaymentsBt24Model(this.modelListener);
        this.componentTag = componentTag;
        // Loading is shown only when no task for this tag is already pending, so a repeated
        // request does not start a second indicator.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        scheduledPaymentsListBt24Model.getScheduledPaymentsListBt24(componentTag, false, null);
    }

    /**
     * Created when the presenter is constructed. It is therefore already set when
     * getScheduledPaymentsBt24 passes it to the model.
     */
    private ScheduledPaymentsBt24Model.ScheduledPaymentsListBt24ModelListener modelListener = new ScheduledPaymentsBt24Model.ScheduledPaymentsListBt24ModelListener() {
        @Override
        public void onSuccess(Response<ScheduledPaymentBt24Response> scheduledPaymentsBt24Response) {
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            // A body that fails validation goes to onFail with a null message and a null error
            // object, so the view receives its failure callback instead of the items.
            if (NetworkErrorManagement.getInstance().validateResponse(scheduledPaymentsBt24Response.body()))
                getViewState().onGetScheduledPaymentsListBt24Success(scheduledPaymentsBt24Response.body().getResult().getItems());
            else
                this.onFail(null, null);
        }

        @Override
        public void onFail(String strResponse, ErrorObj errorObj) {
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            getViewState().onGetScheduledPaymentsListBt24Fail(strResponse, errorObj);
        }
    };

    /**
     * Copies the selected item into a delete request and packs it with the delete transaction id,
     * the title label and the detail rows. The amount is passed as null, not as the string "null",
     * when the item has no amount.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(ScheduledPaymentBt24Response.ScheduledPaymentBt24Item selectedItem) {

        DeleteScheduledPaymentBt24Request deleteScheduledPaymentBt24Request;
        deleteScheduledPaymentBt24Request =
                new DeleteScheduledPaymentBt24Request(null, String.valueOf(selectedItem.getOrderId()),
                        selectedItem.getFromAccount(), selectedItem.getToAccount(),
                        selectedItem.getAmount() != null ? String.valueOf(selectedItem.getAmount()) : null,
                        selectedItem.getBeneficiaryName(), selectedItem.getCurrency());

        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setRequestObject(deleteScheduledPaymentBt24Request);
        mobileTransactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.DELETE_SCHEDULED_PAYMENT_BT24.getTrxId());
        mobileTransactionWorkflowObject.setLabelsHashMap(generateLabelsHashMap());
        mobileTransactionWorkflowObject.setDetailsList(generateDetailsList(selectedItem));

        return mobileTransactionWorkflowObject;
    }

    /**
     * Builds one section, titled with the transaction-details string, that holds seven rows in a
     * fixed order: source account, beneficiary account, beneficiary name, amount, details, next
     * run and last run. String resources come from the current top activity, so an activity must
     * be on top when this runs.
     */
    private ArrayList<Object> generateDetailsList(ScheduledPaymentBt24Response.ScheduledPaymentBt24Item selectedItem) {
        Resources r = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> detailsList = new ArrayList<>();
        KeyValueObjectList paidWithKVL = new KeyValueObjectList(r.getString(R.string.scheduled_payments_bt24_transaction_details), null);
        List<KeyValueObject> kvoList = new ArrayList<>();

        kvoList.add(new KeyValueObject(r.getString(R.string.scheduled_payments_bt24_source_account), selectedItem.getFromAccount()));
        kvoList.add(new KeyValueObject(r.getString(R.string.scheduled_payments_bt24_beneficiary_account), selectedItem.getToAccount()));
        // The name is null for internal payments: a flag of "T" or "t" hides it, while an empty
        // flag or any other value shows it.
        kvoList.add(new KeyValueObject(r.getString(R.string.scheduled_payments_bt24_beneficiary_name),
                !TextUtils.isEmpty(selectedItem.getIsInternal()) && selectedItem.getIsInternal().equalsIgnoreCase(PAYMENT_IS_INTERNAL)
                        ? null : selectedItem.getBeneficiaryName()));
        // The amount row is filled only when both the amount and the currency are present. It
        // shows the formatted amount, one space, then the currency code ("%s %s"). Otherwise the
        // value is null.
        kvoList.add(new KeyValueObject(r.getString(R.string.scheduled_payments_bt24_transaction_amount), selectedItem.getAmount() == null ||
                TextUtils.isEmpty(selectedItem.getCurrency()) ? null
                : String.format("%s %s", FormatterClass.formatAmount(selectedItem.getAmount().toString(), selectedItem.getCurrency()), selectedItem.getCurrency())));
        // Builds the details text with the list adapter's static helper.
        kvoList.add(new KeyValueObject(r.getString(R.string.scheduled_payments_bt24_details), ScheduledPaymentsListBt24Adapter.generateStringForDetailsKey(selectedItem)));
        kvoList.add(new KeyValueObject(r.getString(R.string.scheduled_payments_bt24_next_run), FormatterClass.formatDateToDisplay(selectedItem.getNextDate())));
        kvoList.add(new KeyValueObject(r.getString(R.string.scheduled_payments_bt24_last_run), FormatterClass.formatDateToDisplay(selectedItem.getLastDate())));

        paidWithKVL.setKeyValueObjects(kvoList);
        detailsList.add(paidWithKVL);

        return detailsList;
    }

    /**
     * Holds a single entry, key "0", mapped to the scheduled-payments title.
     */
    private HashMap<String, String> generateLabelsHashMap() {
        HashMap<String, String> labelsHashMap = new HashMap<>();
        labelsHashMap.put("0", MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.scheduled_payments_bt24_title));
        return labelsHashMap;
    }

}
