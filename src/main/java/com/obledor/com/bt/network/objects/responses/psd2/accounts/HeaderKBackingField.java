package com.obledor.com.bt.network.objects.responses.psd2.accounts;

import java.io.Serializable;

/**
 * Header of the other bank's accounts answer; nothing in it is read.
 */
public class HeaderKBackingField implements Serializable {

}
