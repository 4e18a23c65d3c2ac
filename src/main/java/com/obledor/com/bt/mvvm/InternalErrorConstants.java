/*
 * Shared string constants for internal errors: two error-type codes, two numeric-string error
 * codes, a size-limit message and a storage permission name.
 */
package com.obledor.com.bt.mvvm;

public class InternalErrorConstants {
    public static final String PERMISSIONS_ERROR_TYPE = "APD";
    public static final String UPLOAD_DATA_TYPE = "UD";

    public static final String PERMISSIONS_ERROR_CODE = "10001";
    public static final String MORE_THAT_ALLOWED_SIZE_CODE = "10002";
    public static final String MORE_THAT_ALLOWED_SIZE_DESCRIPTION = "Picture has more that 2 Mb.";
    public static final String WRITE_EXTERNAL_STORAGE = "WRITE_EXTERNAL_STORAGE";
}
