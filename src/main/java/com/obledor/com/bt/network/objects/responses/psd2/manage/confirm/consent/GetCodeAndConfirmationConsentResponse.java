package com.obledor.com.bt.network.objects.responses.psd2.manage.confirm.consent;

public class GetCodeAndConfirmationConsentResponse {
    public static class GetCodeAndConfirmationConsentResult {
    }
}
