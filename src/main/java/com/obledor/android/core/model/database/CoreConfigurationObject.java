/*
 * Holds the core configuration values that other parts of the app read: network timeouts and
 * endpoints, an RSA public key, credential and biometric options, integrity checks, certificate
 * handling, key generation and logging switches. It is a plain mutable holder with no logic of its
 * own. Each field has one getter and one setter that read or replace it directly, so callers may
 * set values in any order and later reads see the last write. Collections are handed out and
 * stored by reference, so a change made through a returned list or map is seen by every holder of
 * this object.
 */
package com.obledor.android.core.model.database;

import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.ArrayList;
import java.util.HashMap;

public class CoreConfigurationObject {

    /**
     * Starts at 0 until setConnectionTimeout is called, and no range is checked here, so a
     * negative value is stored as given.
     */
    private int connectionTimeout;

    /**
     * Like connectionTimeout, this is 0 by default and stored unchecked.
     */
    private int readTimeout;

    private String defaultEndpoint;
    private String rsaPublicKey;

    /**
     * Boxed so it can be null. It stays null until set, and getAuthCredentialType hands back that
     * null, so callers that unbox it must check first.
     */
    private Integer authCredentialType;
    private boolean isFingerprintEnabled;
    private boolean isFacialRecognitionEnabled;
    private boolean isVoiceRecognitionEnabled;

    private String appName;

    /**
     * Null until setAvoidEncryptionUrls is called; unlike serviceCustomEndpoints it has no initial
     * empty collection.
     */
    private ArrayList<String> avoidEncryptionUrls;

    /**
     * Starts as an empty map, so a fresh object returns a non-null map, but
     * setServiceCustomEndpoints accepts null and replaces it.
     */
    private HashMap<String, String> serviceCustomEndpoints = new HashMap<>();

    private LanguageRegionDefinition defaultLocation;

    private boolean encryptBody;

    private boolean shouldCheckAppSignature;
    private boolean shouldCheckDebuggable;
    private boolean shouldCheckPackageInstaller;
    private boolean shouldCheckFingerPrintChanges;
    private boolean shouldCheckEmulatorDetection;

    /**
     * Starts at 0 and has no bounds check, so readers receive the value exactly as it was set.
     */
    private int maxLogsSendSimultaneous;

    private boolean userCertificatePinning;

    private boolean bypassSelfSignedCertificates;

    /**
     * Boxed, with a default of 2. The setter takes a primitive int, so the field can never become
     * null and the unboxing in the getter does not throw.
     */
    private Integer keyGenUserAuthenticationValidityDurationSeconds = 2;

    private boolean recordCommsForOffline;

    private boolean sendLogsToMonitoring;

    private boolean writeLogsToFile;

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public String getDefaultEndpoint() {
        return defaultEndpoint;
    }

    public void setDefaultEndpoint(String defaultEndpoint) {
        this.defaultEndpoint = defaultEndpoint;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }

    public Integer getAuthCredentialType() {
        return authCredentialType;
    }

    public void setAuthCredentialType(Integer authCredentialType) {
        this.authCredentialType = authCredentialType;
    }

