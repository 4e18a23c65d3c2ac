/*
 * Lists the pending processes for the view. getPendingProcesses rejects only a null input, then
 * stores the component tag, shows the loading indicator when that tag has no pending task, and
 * starts PendingProcessesModel.listPendingProcesses with this presenter as listener. The callbacks
 * hide the indicator once no task is pending for the tag and give the view either the failure or a
 * ProductPendingProcessesListOutput built from the model's response.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.productsubscription.PendingProcessesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductPendingProcessView;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

public class ProductPendingProcessPresenter extends BasePresenter<ProductPendingProcessView> implements PendingProcessesModel.PendingProcessesListener {

	private Integer componentTag;

	public void getPendingProcesses(ProductPendingProcessesInput input){
		// Only a null input is rejected; the input's fields are passed to the model unchecked.
		if (input == null){
			ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onProductPendingProcessFailed(error.getMessage(),error);
			return;
		}

		// Stored for the callbacks, which check pending tasks against this tag.
		this.componentTag = input.getComponentTag();
		PendingProcessesModel model = new PendingProcessesModel(this);

		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().showLoading();

		model.listPendingProcesses(input,null,false);
	}

	@Override
	public void onProductPendingProcessFailed(String title, ErrorObj error) {
		// The indicator is hidden only when no other task for the tag is still pending.
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

		getViewState().onProductPendingProcessFailed(title, error);
	}

	@Override
	public void onProductPendingProcessSuccess(ResponseProductPendingProcess response) {
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

		// This callback receives the parsed response object rather than a Retrofit Response, and
		// the whole object goes to the output constructor.
		ProductPendingProcessesListOutput output  = new ProductPendingProcessesListOutput(response);
		getViewState().onProductPendingProcessSuccess(output);
	}
}
