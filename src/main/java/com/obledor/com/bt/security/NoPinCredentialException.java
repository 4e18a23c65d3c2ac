/*
 * Signals that the PIN-wrapped secret key is missing or empty.
 */
package com.obledor.com.bt.security;

public class NoPinCredentialException extends Exception {
}
