/*
 * Maps a Gson-parsed response whose "Result" object holds a "Cards" array into a list of Card
 * objects. The envelope values pass through the outer constructor to ResponseObject. The extended
 * properties pass through the nested constructor to ResponseResultObject. Callers read getResult()
 * and then getCards(). Both calls can return null, and the list can be empty when the array has no
 * elements.
 */
package com.obledor.android.core.model.network.response.cards;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Cards of one kind (credit, debit or prepaid) held by the customer.
 */
public class ResponseGenericCards extends ResponseObject implements Serializable {

    /**
     * This is the Java serialization version; a mismatch makes stored instances fail to load.
     */
    private static final long serialVersionUID = 8642849014555490422L;

    /**
     * The field is filled only from the exact key "Result"; otherwise it stays null.
     */
    @SerializedName("Result")
    private ResponseGenericCardsResult result;

    /**
     * Gson skips this constructor because the class has no no-arg constructor; fields are set
     * directly.
     */
    public ResponseGenericCards(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGenericCardsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGenericCardsResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericCardsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGenericCards{" +
                "result=" + result +
                '}';
    }

    /**
     * The class is static, so it can be instantiated without an enclosing ResponseGenericCards,
     * which Gson requires.
     */
    public static class ResponseGenericCardsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 8108359866189893141L;

        @SerializedName("Cards")
        private List<Card> cards;

        public ResponseGenericCardsResult(List<ExtendedPropertie> extendedProperties, List<Card> cards) {
            super(extendedProperties);
            // The list is stored by reference, not copied.
            this.cards = cards;
        }

        public List<Card> getCards() {
            return cards;
        }

        public void setCards(List<Card> cards) {
            this.cards = cards;
        }

        @Override
        public String toString() {
            // Each card is printed by its own toString inside the list's brackets, and a null list
            // shows as "cards=null".
            return "ResponseGenericCardsResult{" +
                    "cards=" + cards +
                    '}';
        }
    }
}
