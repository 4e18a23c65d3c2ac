/*
 * Encrypts and decrypts strings in the JNCryptor AES-256 format. The password is the Base64 form
 * (no line breaks) of the session's getObledorText bytes, and the ciphertext travels as Base64
 * without line breaks. So decryptString reverses encryptString only while the session text stays
 * the same. Both methods log a CryptorException and return an empty string instead of throwing.
 */
package com.obledor.android.core.security;

import android.util.Base64;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.LogUtils;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;
import org.cryptonode.jncryptor.JNCryptor;

public class CryptoSecurity {

    public static String decryptString(String cipher) {
        byte[] cipherData = null;
        try {
            JNCryptor cryptor = new AES256JNCryptor();
            // Uses the same password derivation as encryptString, so a changed session text gives
            // a CryptorException and an empty result.
            String pass = Base64.encodeToString(SessionInformation.getSingleton().getObledorText().getBytes(), Base64.NO_WRAP);
            cipherData = cryptor.decryptData(Base64.decode(cipher, Base64.NO_WRAP), pass.toCharArray());
        } catch (CryptorException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return cipherData != null ? new String(cipherData) : "";
    }

    public static String encryptString(String plainText) {
        JNCryptor cryptor = new AES256JNCryptor();
        String pass = Base64.encodeToString(SessionInformation.getSingleton().getObledorText().getBytes(), Base64.NO_WRAP);
        // Uses the platform default charset, which matches the new String call in decryptString.
        byte[] data = plainText.getBytes();
        byte[] cipherData;
        String cipherb64;
        try {
            cipherData = cryptor.encryptData(data, pass.toCharArray());
            cipherb64 = Base64.encodeToString(cipherData, Base64.NO_WRAP);
        } catch (CryptorException e) {
            cipherb64 = "";
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return cipherb64;
    }
}
