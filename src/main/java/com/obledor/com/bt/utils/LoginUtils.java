/*
 * Builds the extended-property list that a login request uses to carry the chosen authentication
 * type.
 */
package com.obledor.com.bt.utils;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.util.ArrayList;
import java.util.List;

public class LoginUtils {

    private static final int LOGIN_TYPE_EXTENDED_PROPERTY = 111;

    public enum LoginTypeEnum {

        SPECIAL_PIN(0),
        TOUCH_ID(1),
        FACE_ID(2);

        private final int type;

        LoginTypeEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Returns a single-element list whose value is "1" for fingerprint login and "0" otherwise;
     * FACE_ID is never chosen here. The list is an anonymous ArrayList subclass filled in its
     * initializer block.
     */
    public static List buildLoginAuthTypeExtProperties(boolean isFingerPrintLogin) {
        return new ArrayList<ExtendedProperty>() {
            {
                LoginTypeEnum lte = isFingerPrintLogin ? LoginTypeEnum.TOUCH_ID : LoginTypeEnum.SPECIAL_PIN;
                add(new ExtendedProperty(
                        LOGIN_TYPE_EXTENDED_PROPERTY,
                        null,
                        String.valueOf(lte.getType()),
                        null, null, null));
            }
        };
    }

}
