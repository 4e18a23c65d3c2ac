package com.obledor.com.bt.network.objects.responses.psd2.accounts;

public class Data {
}
