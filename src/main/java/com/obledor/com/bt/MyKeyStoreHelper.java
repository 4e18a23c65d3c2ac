/*
 * Holds string constants for a keystore provider name, the RSA key type, cipher mode and padding,
 * and two signature algorithm names, with no behaviour.
 */
package com.obledor.com.bt;

public class MyKeyStoreHelper {

    public final static String TAG = "KeyStoreHelper";

    // Declarations
    public interface SecurityConstants {
        String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "BtKeyStore";
        String TYPE_RSA = "RSA";
        String BLOCKING_MODE = "NONE";
        String PADDING_TYPE = "PKCS1Padding";
        String SIGNATURE_SHA256withRSA = "SHA256withRSA";
        String SIGNATURE_SHA512withRSA = "SHA512withRSA";
    }
}
