package com.obledor.com.bt.network.objects.responses.talvira;

public class TalviraMappingResponse {
    public static class Item {
    }
}
