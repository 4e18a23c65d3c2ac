package com.obledor.com.bt.btprivate.cards.pin;

public class CardChangePinFragment extends com.obledor.com.bt.BaseFragment {
}
