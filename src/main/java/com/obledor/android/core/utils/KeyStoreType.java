package com.obledor.android.core.utils;

/**
 * Keys kept in the Android key store by NewKeyStoreHelper; the constant's name is the key alias.
 * AUTHENTICATION_KEY, FINGERPRINT_KEY and DEVICE_AUTHENTICATION_KEY are RSA signing key pairs
 * (only FINGERPRINT_KEY asks for the user to authenticate); HMACK is an AES key.
 */
public enum KeyStoreType {
    AUTHENTICATION_KEY,
    FINGERPRINT_KEY,
    DEVICE_AUTHENTICATION_KEY,
    HMACK
}
