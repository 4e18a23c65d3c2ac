package com.obledor.android.core.features.constants;

/**
 * Source of an alert (notification) subscription; the type id is the SourceId the server uses.
 */
public enum AlertSourceType {

    Account(1),
    Business(2),
    Transactions(3);

    private final Integer typeId;

    AlertSourceType(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getTypeId() {
        return typeId;
    }
}
