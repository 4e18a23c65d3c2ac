/*
 * Serializable type with no fields or methods, so an instance carries no data.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import java.io.Serializable;

public class Filters implements Serializable {

}
