/*
 * Defines error codes as public String constants holding decimal numbers, running from "0" through
 * "24" with no gaps, each declared in ascending order.
 */
package com.obledor.android.core.features.constants;

/**
 * Codes are Strings, so compare them to codes received elsewhere with equals rather than ==, since
 * only literals and interned strings share identity.
 */
public class ErrorCodeConstants {
    /**
     * Numbering starts at "0"; a new code continuing the sequence would be "25".
     */
    public static final String ServiceFailErrorCode = "0";
    public static final String ServiceNotFoundErrorCode = "1";
    public static final String NetworkFailErrorCode = "2";
    public static final String NetworkTimeoutErrorCode = "3";
    public static final String NetworkInvalidCertificateErrorCode = "4";
    public static final String InvalidInputErrorCode = "5";
    public static final String RequestCanceledErrorCode = "6";
    public static final String TransactionAuthorizationErrorCode = "7";
    public static final String ServiceResultNull = "8";
    public static final String ServiceSessionTimeout = "9";
    public static final String AssimetricKeyFailErrorCode = "10";
    public static final String GenericErrorCode = "11";
    public static final String SegmentErrorCode = "12";
    public static final String PermissionsErrorCode = "13";
    public static final String InvalidBiometricsCode = "14";
    public static final String AccessCodeTypeIDNotAuthorizedCode = "15";
    public static final String ResponseBodyNotInstanceOfResponseObject = "16";
    public static final String NotificationsNotAuthorized = "17";
    public static final String FingerprintNotRegistered = "18";
    public static final String BiometricActivationCodeError = "19";
    public static final String BiometricDeactivationCodeError = "20";
    public static final String BiometricOutdatedKeyError = "21";
    public static final String AddContactToDeviceError = "22";
    public static final String NoLogsOnLogFolderError = "23";
    /**
     * As a compile-time constant this value is inlined into callers, so renumbering requires
     * recompiling them.
     */
    public static final String FlagSendLogsToMonitoringIsFalseError = "24";
}
