package com.obledor.com.bt.btprivate.drawer;

import java.util.ArrayList;

/**
 * The entries of one menu level, in display order.
 */
public class NavigationDrawerConfigList extends ArrayList<NavigationDrawerObject> {
}
