package com.obledor.com.bt.network.objects.responses.roundup;

public class RoundUpGetCloseAccountInfoResponse {
    public static class Resource {
    }
    public static class RoundUpAccountDetails {
    }
}
