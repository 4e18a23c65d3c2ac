/*
 * Signals that the biometric-wrapped secret key is missing or unreadable.
 */
package com.obledor.com.bt.security;

public class NoBiometricCredentialException extends Exception {
}
