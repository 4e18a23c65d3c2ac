/*
 * Holds fixed integer keys, numbered 0 to 4, one for each bindable name below.
 */
package com.obledor.com.bt;

public class BR {
  public static final int _all = 0;
  public static final int button = 1;
  public static final int featuredLimitOne = 2;
  public static final int featuredLimitTwo = 3;
  public static final int item = 4;
}
