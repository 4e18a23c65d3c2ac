/*
 * Fetches one product document by document id and instance id and delivers it to the view.
 * getDocument rejects a null input, a null document id or a null instance id with an invalid-input
 * failure and no loading indicator. Valid input stores the component tag, shows the indicator when
 * that tag has no pending task, and asks GetDocumentsModel for the document with this presenter as
 * the listener. The model answers through one of the two callbacks, which use the same stored tag
 * to decide whether to hide the indicator before forwarding the result.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.productsubscription.GetDocumentsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductGetDocumentView;
import com.obledor.android.core.model.input.onBoarding.GetDocumentsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;

import retrofit2.Response;

public class ProductGetDocumentPresenter extends BasePresenter<ProductGetDocumentView> implements GetDocumentsModel.GetDocumentsListener {

	private Integer componentTag;

	public void getDocument(GetDocumentsInput input) {
		// The null-input error takes its title from the error's own message, which is the
		// localized invalid-input string.
		if (input == null) {
			ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onProductGetDocumentFailed(error.getMessage(), error);
			return;
		}

		// Both the document id and the instance id must be non-null; the document id is checked
		// first.
		if (input.getDocumentId() == null) {
			invalidPresenterInputErrorOnGetDocument();
			return;
		}

		if (input.getInstanceId() == null) {
			invalidPresenterInputErrorOnGetDocument();
			return;
		}

		// Kept in a field because the callbacks run later and need the tag of this request.
		this.componentTag = input.getComponentTag();
		GetDocumentsModel getDocumentsModel = new GetDocumentsModel(this);

		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().showLoading();

		getDocumentsModel.getProductDocument(input, null, false);
	}

	/**
	 * Builds the invalid-input error and reports it through onProductGetDocumentFailed, with the
	 * same localized string as title and message.
	 */
	private void invalidPresenterInputErrorOnGetDocument() {
		ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
		getViewState().onProductGetDocumentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
	}

	/**
	 * The loading indicator is hidden when no other task is pending, then the failure is passed to the view.
	 */
	@Override
	public void onProductGetDocumentFailed(String title, ErrorObj error) {
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();
		getViewState().onProductGetDocumentFailed(title, error);
	}

	@Override
	public void onProductGetDocumentSuccess(Response<ResponseProductGetDocument> response) {
		// The indicator is hidden only when no task for the tag remains pending.
		if (!BaseModel.existPendingTasks(componentTag))
			getViewState().hideLoading();
		// The body of the Retrofit response, not the Response itself, is wrapped in the output
		// handed to the view.
		getViewState().onProductGetDocumentSuccess(new ProductGetDocumentOutput(response.body()));
	}
}
