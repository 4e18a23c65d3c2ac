/*
 * A searchable picker entry whose integer tag marks one of three maturity choices: until revoked,
 * after a specific number, or until a specific date.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MaturityItem extends SearchablePikerItem {

    public static final int TAG_UNTIL_REVOKED = 0;
    public static final int TAG_AFTER_SPECIFIC_NUMBER = 1;
    public static final int TAG_UNTIL_SPECIFIC_DATE = 2;

    /**
     * Source-only annotation that limits annotated ints to the three tag constants above.
     */
    @IntDef({TAG_UNTIL_REVOKED, TAG_AFTER_SPECIFIC_NUMBER, TAG_UNTIL_SPECIFIC_DATE})
    @Retention(RetentionPolicy.SOURCE)
    @interface MaturityType {
    }

    public MaturityItem(String value, int tag) {
        super(value, tag);
    }
}
