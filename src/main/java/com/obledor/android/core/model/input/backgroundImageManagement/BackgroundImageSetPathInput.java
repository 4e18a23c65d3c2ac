/*
 * Carries one image path, set once in the constructor, alongside the tag and extended properties
 * kept by BaseInput.
 */
package com.obledor.android.core.model.input.backgroundImageManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Path of the image chosen as the app background.
 */
public class BackgroundImageSetPathInput extends BaseInput {

    private String backgroundImagePath;

    public BackgroundImageSetPathInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String backgroundImagePath) {
        super(componentTag, extendedProperties);
        this.backgroundImagePath = backgroundImagePath;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    @Override
    public String toString() {
        // Shows only the path; BaseInput's fields are left out.
        return "BackgroundImageSetPathInput{" +
                "backgroundImagePath='" + backgroundImagePath + '\'' +
                '}';
    }
}
