/*
 * Holds the state of the profile picture wizard page: which step the page shows, the current
 * picture, and whether an upload is running, all exposed as LiveData for the fragment to observe.
 * init derives the first step from the stored profile image. uploadAction hands a photo helper to
 * the picture use case so the user can pick an image. The activity result is routed back through
 * onActivityResult to that helper. A picked bitmap is then shown, pushed to the private activity,
 * sent to the server as Base64 and reported to the parent bind. Failures reach onFail with the
 * request tag.
 */
package com.obledor.com.bt.btprivate.wizard.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.wizard.WizardPageViewModel;
import com.obledor.com.bt.mvvm.usecase.InjectUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInputPost;
import com.obledor.com.bt.mvvm.usecase.picture.CustomizePictureUseCase;
import com.obledor.com.bt.mvvm.usecase.picture.CustomizePictureUseCaseInput;
import com.obledor.com.bt.utils.LoadPhotoHelper;
import com.obledor.com.bt.utils.UnitConverterClass;

public class ImageProfileViewModel extends WizardPageViewModel<UserPictureBind> {

    @InjectUseCase
    public CustomizePictureUseCase customizePictureUseCase;
    public static final String UPLOAD_PICTURE_FROM_STORAGE = "UPLOAD_PICTURE_FROM_STORAGE";
    public static final String UPLOAD_PICTURE_TO_SERVER = "UPLOAD_PICTURE_TO_SERVER";
    public static final String MORE_THAT_ALLOWED_SIZE_CODE = "MORE_THAT_ALLOWED_SIZE_CODE";
    /**
     * Step values posted to step; the fragment's stepsManager switches on them.
     */
    public static final int NO_PHOTO = 0;
    public static final int WITH_PHOTO = 1;
    public static final int PHOTO_UPLOADED = 2;
    public static final int SELECT_PICTURE = 3;

    private MutableLiveData<Integer> step = new MutableLiveData<>();
    private MutableLiveData<Bitmap> imageBitmap = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private LoadPhotoHelper loadPhotoHelper;

    /**
     * Forwards picker results to the helper stored by selectPicture, so selectPicture must run
     * before any result arrives.
     */
    private CustomizePictureUseCaseInput.SelectionResult selectionResult = (requestCode, resultCode, data) -> {
        loadPhotoHelper.onActivityResult(requestCode,
                resultCode,
                data
        );
    };

    public void init() {
        // A non-empty stored image means the user already has a picture: it is decoded and the
        // page opens on WITH_PHOTO. Otherwise the page opens on NO_PHOTO.
        String imageProfileBase64 = SessionInformation.getSingleton().getUserProfileSelected().getImage();
        if (!TextUtils.isEmpty(imageProfileBase64)) {
            imageBitmap.setValue(UnitConverterClass.base64toBitmap(imageProfileBase64));
            step.setValue(WITH_PHOTO);
        } else {
            step.setValue(NO_PHOTO);
        }
    }

    public LiveData<Integer> getStep() {
        return step;
    }

    public void uploadAction(LoadPhotoHelper loadPhotoHelper) {
        selectPicture(loadPhotoHelper);
    }

    public void mainButtonsAction() {
        if (bind == null) {
            return;
        }
        bind.getWizardNavigation().onNextOptionSelected();
    }

    public void laterAction() {
        if (bind == null) {
            return;
        }
        bind.getWizardNavigation().onLaterOptionSelected();
    }

    public LiveData<Bitmap> getImageBitmap() {
        return imageBitmap;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    private void selectPicture(LoadPhotoHelper loadPhotoHelper) {

        this.loadPhotoHelper = loadPhotoHelper;

        // The use case receives the helper to launch the picker, the selection callback for
        // results, uploadPictureSuccess for a picked bitmap, and this view model for failures
        // tagged UPLOAD_PICTURE_FROM_STORAGE.
        CustomizePictureUseCaseInput customizePictureUseCaseInput = new CustomizePictureUseCaseInput(UPLOAD_PICTURE_FROM_STORAGE,
                loadPhotoHelper, selectionResult, this::uploadPictureSuccess, this);
        customizePictureUseCase.uploadCustomerImage(customizePictureUseCaseInput);
    }

    private void uploadPictureSuccess(String tag, Bitmap response) {
        // A null bitmap is ignored: there is no step change, no upload and no notice to the
        // parent.
        if (response != null) {
            imageBitmap.setValue(response);
            String imageBase64 = UnitConverterClass.bitmapToBase64(response);
            PrivateActivity.updateProfilePicture(response);

            // Posted with the UPLOAD_PICTURE_TO_SERVER tag. Its success callback moves the page to
            // PHOTO_UPLOADED, and its work state drives loading.
            UseCaseInputPost<String, Object> customizePictureUseCaseInput = new UseCaseInputPost<>(UPLOAD_PICTURE_TO_SERVER,
                    imageBase64,
                    (uploadTag, uploadResult) -> {
                        step.setValue(PHOTO_UPLOADED);
                    }, this);

            // work state 0 means the upload is in progress
            customizePictureUseCase.updateCustomerImage((UseCaseInputPost) customizePictureUseCaseInput
                    .workState((task, state) -> loading.setValue(state == 0)));

            // The upload has already started when the bind is checked, so it goes out even with no
            // parent; only the notice is skipped.
            if (bind == null) {
                return;
            }
            bind.newProfileImageUploaded();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        selectionResult.onSelectorActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFail(String tag, String userMsg, ErrorObj error) {
        // One server error code is re-tagged MORE_THAT_ALLOWED_SIZE_CODE with an empty message, so
        // the page shows its size-limit text. Any other error keeps its own tag.
        if (error.getCode().equalsIgnoreCase("10002")) {
            onServiceFail(MORE_THAT_ALLOWED_SIZE_CODE, "");
        } else {
            super.onFail(tag, userMsg, error);
        }
    }
}
