package com.obledor.com.bt.network.objects.responses.roundup;

public class RoundUpCreateAccountResponse {
}
