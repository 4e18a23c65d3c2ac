/*
 * Holds an immutable user, item and client nonce, serialized into the exact bytes a signature must
 * cover. It is compared by value on all three fields, so equal transactions are detected as
 * duplicates in a HashSet.
 */
package com.obledor.com.bt.utils.security;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Objects;

public class Transaction {
    private final static String TAG = "Transaction";
    private final Long itemId;
    private final String userId;
    private final Long clientNonce;

    public Transaction(String userId, long itemId, long clientNonce){
        this.itemId = itemId;
        this.userId = userId;
        this.clientNonce = clientNonce;
    }
    public String getUserId() { return userId; }

    /** Get the byte array representation of the transaction:
     itemId, userId and clientNonce written in that order. */
    public byte[] toByteArray() {
        // writeLong gives 8 big-endian bytes, and writeUTF gives a 2-byte length plus modified
        // UTF-8. For userId "ab" that is 8+2+2+8 = 20 bytes. A signature only verifies if it was
        // made over this exact layout.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = null;
        try{
            dout = new DataOutputStream (bout);
            dout.writeLong(this.itemId);
            dout.writeUTF(this.userId);
            dout.writeLong(this.clientNonce);
            // The bytes are copied out before the finally block closes the streams. Closing a
            // ByteArrayOutputStream has no effect anyway.
            return bout.toByteArray();
        }catch(IOException ex){
            // Writes to the in-memory stream do not fail on their own. writeUTF, however, throws
            // UTFDataFormatException for a userId over 65535 encoded bytes, which surfaces here as
            // a RuntimeException.
            throw new RuntimeException(ex);
        }finally{
            if(dout != null){
                try{ dout.close(); }catch(IOException ddd){}
            }
            try{ bout.close(); }catch(IOException ddd){}
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Transaction that = (Transaction) o;
        return Objects.equals(itemId, that.itemId) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(clientNonce, that.clientNonce);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, userId, clientNonce);
    }
}
