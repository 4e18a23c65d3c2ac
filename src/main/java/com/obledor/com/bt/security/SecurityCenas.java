/*
 * A process-wide holder that turns session data into encrypted tokens and passes credential
 * management to a KeyBoxSodium backed by the private "StoreKeys" preferences. init records the
 * offset between the device clock and a server date, then hands the configured server public key
 * to the key box. Each token carries the server-adjusted time in 10-second windows plus a static
 * counter. TokenBuilder assembles it, and the key box encrypts it under an operation identifier.
 * Credential creation, removal, re-keying and migration calls go straight to the key box, and a
 * biometric Cipher can be stored on the instance for later retrieval.
 */
package com.obledor.com.bt.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.configs.Configs;

import java.util.Date;

import javax.crypto.Cipher;

public class SecurityCenas {
    private static final String SP_NAME = "StoreKeys";
    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    //KeyBox implementation
    private KeyBox keyBox;

    private static final String ALIAS_SK = SessionInformation.getSingleton().getObledorText();

    private long lastUnixTimeWithInterval;
    /**
     * Device seconds minus server seconds, set by init. It stays 0 until then, so token times
     * follow the device clock unadjusted.
     */
    private long delta;

    /**
     * Window length in seconds, used by updateTime to bucket the adjusted clock.
     */
    private static final long INTERVAL = 10;

    private Cipher biometricCipher;


    private static SecurityCenas INSTANCE = null;

    public static SecurityCenas getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SecurityCenas();
        }
        return INSTANCE;
    }

    /**
     * Unlike the no-argument form, this replaces the stored biometric cipher on every call, even
     * when the cipher passed in is null.
     */
    public static SecurityCenas getInstance(Cipher cipher) {
        if (INSTANCE == null) {
            INSTANCE = new SecurityCenas();
        }
        INSTANCE.setBiometricCipher(cipher);
        return INSTANCE;
    }


    /**
     * Static, so the sequence is shared by the whole process. createToken post-increments it, so
     * the first token after resetCount carries 0.
     */
    private static int count = 0;
    private static final String GET_BIOMETRIC_TOKEN = "GBT";

    private SecurityCenas() {
        // The key box is backed by app-private SharedPreferences named "StoreKeys".
        SharedPreferences sp = MobileApplicationClass.getInstance().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        keyBox = new KeyBoxSodium(sp);
    }

    /**
     * Call this before building tokens: it fixes the clock offset and gives the key box the server
     * public key.
     */
    public void init(Date serverDate) {
        setServerTime(serverDate);
        loadServerPublicKey();
    }

    public String getBiometricToken() throws NoPinCredentialException, NoBiometricCredentialException {
        return getBiometricToken(null, null);
    }

    /**
     * Biometric tokens use the fixed operation identifier "GBT" for encryption.
     */
    public String getBiometricToken(String transactionId, TokenBuilder.SmsOTP smsOTP) throws NoPinCredentialException, NoBiometricCredentialException {
        return getToken(transactionId, smsOTP, GET_BIOMETRIC_TOKEN);
    }

    public String getToken(String transactionId) throws NoPinCredentialException, NoBiometricCredentialException {
        return getToken(null, null, transactionId);
    }

    public String getToken(String transactionId, TokenBuilder.SmsOTP smsOTP, String operationIdentifier) throws NoPinCredentialException, NoBiometricCredentialException {
        return keyBox.encryptToken(createToken(transactionId, smsOTP), operationIdentifier);
    }

    public String getTokenAnonymous(String operationIdentifier) throws Exception {
        return keyBox.getEncryptPublicKey(operationIdentifier);
    }

    public void destroyCredentials() {
        keyBox.destroyCredentials();
    }

    public void createCredentialsBiometric(String secretKey, Cipher cipher) throws Exception {
        keyBox.createCredentialsBiometric(secretKey, cipher);
    }

    public void destroyCredentialsBiometric() {
        keyBox.destroyCredentialsBiometric();
    }

    public void resetCount() {
        count = 0;
    }


    public void lockSecretKey(String secretKeyCurrent, String newSecretKey) throws Exception {
        keyBox.updateKeyEncryption(secretKeyCurrent, newSecretKey);
    }


    public void migrateCredential(String oldkey, String newkey) throws Exception {
        keyBox.migrateCredential(oldkey, newkey);
    }

    public void migrateCredentialBIO(String newkey) throws Exception {
        keyBox.migrateCredentialBIO(newkey);
    }


    private void setServerTime(Date currentDate) {
        long unixTime = currentDate.getTime() / 1000;
        setServerTime(unixTime);
    }

    private void setServerTime(long currentTime) {
        // Example: a device clock of 1000 s and a server date of 990 s give a delta of 10.
        delta = (System.currentTimeMillis() / 1000L) - currentTime;
    }

    private void updateTime() {
        // With delta 10 and a device clock of 1005 s, the server estimate is 995 s and the window
        // index is 99. Every token built in that 10-second window shares the index.
        lastUnixTimeWithInterval = ((System.currentTimeMillis() / 1000L) - delta) / INTERVAL;
    }

    private String createToken(String trxId, TokenBuilder.SmsOTP smsOTP) {
        updateTime();
        // The InfoParameter OTP flag is set only when an SMS OTP is supplied. The window index and
        // the counter become the third and fourth token fields.
        TokenBuilder tokenBuilder = new TokenBuilder(new TokenBuilder.InfoParameter(trxId, smsOTP != null), smsOTP, String.valueOf(lastUnixTimeWithInterval), String.valueOf(count++));
        return tokenBuilder.build();
    }

    public long getServerTimeBasedOnDelta() {
        // Estimated server time in milliseconds, with whole-second precision. For example, a
        // device clock of 1005 s and delta 10 give 995000.
        return ((System.currentTimeMillis() / 1000L) - delta) * 1000L;
    }

    private void loadServerPublicKey() {
        keyBox.setServerPublicKey(Configs.SERVER_PUBLIC_KEY);
    }

    private static byte[] hexToBytes(String bytes) {
        int len = bytes.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(bytes.charAt(i), 16) << 4) + Character.digit(bytes.charAt(i + 1), 16));
        }
        return data;
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public void setBiometricCipher(Cipher biometricCipher) {
        this.biometricCipher = biometricCipher;
    }

    public Cipher getBiometricCipher() {
        return biometricCipher;
    }
}
