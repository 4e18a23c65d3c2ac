package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.io.Serializable;

public class LoanPaymentPlanRequest extends RequestObject implements Serializable {

}
