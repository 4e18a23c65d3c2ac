/*
 * Common parcelable type for other-bank header and account items.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.os.Parcelable;

public interface OtherBankItem extends Parcelable {}
