package com.obledor.android.core.utils;

import android.content.Context;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.SessionInformation;

/**
 * Checks that the app was installed by the configured app store.
 */
public class CheckPackageInstaller {

    /**
     * True when the package that installed the app is the session's app store package.
     */
    public boolean verifyInstaller() {
        Context context = CoreApplicationClass.getInstance().getContext();
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && installer.equals(SessionInformation.getSingleton().getAppStorePackageName());
    }
}
