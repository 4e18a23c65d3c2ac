package com.obledor.com.bt.objects;

import java.io.Serializable;

/**
 * An account's display name as edited on the customization screen.
 */
public class AccountName implements Serializable {
}
