package com.obledor.com.bt.btprivate.cards.changecardlimits.base;

public class BaseFragment<B extends androidx.databinding.ViewDataBinding> extends com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment {
}
