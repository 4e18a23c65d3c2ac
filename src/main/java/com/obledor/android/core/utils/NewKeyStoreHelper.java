package com.obledor.android.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.FingerprintDialog;
import com.obledor.android.core.model.database.SessionInformation;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keys kept in the Android key store: the RSA key pairs whose public halves are registered with the
 * server and whose private halves sign the biometric and device login data, the AES key of HMACK,
 * the key that tells when the enrolled fingerprints changed, and the key that protects the
 * database secret.
 */
public class NewKeyStoreHelper {

    private static final String TAG = NewKeyStoreHelper.class.getSimpleName();
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int GCM_TAG_LENGTH = 128;
    private static final int RSA_KEY_SIZE = 2048;
    private static final int SECRET_LENGTH = 32;
    private static final String CHECK_KEY_ALIAS = "FINGERPRINT_CHECK_KEY";
    private static final String SECRET_KEY_ALIAS = "DATABASE_SECRET_KEY";
    private static final String PREFERENCES_NAME = "newKeyStoreHelper";
    private static final String PREFERENCE_DATABASE_SECRET = "databaseSecret";

    private static NewKeyStoreHelper instance;

    private NewKeyStoreHelper() {
    }

    public static synchronized NewKeyStoreHelper getInstance() {
        if (instance == null) {
            instance = new NewKeyStoreHelper();
        }
        return instance;
    }

    public interface KeyStoreHelperEncryptInterface {
        void onEncryptSuccessResult(String result);

        /**
         * The key asked for the user to authenticate, and the user did; the encryption can be
         * started again.
         */
        void onAuthenticateRequiredWithSuccess();
    }

