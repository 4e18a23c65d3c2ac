/*
 * Holds the consent result in memory and reports whether it lists any consent items.
 */
package com.obledor.com.bt.utils.persistent.module;

import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResult;

public class ConsentsInfo {

    private ConsentsResult consentsResult = null;

    /**
     * False when no result is set, its item list is null, or that list is empty. True needs at
     * least one item.
     */
    public boolean haveContentsFromOtherBanks(){
        return consentsResult != null
                && consentsResult.getConsentItems() != null
                && !consentsResult.getConsentItems().isEmpty();
    }

    public ConsentsResult getConsentsResult() {
        return consentsResult;
    }

    public void setConsentsResult(ConsentsResult consentsResult) {
        this.consentsResult = consentsResult;
    }
}