    public boolean isFingerprintEnabled() {
        return isFingerprintEnabled;
    }

    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        isFingerprintEnabled = fingerprintEnabled;
    }

    public boolean isFacialRecognitionEnabled() {
        return isFacialRecognitionEnabled;
    }

    public void setFacialRecognitionEnabled(boolean facialRecognitionEnabled) {
        isFacialRecognitionEnabled = facialRecognitionEnabled;
    }

    public boolean isVoiceRecognitionEnabled() {
        return isVoiceRecognitionEnabled;
    }

    public void setVoiceRecognitionEnabled(boolean voiceRecognitionEnabled) {
        isVoiceRecognitionEnabled = voiceRecognitionEnabled;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Returns the stored list itself, which is null before the setter runs.
     */
    public ArrayList<String> getAvoidEncryptionUrls() {
        return avoidEncryptionUrls;
    }

    public void setAvoidEncryptionUrls(ArrayList<String> avoidEncryptionUrls) {
        this.avoidEncryptionUrls = avoidEncryptionUrls;
    }

    public LanguageRegionDefinition getDefaultLocation() {
        return defaultLocation;
    }

    public void setDefaultLocation(LanguageRegionDefinition defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    /**
     * Unlike the other boolean getters this one has no is prefix; it returns the encryptBody flag,
     * which is false by default.
     */
    public boolean encryptBody() {
        return encryptBody;
    }

    public void setEncryptBody(boolean encryptBody) {
        this.encryptBody = encryptBody;
    }

    public boolean isShouldCheckAppSignature() {
        return shouldCheckAppSignature;
    }

    public void setShouldCheckAppSignature(boolean shouldCheckAppSignature) {
        this.shouldCheckAppSignature = shouldCheckAppSignature;
    }

    public boolean isShouldCheckDebuggable() {
        return shouldCheckDebuggable;
    }

    public void setShouldCheckDebuggable(boolean shouldCheckDebuggable) {
        this.shouldCheckDebuggable = shouldCheckDebuggable;
    }

    public boolean isShouldCheckPackageInstaller() {
        return shouldCheckPackageInstaller;
    }

    public void setShouldCheckPackageInstaller(boolean shouldCheckPackageInstaller) {
        this.shouldCheckPackageInstaller = shouldCheckPackageInstaller;
    }

    public boolean isShouldCheckFingerPrintChanges() {
        return shouldCheckFingerPrintChanges;
    }

    public void setShouldCheckFingerPrintChanges(boolean shouldCheckFingerPrintChanges) {
        this.shouldCheckFingerPrintChanges = shouldCheckFingerPrintChanges;
    }

    public boolean isShouldCheckEmulatorDetection() {
        return shouldCheckEmulatorDetection;
    }

    public void setShouldCheckEmulatorDetection(boolean shouldCheckEmulatorDetection) {
        this.shouldCheckEmulatorDetection = shouldCheckEmulatorDetection;
    }

    /**
     * Returns the stored map itself, not a copy, so callers that put entries into it change this
     * object's configuration.
     */
    public HashMap<String, String> getServiceCustomEndpoints() {
        return serviceCustomEndpoints;
    }

    public void setServiceCustomEndpoints(HashMap<String, String> serviceCustomEndpoints) {
        this.serviceCustomEndpoints = serviceCustomEndpoints;
    }

    public int getMaxLogsSendSimultaneous() {
        return maxLogsSendSimultaneous;
    }

    public void setMaxLogsSendSimultaneous(int maxLogsSendSimultaneous) {
        this.maxLogsSendSimultaneous = maxLogsSendSimultaneous;
    }

    public boolean isUserCertificatePinning() {
        return userCertificatePinning;
    }

    public void setUserCertificatePinning(boolean userCertificatePinning) {
        this.userCertificatePinning = userCertificatePinning;
    }

    public boolean isBypassSelfSignedCertificates() {
        return bypassSelfSignedCertificates;
    }

    public void setBypassSelfSignedCertificates(boolean bypassSelfSignedCertificates) {
        this.bypassSelfSignedCertificates = bypassSelfSignedCertificates;
    }

    /**
     * Unboxes the field. Because both the default and the setter supply a value, this returns 2
     * until it is set otherwise.
     */
    public int getKeyGenUserAuthenticationValidityDurationSeconds() {
        return keyGenUserAuthenticationValidityDurationSeconds;
    }

    public void setKeyGenUserAuthenticationValidityDurationSeconds(int keyGenUserAuthenticationValidityDurationSeconds) {
        this.keyGenUserAuthenticationValidityDurationSeconds = keyGenUserAuthenticationValidityDurationSeconds;
    }

    public boolean isRecordCommsForOffline() {
        return recordCommsForOffline;
    }

    public void setRecordCommsForOffline(boolean recordCommsForOffline) {
        this.recordCommsForOffline = recordCommsForOffline;
    }

    public boolean isSendLogsToMonitoring() {
        return sendLogsToMonitoring;
    }

    public void setSendLogsToMonitoring(boolean sendLogsToMonitoring) {
        this.sendLogsToMonitoring = sendLogsToMonitoring;
    }

    public boolean isWriteLogsToFile() { return writeLogsToFile; }

    public void setWriteLogsToFile(boolean writeLogsToFile) { this.writeLogsToFile = writeLogsToFile; }
}
