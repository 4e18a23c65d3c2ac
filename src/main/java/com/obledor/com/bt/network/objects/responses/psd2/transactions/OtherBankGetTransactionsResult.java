package com.obledor.com.bt.network.objects.responses.psd2.transactions;

public class OtherBankGetTransactionsResult {
}
