/*
 * Parses one page of a paged JSON listing through Gson. "Result" maps to the nested class, which
 * carries two values: a "HasMorePages" flag and a "CardTransactions" array of CardTransaction. The
 * envelope values go up to ResponseObject and the extended properties go up to
 * ResponseResultObject. A caller reads the list from getResult() and uses getHasMorePages() to
 * decide whether to ask for another page. Both the result and its fields can be null when their
 * keys are absent.
 */
package com.obledor.android.core.model.network.response.cardTransactions;

import com.obledor.android.core.model.network.objects.cards.CardTransaction;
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
 * One page of the transactions of a card.
 */
public class ResponseCardTransactions extends ResponseObject implements Serializable {

    /**
     * This is the Java serialization version; a different value makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = -9135529422315497280L;

    /**
     * The JSON key is case-sensitive; it stays null if the server omits it.
     */
    @SerializedName("Result")
    private ResponseCardTransactionsResult result;

    /**
     * Gson does not call this constructor because no no-arg constructor exists; fields are written
     * directly during parsing.
     */
    public ResponseCardTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCardTransactionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCardTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseCardTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCardTransactions{" +
                "result=" + result +
                '}';
    }

    /**
     * The class is static, so Gson can create it without an outer instance.
     */
    public static class ResponseCardTransactionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 8284043692140774333L;

        /**
         * The flag is a boxed Boolean, so it is null when the key is missing. Unboxing it in a
         * condition such as if (getHasMorePages()) would then throw NullPointerException.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * An empty JSON array gives an empty list, while a missing key leaves the field null.
         * Callers must handle both cases.
         */
        @SerializedName("CardTransactions")
        private List<CardTransaction> cardTransactions;

        /**
         * The flag and the list are stored exactly as passed, and the list reference is shared
         * with the caller.
         */
        public ResponseCardTransactionsResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, List<CardTransaction> cardTransactions) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.cardTransactions = cardTransactions;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public List<CardTransaction> getCardTransactions() {
            return cardTransactions;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setCardTransactions(List<CardTransaction> cardTransactions) {
            this.cardTransactions = cardTransactions;
        }

        @Override
        public String toString() {
            // For example, with the flag false and an empty ArrayList, this prints
            // "ResponseCardTransactionsResult{hasMorePages=false, cardTransactions=[]}".
            return "ResponseCardTransactionsResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", cardTransactions=" + cardTransactions +
                    '}';
        }
    }
}
