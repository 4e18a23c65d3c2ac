package com.obledor.com.bt.network.objects.responses.vignette;

public class VignetteCountriesResponse {
    public static class Item {
    }
}
