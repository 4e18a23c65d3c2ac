package com.obledor.android.core.features.constants;

/**
 * Access code (credential) types; the type id is the AccessCodeTypeId the server sends and expects.
 * The order of the constants is persisted (SessionInformation writes the ordinal), so new constants
 * go at the end.
 */
public enum CredentialType {

    UNKNOWN_AUTHENTICATION_TYPE(-1),
    NOT_REQUIRED_AUTHENTICATION(0),
    PASSWORD(1),
    PIN(2),
    MULTICHANNEL_CODE(3),
    FINGERPRINT(4),
    FACE_RECOGNITION(5),
    VOICE_RECOGNITION(6),
    DEVICE_AUTHENTICATION(7),
    SMS(21),
    MATRIX_CARD(29),
    SMS_TOKEN_AND_MATRIX_CARD(30),
    VASCO_TOKEN(36),
    CUSTOM_TOKEN(37);

    private final int typeId;

    CredentialType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
