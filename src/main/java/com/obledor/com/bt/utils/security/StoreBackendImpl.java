/*
 * Keeps, in memory only, one public key per user and checks ECDSA signatures over transactions
 * against that key, refusing any transaction seen before. enroll must run for a user before that
 * user's transactions can verify. The string verify decodes Base64 and hands the bytes to the byte
 * verify.
 */
package com.obledor.com.bt.utils.security;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StoreBackendImpl implements StoreBackend {
    /**
     * Enrolling the same userId again replaces the earlier key.
     */
    private final Map<String, PublicKey> publicKeys = new HashMap<>();
    private final Set<Transaction> receivedTransactions = new HashSet<>();

    public StoreBackendImpl(){

    }

    @Override
    public boolean verify(Transaction transaction, String base64Sig) {
        if (base64Sig == null) return false;
        byte[] sig;
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which becomes false.
            sig = Base64.decode(base64Sig, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return verify(transaction, sig);
    }

    @Override
    public boolean verify(Transaction transaction, byte[] sig){
        try{
            // reject if item already received
            if(receivedTransactions.contains(transaction)) return false;
            receivedTransactions.add(transaction);
            PublicKey key = publicKeys.get(transaction.getUserId());
            Signature sVerify = Signature.getInstance("SHA256withECDSA");
            sVerify.initVerify(key);
            sVerify.update(transaction.toByteArray());
            boolean verified = sVerify.verify(sig);
            return verified;
        }catch(NoSuchAlgorithmException | InvalidKeyException | SignatureException e){
            return false;
        }
    }

    @Override
    public boolean enroll(String userId, String enrollmentNonce, PublicKey publicKey){
        if(publicKey == null){
            return false;
        }
        publicKeys.put(userId, publicKey);
        return true;
    }

}
