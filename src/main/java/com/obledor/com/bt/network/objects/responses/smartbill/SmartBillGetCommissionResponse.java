package com.obledor.com.bt.network.objects.responses.smartbill;

public class SmartBillGetCommissionResponse {
}
