package com.obledor.com.bt.network.objects.responses;

public class LoanRepaymentReasonsResponse {
    public static class Items {
    }
}
