/*
 * Sends one delete-biometric-access request and passes its outcome to the view.
 * deleteBiometricAccessCode records the component tag, shows loading when no task is pending for
 * that tag, and starts the model with this presenter as listener. Both callbacks hide loading
 * under the same pending-task check before forwarding the result. A null input is reported at once
 * with code "5" and starts no request.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.biometric.DeleteBiometricAccessModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.biometric.DeleteBiometricAccessCodeView;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Response;

public class DeleteBiometricAccessCodePresenter extends BasePresenter<DeleteBiometricAccessCodeView> implements DeleteBiometricAccessModel.DeleteBiometricAccessListener {

	private static final String TAG = "DeleteBiometricAccessCodePresenter";
	private Integer componentTag;

	public void deleteBiometricAccessCode(DeleteBiometricAccessCodeInput deleteBiometricAccessCodeInput) {
		if (deleteBiometricAccessCodeInput != null) {
			componentTag = deleteBiometricAccessCodeInput.getComponentTag();
			
			DeleteBiometricAccessModel deleteBiometricAccessModel = new DeleteBiometricAccessModel(this);
			if (!BaseModel.existPendingTasks(componentTag))
				getViewState().showLoading();
			// The caller's input is passed to the model unchanged.
			deleteBiometricAccessModel.deleteBiometricAccess(false, null, deleteBiometricAccessCodeInput);
		} else {
			
			ErrorObj errorObj = new ErrorObj(
					"5", 
					null,
					CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
					null, 
					false);

			getViewState().onDeleteBiometricAccessFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
		}


	}

	@Override
	public void onDeleteBiometricAccessFailed(String error, ErrorObj errorObj) {

		// Loading is hidden only when no other task is still pending for this tag.
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();
		getViewState().onDeleteBiometricAccessFailed(error, errorObj);
	}

	@Override
	public void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> response) {

		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();
		// A null response is forwarded as a success with a null body, not as a failure.
		if (response != null)
			getViewState().onDeleteBiometricAccessSuccess(response.body());
		else
			getViewState().onDeleteBiometricAccessSuccess(null);
	}
}
