package com.obledor.com.bt.network.objects.responses;

public class CardProductsCorporateIMMResponse {
    public static class Products {
    }
    public static class Result {
    }
}
