/*
 * Wraps the international codes answer: the base constructor receives the whole response, and only
 * the result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.countryCodes;

import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * International phone codes social banking works with.
 */
public class SocialBankingInternationalCodesOutput extends BaseOutput {

    public SocialBankingInternationalCodesOutput(ResponseGetInternationalCodes response) {
        super(response);
        // Both checks are needed, because a missing response or result skips the copy instead of
        // throwing, leaving the extended properties unset.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
