/*
 * Checks whether the running package is signed with the expected certificate. It hashes each
 * signer certificate with SHA, Base64-encodes the digest without line breaks and compares the
 * result with the key held in SessionInformation. The first match returns true. No signers, no
 * match or any exception yields false.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.SessionInformation;

import java.security.MessageDigest;

public class AppSignatureUtils {

    public static boolean checkAppSignature() {
        Context mContext = CoreApplicationClass.getInstance().getContext();
        Signature[] sigs;
        try {
            // From API 28 the signing-certificate API is used; older releases read the signatures
            // field instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
                sigs = signatures;
            } else {
                PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
                sigs = packageInfo.signatures;
            }

            if (sigs != null) {
                for (Signature sig : sigs) {
                    // "SHA" names SHA-1 in the standard providers, so the digest is 20 bytes and
                    // its padded Base64 form is 28 characters.
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(sig.toByteArray());
                    String strsignature = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                    if (SessionInformation.getSingleton().getAppSignatureKey().equals(strsignature)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }




}
