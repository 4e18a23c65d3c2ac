package com.obledor.android.core.model.network;

import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestPendingOperations;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponsePendingOperations;

import retrofit2.Call;

/**
 * The bank's service calls as the pending operations model sees them. ApiService is this API: it
 * extends this interface and declares each call again with its route, so NetworkService.create's
 * result serves here.
 */
public interface ObledorApi {

    Call<ResponsePendingOperations> getCanceledOperations(RequestPendingOperations body);

    Call<ResponsePendingOperations> getMyPendingOperations(RequestPendingOperations body);
}
