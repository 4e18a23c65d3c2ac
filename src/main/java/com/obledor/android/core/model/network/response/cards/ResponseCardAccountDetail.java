/*
 * Maps a Gson-parsed response whose "Result" object holds a single "Card" object into the outer
 * and nested classes. The outer constructor forwards the envelope values to ResponseObject and
 * keeps the result. The nested constructor forwards extended properties to ResponseResultObject
 * and keeps the card. Callers reach the card through getResult().getCard(), and either call can
 * return null.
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
 * Detail of a card account.
 */
public class ResponseCardAccountDetail extends ResponseObject implements Serializable {

    /**
     * This is the serialization version; changing it stops stored instances written with the old
     * number from being read back.
     */
    private static final long serialVersionUID = -153361583353011292L;

    /**
     * The key "Result" must match exactly; the field stays null when the key is missing or null.
     */
    @SerializedName("Result")
    private ResponseCardAccountDetailResult result;

    /**
     * Parsing does not run this constructor, since Gson allocates classes that have no no-arg
     * constructor without calling any of their constructors.
     */
    public ResponseCardAccountDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCardAccountDetailResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCardAccountDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseCardAccountDetailResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCardAccountDetail{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCardAccountDetailResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 239496976296351191L;

        /**
         * The value is mapped from a JSON object, not an array, so a response carrying a list here
         * would fail to parse.
         */
        @SerializedName("Card")
        private Card card;

        public ResponseCardAccountDetailResult(List<ExtendedPropertie> extendedProperties, Card card) {
            super(extendedProperties);
            this.card = card;
        }

        public Card getCard() {
            return card;
        }

        public void setCard(Card card) {
            this.card = card;
        }

        @Override
        public String toString() {
            // The card is rendered by its own toString, and a null card appears as "card=null".
            return "ResponseCardAccountDetailResult{" +
                    "card=" + card +
                    '}';
        }
    }
}
