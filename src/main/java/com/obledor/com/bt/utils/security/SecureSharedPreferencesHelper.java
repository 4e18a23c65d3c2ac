/*
 * Stores string values by key in an encrypted preferences file through one shared instance.
 * getInstance creates the instance and the encrypted store. Saving, reading and deleting then go
 * through the static sharedPreferences field. Each of those calls only logs an error when that
 * store could not be created.
 */
package com.obledor.com.bt.utils.security;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.obledor.com.bt.utils.L;

public class SecureSharedPreferencesHelper {

    private static final String TAG = "SecureSharedPreferencesHelper";
    public static final String PREF_KEY_DEVICE_ID = "androidDeviceID";
    private static SecureSharedPreferencesHelper instance;

    /**
     * Static, so every instance shares it, and it is replaced whenever getInstance builds a new
     * instance.
     */
    private static SharedPreferences sharedPreferences;
    private static final String PREFS_FILENAME = "secure_prefs";


    private SecureSharedPreferencesHelper(Context context) {
        try {
            // Inicializar SharedPreferences exclusivamente aquí
            sharedPreferences = EncryptedSharedPreferences.create(
                    context,
                    PREFS_FILENAME,
                    new MasterKey.Builder(context)
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            // On failure sharedPreferences stays null and getInstance retries creation on its
            // next call; until then every call only logs and does nothing.
            L.e(TAG, e.getMessage());
        }
    }

    /**
     * The first context passed decides the setup; later calls ignore their argument unless that
     * setup failed.
     */
    public static SecureSharedPreferencesHelper getInstance(Context context) {
        if (instance == null || sharedPreferences == null) {
            instance = new SecureSharedPreferencesHelper(context);
        }
        return instance;
    }

    public void saveSecretData(String key, String data) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, data);
            // apply updates the in-memory copy at once and writes to disk in the background. A
            // read right after sees the new value, but a failed disk write is not reported here.
            editor.apply();
        } else {
            L.e(TAG, "SharedPreferences not initialized!!!");
        }
    }

    public String getSecretDataFromKey(String key) {
        if (sharedPreferences != null) {
            // Returns null both for a key never saved and when the store is missing, so callers
            // cannot tell those cases apart.
            return sharedPreferences.getString(key, null);
        } else {
            L.e(TAG, "SharedPreferences not initialized!!!");
        }
        return null;
    }

    public void deleteSecretData(String key) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();
        } else {
            L.e(TAG, "SharedPreferences not initialized!!!");
        }
    }
}
