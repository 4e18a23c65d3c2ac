package com.obledor.com.bt.network.objects.responses.manageopenbanking;

public class ManageOpenBankingDeeplinkResponse {
    public static class Result {
    }
}
