/*
 * Shows the operations waiting for authorization: own and third-party authorizations merged,
 * sorted newest first, capped at MAX_TRANSACTIONS_DISPLAY, with a summary whose numbers are bold.
 * The data comes either preloaded in page data under PENDING_OPERATIONS_OUTPUT or from the
 * presenter, whose callbacks re-enter this class. Tapping a row stores selectedOperation, fetches
 * its authorize details, packs them into a MobileTransactionWorkflowObject and opens
 * NewGenericConfirmationActivity. That activity's result leads to a reload with a banner, or to
 * the done screen. "Decline all" sends one cancel request per listed row and reloads as cancel
 * responses come back.
 */
package com.obledor.com.bt.btprivate.pending;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.pendingOperations.PendingOperationsPresenter;
import com.obledor.android.core.features.views.pendingOperations.PendingOperationsView;
import com.obledor.android.core.model.input.operation.pendingOperations.PendingOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.pendingOperations.PendingOperationsOutput;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.pending.PendingOperationsListAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.generic.details.formatters.ContactDetailValueFormatterFactory;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.TransactionDetailsInterface;
import com.obledor.com.bt.network.objects.request.RequestAlias;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moxy.presenter.InjectPresenter;

public class PendingOperationsFragment extends NewGenericInputFragment
        implements PendingOperationsView, TransactionDetailsInterface {

    /**
     * Key in the page data's otherData map under which a ready PendingOperationsOutput can be
     * passed in, which skips the first network call.
     */
    public static final String PENDING_OPERATIONS_OUTPUT = "PENDING_OPERATIONS_OUTPUT";
    /**
     * Serves as the page size requested, the most rows shown, and the threshold between the two
     * plural summary texts.
     */
    public static final int MAX_TRANSACTIONS_DISPLAY = 30;
    private static final String TAG = PendingOperationsFragment.class.getSimpleName();
    /**
     * Sent with every presenter input; it is the class object's hash, so it stays fixed for the
     * life of the process.
     */
    private static final Integer COMPONENT_TAG = PendingOperationsFragment.class.hashCode();

    @BindView(R.id.pending_operation_info_transaction_number)
    public TextView pendingOperationInfoTransactionNumber;
    @BindView(R.id.operations_list_rv)
    public SuperRecyclerView operationsListRv;
    @BindView(R.id.decline_all_btn)
    public MyButton declineAllBtn;
    @BindView(R.id.button_container)
    public LinearLayout buttonContainer;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Assigned by Moxy through PendingOperationsFragment$$PresentersBinder, which creates a new
     * PendingOperationsPresenter.
     */
    @InjectPresenter
    PendingOperationsPresenter pendingOperationsPresenter;
    private SuperRelativeLayout rootView;
    private PendingOperationsListAdapter adapter;
    /**
     * Rows that back the adapter; getTransactionPosition indexes into it, so it must be the same
     * list the adapter was built with. It is replaced on every handlePendingOperationsOutput call.
     */
    private List<Operation> pendingOperationsList;
    /**
     * Set before the details request so that buildWorkFlowObject and the retry after a failed
     * request can read it.
     */
    private Operation selectedOperation;
    private boolean isOperationCanceled = false;
    /**
     * Becomes true once the cancel loop has queued every request, and cancel callbacks reload only
     * when it is true; no shown code sets it back to false.
     */
    private boolean allCancelOperationRequestsSent = false;
    /**
     * Scratch list that addSubKeyValue fills; generateDetailsList replaces it at the start of each
     * call.
     */
    private ArrayList<KeyValueObject> subList;

    public PendingOperationsFragment() {
    }

    public static PendingOperationsFragment newInstance() {
        return new PendingOperationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is null on a new instance; this only clears rows if one already exists.
        if (adapter != null) adapter.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept as a SuperRelativeLayout because the loading view, the warnings and the
        // delayed posts all go through it.
        View view = rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_pending_operations, container, false);
        unbinder = ButterKnife.bind(this, view);

        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        rootView.hideLoadingView();
        operationsListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Asks for confirmation first: "yes" cancels every operation currently in
        // pendingOperationsList, and "no" just closes the dialog.
        declineAllBtn.setOnClickListener(v -> showAlertWithTwoButtons(getResources().getString(R.string.sign_order_status_decline_all_make_sure_title),
                getResources().getString(R.string.sign_order_status_decline_all_make_sure_text),
                new AlertButtonObject(getResources().getString(R.string.general_yes), () -> {
                    cancelAllPendingOperations();
                }),
                new AlertButtonObject(getResources().getString(R.string.general_no), () -> {

                }), 2, false));
        // A preloaded output is rendered at once; otherwise the first page is requested and
        // rendering waits for onGetPendingOperationsSuccess.
        if (getPageData() != null && getPageData().getOtherData().containsKey(PENDING_OPERATIONS_OUTPUT)) {
            handlePendingOperationsOutput((PendingOperationsOutput) getPageData().getOtherData().get(PENDING_OPERATIONS_OUTPUT));
        } else {
            callGetPendingOperations();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.sign_order_status_waiting_transactions_title));
    }

    private void setAdapterPendingOperations() {
        adapter = new PendingOperationsListAdapter((BaseActivity) getActivity(), R.layout.adapter_pending_operation, pendingOperationsList, PendingOperationsFragment.this);
        operationsListRv.setAdapter(adapter);
    }

    private void callGetPendingOperations() {
        // Requests page 1 with MAX_TRANSACTIONS_DISPLAY rows.
        PendingOperationsInput input = new PendingOperationsInput(COMPONENT_TAG, null, 1, MAX_TRANSACTIONS_DISPLAY);
        pendingOperationsPresenter.getPendingOperations(input);
    }

    @Override
    public void onGetPendingOperationsSuccess(PendingOperationsOutput pendingOperationsOutput) {
        // When the flag is set, the success banner is shown once and the flag is cleared before
        // the list is redrawn.
        if (isOperationCanceled) {
            showDialogTopSuccessMessage(getResources().getString(R.string.dialog_cancel_transfer_success));
            isOperationCanceled = false;
        }
        handlePendingOperationsOutput(pendingOperationsOutput);
        rootView.hideLoadingView();
    }

    private void handlePendingOperationsOutput(PendingOperationsOutput pendingOperationsOutput) {
        // A fresh list on each call keeps rows from piling up across reloads; own authorizations
        // are added before third-party ones.
        pendingOperationsList = new ArrayList<>();
        pendingOperationsList.addAll(pendingOperationsOutput.getOwnAuthorizationsList());
        pendingOperationsList.addAll(pendingOperationsOutput.getThirdPartyAuthorizationsList());

        // Newest creation date first. Operations without a creation date are placed last.
        Collections.sort(pendingOperationsList, (o1, o2) -> {
            // Compares creation dates. If o1 has no date and o2 has one, the result is 1 and o1
            // sorts later; in the reverse case the result is -1; if neither has a date the result
            // is 0. Collections.sort is stable, so tied rows keep their insertion order.
            if (o1.getCreationDate() == null || o2.getCreationDate() == null)
                return o1.getCreationDate() == null ? (o2.getCreationDate() == null ? 0 : 1) : -1;
            // o2 is compared with o1, not o1 with o2, which reverses the order to newest first.
            return DateUtils.getDateFromString(o2.getCreationDate()).compareTo(DateUtils.getDateFromString(o1.getCreationDate()));
        });

        // The total the server reports, which can exceed the number of rows received in this page.
        int numberOfRecord = getRecordCountOfTransactionsFromExtendedProperty(pendingOperationsOutput);

        if (!pendingOperationsList.isEmpty()) {
            String stringText;
            // Example: a count of 1 gives the singular text; 12 gives the "less than max" text
            // with 12; 45 gives the "more than max" text with 30 and 45 and trims the rows. A
            // count of 0, returned when no RecordCount is found, takes the "less than max" branch.
            if (numberOfRecord == 1) {
                stringText = getString(R.string.sign_order_pending_operations_one);
            } else {
                if (numberOfRecord <= MAX_TRANSACTIONS_DISPLAY) {
                    stringText = String.format(getString(R.string.sign_order_pending_operations_less_than_max), numberOfRecord);
                } else {
                    stringText = String.format(getString(R.string.sign_order_pending_operations_more_than_max), MAX_TRANSACTIONS_DISPLAY, numberOfRecord);
                    // Keeps the newest 30 rows after sorting; Math.min guards against a page
                    // shorter than the cap. The result is a view over the sorted list and becomes
                    // the list that "decline all" walks.
                    pendingOperationsList = pendingOperationsList.subList(0, Math.min(MAX_TRANSACTIONS_DISPLAY, pendingOperationsList.size()));
                }

            }

            // Numbers in the info text are shown in bold
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(stringText);
            List<String> numbers = new ArrayList<>();
            // Collects each run of digits in order, duplicates included, so every number in the
            // formatted text, whether it came from the resource or the count, is made bold.
            while (matcher.find()) {
                numbers.add(matcher.group(0));
            }

            Spannable spannableString = TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils.getSpannableString(stringText), numbers.toArray(new String[numbers.size()]));

            pendingOperationInfoTransactionNumber.setText(spannableString);

            // The adapter is created only here, after the list has reached its final, possibly
            // trimmed, form.
            setAdapterPendingOperations();
        } else {
            // With no rows, the summary, the button bar and the list are all hidden and only the
            // warning remains.
            showWarningMessage(rootView, getResources().getString(R.string.error_no_data_to_display));
            pendingOperationInfoTransactionNumber.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);
            operationsListRv.setVisibility(View.GONE);

        }

    }

    /**
     * Returns the value of the first operation whose first extended property is described as
     * "RecordCount". It searches the third-party list, then the own list, then the expired list,
     * and looks only at index 0 of each property list. Integer.parseInt throws
     * NumberFormatException on a non-numeric value.
     */
    private int getRecordCountOfTransactionsFromExtendedProperty(PendingOperationsOutput pendingOperationsOutput) {

        List<Operation> operationsFromThirdAPIsList = pendingOperationsOutput.getThirdPartyAuthorizationsList();
        List<Operation> ownAuthorizationsList = pendingOperationsOutput.getOwnAuthorizationsList();
        List<Operation> expiredList = pendingOperationsOutput.getExpiredList();

        for (Operation op : operationsFromThirdAPIsList) {
            if (!op.getExtendedPropertyList().isEmpty() && !op.getExtendedPropertyList().isEmpty()) {
                if (op.getExtendedPropertyList().get(0).getExtendedPropertyDescription().equals("RecordCount"))
                    return Integer.parseInt(op.getExtendedPropertyList().get(0).getExtendedPropertyValue());
            }
        }

        for (Operation op : ownAuthorizationsList) {
            if (!op.getExtendedPropertyList().isEmpty() && !op.getExtendedPropertyList().isEmpty()) {
                if (op.getExtendedPropertyList().get(0).getExtendedPropertyDescription().equals("RecordCount"))
                    return Integer.parseInt(op.getExtendedPropertyList().get(0).getExtendedPropertyValue());
            }
        }

        for (Operation op : expiredList) {
            if (!op.getExtendedPropertyList().isEmpty() && !op.getExtendedPropertyList().isEmpty()) {
                if (op.getExtendedPropertyList().get(0).getExtendedPropertyDescription().equals("RecordCount"))
                    return Integer.parseInt(op.getExtendedPropertyList().get(0).getExtendedPropertyValue());
            }
        }
        // No RecordCount property was found in any of the three lists.
        return 0;
    }

    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj errorObj) {
        rootView.hideLoadingView();
        // A message of "OK" is treated as an empty result and hides the list; any other message
        // offers a retry of the same request.
        if (message.equals("OK")) {
            showWarningMessage(rootView, getResources().getString(R.string.error_no_data_to_display));
            buttonContainer.setVisibility(View.GONE);
            operationsListRv.setVisibility(View.GONE);
        } else {
            showAlertOfRetry(message, this::callGetPendingOperations);
        }
    }

    @Override
    public void getTransactionPosition(int adapterPosition) {
        // The adapter position is used directly as an index into pendingOperationsList.
        callGetPendingOperationDetails(pendingOperationsList.get(adapterPosition));
    }

    public void callGetPendingOperationDetails(Operation operation) {
        // Must be assigned before the request, because goToStep2 and buildWorkFlowObject read
        // selectedOperation when the response arrives.
        selectedOperation = operation;
        OperationAuthorizeDetailsInput input = new OperationAuthorizeDetailsInput(COMPONENT_TAG, null, operation.getOperationId());
        pendingOperationsPresenter.getOperationAuthorizeDetails(input);
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail) {
        goToStep2(responseOperationAuthorizeDetail);
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj) {
        // The retry reuses the stored operation, so it repeats the same request.
        showAlertOfRetry(message, () -> callGetPendingOperationDetails(selectedOperation));
    }

    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput executeAuthorizationOutput) {

    }

    @Override
    public void onExecuteAuthorizationFailed(String message, ErrorObj errorObj) {

    }

    /**
     * The workflow object goes out under "genericOperationBundleObject", the same key
     * onActivityResult reads back, and the result returns with CODE_REQUEST.
     */
    public void goToStep2(ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail) {
        MobileTransactionWorkflowObject transactionWorkflowObject = buildWorkFlowObject(responseOperationAuthorizeDetail);
        Bundle extras = new Bundle();
        extras.putSerializable("genericOperationBundleObject", transactionWorkflowObject);

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    /**
     * Requires selectedOperation to be set, which callGetPendingOperationDetails does. The
     * transaction id starts as AUTHORIZE; onActivityResult checks the returned id against CANCEL
     * to tell the two outcomes apart.
     */
    public MobileTransactionWorkflowObject buildWorkFlowObject(ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail) {
        RequestAlias requestObject = new RequestAlias(selectedOperation.getOperationId());

        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.AUTHORIZE.getTrxId());
        mobileTransactionWorkflowObject.setDetailsList(generateDetailsList(responseOperationAuthorizeDetail.getResult().getOperationDetail()));
        mobileTransactionWorkflowObject.setIntegerFinalTransactionId(responseOperationAuthorizeDetail.getResult().getOperationDetail().getTransactionId());
        mobileTransactionWorkflowObject.setRequestObject(requestObject);
        mobileTransactionWorkflowObject.setLabelsHashMap(generateLabelsHashMap(requestObject, responseOperationAuthorizeDetail.getResult().getOperationDetail()));
        // The execute and cancel permissions come from the list row, not from the details
        // response.
        mobileTransactionWorkflowObject.setCanExecute(selectedOperation.getCanAuthorize());
        mobileTransactionWorkflowObject.setCanCancel(selectedOperation.getCanCancel());
        return mobileTransactionWorkflowObject;
    }

    /**
     * Builds one group under the "general details" heading. A value is kept only when it has a
     * label description, a raw value and customer visibility, and its formatted value is not
     * empty, which addSubKeyValue checks. The resources come from the application's top activity.
     */
    private ArrayList<Object> generateDetailsList(OperationDetail operationDetail) {
        Resources res = (MobileApplicationClass.getInstance().getTopActivity().getResources());
        ArrayList<Object> detailsList = new ArrayList<>();
        subList = new ArrayList<>();
        KeyValueObjectList keyValueObjectGeneral = new KeyValueObjectList(res.getString(R.string.general_details), null);
        List<ContactDetailValue> listObject = operationDetail.getContactDetailValues();
        ContactDetailValueFormatterFactory contactDetailValueFormatterFactory = new ContactDetailValueFormatterFactory();
        for (ContactDetailValue contactDetailValue : listObject) {
            if (!TextUtils.isEmpty(contactDetailValue.getTransactionLabelDescription()) && !TextUtils.isEmpty(contactDetailValue.getLabelValue()) && contactDetailValue.getCustomerVisible()) {
                addSubKeyValue(contactDetailValue.getTransactionLabelDescription(), contactDetailValueFormatterFactory.formatter(contactDetailValue).format());
            }
        }
        keyValueObjectGeneral.setKeyValueObjects(subList);
        detailsList.add(keyValueObjectGeneral);
        return detailsList;
    }

    private void addSubKeyValue(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            subList.add(new KeyValueObject(key, value));
        }
    }

    /**
     * Key "0" holds the request alias. Each other key is a contact detail value id as a string,
     * mapped to its raw label value without the filtering or formatting used in
     * generateDetailsList; a repeated id keeps its last value.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject mRequestObject, OperationDetail operationDetail) {
        RequestAlias requestAlias = (RequestAlias) mRequestObject;
        HashMap<String, String> labelsHashMap = new HashMap<>();
        labelsHashMap.put("0", requestAlias.getAlias());
        if (!CollectionUtils.isEmpty(operationDetail.getContactDetailValues())) {
            for (ContactDetailValue contactDetailValue : operationDetail.getContactDetailValues()) {
                labelsHashMap.put(contactDetailValue.getContactDetailValueId() + "", contactDetailValue.getLabelValue());
            }
        }
        return labelsHashMap;
    }

    /**
     * Sends one request per row without waiting for replies, and sets the flag only after all of
     * them are queued.
     */
    private void cancelAllPendingOperations() {
        for (Operation operation : pendingOperationsList) {
            callCancelOperation(operation.getOperationId());
        }
        allCancelOperationRequestsSent = true;
    }

    private void callCancelOperation(String operationId) {
        CancelOperationInput cancelOperationInput = new CancelOperationInput(COMPONENT_TAG, null, null);
        cancelOperationInput.setOperationId(operationId);
        pendingOperationsPresenter.cancelOperation(cancelOperationInput);
    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric responseGeneric) {
        // Each successful cancel triggers its own reload once the flag is set, so N cancels can
        // cause up to N reloads.
        if (allCancelOperationRequestsSent) {
            callGetPendingOperations();
        }
    }

    @Override
    public void onCancelOperationFailed(String message, ErrorObj errorObj) {
        // A failed cancel still reloads the list so it shows which operations remain.
        showAlertNoButtons("Error", message, 1, false);
        if (allCancelOperationRequestsSent) {
            callGetPendingOperations();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the confirmation screen opened in goToStep2 are handled.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                MobileTransactionWorkflowObject mobileTransactionWorkflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
                // A returned CANCEL id means the operation was cancelled on the confirmation
                // screen; any other id is treated as signed and leads to the done screen.
                if (mobileTransactionWorkflowObject.getTransactionId() == TransactionsConstants.TransactionsValues.CANCEL.getTrxId()) {
                    operationCanceledWithSuccess();
                } else {
                    operationSingWithSuccess(mobileTransactionWorkflowObject);
                }
            } else if (resultCode == 100) {
                rootView.postDelayed(() -> {
                    String message = "";
                    if (data.getExtras() != null && data.getExtras().containsKey("EXTRA_MESSAGE_STRING")) {
                        message = data.getStringExtra("EXTRA_MESSAGE_STRING");
                    }
                    showDialogTopErrorMessage(TextUtils.isEmpty(message) ? getString(R.string.error_generic_server_error_message) : message);
                }, 500);
                callGetPendingOperations();
            }
        }
    }

    private void operationCanceledWithSuccess() {
        // The result can arrive while the fragment is not attached, and getResources would then
        // throw; isAdded skips both steps in that case.
        if (isAdded()) {
            callGetPendingOperations();
            // Posting the banner runs it after the current callback has returned.
            rootView.post(() -> {
                showDialogTopSuccessMessage(getResources().getString(R.string.dialog_cancel_transfer_success));
            });
        }
    }

    private void operationSingWithSuccess(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        // Turns on the favorites, email and PDF options for the done screen; the last argument is
        // true when the details list is empty.
        if (mobileTransactionWorkflowObject != null) {
            mobileTransactionWorkflowObject.setFavoritesOption(true);
            mobileTransactionWorkflowObject.setSendEmailOption(true);
            mobileTransactionWorkflowObject.setExportPdfOption(true);
            NewGenericDoneFragment nextFragment = NewGenericDoneFragment.newInstance(mobileTransactionWorkflowObject, null, CollectionUtils.isEmpty(mobileTransactionWorkflowObject.getDetailsList()));
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), nextFragment);
        }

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
    public boolean onBackPressed() {
        // Back always leads to the more menu, whatever screen came before, and returning true
        // marks the event as handled.
        MoreMenuFragment nextFragment = MoreMenuFragment.newInstance("Payment", "Transactions status");
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), nextFragment);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the bound view fields to null.
        unbinder.unbind();
    }
}
