package com.obledor.com.bt.btprivate.drawer;

public class MoreMenuFragment extends com.obledor.com.bt.BaseFragment {
}
