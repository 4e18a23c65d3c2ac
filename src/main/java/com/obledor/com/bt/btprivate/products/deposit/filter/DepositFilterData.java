/*
 * Turns the user's deposit filter input into values ready for a request. A SearchData holds what
 * was picked, as list positions and raw strings, and an Options holds the available choices. The
 * getters resolve positions against Options and parse amounts to BigDecimal. Position 0 and empty
 * text mean "not set", and hasAnyFilterApplied checks all seven inputs together.
 */
package com.obledor.com.bt.btprivate.products.deposit.filter;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DepositFilterData {

    /**
     * Starts as a blank SearchData so the getters work before any selection is set. options stays
     * null until setOptions; position getters that then reach it fail inside their try blocks and
     * return null.
     */
    SearchData currentFilter = new SearchData();
    Options options = null;

    public SearchData getCurrentFilter() {
        return currentFilter;
    }

    public Options getOptions() {
        return options;
    }

    public void setCurrentFilter(SearchData currentFilter) {
        this.currentFilter = currentFilter;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    /**
     * Returns the key at index typesPos in the TreeMap's sorted key order, wrapped in a
     * one-element list. Position 0, or an index past the last key, gives null. Example: with keys
     * A, B, C and typesPos 2, the loop reaches pos 2 on C and returns [C]. Any exception,
     * including null options, also gives null.
     */
    public List<String> getSelectedType() {
        try {
            int selPos = currentFilter.typesPos;
            if (selPos == 0) {
                return null;
            }
            int pos = 0;
            for (String option : options.types.keySet()) {
                if (pos == selPos) {
                    return new ArrayList<String>() {{
                        add(option);
                    }};
                }
                pos++;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public String getDateFrom() {
        return currentFilter.maturityFrom;
    }

    public String getDateTo() {
        return currentFilter.maturityTo;
    }

    public BigDecimal getAmountTo() {
        // Null or empty text yields null. Otherwise the text is parsed, and a non-numeric string
        // makes the BigDecimal constructor throw NumberFormatException, which is not caught here.
        return TextUtils.isEmpty(currentFilter.amountTo) ? null : new BigDecimal(currentFilter.amountTo);
    }

    public BigDecimal getAmountFrom() {
        return TextUtils.isEmpty(currentFilter.amountFrom) ? null : new BigDecimal(currentFilter.amountFrom);
    }

    public List<String> getSelectedCurrency() {
        try {
            // Indexes the currencies list directly with currenciesPos, so entry 0 is never
            // returned. An out-of-range index or null options is caught and gives null.
            if (currentFilter.currenciesPos == 0) {
                return null;
            }
            return new ArrayList<String>() {{
                add(options.currencies.get(currentFilter.currenciesPos));
            }};
        } catch (Exception e) {
            return null;
        }
    }

    public String getOrderCode() {
        try {
            if (currentFilter.orderCodePos == 0) {
                return null;
            }
            // The order entry at orderCodePos supplies its code, and a failure returns null like
            // the other position getters.
            return options.orders.get(currentFilter.orderCodePos).getCode();
        } catch (Exception e) {
            return null;
        }
    }


    public boolean hasAnyFilterApplied() {
        // TextUtils.isEmpty treats null and "" alike, so the result is true as soon as one text
        // field has content or one position is non-zero.
        return !(TextUtils.isEmpty(currentFilter.amountFrom) && TextUtils.isEmpty(currentFilter.amountTo) &&
                TextUtils.isEmpty(currentFilter.maturityFrom) && TextUtils.isEmpty(currentFilter.maturityTo) &&
                currentFilter.currenciesPos == 0 && currentFilter.orderCodePos == 0 && currentFilter.typesPos == 0);
    }

}
