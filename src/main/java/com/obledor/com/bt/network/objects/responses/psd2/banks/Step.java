/*
 * Serializable type with no fields or methods; an instance carries no data.
 */
package com.obledor.com.bt.network.objects.responses.psd2.banks;

import java.io.Serializable;

public class Step implements Serializable {

}
