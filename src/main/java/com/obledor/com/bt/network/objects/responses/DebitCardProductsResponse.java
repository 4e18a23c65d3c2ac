package com.obledor.com.bt.network.objects.responses;

public class DebitCardProductsResponse {
}
