/*
 * Shows the androidx biometric prompt for strong biometrics and ties each prompt to an AES-GCM
 * cipher built on a keystore key. authenticate checks that strong biometrics are usable, readies
 * the cipher for encryption on enrollment or decryption otherwise, and shows the prompt. Results
 * arrive only through the caller's callback. Enrollment deletes the key and stores a fresh IV that
 * later decryption reuses, so an enrollment must precede any non-enrollment prompt.
 */
package com.obledor.com.bt.utils.smartUtils;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.obledor.com.bt.R;
import com.obledor.com.bt.security.KeyLockerAES;
import com.obledor.com.bt.security.KeyStoreTools;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public class BiometricPromptUtil {

    public static void authenticate(Context context, Fragment fragment, BiometricPrompt.AuthenticationCallback callback, boolean isEnrollment, boolean needsToLogin) {

        // The prompt is built before the capability check, but nothing is shown unless
        // authenticate is called on it below.
        BiometricPrompt biometricPrompt = createBiometricPrompt(fragment, callback);

        BiometricManager manager = BiometricManager.from(context);
        int canAuthenticate = manager.canAuthenticate(BIOMETRIC_STRONG);
        // Any other status, such as no hardware or no enrolled biometrics, returns without a
        // prompt and without calling the callback.
        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
            try {
                Cipher cipher = getCipher(isEnrollment);
                BiometricPrompt.PromptInfo promptInfo = buildBiometricPromptInfo(context, needsToLogin);
                biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
            } catch (Exception e) {
                // Key or cipher failures are only printed, so the callback is not called in that
                // case either.
                e.printStackTrace();
            }
        }
    }

    private static BiometricPrompt createBiometricPrompt(Fragment fragment, BiometricPrompt.AuthenticationCallback callback) {
        return new BiometricPrompt(fragment, callback);
    }

    private static BiometricPrompt.PromptInfo buildBiometricPromptInfo(Context context, boolean needsToLogin) {
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(needsToLogin ? context.getString(R.string.fingerprint_sign_in) : context.getString(R.string.fingerprint_sign_in_confirm_transaction))
                .setNegativeButtonText(context.getString(R.string.general_cancel))
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .build();
    }

    public static boolean isFingerprintAvailable(Context context) {
        BiometricManager manager = BiometricManager.from(context);
        // Unlike canAuthenticate, this also requires the stored fingerprint setting to be on.
        return manager.canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS && MobilePersistentData.getFingerprintAuthenticationEnabled();
    }

    public static boolean canAuthenticate(Context context) {
        BiometricManager manager = BiometricManager.from(context);
        return manager.canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    private static Cipher getCipher(boolean isEnrollment) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, UnrecoverableKeyException, CertificateException, KeyStoreException, IOException, NoSuchProviderException, InvalidKeyException {

        KeyStoreTools tools = new KeyStoreTools();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        if (isEnrollment) {
            // Deleting the old key and storing a new random IV means nothing sealed under the
            // previous key and IV can be opened afterwards.
            tools.deleteKey();
            MobilePersistentData.getSingleton().setKeyLockerBIOIv(KeyLockerAES.generateRandomIV());
            // 128 is the GCM authentication tag length in bits.
            cipher.init(Cipher.ENCRYPT_MODE, tools.getKeyFromKeyStore(), new GCMParameterSpec(128, MobilePersistentData.getSingleton().getKeyLockerBIOIv()));
        } else {
            // Decryption uses the IV saved by the last enrollment, which must be the one the data
            // was encrypted with.
            cipher.init(Cipher.DECRYPT_MODE, tools.getKeyFromKeyStore(), new GCMParameterSpec(128, MobilePersistentData.getSingleton().getKeyLockerBIOIv()));
        }

        return cipher;
    }
}
