package com.obledor.com.bt.network.objects.responses.roundup;

public class RoundUpModifyResponse {
    public static class Result {
        public static class Errors {
        }
    }
}
