// Stand-in for reprint's failure reasons (not served by any registry).
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
    NO_HARDWARE,
    AUTHENTICATION_FAILED,
    UNKNOWN
}
