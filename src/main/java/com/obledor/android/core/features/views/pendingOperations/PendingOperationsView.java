/*
 * Declares the callbacks of the pending-operations screen: success and failure pairs for loading
 * the list, executing an authorization, loading an operation's authorize detail, and cancelling an
 * operation, where each failure carries a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.pendingOperations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.pendingOperations.PendingOperationsOutput;

/**
 * Shares the detail and cancel callbacks with OwnPendingOperationsView, but its list success
 * callback takes PendingOperationsOutput.
 */
@Deprecated
public interface PendingOperationsView extends BaseView
{
	
	void onGetPendingOperationsSuccess( PendingOperationsOutput output );
	
	void onGetPendingOperationsFailed( String message, ErrorObj errorObj );
	
	void onExecuteAuthorizationFailed( String message, ErrorObj errorObj );
	
	void onExecuteAuthorizationSuccess( ExecuteAuthorizationOutput output );
	
	void onGetOperationAuthorizeDetailSuccess( ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail );
	
	void onGetOperationAuthorizeDetailFailed( String message, ErrorObj errorObj );
	
	void onCancelOperationSuccess( ResponseGeneric response );
	
	void onCancelOperationFailed( String message, ErrorObj errorObj );
}
