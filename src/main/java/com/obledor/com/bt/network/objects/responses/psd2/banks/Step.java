package com.obledor.com.bt.network.objects.responses.psd2.banks;

public class Step {
}
