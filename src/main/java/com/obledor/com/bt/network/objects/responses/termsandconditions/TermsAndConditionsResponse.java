package com.obledor.com.bt.network.objects.responses.termsandconditions;

public class TermsAndConditionsResponse {
    public static class Item {
    }
    public static class TermsDetail {
    }
}
