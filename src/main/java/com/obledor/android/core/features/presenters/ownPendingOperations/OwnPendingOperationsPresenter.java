/*
 * Drives the own-pending-operations screen by checking each request's input, building a
 * PendingOperationsModel with an anonymous listener, starting one model call and turning the
 * listener callback into a view-state command. Loading is shown or hidden only when
 * BaseModel.existPendingTasks reports false for the input's component tag. getAllPendingOperations
 * chains two requests, the secondary pending list first and then the canceled list, and merges
 * both into a single OwnPendingOperationsOutput. Two status helpers classify an Operation. The
 * operation and operationDetail fields are plain holders that callers set and read.
 */
package com.obledor.android.core.features.presenters.ownPendingOperations;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.pendingoperations.PendingOperationsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView;
import com.obledor.android.core.model.input.operation.pendingOperations.PendingOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponsePendingOperations;
import com.obledor.android.core.model.output.ownPendingOperations.OwnPendingOperationsOutput;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Every view update in this presenter goes through getViewState() and never through a direct view
 * reference.
 */
@Deprecated
public class OwnPendingOperationsPresenter extends BasePresenter<OwnPendingOperationsView> {

    /**
     * Selected operation, held for callers through setOperation and getOperation; no request
     * method here reads or changes it.
     */
    private Operation operation;
    /**
     * Held only through setOperationDetail and getOperationDetail; getOperationAuthorizeDetails
     * does not store its result here.
     */
    private OperationDetail operationDetail;

    /**
     * Fetches the canceled list through the model's getPendingOperations call and delivers one
     * success whose canceled list is this response's operation list. When pendingOperationsOutput
     * is null, as from the public overload, the third-party list is empty. On the chained path it
     * carries over the earlier result's third-party list, while error, status, extended properties
     * and headers come from this second response.
     */
    private void getCanceledOperations(PendingOperationsInput pendingOperationsInput, OwnPendingOperationsOutput pendingOperationsOutput) {
        // Null input never reaches the model: the view gets onGetPendingOperationsFailed with the
        // invalid-input string as the message and inside an ErrorObj, and loading is never shown.
        if (pendingOperationsInput == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5", null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onGetPendingOperationsFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);

            return;
        }

        // Captured in a final local so the anonymous listener can run its hide-loading check
        // against the same tag.
        final int componentTag = pendingOperationsInput.getComponentTag();

        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel(new PendingOperationsModel.PendingOperationsListener() {
            @Override
            public void onGetPendingOperationsFailed(String message, ErrorObj error) {
                // Mirrors the guard around showLoading: hideLoading is skipped whenever
                // existPendingTasks still reports work for this tag.
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                getViewState().onGetPendingOperationsFailed(message, error);
            }

            @Override
            public void onGetPendingOperationsSuccess(Response<ResponsePendingOperations> output) {
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                // Taken without any status filtering, so whatever list the model returns is
                // reported as canceled.
                List<Operation> canceledOperations = output.body().getResult().getOperationList();

                OwnPendingOperationsOutput ownPendingOperationsOutput;

                // Chained example: if the secondary call returned 2 operations and this call
                // returns 3, the view receives one output with 2 third-party entries and 3
                // canceled entries.
                if (pendingOperationsOutput == null) {
                    ownPendingOperationsOutput = new OwnPendingOperationsOutput(output.body().getError(),
                            output.body().getStatus(),
                            output.body().getResult().getExtendedProperties(),
                            output.body().getHeaders(),
                            new ArrayList<>(),
                            canceledOperations
                    );
                } else {

                    ownPendingOperationsOutput = new OwnPendingOperationsOutput(output.body().getError(),
                            output.body().getStatus(),
                            output.body().getResult().getExtendedProperties(),
                            output.body().getHeaders(),
                            pendingOperationsOutput.getThirdPartyAuthorizationsList(),
                            canceledOperations
                    );
                }

                getViewState().onGetPendingOperationsSuccess(ownPendingOperationsOutput);
            }
        });

        // Loading is shown before the model call starts, so a callback's hideLoading comes after
        // it.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        pendingOperationsModel.getPendingOperations(false, null, pendingOperationsInput);
    }

