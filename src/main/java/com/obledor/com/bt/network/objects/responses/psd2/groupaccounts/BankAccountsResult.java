package com.obledor.com.bt.network.objects.responses.psd2.groupaccounts;

public class BankAccountsResult {
}
