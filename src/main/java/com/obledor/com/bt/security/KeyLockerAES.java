/*
 * Wraps secret strings with AES-GCM under a 32-byte key derived from the device fingerprint
 * string. The 12-byte IV is kept in MobilePersistentData, not with the ciphertext. That slot is
 * overwritten on every encryption, so decryptMsgSecure can only open the output of the most recent
 * encryptMessageSecure call. decryptMsg checks a persisted flag first: when it is set, the data is
 * read with the older ECB routine and the plaintext is passed to SecurityCenas.migrateCredential.
 */
package com.obledor.com.bt.security;

import com.dynatrace.android.agent.Dynatrace;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.ArrayUtils;

public class KeyLockerAES implements KeyLocker {
    /**
     * Tag length in bits, as GCMParameterSpec expects; 128 bits means 16 tag bytes are appended to
     * each ciphertext.
     */
    public final static int AUTH_TAG_LENGTH = 128;

    /**
     * Truncates or zero-pads the string's bytes to 32, giving an AES-256 key. Example: "1234"
     * becomes its 4 bytes followed by 28 zero bytes, and a 40-byte string keeps only its first 32
     * bytes.
     */
    protected SecretKeySpec loadLocalSecretKeySpec(String deviceFpKey) {
        SecretKeySpec secretKeySpec;
        final int MAX_LENGTH = 32;
        byte[] bytes = deviceFpKey.getBytes();
        if (bytes.length > MAX_LENGTH) {
            bytes = ArrayUtils.subarray(bytes, 0, MAX_LENGTH);
        }
        if (bytes.length < MAX_LENGTH) {
            int toPad = MAX_LENGTH - bytes.length;
            byte[] newBytes = new byte[toPad];
            bytes = ArrayUtils.addAll(bytes, newBytes);
        }
        secretKeySpec = new SecretKeySpec(bytes, "AES");
        return secretKeySpec;
    }

    /**
     * Twelve bytes is the standard GCM IV length.
     */
    public static byte[] generateRandomIV() {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        return iv;
    }

    @Override
    public byte[] encryptMsg(String secretKey, String deviceFpKey) {
        // The flag is cleared before encrypting, so later decryptMsg calls use the GCM path.
        MobilePersistentData.getSingleton().setKeyLockerNeedUpdateToGCM(false);
        return encryptMessageSecure(secretKey, deviceFpKey);
    }

    @Override
    public String decryptMsg(byte[] decodedKey, String deviceFingerPrint) throws Exception {

        L.d("KeyLockerAES", "Check if need to migrate data to GCM spec...");

        // Returns the legacy plaintext directly rather than reading back what migrateCredential
        // stores.
        if (MobilePersistentData.getSingleton().keyLockerNeedUpdateToGCM()) {
            L.d("KeyLockerAES", "yes we need to migrate data to GCM spec...");
            String decryptCred = decryptMsgInsecure(decodedKey, deviceFingerPrint);
            SecurityCenas.getInstance().migrateCredential(decryptCred, deviceFingerPrint);
            L.d("KeyLockerAES", "Migration to secure GCM spec done!!!...");
            return decryptCred;
        }


        L.d("KeyLockerAES", "User was already migrated to the GCM spec no action needed...");
        return decryptMsgSecure(decodedKey, deviceFingerPrint);
    }

    /**
     * Returns null on any failure, including a tag mismatch when the stored IV belongs to a
     * different encryption.
     */
    private String decryptMsgSecure(byte[] cipherText, String deviceFpKey) {
        String decryptString = null;
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec secretKeySpec = loadLocalSecretKeySpec(deviceFpKey);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new GCMParameterSpec(AUTH_TAG_LENGTH, MobilePersistentData.getSingleton().getKeyLockerIv()));
            decryptString = new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KeyLockerAES|decryptMsgSecure error" + e.getMessage(), DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            L.e("KeyLockerAES", e.toString());
        }
        return decryptString;
    }

    private byte[] encryptMessageSecure(String plainText, String deviceFpKey) {
        // Callers get this empty array whenever encryption fails.
        byte[] binaryCipherText = new byte[0];
        try {
            SecretKeySpec secretKeySpec = loadLocalSecretKeySpec(deviceFpKey);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            try {
                // The new IV has to be saved before init, because init reads it back from the same
                // slot and decryption later needs it.
                MobilePersistentData.getSingleton().setKeyLockerIv(generateRandomIV());
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new GCMParameterSpec(AUTH_TAG_LENGTH, MobilePersistentData.getSingleton().getKeyLockerIv()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            binaryCipherText = cipher.doFinal(plainText.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binaryCipherText;
    }

    @Deprecated
    private byte[] encryptMsgInsecure(String secretKey, String deviceFpKey) {
        SecretKeySpec secretKeySpec = loadLocalSecretKeySpec(deviceFpKey);
        byte[] binaryCipherText = new byte[0];
        try {
            Cipher insecureCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            insecureCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            binaryCipherText = insecureCipher.doFinal(secretKey.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binaryCipherText;
    }

    @Deprecated
    private String decryptMsgInsecure(byte[] key, String deviceFpKey) throws Exception {
        Cipher insecureCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        SecretKeySpec secretSpec = loadLocalSecretKeySpec(deviceFpKey);
        insecureCipher.init(Cipher.DECRYPT_MODE, secretSpec);
        return new String(insecureCipher.doFinal(key), "UTF-8");
    }
}
