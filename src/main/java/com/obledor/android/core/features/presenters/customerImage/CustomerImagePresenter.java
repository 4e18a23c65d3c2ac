/*
 * Fetches the customer's image as Base64 through CustomerImageModel, stores it for the logged-in
 * user and relays the result to CustomerImageView. getCustomerImage records the componentTag, may
 * show loading and makes this presenter the model's listener. Both callbacks update the stored
 * picture through setCustomLoginForCurrentUser before the view is told. A failure or an empty
 * result clears the stored picture, and a decodable image replaces it. A null input is reported to
 * the view without touching the stored picture.
 */
package com.obledor.android.core.features.presenters.customerImage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.customerimage.CustomerImageModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.customerImage.CustomerImageView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Response;

public class CustomerImagePresenter extends BasePresenter<CustomerImageView> implements CustomerImageModel.CustomerImageListener {
    private static final String TAG = "CustomerImagePresenter";
    /**
     * Tag of the latest getCustomerImage call. Each valid call overwrites it, and both callbacks
     * read it for the pending-task check.
     */
    private Integer componentTag;

    public void getCustomerImage(BaseInput input) {

        // A null input fails with InvalidInputErrorCode and the localized invalid-input text. It
        // returns before any stored picture is cleared or loading is shown.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext()
                            .getResources().getString(R.string.error_invalid_presenter_input)
                    , null, false);
            String errorMessage = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onCustomerImageFailed(errorMessage, error);
            return;
        }

        this.componentTag = input.getComponentTag();

        CustomerImageModel customerImageModel = new CustomerImageModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        customerImageModel.requestCustomerImage(false, null, input);
    }

    /**
     * Stores the decoded profile picture for the current user, or clears it when no image was received.
     */
    private void setCustomLoginForCurrentUser(ResponseBase64 response) {
        if (response != null) {
            // Android's Base64.decode throws IllegalArgumentException on malformed Base64 text, so
            // a bad payload ends here with an exception rather than a cleared picture.
            byte[] decodedString = Base64.decode(response.getBase64Result(), Base64.DEFAULT);
            if (decodedString != null) {
                // BitmapFactory returns null when the bytes are not a decodable image. In that
                // case nothing is stored and any existing picture stays as it was.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (decodedByte != null) {
                    // The picture is stored only when the session singleton exists and has a
                    // customer name. It is set on the session, registered with the user's username
                    // and name in CustomLogin, and set as the current picture, in that order.
                    if (SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getCustomerName() != null) {
                        SessionInformation.getSingleton().setProfilePicture(decodedByte);
                        CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(), SessionInformation.getSingleton().getCustomerName(), decodedByte, null);
                        CustomLogin.setPicture(decodedByte);
                    }
                }
            }
        } else {

            // With no image, the user is re-registered with a null picture and the current picture
            // is cleared. This branch reads the session singleton without the null check used
            // above.
            CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(), SessionInformation.getSingleton().getCustomerName(), null, null);
            CustomLogin.setPicture(null);
        }
    }


    @Override
    public void onCustomerImageFailed(String message, ErrorObj error) {
        // A failed fetch clears the stored picture before the view is notified, so an earlier
        // picture is not kept after an error.
        setCustomLoginForCurrentUser(null);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCustomerImageFailed(message, error);
    }

    @Override
    public void onCustomerImageSuccess(Response<ResponseBase64> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // A Response whose body is null, as Retrofit gives for an unsuccessful status, goes
            // down the null path and clears the picture while the view receives null.
            setCustomLoginForCurrentUser(response.body());
            getViewState().onCustomerImageSuccess(response.body());
        } else {
            setCustomLoginForCurrentUser(null);
            getViewState().onCustomerImageSuccess(null);
        }
    }
}
