/*
 * Bundles what uploadCustomerImage needs: the tag and the success and fail callbacks inherited
 * from UseCaseInput, with a Bitmap as the result type, plus the LoadPhotoHelper that selects and
 * crops the picture and a SelectionResult callback.
 */
package com.obledor.com.bt.mvvm.usecase.picture;

import android.content.Intent;
import android.graphics.Bitmap;

import com.obledor.com.bt.mvvm.ServiceResults;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.utils.LoadPhotoHelper;

public class CustomizePictureUseCaseInput extends UseCaseInput<Bitmap> {

    /**
     * uploadCustomerImage sets a photo listener on this helper and drives selection and cropping
     * through it.
     */
    LoadPhotoHelper loadPhotoHelper;

    SelectionResult selectionResult;

    /**
     * Takes the result code, request code and Intent of a selector activity result.
     */
    public interface SelectionResult {
        void onSelectorActivityResult(int result, int requestCode, Intent data);
    }

    public CustomizePictureUseCaseInput(String tag, LoadPhotoHelper loadPhotoHelper,
                                        SelectionResult loadPhotoResult,
                                        ServiceResults.SuccessResult<Bitmap> successResults,
                                        ServiceResults.FailResult failResult) {
        super(tag, successResults, failResult);
        this.loadPhotoHelper = loadPhotoHelper;
        // The loadPhotoResult argument is stored as selectionResult.
        this.selectionResult = loadPhotoResult;
    }

    public LoadPhotoHelper getLoadPhotoHelper() {
        return loadPhotoHelper;
    }

    public SelectionResult getSelectionResult() {
        return selectionResult;
    }
}
