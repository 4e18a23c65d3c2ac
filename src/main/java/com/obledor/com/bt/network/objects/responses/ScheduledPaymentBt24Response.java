package com.obledor.com.bt.network.objects.responses;

public class ScheduledPaymentBt24Response {
    public static class ScheduledPaymentBt24Item {
    }
}
