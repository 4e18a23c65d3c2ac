package com.obledor.com.bt.objects;

/**
 * The confirm/cancel row at the end of a confirmation list. Without a title the button shows its
 * default label.
 */
public class BottomButtons extends KeyValueObject {
    private int transactionId;
    private String title = "";

    public BottomButtons(int transactionId) {
        this.transactionId = transactionId;
    }

    public BottomButtons(int transactionId, String title) {
        this.transactionId = transactionId;
        this.title = title;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getTitle() {
        return title;
    }
}
