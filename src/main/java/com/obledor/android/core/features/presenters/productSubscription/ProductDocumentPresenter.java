/*
 * Sends a product document to the model after checking the input, and relays the model's answer to
 * the view. setDocument rejects a null input, or a null document data, filename, content type, id
 * or instance id, by reporting an invalid-input error to the view without showing the loading
 * indicator. On valid input it records the component tag, shows the indicator if no task is
 * pending for that tag, and calls addProductDocument with this presenter as listener. The two
 * callbacks hide the indicator once the tag has no pending task, then pass on either the failure
 * or an output built from the confirmation's operation result.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.productsubscription.ProductDocumentModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductDocumentView;
import com.obledor.android.core.model.input.productSubscription.ProductDocumentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;

public class ProductDocumentPresenter extends BasePresenter<ProductDocumentView> implements ProductDocumentModel.ProductDocumentListener {

    private Integer componentTag;

    public void setDocument(ProductDocumentInput input) {
        // For a null input the title is taken from the error's message; the field checks below use
        // the helper, which reads the same string resource for both title and message.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductDocumentFailed(error.getMessage(), error);
            return;
        }

        // Fields are checked in order and the first null ends the call; for example, an input with
        // a filename but no content type fails at the content type check before the id is looked
        // at.
        if (input.getDocumentData() == null) {
            invalidPresenterInputErrorOnProductDocument();
            return;
        }

        if (input.getFilename() == null) {
            invalidPresenterInputErrorOnProductDocument();
            return;
        }

        if (input.getContentType() == null) {
            invalidPresenterInputErrorOnProductDocument();
            return;
        }

        if (input.getId() == null) {
            invalidPresenterInputErrorOnProductDocument();
            return;
        }

        if (input.getInstanceId() == null) {
            invalidPresenterInputErrorOnProductDocument();
            return;
        }

        // The tag is stored before the request starts, so the callbacks compare against the tag of
        // the most recent call.
        this.componentTag = input.getComponentTag();
        ProductDocumentModel productDocumentModel = new ProductDocumentModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        productDocumentModel.addProductDocument(input, null, false);
    }

    /**
     * Reports the invalid-input error through onProductDocumentFailed, using the localized
     * invalid-input string as both the title and the error message.
     */
    private void invalidPresenterInputErrorOnProductDocument() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onProductDocumentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    @Override
    public void onProductDocumentFailed(String title, ErrorObj error) {
        // The indicator is hidden only when no other task for the tag is still pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onProductDocumentFailed(title, error);
    }

    @Override
    public void onProductDocumentSuccess(ResponseProductDocument response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // Only the operation result of the response's confirmation reaches the view; other parts
        // of the response are not passed on.
        ProductDocumentOutput document = new ProductDocumentOutput(response.getConfirmation().getOperationResult());
        getViewState().onProductDocumentSuccess(document);
    }
}
