/*
 * Empty serializable type; an instance has nothing to read.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import java.io.Serializable;

public class LabelValues implements Serializable {

}
