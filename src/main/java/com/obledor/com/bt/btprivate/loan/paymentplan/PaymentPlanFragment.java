package com.obledor.com.bt.btprivate.loan.paymentplan;

public class PaymentPlanFragment extends com.obledor.com.bt.BaseFragment {
}
