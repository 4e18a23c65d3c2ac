package com.obledor.com.bt.utils.security;

import java.security.PublicKey;

public interface StoreBackend {

    /** Stores the public key of the user. */
    boolean enroll(String userId, String enrollmentNonce, PublicKey publicKey);

    /**
     * Same as the byte[] variant, but the signature is Base64-encoded; null or malformed input
     * returns false.
     */
    boolean verify(Transaction transaction, String signatureBase64);

    /** Verifies the signature of the provided transaction and rejects duplicates.
     *  Returns true if the transaction verified successfully. */
    boolean verify(Transaction transaction, byte[] signature);
}
