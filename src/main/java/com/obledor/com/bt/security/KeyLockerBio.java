/*
 * Wraps a secret with a Cipher the caller sets through setBiometricCipher, for example one
 * unlocked by biometric authentication. The cipher's mode, key and IV come from whoever
 * initialised it, and the deviceFingerPrint argument is ignored. Encryption and decryptMsgSecure
 * both call doFinal on that cipher and return an empty array or null on failure. decryptMsg checks
 * the BIO migration flag in the same way as KeyLockerAES and passes legacy plaintext to
 * SecurityCenas.migrateCredentialBIO.
 */
package com.obledor.com.bt.security;

import com.dynatrace.android.agent.Dynatrace;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public class KeyLockerBio extends KeyLockerAES {

    /**
     * Null until setBiometricCipher is called; every doFinal call below uses this instance.
     */
    private Cipher biometricCipher;

    @Override
    public byte[] encryptMsg(String secretKey, String deviceFingerPrint) {
        // Clears only the BIO migration flag; the flag for the PIN locker is separate.
        MobilePersistentData.getSingleton().setKeyLockerBIONeedUpdateToGCM(false);
        return encryptMsgSecure(secretKey);
    }

    public byte[] encryptMsgSecure(String secretKey) {
        byte[] binaryCipherText = new byte[0];
        try {
            binaryCipherText = biometricCipher.doFinal(secretKey.getBytes());
        } catch (Exception e) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KeyLockerBio|encryptMsgSecure|Exception " + e.getMessage(), DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            e.printStackTrace();
        }
        return binaryCipherText;
    }

    /**
     * Failures are reported and turned into null, which KeyBoxSodium treats as a missing biometric
     * credential.
     */
    public String decryptMsgSecure(byte[] key) {
        String decrypted = null;
        try {
            decrypted = new String(biometricCipher.doFinal(key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KeyLockerBio|decryptMsgSecure|Exception " + e.getMessage(), DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            e.printStackTrace();
        }
        return decrypted;
    }

    @Override
    public String decryptMsg(byte[] cipherText, String deviceFingerPrint) throws Exception {

        L.d("KeyLockerAES-BIO", "Check if need to migrate data to GCM spec...");
        if (MobilePersistentData.getSingleton().keyLockerBIONeedUpdateToGCM()) {
            L.d("KeyLockerAES-BIO", "yes we need to migrate data to GCM spec...");
            String decryptCred = decryptMsgInsecure(cipherText);
            SecurityCenas.getInstance().migrateCredentialBIO(decryptCred);
            L.d("KeyLockerAES-BIO", "Migration to secure GCM spec done!!!...");
            return decryptCred;
        }

        L.d("KeyLockerAES-BIO", "User was already migrated to the GCM spec no action needed...");
        return decryptMsgSecure(cipherText);
    }


    @Deprecated
    public String decryptMsgInsecure(byte[] key) {
        String decrypted = null;
        try {
            KeyStoreTools keyStoreTools = new KeyStoreTools();
            Cipher cipher = biometricCipher;
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, keyStoreTools.getKeyFromKeyStore(),
                        new IvParameterSpec(MobilePersistentData.getSingleton().getKeystoreIv()));
            }
            decrypted = new String(cipher.doFinal(key), "UTF-8");
        } catch (Exception e) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KeyLockerBio|decryptMsgInsecure|Exception " + e.getMessage(), DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Returns this, so the call can be chained before encryptMsg or decryptMsg.
     */
    public KeyLockerBio setBiometricCipher(Cipher biometricCipher) {
        this.biometricCipher = biometricCipher;
        return this;
    }
}
