package com.obledor.com.bt.network.objects.responses.psd2.aggregation.session;

public class CreateSessionAuthResponse {
}