    /**
     * Fetches the pending list through getPendingOperationsSecondary and puts it in the
     * third-party slot with an empty canceled list. With isToGetCanceledOperations false, that
     * output goes straight to the view. With true, it passes to getCanceledOperations, which
     * reuses the same input for a second request. If this first request fails, the second never
     * runs.
     */
    private void getMyPendingOperations(final PendingOperationsInput pendingOperationsInput, final boolean isToGetCanceledOperations) {
        if (pendingOperationsInput == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5", null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onGetPendingOperationsFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);

            return;
        }

        final int componentTag = pendingOperationsInput.getComponentTag();

        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel(new PendingOperationsModel.PendingOperationsListener() {
            @Override
            public void onGetPendingOperationsFailed(String message, ErrorObj error) {
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                getViewState().onGetPendingOperationsFailed(message, error);
            }

            @Override
            public void onGetPendingOperationsSuccess(Response<ResponsePendingOperations> output) {
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                // Used as returned, with no status filtering, unlike the split done in
                // getPendingOperations.
                List<Operation> thirdPartyAuthorizations = output.body().getResult().getOperationList();

                OwnPendingOperationsOutput ownPendingOperationsOutput = new OwnPendingOperationsOutput(output.body().getError(),
                        output.body().getStatus(),
                        output.body().getResult().getExtendedProperties(),
                        output.body().getHeaders(),
                        thirdPartyAuthorizations,
                        new ArrayList<>()
                );

                // No success is sent to the view here, so on the chained path the view gets
                // exactly one onGetPendingOperationsSuccess or failure, and it comes from the
                // second request.
                if (isToGetCanceledOperations) {
                    getCanceledOperations(pendingOperationsInput, ownPendingOperationsOutput);
                } else {
                    getViewState().onGetPendingOperationsSuccess(ownPendingOperationsOutput);
                }
            }
        });

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        pendingOperationsModel.getPendingOperationsSecondary(false, null, pendingOperationsInput);
    }

    /**
     * Cancels one operation. On success the view gets the response body, or null when the model
     * passes a null Response, so view code must accept a null ResponseGeneric.
     */
    public void cancelOperation(CancelOperationInput cancelOperationsInput) {
        if (cancelOperationsInput == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5", null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onCancelOperationFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);

            return;
        }

        final Integer componentTag = cancelOperationsInput.getComponentTag();

        // Unlike the other request methods, loading is shown before the model is built; the model
        // call itself still comes last.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        PendingOperationsModel pendingOperationsModel;
        pendingOperationsModel = new PendingOperationsModel(new PendingOperationsModel.CancelOperationListener() {
            @Override
            public void onCancelOperationFailed(String message, ErrorObj error) {
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                getViewState().onCancelOperationFailed(message, error);
            }

            @Override
            public void onCancelOperationSuccess(Response<ResponseGeneric> response) {
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                // A null Response is reported as a success carrying null, not as a failure.
                if (response != null) {
                    getViewState().onCancelOperationSuccess(response.body());
                } else {
                    getViewState().onCancelOperationSuccess(null);
                }
            }
        });
        pendingOperationsModel.cancelOperation(false, null, cancelOperationsInput);
    }

    /**
     * Runs both requests in sequence, the pending list first and then the canceled list, merged
     * into one output for the view.
     */
    public void getAllPendingOperations(PendingOperationsInput pendingOperationsInput) {
        getMyPendingOperations(pendingOperationsInput, true);
    }

    /**
     * Single canceled-list request; the result's third-party list is a new empty list.
     */
    public void getCanceledOperations(PendingOperationsInput pendingOperationsInput) {
        getCanceledOperations(pendingOperationsInput, null);
    }

    /**
     * Single pending-list request; the result's canceled list is a new empty list.
     */
    public void getMyPendingOperations(PendingOperationsInput pendingOperationsInput) {
        getMyPendingOperations(pendingOperationsInput, false);
    }

    public Operation getOperation() {
        return operation;
    }

