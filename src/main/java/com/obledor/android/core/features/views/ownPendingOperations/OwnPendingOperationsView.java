/*
 * Lists the calls a presenter makes on the own-pending-operations screen: a success and a failure
 * callback each for loading the list, loading one operation's authorize detail, and cancelling an
 * operation, where every failure callback takes a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.ownPendingOperations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.ownPendingOperations.OwnPendingOperationsOutput;

/**
 * showLoading and hideLoading come through BaseView, which is why the state class implements them
 * too.
 */
@Deprecated
public interface OwnPendingOperationsView extends BaseView
{
	
	void onGetOperationAuthorizeDetailSuccess( ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail );
	
	void onGetOperationAuthorizeDetailFailed( String message, ErrorObj errorObj );
	
	void onCancelOperationSuccess( ResponseGeneric response );
	
	void onCancelOperationFailed( String message, ErrorObj errorObj );
	
	void onGetPendingOperationsSuccess( OwnPendingOperationsOutput output );
	
	void onGetPendingOperationsFailed( String message, ErrorObj errorObj );
}
