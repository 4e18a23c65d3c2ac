/*
 * Builds a Serializable, Gson-annotated summary of a card transaction for the share and PDF
 * actions. getCardTransactionObject reads the status and two amounts from the transaction's
 * extended properties and formats the amounts with a currency. It masks the card's display number
 * and packs these with the card name, date, transaction id and description into a
 * CardTransactionPDF. That object's fields serialize under fixed upper-case JSON keys.
 */
package com.obledor.com.bt.btprivate.generic.details;

import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.accounts.ProductsTransactionsFragment;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenericDetailsActionShareHelper {

    static class CardTransactionPDF implements Serializable {
        @Expose
        @SerializedName("CARDHOLDERNAME")
        private String CARDHOLDERNAME;
        @Expose
        @SerializedName("CARDNUMBERMASK")
        private String CARDNUMBERMASK;
        @Expose
        @SerializedName("TRANSACTIONDATE")
        private String TRANSACTIONDATE;
        @Expose
        @SerializedName("RRN")
        private String RRN;
        @Expose
        @SerializedName("TRANSACTIONTSTATUS")
        private String TRANSACTIONTSTATUS;
        @Expose
        @SerializedName("MERCHANT")
        private String MERCHANT;
        @Expose
        @SerializedName("TRANSACTIONAMOUNTACCCCY")
        private String TRANSACTIONAMOUNTACCCCY;
        @Expose
        @SerializedName("TRANSACTIONAMOUNT")
        private String TRANSACTIONAMOUNT;

        /**
         * All eight parameters are Strings taken by position, so swapping two arguments at the
         * call site compiles and silently fills the wrong keys.
         */
        public CardTransactionPDF(String CARDHOLDERNAME, String CARDNUMBERMASK, String TRANSACTIONDATE,
                                  String RRN, String TRANSACTIONTSTATUS, String MERCHANT,
                                  String TRANSACTIONAMOUNTACCCCY, String TRANSACTIONAMOUNT){
            this.CARDHOLDERNAME = CARDHOLDERNAME;
            this.CARDNUMBERMASK = CARDNUMBERMASK;
            this.TRANSACTIONDATE = TRANSACTIONDATE;
            this.RRN = RRN;
            this.TRANSACTIONTSTATUS = TRANSACTIONTSTATUS;
            this.MERCHANT = MERCHANT;
            this.TRANSACTIONAMOUNTACCCCY = TRANSACTIONAMOUNTACCCCY;
            this.TRANSACTIONAMOUNT = TRANSACTIONAMOUNT;
        }
    }

    public static CardTransactionPDF getCardTransactionObject(CardTransaction cardTransaction, CustomerProduct card){
        // The status string is later passed to Integer.parseInt, so anything that is not a decimal
        // integer, null included, throws NumberFormatException out of this method.
        String transactionStatus = AccountsHelper.getValuefromExtendedPropertiesDefaultName(cardTransaction.getExtendedProperties(),
                "TransactionStatus");
        // The transaction-currency amount is formatted with card.getCurrency(), and the
        // account-currency amount below with cardTransaction.getCurrency().
        String amount = FormatterClass.formatAmountAddCurrencyAtEnd(AccountsHelper.getValuefromExtendedPropertiesDefaultName(cardTransaction.getExtendedProperties(),
                "AmountTransactionCurrency"),card.getCurrency());
        String amountAccCcy = FormatterClass.formatAmountAddCurrencyAtEnd(AccountsHelper.getValuefromExtendedPropertiesDefaultName(cardTransaction.getExtendedProperties(),
                "AmountAccountCurrency"),cardTransaction.getCurrency());
        // By position, the card name fills CARDHOLDERNAME and the transaction id fills RRN. The
        // description fills MERCHANT, amount fills TRANSACTIONAMOUNTACCCCY and amountAccCcy fills
        // TRANSACTIONAMOUNT.
        return new CardTransactionPDF(
                card.getName(),
                FormatterClass.formatStringToMaskedCardNumber(card.getDisplayNumber()),
                cardTransaction.getDate(),
                cardTransaction.getTransactionId(),
                ProductsTransactionsFragment.getListState(Integer.parseInt(transactionStatus)),
                cardTransaction.getDescription(),
                amount,
                amountAccCcy
        );
    }

}