    /**
     * Fetches authorization details for one operation and passes the response body, or null,
     * straight to the view.
     */
    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput operationAuthorizeDetailsInput) {
        if (operationAuthorizeDetailsInput == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5", null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onGetOperationAuthorizeDetailFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);

            return;
        }

        final Integer componentTag = operationAuthorizeDetailsInput.getComponentTag();
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel(new PendingOperationsModel.OperationAuthorizeDetailListener() {
            @Override
            public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj error) {
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                getViewState().onGetOperationAuthorizeDetailFailed(message, error);
            }

            @Override
            public void onGetOperationAuthorizeDetailSuccess(Response<ResponseOperationAuthorizeDetail> response) {
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                // As in cancelOperation, a missing Response becomes a success callback with a null
                // body.
                if (response != null) {
                    getViewState().onGetOperationAuthorizeDetailSuccess(response.body());
                } else {
                    getViewState().onGetOperationAuthorizeDetailSuccess(null);
                }
            }
        });

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        pendingOperationsModel.getOperationAuthorizeDetail(false, null, operationAuthorizeDetailsInput);
    }

    public OperationDetail getOperationDetail() {
        return operationDetail;
    }

    /**
     * Fetches every operation in one call through getPendingOperationsDirect and splits it locally
     * by status, with no separate pending and canceled requests.
     */
    public void getPendingOperations(PendingOperationsInput pendingOperationsInput) {
        if (pendingOperationsInput == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5", null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onGetPendingOperationsFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);

            return;
        }

        final int componentTag = pendingOperationsInput.getComponentTag();

        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel(new PendingOperationsModel.PendingOperationsListener() {
            @Override
            public void onGetPendingOperationsFailed(String message, ErrorObj error) {
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                getViewState().onGetPendingOperationsFailed(message, error);
            }


            @Override
            public void onGetPendingOperationsSuccess(Response<ResponsePendingOperations> output) {
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().hideLoading();
                // Both lists start empty, so the fallback branch below can still hand the view
                // non-null lists.
                List<Operation> pendingOperations = new ArrayList<>();
                List<Operation> canceledOperations = new ArrayList<>();

                // A null Response or a null operation list still counts as success: the view gets
                // an output with null error, status, extended properties and headers and two empty
                // lists.
                if (output != null && output.body().getResult().getOperationList() != null) {
                    for (Operation o : output.body().getResult().getOperationList()) {
                        // Only the pending status id goes to the first list, and every other
                        // status lands in canceledOperations. Example: statuses pending, cancelled
                        // and expired give 1 pending and 2 canceled entries, in response order.
                        if (o.getOperationStatusId().equals(Operation.OperationStatusType.PendingStatusType.id())) {
                            pendingOperations.add(o);
                        } else {
                            canceledOperations.add(o);
                        }
                    }
                    OwnPendingOperationsOutput ownPendingOperationsOutput = new OwnPendingOperationsOutput(output.body().getError(),
                            output.body().getStatus(),
                            output.body().getResult().getExtendedProperties(),
                            output.body().getHeaders(),
                            pendingOperations,
                            canceledOperations
                    );
                    getViewState().onGetPendingOperationsSuccess(ownPendingOperationsOutput);
                } else {
                    OwnPendingOperationsOutput ownPendingOperationsOutput = new OwnPendingOperationsOutput(null,
                            null,
                            null,
                            null,
                            pendingOperations,
                            canceledOperations
                    );
                    getViewState().onGetPendingOperationsSuccess(ownPendingOperationsOutput);
                }
            }
        });

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        pendingOperationsModel.getPendingOperationsDirect(false, null, pendingOperationsInput);
    }

    /**
     * True when the status id equals the cancelled or the expired id; the operation must be
     * non-null, since its status id is read without a check.
     */
    public boolean isExpiredOperation(Operation operation) {
        int cancelledStatusTypeId = Operation.OperationStatusType.CancelledStatusType.id();
        int expiredStatusTypeId = Operation.OperationStatusType.ExpiredStatusType.id();

        return (operation.getOperationStatusId().equals(cancelledStatusTypeId) ||
                operation.getOperationStatusId().equals(expiredStatusTypeId));
    }

    /**
     * Exact negation of isExpiredOperation: any status other than cancelled or expired, pending
     * included, counts as a third-party authorization.
     */
    public boolean isThirdPartyAuthorizations(Operation operation) {
        int cancelledStatusTypeId = Operation.OperationStatusType.CancelledStatusType.id();
        int expiredStatusTypeId = Operation.OperationStatusType.ExpiredStatusType.id();

        return !(operation.getOperationStatusId().equals(cancelledStatusTypeId) ||
                operation.getOperationStatusId().equals(expiredStatusTypeId));
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setOperationDetail(OperationDetail operationDetail) {
        this.operationDetail = operationDetail;
    }
}
