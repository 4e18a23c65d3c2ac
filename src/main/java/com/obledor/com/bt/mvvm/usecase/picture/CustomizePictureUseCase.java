/*
 * Wraps CustomerImageManagementPresenter as a use case that reports results through
 * caller-supplied UseCaseInput callbacks. getCustomerImage and updateCustomerImage store their
 * input in a field and then call the presenter. The presenter answers through the view methods
 * below, which read that stored field, so a second call made before a reply comes back changes the
 * input that the reply goes to. uploadCustomerImage never calls the presenter's network methods:
 * it checks permissions, then selects, crops and size-checks a picture through LoadPhotoHelper and
 * returns a Bitmap or an error.
 */
package com.obledor.com.bt.mvvm.usecase.picture;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;

import com.obledor.android.core.features.presenters.customerImageManagement.CustomerImageManagementPresenter;
import com.obledor.android.core.features.views.customerImageManagement.CustomerImageManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.customerImageManagement.UpdateCustomerImageInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.com.bt.mvvm.usecase.BaseUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.mvvm.usecase.UseCaseInputPost;
import com.obledor.com.bt.utils.LoadPhotoHelper;

import java.util.List;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class CustomizePictureUseCase extends BaseUseCase implements CustomerImageManagementView {

    /**
     * Passed to cropPicture as the crop width and height with no density conversion.
     */
    public static final int PROFILE_DEFAULT_WIDTH_DP = 60;
    public static final int PROFILE_DEFAULT_HEIGHT_DP = 60;

    /**
     * Assigned through CustomizePictureUseCase$$PresentersBinder and must be bound before any
     * public method runs.
     */
    @InjectPresenter
    CustomerImageManagementPresenter customerImageManagementPresenter;

    /**
     * Holds the caller of the latest getCustomerImage call; onCustomerImageSuccess and
     * onCustomerImageFailed answer through it.
     */
    private UseCaseInput<ResponseBase64> customerImageUseCaseInput;

    /**
     * Holds the caller of the latest updateCustomerImage call; the two update callbacks answer
     * through it and close its work state.
     */
    private UseCaseInputPost<String, ResponseGeneric> updateCustomerImageUseCaseInput;

    public CustomizePictureUseCase(MvpDelegate parentDelegate, int viewGroupId) {
        super(parentDelegate, viewGroupId);
    }

    public void getCustomerImage(UseCaseInput<ResponseBase64> useCaseInput) {
        customerImageUseCaseInput = useCaseInput;
        customerImageManagementPresenter.getCustomerImage(new BaseInput(CustomizePictureUseCase.class.hashCode(), null));
    }

    public void uploadCustomerImage(CustomizePictureUseCaseInput useCaseInput) {

        // The photo listener is installed before the permission check, so it is ready when
        // onPermissionsValid starts selection.
        useCaseInput.getLoadPhotoHelper().setLoadPhotoListener(new LoadPhotoHelper.LoadPhotoListener() {
            @Override
            public void onImageCaptured(Uri imageUri) {
                //not used here
            }

            @Override
            public void onImageSelected(Uri imageUri) {
                Point sizeInPixels = new Point(PROFILE_DEFAULT_WIDTH_DP, PROFILE_DEFAULT_HEIGHT_DP);
                // Cropping starts only after a picture has been chosen, and its result arrives in
                // onImageCropped.
                useCaseInput.getLoadPhotoHelper().cropPicture(sizeInPixels.x, sizeInPixels.y, true);
            }

            @Override
            public void onImageCropped(Bitmap resultBitmap) {
                Bitmap imageEncoded = resultBitmap;
                // A bitmap that fails the 300 KB check is scaled to 100x100 and tested again, and
                // the error is sent only if it still fails. At 4 bytes per pixel, 100x100 is
                // 40,000 bytes, or 39 KB.
                if(!validateImageSize(resultBitmap)) {
                    imageEncoded = Bitmap.createScaledBitmap(resultBitmap, 100, 100, true);
                    if(!validateImageSize(imageEncoded)) {
                        ErrorObj error = new ErrorObj("10002", null, "Picture has more that 2 Mb.", "UD", false);
                        useCaseInput.failResult.onFail(useCaseInput.tag, error.getMessage(), error);
                        return;
                    }
                }

                // Sends the cropped bitmap as it is when it passed the first check, otherwise the
                // scaled copy.
                useCaseInput.successResult.onSuccess(useCaseInput.tag, imageEncoded);
            }
        });

        ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String action, List<String> mandatoryPermissionsDenied) {
                // Fails the upload when a mandatory permission is denied;
                // userInvalidateMandatoryPermission below sends nothing, so the caller gets no
                // callback in that case.
                ErrorObj error = new ErrorObj("10001", null, "WRITE_EXTERNAL_STORAGE", "APD", false);
                useCaseInput.failResult.onFail(useCaseInput.tag, error.getMessage(), error);
            }

            @Override
            public void userInvalidateMandatoryPermission(String action, List<String> mandatoryPermissionsDenied) {
            }

            @Override
            public void onPermissionsValid() {
                // Picture selection begins only once permissions are confirmed.
                useCaseInput.getLoadPhotoHelper().selectPicture();
            }
        };

        // The listener is set before checkPermissions, so the outcome of the check reaches it.
        customerImageManagementPresenter
                .getValidatePermissions()
                .setListener(permissionsListener)
                .checkPermissions();
    }

    private boolean validateImageSize(Bitmap resultBitmap) {
        // Measures the bitmap's allocated memory, not the size of any encoded file.
        int bytes = resultBitmap.getAllocationByteCount();
        // Integer division rounds down: 308,223 bytes gives 300 and passes, while 308,224 bytes
        // gives 301 and fails.
        int kBytes = bytes / 1024;
        if (kBytes > 300) { // image should be at most 300 KB
            return false;
        }
        return true;
    }

    public void updateCustomerImage(UseCaseInputPost<String, ResponseGeneric> useCaseInput) {
        updateCustomerImageUseCaseInput = useCaseInput;
        // Reports the work as started before the request goes out; each update callback reports
        // its end.
        startWorkFlag(updateCustomerImageUseCaseInput);
        customerImageManagementPresenter.updateCustomerImage(new UpdateCustomerImageInput(CustomizePictureUseCase.class.hashCode(), null, updateCustomerImageUseCaseInput.getRequestObject()));
    }

    @Override
    public void onCustomerImageSuccess(ResponseBase64 output) {
        customerImageUseCaseInput.successResult.onSuccess(customerImageUseCaseInput.tag, output);
    }

    @Override
    public void onCustomerImageFailed(String tag, ErrorObj error) {
        // Passes the stored caller tag first and the presenter's tag second.
        customerImageUseCaseInput.failResult.onFail(customerImageUseCaseInput.tag, tag, error);
    }

    /**
     * The loading hooks are empty; update progress is reported only through the work-state flags.
     */
    @Override
    public void showLoading() {
        //nothing to do here
    }

    @Override
    public void hideLoading() {
        //nothing to do here
    }

    @Override
    public void onUpdateCustomerImageSuccess(ResponseGeneric output) {
        updateCustomerImageUseCaseInput.successResult.onSuccess(updateCustomerImageUseCaseInput.tag, output);
        // The end flag follows the success callback, so the caller sees the result before the work
        // state changes.
        endWorkFlag(updateCustomerImageUseCaseInput);
    }

    @Override
    public void onUpdateCustomerImageFailed(String tag, ErrorObj error) {
        updateCustomerImageUseCaseInput.failResult.onFail(updateCustomerImageUseCaseInput.tag, tag, error);
        endWorkFlag(updateCustomerImageUseCaseInput);
    }

    /**
     * Work state 0 marks the start and 1 the end; nothing is sent when the input has no workState.
     */
    private void startWorkFlag(UseCaseInput useCaseInput) {
        if(useCaseInput.workState != null) {
            useCaseInput.workState.onWorkStateChange(useCaseInput.tag, 0);
        }
    }

    private void endWorkFlag(UseCaseInput useCaseInput) {
        if(useCaseInput.workState != null) {
            useCaseInput.workState.onWorkStateChange(useCaseInput.tag, 1);
        }
    }
}
