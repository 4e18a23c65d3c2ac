/*
 * Drives four steps of a product subscription process, create, execute, resume and abort, each
 * through its own model and each reported through its own pair of view callbacks. Each public
 * method validates its required fields, reports a missing one through the matching invalid-input
 * helper without showing the loading indicator, then stores the component tag, shows the indicator
 * if that tag has no pending task and starts its model with this presenter as listener. All four
 * operations share the single componentTag field, so every callback checks the tag from the most
 * recent call of any operation. Success callbacks build an output from the response body, or pass
 * null to the view when the body is null.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.productsubscription.ProductAbortModel;
import com.obledor.android.core.features.models.productsubscription.ProductCreateModel;
import com.obledor.android.core.features.models.productsubscription.ProductExecuteModel;
import com.obledor.android.core.features.models.productsubscription.ResumeProductModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductSubscriptionView;
import com.obledor.android.core.model.input.productSubscription.ProductCreateInput;
import com.obledor.android.core.model.input.productSubscription.ProductExecuteInput;
import com.obledor.android.core.model.input.productSubscription.ProductGenericInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;

import retrofit2.Response;

public class ProductSubscriptionPresenter extends BasePresenter<ProductSubscriptionView> implements ProductCreateModel.ProductCreateListener,ProductExecuteModel.ProductExecuteListener,ProductAbortModel.ProductAbortListener, ResumeProductModel.ResumeProductListener {
	/**
	 * Tag of the most recently started operation, read by every callback when deciding whether to
	 * hide the indicator.
	 */
	private Integer componentTag;

	public void productExecute(ProductExecuteInput input) {
		// A null input goes through the same execute helper as a missing field, so the view sees
		// one kind of error for both.
		if (input == null) {
			invalidPresenterInputErrorOnProductExecute();
			return;
		}
		// Execute needs both a non-null action id and a non-null instance id; for example, an
		// input with an action id but no instance id is reported through onProductExecuteFailed.
		if (input.getActionId() == null) {
			invalidPresenterInputErrorOnProductExecute();
			return;
		}
		if (input.getInstanceId() == null) {
			invalidPresenterInputErrorOnProductExecute();
			return;
		}

		// The tag is stored only after validation passes, so a rejected input leaves the tag of
		// the previous request in place.
		this.componentTag = input.getComponentTag();
		ProductExecuteModel productExecuteModel = new ProductExecuteModel(this);
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().showLoading();

		productExecuteModel.executeProduct(false, null, input);
	}

	public void productResume(ProductGenericInput input) {
		if (input == null) {
			invalidPresenterInputErrorOnProductResume();
			return;
		}
		// Resume needs only a non-null process id; abort below applies the same single check.
		if (input.getProcessId() == null) {
			invalidPresenterInputErrorOnProductResume();
			return;
		}

		this.componentTag = input.getComponentTag();
		ResumeProductModel resumeProductModel = new ResumeProductModel(this);
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().showLoading();

		resumeProductModel.resumeProduct(false, null, input);
	}

	public void productAbort(ProductGenericInput input) {
		if (input == null) {
			invalidPresenterInputErrorOnProductAbort();
			return;
		}
		// Abort failures go to onProductAbortFailed, keeping errors routed to the operation that
		// was attempted.
		if (input.getProcessId() == null) {
			invalidPresenterInputErrorOnProductAbort();
			return;
		}

		this.componentTag = input.getComponentTag();
		ProductAbortModel productAbortModel = new ProductAbortModel(this);
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().showLoading();

		productAbortModel.abortProduct(false, null, input);

	}

	public void productCreate(ProductCreateInput input) {
		if (input == null) {
			invalidPresenterInputErrorOnProductCreate();
			return;
		}
		// Create needs a product id and a force value; only null is rejected, so any set force
		// value passes.
		if (input.getProductId() == null) {
			invalidPresenterInputErrorOnProductCreate();
			return;
		}

		if (input.getForce() == null) {
			invalidPresenterInputErrorOnProductCreate();
			return;
		}

		this.componentTag = input.getComponentTag();
		ProductCreateModel productCreateModel = new ProductCreateModel(this);
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().showLoading();

		productCreateModel.createProduct(false, null, input);
	}

	/**
	 * The four helpers build the same invalid-input error and differ only in which view failure
	 * method receives it.
	 */
	private void invalidPresenterInputErrorOnProductExecute() {
		ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
		getViewState().onProductExecuteFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
	}
	private void invalidPresenterInputErrorOnProductResume() {
		ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
		getViewState().onProductResumeFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
	}

	private void invalidPresenterInputErrorOnProductAbort() {
		ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
		getViewState().onProductAbortFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
	}

	private void invalidPresenterInputErrorOnProductCreate() {
		ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
		getViewState().onProductCreateFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
	}

	@Override
	public void onProductAbortFailed(String title, ErrorObj error) {
		// The indicator is hidden only when no task is pending for the shared tag, which may
		// belong to a different operation started later.
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

			getViewState().onProductAbortFailed(title, error);
	}

	@Override
	public void onProductAbortSuccess(Response<ResponseProductAbort> response) {
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

		// The output starts as null so that an empty body still produces a success call, carrying
		// null instead of an output.
		ProductAbortOutput output = null;
		if (response.body() != null) {
			// A present body is expected to carry a result, since its extended properties are read
			// here and passed alongside the result itself.
			output = new ProductAbortOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult());
			getViewState().onProductAbortSuccess(output);
		} else
			getViewState().onProductAbortSuccess(output);
	}

	@Override
	public void onProductCreateFailed(String title, ErrorObj error) {
		// As with abort, the indicator is hidden only when the shared tag has no pending task.
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

			getViewState().onProductCreateFailed(title, error);
	}

	@Override
	public void onProductCreateSuccess(Response<ResponseProductCreate> response) {
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

		// A null body gives the view a success call with a null output rather than a failure.
		ProductCreateOutput output = null;
		if (response.body() != null) {
			// The output takes the body's error, status, result extended properties, headers and
			// result, in that order.
			output = new ProductCreateOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult());
			getViewState().onProductCreateSuccess(output);
		} else
			getViewState().onProductCreateSuccess(output);
	}

	@Override
	public void onProductExecuteFailed(String title, ErrorObj error) {
		// The execute failure is forwarded after the indicator check, just as for the other
		// operations.
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

			getViewState().onProductExecuteFailed(title, error);
	}

	@Override
	public void onProductExecuteSuccess(Response<ResponseProductExecute> response) {
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

		// Same pattern as create: null body means a null output, otherwise the five body parts are
		// copied into the output.
		ProductExecuteOutput output = null;
		if (response.body() != null) {
			output = new ProductExecuteOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult());
			getViewState().onProductExecuteSuccess(output);
		} else
			getViewState().onProductExecuteSuccess(output);
	}

	@Override
	public void onProductResumeFailed(String title, ErrorObj error) {
		// Resume failures reach the view through their own callback, separate from create
		// failures.
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

		getViewState().onProductResumeFailed(title, error);
	}

	/**
	 * Resume is answered with a ResponseProductCreate, so its success output is a
	 * ProductCreateOutput built exactly as for create.
	 */
	@Override
	public void onProductResumeSuccess(Response<ResponseProductCreate> response) {
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();

		// A null body gives onProductResumeSuccess a null output.
		ProductCreateOutput output = null;
		if (response.body() != null) {
			output = new ProductCreateOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult());
			getViewState().onProductResumeSuccess(output);
		} else
			getViewState().onProductResumeSuccess(output);
	}
}
