package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces;

import android.os.Parcelable;

import java.util.List;

/**
 * Extends Parcelable so searchable items can be passed in a Bundle or Intent.
 */
public interface SearchableModelInterface extends Parcelable {

    /**
     * Get a list of all {@link java.lang.String} fields which will be used for searching methods
     * <P>The Fields will be used like path [merchantName], they will match reflection</P>
     *
     * <P> If the path goes deeper, fields will be separated by dot [currency.description] </P>
     */
    List<String> getSearchableListByField();
}
