package com.obledor.com.bt.network.objects.responses;

public class MobileTopUpOffersResponse {
    public static class Item {
    }
    public static class Offers {
    }
}
