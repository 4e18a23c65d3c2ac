/*
 * Contract for wrapping a secret string under a device fingerprint string.
 */
package com.obledor.com.bt.security;

public interface KeyLocker {

    String decryptMsg(byte[] decodedKey, String deviceFingerPrint) throws Exception;

    byte[] encryptMsg(String secretKey, String deviceFingerPrint);
}