    private KeyStore getKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        return keyStore;
    }

    public boolean keyExists(KeyStoreType keyStoreType) {
        return aliasExists(keyStoreType.name());
    }

    private boolean aliasExists(String alias) {
        try {
            return getKeyStore().containsAlias(alias);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    /**
     * Creates the key of the given type when there is none; a key that exists is kept (delete it
     * first to get a new one). The fingerprint key can only be used within the configured time
     * after the user authenticated; with the fingerprint-change check on, the check key is created
     * with it.
     */
    public void createKeys(KeyStoreType keyStoreType) {
        try {
            if (keyExists(keyStoreType)) {
                return;
            }
            if (keyStoreType == KeyStoreType.HMACK) {
                createAesKey(keyStoreType.name(), false);
                return;
            }

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyStoreType.name(), KeyProperties.PURPOSE_SIGN)
                    .setKeySize(RSA_KEY_SIZE)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1);
            if (keyStoreType == KeyStoreType.FINGERPRINT_KEY) {
                builder.setUserAuthenticationRequired(true)
                        .setUserAuthenticationValidityDurationSeconds(SessionInformation.getSingleton().getKeyGenUserAuthenticationValidityDurationSeconds());
            }

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
            keyPairGenerator.initialize(builder.build());
            keyPairGenerator.generateKeyPair();

            if (keyStoreType == KeyStoreType.FINGERPRINT_KEY && SessionInformation.getSingleton().isShouldCheckFingerPrintChanges()) {
                createAesKey(CHECK_KEY_ALIAS, true);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
    }

    private SecretKey createAesKey(String alias, boolean userAuthenticationRequired) throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(userAuthenticationRequired)
                .build());
        return keyGenerator.generateKey();
    }

    public void deleteKey(KeyStoreType keyStoreType) {
        deleteAlias(keyStoreType.name());
    }

    /**
     * Deletes the key that tells when the enrolled fingerprints changed.
     */
    public void deleteCheckKey() {
        deleteAlias(CHECK_KEY_ALIAS);
    }

    private void deleteAlias(String alias) {
        try {
            KeyStore keyStore = getKeyStore();
            if (keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * False when a key that needs the user's authentication was permanently invalidated (the
     * screen lock was removed or, with the fingerprint-change check on, the enrolled fingerprints
     * changed), or when the key store cannot be read.
     */
    public boolean validateKeys() {
        try {
            KeyStore keyStore = getKeyStore();

            if (SessionInformation.getSingleton().isShouldCheckFingerPrintChanges() && keyStore.containsAlias(CHECK_KEY_ALIAS)) {
                Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
                try {
                    cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(CHECK_KEY_ALIAS, null));
                } catch (KeyPermanentlyInvalidatedException e) {
                    return false;
                } catch (UserNotAuthenticatedException e) {
                    // Valid; it only waits for the user.
                }
            }

            if (keyStore.containsAlias(KeyStoreType.FINGERPRINT_KEY.name())) {
                Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
                try {
                    signature.initSign((PrivateKey) keyStore.getKey(KeyStoreType.FINGERPRINT_KEY.name(), null));
                } catch (KeyPermanentlyInvalidatedException e) {
                    return false;
                } catch (UserNotAuthenticatedException e) {
                    // Valid; it only waits for the user.
                }
            }
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    private String sign(KeyStoreType keyStoreType, String data) throws Exception {
        PrivateKey privateKey = (PrivateKey) getKeyStore().getKey(keyStoreType.name(), null);
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(privateKey);
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    /**
     * Signs the data with the private key of the given type, Base64 encoded; null when that fails.
     */
    public String encrypt(KeyStoreType keyStoreType, String data) {
        try {
            return sign(keyStoreType, data);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * Like encrypt, for a key that asks for the user's authentication: when the user has to
     * authenticate first, the fingerprint dialog is shown and, once recognized, the listener is
     * told to start again. Any other failure gives a null result.
     */
    public void encryptForFingerprintKeyStore(String data, final KeyStoreHelperEncryptInterface listener, KeyStoreType keyStoreType) {
        String result;
        try {
            result = sign(keyStoreType, data);
        } catch (UserNotAuthenticatedException e) {
            showFingerprintDialog(listener);
            return;
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            result = null;
        }
        listener.onEncryptSuccessResult(result);
    }

    private void showFingerprintDialog(final KeyStoreHelperEncryptInterface listener) {
        Context context = CoreApplicationClass.getInstance().getContext();
        if (!(context instanceof Activity)) {
            LogUtils.e(TAG, "No activity to authenticate the user in");
            listener.onEncryptSuccessResult(null);
            return;
        }

        FingerprintDialog fingerprintDialog = new FingerprintDialog();
        fingerprintDialog.addFingerprintRecognizedListener(new FingerprintDialog.FingerprintRecognizedListener() {
            @Override
            public void onSuccess() {
                listener.onAuthenticateRequiredWithSuccess();
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onCancel(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
            }
        });
        fingerprintDialog.show(((Activity) context).getFragmentManager(), FingerprintDialog.class.getSimpleName());
    }

    /**
     * The X.509 encoded public key of the given type, Base64 encoded; null when there is no such
     * key.
     */
    public String getPublicKeyBase64(KeyStoreType keyStoreType) {
        try {
            Certificate certificate = getKeyStore().getCertificate(keyStoreType.name());
            if (certificate == null) {
                return null;
            }
            return Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * Encrypts the data with an RSA public key given as the hexadecimal form of its DER encoding
     * (the form the session keeps the server's key in), Base64 encoded; null when that fails.
     */
    public String encryptWithPublicKey(String rsaPublicKey, String data) {
        try {
            byte[] encoded = new BigInteger(rsaPublicKey, 16).toByteArray();
            PublicKey publicKey = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_RSA).generatePublic(new X509EncodedKeySpec(encoded));
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * Encrypts the data with the AES key of the given type (created when missing); the result is
     * the IV followed by the cipher text, Base64 encoded, or null when that fails.
     */
    public String encryptWithAESKey(KeyStoreType keyStoreType, String data) {
        try {
            if (!keyExists(keyStoreType)) {
                createAesKey(keyStoreType.name(), false);
            }
            return Base64.encodeToString(aesEncrypt((SecretKey) getKeyStore().getKey(keyStoreType.name(), null),
                    data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    private byte[] aesEncrypt(SecretKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        byte[] cipherText = cipher.doFinal(data);
        return ByteBuffer.allocate(1 + iv.length + cipherText.length).put((byte) iv.length).put(iv).put(cipherText).array();
    }

    private byte[] aesDecrypt(SecretKey key, byte[] data) throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        byte[] iv = new byte[buffer.get()];
        buffer.get(iv);
        byte[] cipherText = new byte[buffer.remaining()];
        buffer.get(cipherText);
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_LENGTH, iv));
        return cipher.doFinal(cipherText);
    }

    /**
     * The secret the local database is encrypted with: made of random bytes on the first call,
     * then kept encrypted with a key-store key, so every later call returns the same secret.
     */
    public synchronized String generateRandomSecret() {
        SharedPreferences preferences = CoreApplicationClass.getInstance().getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        try {
            KeyStore keyStore = getKeyStore();
            String stored = preferences.getString(PREFERENCE_DATABASE_SECRET, null);
            if (stored != null && keyStore.containsAlias(SECRET_KEY_ALIAS)) {
                byte[] secret = aesDecrypt((SecretKey) keyStore.getKey(SECRET_KEY_ALIAS, null), Base64.decode(stored, Base64.NO_WRAP));
                return new String(secret, StandardCharsets.UTF_8);
            }

            byte[] randomBytes = new byte[SECRET_LENGTH];
            new SecureRandom().nextBytes(randomBytes);
            String secret = Base64.encodeToString(randomBytes, Base64.NO_WRAP);

            SecretKey secretKey = createAesKey(SECRET_KEY_ALIAS, false);
            preferences.edit()
                    .putString(PREFERENCE_DATABASE_SECRET, Base64.encodeToString(aesEncrypt(secretKey, secret.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP))
                    .commit();
            return secret;
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return null;
        }
    }
}
