/*
 * Declares the credential operations callers use: storing a server public key, encrypting a token
 * with a PIN, creating biometric credentials from a PIN and cipher, re-encrypting keys when the
 * PIN hash changes, migrating credentials and destroying PIN or biometric credentials.
 */
package com.obledor.com.bt.security;

import javax.crypto.Cipher;

public interface KeyBox {

    void setServerPublicKey(String spk);

    String getEncryptPublicKey(String token) throws Exception;

    String encryptToken(String token, String pin) throws NoBiometricCredentialException,NoPinCredentialException;

    void createCredentialsBiometric(String pin, Cipher cipher) throws Exception;

    void updateKeyEncryption(String oldPinHash, String newPinHash) throws Exception;

    void migrateCredentialBIO(String pin);

    void migrateCredential(String username, String newPin);

    void destroyCredentials();

    void destroyCredentialsBiometric();
}
