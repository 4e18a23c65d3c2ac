/*
 * Manages one AES key in the Android Keystore under a fixed alias. getKeyFromKeyStore loads the
 * store, generates the key if the alias is missing and then fetches it; deleteKey removes the key
 * if it is present. Failures while loading the store or scanning aliases are rethrown as
 * RuntimeException instead of the declared checked exceptions.
 */
package com.obledor.com.bt.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Enumeration;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyStoreTools {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String ANDROID_KEY_STORE_ALIAS = "AndroidBtKeyStoreAlias";


    /**
     * Loads its own store instance and compares aliases case-insensitively; it returns false when
     * no alias matches.
     */
    private static boolean keyExists() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);

            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (ANDROID_KEY_STORE_ALIAS.equalsIgnoreCase(alias)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to get Keystore instance", e);
        }
        return false;
    }

    public SecretKey getKeyFromKeyStore() throws UnrecoverableKeyException,
            NoSuchAlgorithmException,
            KeyStoreException,
            CertificateException, IOException,
            NoSuchProviderException,
            InvalidAlgorithmParameterException {

        KeyStore keyStore = loadKeystore();

        if (!keyExists())
            generateAesKey();

        // Android Keystore entries take no password, so null is passed.
        return (SecretKey) keyStore.getKey(ANDROID_KEY_STORE_ALIAS, null);
    }

    /**
     * The key is limited to GCM without padding. Because randomized encryption is not required,
     * callers may pass their own IV when they encrypt.
     */
    private void generateAesKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {

        KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(ANDROID_KEY_STORE_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
        builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM).setRandomizedEncryptionRequired(false)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);
        keyGen.init(builder.build());
        keyGen.generateKey();
    }

    private KeyStore loadKeystore() {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to get Keystore instance", e);
        }
        return keyStore;
    }

    /**
     * Does nothing when the alias is absent.
     */
    public void deleteKey() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        KeyStore keyStore = loadKeystore();

        if (keyExists())
            keyStore.deleteEntry(ANDROID_KEY_STORE_ALIAS);
    }
}
