/*
 * Keeps a device libsodium box key pair and uses it to encrypt tokens for a server. The secret
 * half is stored in SharedPreferences under "MySk", wrapped by a KeyLocker keyed from a device
 * fingerprint string, and can also be stored under "MySkOpen", wrapped by a biometric Cipher.
 * getEncryptPublicKey creates the pair, stores the wrapped secret and returns the public half
 * sealed to the server key. encryptToken later unwraps the secret by credential type and
 * box-encrypts a token to the server key. Both methods read serverPublicKey, so setServerPublicKey
 * has to run first; getEncryptPublicKey dereferences it directly.
 */
package com.obledor.com.bt.security;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.dynatrace.android.agent.Dynatrace;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.goterl.lazycode.lazysodium.LazySodiumAndroid;
import com.goterl.lazycode.lazysodium.SodiumAndroid;
import com.goterl.lazycode.lazysodium.exceptions.SodiumException;
import com.goterl.lazycode.lazysodium.utils.Key;
import com.goterl.lazycode.lazysodium.utils.KeyPair;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

import org.apache.commons.lang3.ArrayUtils;

public class KeyBoxSodium extends BaseKeyBox {

    /**
     * LazySodium wrapper with a UTF-8 charset, used for key pair generation, crypto_box_easy and
     * sealed boxes.
     */
    private LazySodiumAndroid sodium;
    private SharedPreferences sharedPref;
    /**
     * Wraps the "MySk" secret under a key built from the deviceFpKey string; see KeyLockerAES.
     */
    private KeyLocker keyLocker;

    /**
     * Sized for the 24-byte crypto_box nonce. It is an instance field refilled by every
     * sodiumLockBox call, so calls on one instance share this buffer.
     */
    private byte[] nonce = new byte[24];
    private Random random = new SecureRandom();
    public static final String DATA = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * Null until setServerPublicKey is called; package-private, so classes in the same package can
     * also read it.
     */
    Key serverPublicKey;

    public KeyBoxSodium(SharedPreferences sharedPref) {
        this.sharedPref = sharedPref;
        sodium = new LazySodiumAndroid(new SodiumAndroid(), StandardCharsets.UTF_8);
        keyLocker = new KeyLockerAES();
    }

