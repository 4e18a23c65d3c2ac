/*
 * Maps the slash-stripped path of an incoming deep link to the action it requests, with DEFAULT
 * for anything unmatched.
 */
package com.obledor.com.bt.deeplink;

import java.io.Serializable;

public enum DeepLinkActions implements Serializable {

    BT24ACTIVATION("bt24activation"),
    PAYMENTS("authrealmspsd2protocolopenid-connectauth"),
    PAYMENTS_ADD_MONEY("authrealmspsd2addmoneyneo"),
    DEFAULT("");

    private final String value;

    DeepLinkActions(String value) {
        this.value = value;
    }

    public static DeepLinkActions getEnumByValue(String code) {
        for (DeepLinkActions e : DeepLinkActions.values()) {
            // The match ignores case. A null code matches nothing, and DEFAULT's empty value
            // matches only "", so unknown or null paths fall through to DEFAULT.
            if (e.value.equalsIgnoreCase(code)) {
                return e;
            }
        }
        return DEFAULT;
    }

    public String getValue() {
        return value;
    }
}
