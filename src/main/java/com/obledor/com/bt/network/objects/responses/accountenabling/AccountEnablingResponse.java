package com.obledor.com.bt.network.objects.responses.accountenabling;

public class AccountEnablingResponse {
    public static class AccountEnablingResultItem {
    }
}