    @Override
    public String encryptToken(String token, String credentialType) throws NoBiometricCredentialException, NoPinCredentialException {

        String encryptedMsg;
        try {
            // The pair holds the server public key and the device secret, so the resulting box can
            // be opened with the server secret and the device public key.
            KeyPair keyPair = getEncryptionKeyPair(credentialType, SecurityCenas.getInstance().getBiometricCipher());
            encryptedMsg = sodiumLockBox(token, keyPair);
        } catch (NoBiometricCredentialException e) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KEYBOX_SODIUM|encryptToken|NoBiometricCredentialException " + e.getMessage(), DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            // Only the biometric entry is dropped here; the PIN-wrapped "MySk" stays usable.
            destroyCredentialsBiometric();
            throw new NoBiometricCredentialException();
        } catch (NoPinCredentialException ePin) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KEYBOX_SODIUM|encryptToken|NoPinCredentialException " + ePin.getMessage(), DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            // A PIN failure drops both stored entries, because destroyCredentials also calls
            // destroyCredentialsBiometric.
            destroyCredentials();
            throw new NoPinCredentialException();
        } catch (Exception ex) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KEYBOX_SODIUM|encryptToken|Exception " + ex.getMessage(), DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            encryptedMsg = sodiumLockBox(token, new KeyPair(sodiumRandomKeyAsString(), sodiumRandomKeyAsString()));
        }

        return encryptedMsg;
    }

    /**
     * Output is Base64 (NO_WRAP) of nonce || box, where the box is the message plus the 16-byte
     * crypto_box MAC. Example: a 10-byte token gives a 26-byte box, 50 bytes with the nonce, and
     * 68 Base64 characters.
     */
    private String sodiumLockBox(String token, KeyPair keyPair) {
        random.nextBytes(nonce);
        byte[] msg = token.getBytes();
        long msgLen = msg.length;
        byte[] cipher = new byte[msg.length + 16];
        sodium.cryptoBoxEasy(cipher, msg, msgLen, nonce, keyPair.getPublicKey().getAsBytes(), keyPair.getSecretKey().getAsBytes());

        // The receiver needs the nonce to open the box, so it goes in front of the ciphertext.
        cipher = ArrayUtils.addAll(nonce, cipher);
        return android.util.Base64.encodeToString(cipher, android.util.Base64.NO_WRAP);
    }

    @Override
    public String getEncryptPublicKey(String credentialType) throws Exception {

        // Despite the variable name, this holds the public half returned by createCredentials; the
        // secret half is already locked and stored.
        Key secretKey = createCredentials(credentialType);
        // Seal the new public key with the server's public key
        byte[] secret = secretKey.getAsBytes();
        long secretLen = secretKey.getAsBytes().length;
        // A sealed box adds 48 bytes: a 32-byte ephemeral public key and a 16-byte MAC. A 32-byte
        // public key therefore gives 80 bytes, or 108 Base64 characters, before FetchSecretTask
        // processes the result.
        byte[] cipher = new byte[secret.length + 48];
        sodium.cryptoBoxSeal(cipher, secret, secretLen, getServerPublicKey().getAsBytes());

        return FetchSecretTask.encryptPasswordInteractionID(android.util.Base64.encodeToString(cipher, android.util.Base64.NO_WRAP));
    }

    @Override
    public void createCredentialsBiometric(String deviceFpKey, Cipher kstCipher) throws Exception {
        KeyPair secretKey = getEncryptionKeyPair(deviceFpKey, null);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putString("MySkOpen", Base64.encodeToString(new KeyLockerBio().setBiometricCipher(kstCipher).encryptMsg(secretKey.getSecretKey().getAsHexString(), null), Base64.NO_WRAP));
        edit.apply();
    }

    @Override
    public void destroyCredentials() {
        destroyCredentialsBiometric();
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.remove("MySk");
        edit.apply();
        // Clearing the flag keeps a later KeyLockerAES.decryptMsg from taking the legacy ECB path.
        MobilePersistentData.getSingleton().setKeyLockerNeedUpdateToGCM(false);
    }

    @Override
    public void destroyCredentialsBiometric() {
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.remove("MySkOpen");
        edit.apply();
    }

    @Override
    public void setServerPublicKey(String serverKey) {
        // Expects raw key bytes as NO_WRAP Base64; a malformed string makes Base64.decode throw
        // IllegalArgumentException.
        serverPublicKey = Key.fromBytes(Base64.decode(serverKey, Base64.NO_WRAP));
    }

    @Override
    public void updateKeyEncryption(String previousDeviceFpKey, String newDeviceFpKey) throws Exception {
        KeyPair secretKey = getEncryptionKeyPair(previousDeviceFpKey, null);
        lockAndStoreSecretKey(secretKey.getSecretKey().getAsHexString(), newDeviceFpKey);
    }

    @Override
    public void migrateCredential(String decryptMsgInsecure, String deviceFpKey) {
        String secretKeyString = Base64.encodeToString(lockerEncrypt(decryptMsgInsecure, deviceFpKey), Base64.NO_WRAP);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putString("MySk", secretKeyString);
        edit.apply();
        MobilePersistentData.getSingleton().setKeyLockerNeedUpdateToGCM(false);
    }

    @Override
    public void migrateCredentialBIO(String decryptedMsg) {
        L.d("*****", "migrating credential BIO");
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putString("MySkOpen", Base64.encodeToString(new KeyLockerBio().encryptMsg(decryptedMsg, null), Base64.NO_WRAP));
        edit.apply();
        MobilePersistentData.getSingleton().setKeyLockerBIONeedUpdateToGCM(false);
    }

    /**
     * Each call makes a fresh pair and overwrites "MySk", which replaces any earlier stored
     * secret.
     */
    private Key createCredentials(String deviceFpKey) throws SodiumException {
        KeyPair keyPair = sodium.cryptoBoxKeypair();
        logKeyPairInDev(keyPair);
        lockAndStoreSecretKey(keyPair.getSecretKey().getAsHexString(), deviceFpKey);
        return keyPair.getPublicKey();
    }

    private void logKeyPairInDev(KeyPair keyPair) {
    }

    private KeyPair getEncryptionKeyPair(String deviceFpKey, Cipher kstCipher) throws NoBiometricCredentialException, NoPinCredentialException {
        // This is an exact, case-sensitive match on "GBT"; a null deviceFpKey throws
        // NullPointerException here.
        if (deviceFpKey.equals("GBT"))
            return getCredentialsByBiometric(kstCipher);
        else
            return getCredentialsByPin(deviceFpKey);
    }

    /**
     * Only checks that the key exists; an empty stored value is caught later by
     * retrieveSecurityKey.
     */
    private KeyPair getCredentialsByPin(String deviceFpKey) throws NoPinCredentialException {

        if (!sharedPref.contains("MySk")) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KEYBOX_SODIUM|getEncryptionKeyPair|No credentials found", DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            throw new NoPinCredentialException();
        }
        return new KeyPair(getServerPublicKey(), retrieveSecurityKey(deviceFpKey));
    }

    /**
     * Expects kstCipher to be the cipher unlocked by biometric authentication, already initialised
     * for decryption.
     */
    private KeyPair getCredentialsByBiometric(Cipher kstCipher) throws NoBiometricCredentialException {

        if (!sharedPref.contains("MySkOpen")) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KEYBOX_SODIUM|getEncryptionKeyPair|No FingerPrint credentials found", DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            throw new NoBiometricCredentialException();
        }

        Key secretKey;

        String fpDeviceEnc = sharedPref.getString("MySkOpen", "");
        String secretKeyString = "";

        try {
            secretKeyString = new KeyLockerBio().setBiometricCipher(kstCipher).decryptMsg(Base64.decode(fpDeviceEnc, Base64.NO_WRAP), null);
            // Reached only after a successful doFinal. Until SecurityCenas gets a cipher again,
            // later encryptToken calls pass null on the biometric path.
            SecurityCenas.getInstance().setBiometricCipher(null);
        } catch (Exception e) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KEYBOX_SODIUM|getEncryptionKeyPair|FingerPrint fail to decode from KeyStore", DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            throw new NoBiometricCredentialException();
        }
        // KeyLockerBio reports failures by returning null instead of throwing, and
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(secretKeyString)) {
            Dynatrace.reportError(DeviceIdentificationUtils.getDeviceName() + "|KEYBOX_SODIUM|getEncryptionKeyPair|FingerPrint Token Empty", DynatraceUtils.DynatraceCustomLogErrorCodes.LOAD_SECRET_KEY.getCode());
            throw new NoBiometricCredentialException();
        }

        try {
            // A malformed hex string also counts as a missing biometric credential.
            secretKey = Key.fromHexString(secretKeyString);
        } catch (Exception e) {
            throw new NoBiometricCredentialException();
        }
        return new KeyPair(getServerPublicKey(), secretKey);
    }

    private Key retrieveSecurityKey(String deviceFpKey) throws NoPinCredentialException {

        // An empty value, which is also what lockAndStoreSecretKey writes when encryption fails,
        // counts as no PIN credential.
        String secretKeyString = sharedPref.getString("MySk", "");
        if (TextUtils.isEmpty(secretKeyString)) {
            throw new NoPinCredentialException();
        }
        byte[] decodedKey = Base64.decode(secretKeyString, Base64.NO_WRAP);
        try {
            return Key.fromHexString(keyLocker.decryptMsg(decodedKey, deviceFpKey));
        } catch (Exception e) {
            return sodiumRandomKeyAsString();
        }
    }

    /**
     * Returns only the secret half of a new key pair, and calls itself again on SodiumException,
     * so it returns only after generation succeeds.
     */
    private Key sodiumRandomKeyAsString() {

        try {
            KeyPair keyPair = sodium.cryptoBoxKeypair();
            return keyPair.getSecretKey();
        } catch (SodiumException se) {
            return sodiumRandomKeyAsString();
        }
    }

    private void lockAndStoreSecretKey(String secretKey, String deviceFpKey) {
        // KeyLockerAES returns an empty array when encryption fails, which is stored here as an
        // empty string.
        String secretKeyString = Base64.encodeToString(lockerEncrypt(secretKey, deviceFpKey), Base64.NO_WRAP);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putString("MySk", secretKeyString);
        edit.apply();
    }

    private byte[] lockerEncrypt(String secretKey, String deviceFpKey) {
        return keyLocker.encryptMsg(secretKey, deviceFpKey);
    }

    private Key getServerPublicKey() {
        return serverPublicKey;
    }

}
