package com.obledor.com.bt.network.objects.responses.internaltransfers;

public class ExchangePairItem {
}
