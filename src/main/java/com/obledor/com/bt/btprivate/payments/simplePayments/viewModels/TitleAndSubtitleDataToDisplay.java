package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels;

import androidx.annotation.Nullable;

import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.SearchableModelInterface;

/**
 * Row display data; it extends the searchable contract so SearchableViewModel can filter these
 * rows.
 */
public interface TitleAndSubtitleDataToDisplay extends SearchableModelInterface{
    String getTitleToDisplay();
    String getSubtitleToDisplay();
    /**
     * Can return null if no sub sub title is desired to be displayed
     */
    @Nullable
    String getSubSubtitleToDisplay();
    String getTextForImagePlaceholder();
    String getImageUrl();
}
