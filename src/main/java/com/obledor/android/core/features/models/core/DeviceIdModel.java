/*
 * Runs at startup to make sure a device identifier is stored, then lets LegacyUpdatesModel migrate
 * fingerprint settings left by older installs.
 */
package com.obledor.android.core.features.models.core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.logger.LoggerModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.utils.DeviceIdentificationUtils;

public class DeviceIdModel extends BaseModel {
    public DeviceIdModel() {
    }

    public void initialize() {
        ensureDeviceId();
        LegacyUpdatesModel legacyUpdatesModel = new LegacyUpdatesModel();
        legacyUpdatesModel.migrate();
    }

    /**
     * Generates an identifier only when none is saved, so an existing one is kept across launches;
     * the missing case is also logged at INFO through the daily logger.
     */
    private void ensureDeviceId() {
        if (ConfigData.getDeviceId() == null) {
            LoggerModel.logDaily("DEVICEID|DB|GET|NULL", LoggerPresenter.LoggerType.INFO);
            ConfigData.setDeviceId(DeviceIdentificationUtils.generateUniqueDeviceId());
        }
    }
}
