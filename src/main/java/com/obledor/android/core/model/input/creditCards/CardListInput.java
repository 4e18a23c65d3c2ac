package com.obledor.android.core.model.input.creditCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the customer's credit cards; when showOnlyActive is set the presenter keeps only the
 * active ones.
 */
public class CardListInput extends BaseInput {

    private Boolean showOnlyActive;

    public CardListInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean showOnlyActive) {
        super(componentTag, extendedProperties);
        this.showOnlyActive = showOnlyActive;
    }

    public Boolean getShowOnlyActive() {
        return showOnlyActive;
    }

    @Override
    public String toString() {
        return "CardListInput{" +
                "showOnlyActive=" + showOnlyActive +
                '}';
    }
}
