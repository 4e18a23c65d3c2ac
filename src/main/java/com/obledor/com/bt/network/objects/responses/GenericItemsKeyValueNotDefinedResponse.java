package com.obledor.com.bt.network.objects.responses;

public class GenericItemsKeyValueNotDefinedResponse {
    public static class Item {
    }
}
