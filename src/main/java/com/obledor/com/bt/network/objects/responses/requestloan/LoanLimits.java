package com.obledor.com.bt.network.objects.responses.requestloan;

public class LoanLimits {
}
