package com.obledor.com.bt.btprivate.drawer;

public class NavigationDrawer2Step extends com.obledor.com.bt.BaseFragment {
}
