package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

public class Result {
}
