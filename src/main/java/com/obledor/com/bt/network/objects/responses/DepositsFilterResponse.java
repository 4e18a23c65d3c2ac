package com.obledor.com.bt.network.objects.responses;

public class DepositsFilterResponse {
    public static class DepositsFilterResponseResult {
        public static class DepositsFilterResponseResultFilter {
        }
        public static class DepositsFilterResponseResultFilterOptions {
            public static class OrdersEntity {
            }
        }
    }
}
