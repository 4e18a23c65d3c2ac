/*
 * Carries the new picture as one encoded string, set once by the constructor, with the component
 * tag and extended properties stored by BaseInput.
 */
package com.obledor.android.core.model.input.customerImageManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * New customer picture as Base64 text; null resets the picture.
 */
public class UpdateCustomerImageInput extends BaseInput {

    /**
     * Null is stored unchanged, which per the class comment means a reset; the string is not
     * decoded or checked here.
     */
    private String imageBase64;

    public UpdateCustomerImageInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String imageBase64) {
        super(componentTag, extendedProperties);
        this.imageBase64 = imageBase64;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    @Override
    public String toString() {
        // The whole encoded string is printed, so the output grows with the size of the picture.
        return "UpdateCustomerImageInput{" +
                "imageBase64='" + imageBase64 + '\'' +
                '}';
    }
}
