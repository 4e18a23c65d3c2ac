/*
 * Reads and writes the customer background image path held in ConfigData and reports each outcome
 * through the BackgroundImageCallback given at construction. Both methods call back directly,
 * before they return.
 */
package com.obledor.android.core.features.models.backgroundImage;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.backgroundImageManagement.BackgroundImageSetPathInput;

public class BackgroundImageModel extends BaseModel {


    private BackgroundImageCallback callback;

    public BackgroundImageModel(BackgroundImageCallback callback) {
        this.callback = callback;
    }

    public void getBackgroundImagePath() {
        callback.onGetBackgroundImagePathResult(ConfigData.getCustomerBackgroundPath());
    }

    /**
     * Any exception while storing, including one raised by a null input, is reported as false
     * rather than thrown. True is sent only after setCustomerBackgroundPath returns.
     */
    public void setBackgroundImagePath(BackgroundImageSetPathInput input) {
        try {
            ConfigData.setCustomerBackgroundPath(input.getBackgroundImagePath());
            callback.onSetBackgroundImagePathResult(true);
        } catch (Exception e) {
            callback.onSetBackgroundImagePathResult(false);
        }
    }

    public interface BackgroundImageCallback {
        void onGetBackgroundImagePathResult(String path);

        void onSetBackgroundImagePathResult(Boolean success);
    }
}
