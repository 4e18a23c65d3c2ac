/*
 * Holds constants shared by KeyBox implementations: preference names and keys, and a format that
 * joins four values with semicolons.
 */
package com.obledor.com.bt.security;

abstract class BaseKeyBox implements KeyBox {

    protected static final String SP_SECRET_KEY_OPEN = "MySkOpen";
    protected static final String GET_BIOMETRIC_TOKEN = "GBT";
    protected static final String SP_NAME = "StoreKeys";
    static final String SP_SECREY_KEY = "MySk";
    protected static final String TOKEN_FORMAT = "%1$s;%2$s;%3$s;%4$s";



}
