/*
 * Runs a star points transfer and builds the workflow object that describes one for the
 * transaction screens. makeTransferStarPoints sends a StarPointsRequest through
 * StarPointsTransferModel, using headers from the base presenter. The model reports back through
 * onTransferSuccess or onTransferFailed, which hide the loading indicator when no tasks are
 * pending and forward the result to the view. The static buildWorkflowObject needs no presenter
 * instance: it wraps a new request, the star point transaction id, card-number labels and a
 * details list read from the top activity's resources.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.models.StarPointsTransferModel;
import com.obledor.com.bt.network.objects.request.StarPointsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.StarPointsView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class TransferStarPointsPresenter extends BaseExecutionPresenter<StarPointsView> implements StarPointsTransferModel.StarPointListener {

    /**
     * Tag of the latest transfer call, read by both callbacks when checking for pending tasks.
     */
    private Integer componentTag;

    public void makeTransferStarPoints(String sharedKey, String extraInfo, int componentTag, StarPointsRequest request) {
        StarPointsTransferModel starPointsTransferModel = new StarPointsTransferModel(this);

        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // sharedKey and extraInfo reach the model only as headers built by getExtraHeaders in the
        // base presenter.
        starPointsTransferModel.makeStarPointsTransfer(componentTag, false, getExtraHeaders(sharedKey, extraInfo), request);
    }

    @Override
    public void onTransferSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // With an empty body the loading indicator is still hidden, but the view gets no success
        // or failure call.
        if (response.body() != null) {
            getViewState().onTransferSuccess(response.body());
        }
    }

    @Override
    public void onTransferFailed(String generalError, ErrorObj errorData) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onTransferFailed(generalError, errorData);
    }

    /**
     * Static and needs no instance. The stored request carries the card numbers and amount, while
     * fromProduct and toProduct feed only the details list.
     */
    public static MobileTransactionWorkflowObject buildWorkflowObject(String fromCardNumber, String toCardNumber, BigDecimal amount, CustomerProduct fromProduct, CustomerProduct toProduct) {
        MobileTransactionWorkflowObject starPointsWithoutConfirmationWorkflow;

        StarPointsRequest starPointsRequest = new StarPointsRequest(null, fromCardNumber, toCardNumber, amount, "");

        starPointsWithoutConfirmationWorkflow = new MobileTransactionWorkflowObject();
        starPointsWithoutConfirmationWorkflow.setRequestObject(starPointsRequest);
        starPointsWithoutConfirmationWorkflow.setTransactionId(TransactionsConstants.TransactionsValues.STAR_POINT_TRANSACTION.getTrxId());
        starPointsWithoutConfirmationWorkflow.setLabelsHashMap(generateLabelsHashMap(starPointsRequest));
        starPointsWithoutConfirmationWorkflow.setDetailsList(generateDetailsList(starPointsRequest, fromProduct, toProduct));


        return starPointsWithoutConfirmationWorkflow;
    }

    /**
     * Keys "0" and "1" map to the source and target card numbers, read back from the request.
     */
    private static HashMap<String, String> generateLabelsHashMap(StarPointsRequest request) {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("0", request.getSourceCardNumber());
        hashMap.put("1", request.getTargetCardNumber());

        return hashMap;
    }

    private static ArrayList<Object> generateDetailsList(StarPointsRequest request, CustomerProduct fromProduct, CustomerProduct toProduct) {
        // Resources come from the application's current top activity, so this must run while one
        // exists.
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> details = new ArrayList<>();

        // Details keep a fixed order: source product, target product, then the amount group. The
        // list holds mixed types, hence Object.
        details.add(AccountsHelper.buildProductDetails(resources.getString(R.string.transactions_from_label), fromProduct));
        details.add(AccountsHelper.buildProductDetails(resources.getString(R.string.transactions_to_label), toProduct));



        KeyValueObjectList stars = new KeyValueObjectList("", "", resources.getString(R.string.general_details), null);

        List<KeyValueObject> keyValues = new ArrayList<>();

        // The points value is turned into a string and formatted with two decimal places for
        // display.
        keyValues.add(new KeyValueObject(resources.getString(R.string.general_amount), FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(request.getStarPoints()), 2)));
        stars.setKeyValueObjects(keyValues);

        details.add(stars);

        return details;
    }
}
