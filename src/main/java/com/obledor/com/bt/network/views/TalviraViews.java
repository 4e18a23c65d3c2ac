/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.obledor.com.bt.network.views;

public class TalviraViews {
}
