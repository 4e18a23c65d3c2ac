/*
 * Provides a per-installation device ID, a readable device name and a phone or tablet type string.
 * After the first call the ID is kept in a static field; before that it is read from
 * SharedPreferences or, if absent, generated and stored there. On every call, cached or not, the
 * ID is copied into ConfigData and logged.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.models.logger.LoggerModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;

import java.util.UUID;

public class DeviceIdentificationUtils {

    private static String uniqueDeviceId;

    /**
     * apply() writes asynchronously, but the static field already holds the new UUID, so later
     * calls in this process return it at once; cleared app data leads to a new random ID.
     */
    public static String generateUniqueDeviceId() {

        if (uniqueDeviceId == null) {
            SharedPreferences sharedPrefs = CoreApplicationClass.getInstance().getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
            uniqueDeviceId = sharedPrefs.getString("PREF_UNIQUE_ID", null);
            if (uniqueDeviceId != null) {
                LoggerModel.logDaily("DEVICEID|SHAREDPREFS|GET|" + uniqueDeviceId, LoggerPresenter.LoggerType.INFO);
            } else {
                LoggerModel.logDaily("DEVICEID|SHAREDPREFS|GET|NULL", LoggerPresenter.LoggerType.INFO);
            }
            if (uniqueDeviceId == null) {
                uniqueDeviceId = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("PREF_UNIQUE_ID", uniqueDeviceId);
                editor.apply();
                LoggerModel.logDaily("DEVICEID|SHAREDPREFS|SET|" + uniqueDeviceId, LoggerPresenter.LoggerType.INFO);
            }
        }

        ConfigData.setDeviceId(uniqueDeviceId);
        LoggerModel.logDaily("DEVICEID|DB|SET|" + uniqueDeviceId, LoggerPresenter.LoggerType.INFO);
        return uniqueDeviceId;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already begins with it; the prefix test is
        // case-sensitive.
        if (model.startsWith(manufacturer)) {
            return StringUtils.capitalize(model);
        } else {
            return StringUtils.capitalize(manufacturer) + " " + model;
        }
    }

    public static String getDeviceType() {
        if (CoreApplicationClass.isDeviceTypePhone()) {
            return "ANDROIDPHONE";
        } else {
            return "ANDROIDTABLET";
        }
    }

}
