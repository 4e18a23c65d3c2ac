/*
 * Requests the list of products and passes the result to the view. A null input is reported as an
 * invalid-input failure; otherwise only the component tag is read from the input, the loading
 * indicator is shown if the tag has no pending task, and ListProductsModel.listProducts runs with
 * this presenter as listener. The callbacks hide the indicator when no task for the tag remains,
 * then forward either the failure or the response body wrapped in a ProductListProductsOutput.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.productsubscription.ListProductsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductListProductsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;

import retrofit2.Response;

public class ProductListProductsPresenter extends BasePresenter<ProductListProductsView> implements ListProductsModel.ListProductsListener {

	private Integer componentTag;

	public void getProductsList(BaseInput input) {
		// Beyond the null check no field of the input is validated.
		if (input == null) {
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onProductListProductsFailed(errorObj.getMessage(), errorObj);
			return;
		}
		// The tag is stored so the callbacks can test the same tag for pending tasks.
		this.componentTag = input.getComponentTag();
		ListProductsModel model = new ListProductsModel(this);

		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().showLoading();

		model.listProducts(input, null, false);
	}

	@Override
	public void onProductListProductsFailed(String title, ErrorObj error) {
		// The indicator stays visible while other tasks for the tag are pending.
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

		getViewState().onProductListProductsFailed(title, error);
	}

	@Override
	public void onProductListProductsSuccess(Response<ResponseProductListProducts> response) {
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();
		// Only the response body is wrapped for the view; the Retrofit envelope is dropped.
		ProductListProductsOutput output = new ProductListProductsOutput(response.body());
		getViewState().onProductListProductsSuccess(output);
	}
}
