package com.obledor.com.bt.btprivate.drawer;

public class NavigationDrawerConfigList extends java.util.ArrayList<NavigationDrawerObject> {
}
