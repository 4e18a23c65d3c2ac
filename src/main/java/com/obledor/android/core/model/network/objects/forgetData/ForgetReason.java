package com.obledor.android.core.model.network.objects.forgetData;

import com.obledor.android.core.model.network.objects.generic.GenericTableLanguage;

/**
 * A reason the customer can give for asking the bank to forget the data: an entry of the reasons table.
 */
public class ForgetReason extends GenericTableLanguage {

    public ForgetReason(String value, String description, String display, String language) {
        super(value, description, display, language);
    }
}
