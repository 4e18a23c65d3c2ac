// Stand-in for lazysodium's old-package key pair (not served by any registry under this package).
package com.goterl.lazycode.lazysodium.utils;

public class KeyPair {

    private final Key publicKey;
    private final Key secretKey;

    public KeyPair(Key publicKey, Key secretKey) {
        this.publicKey = publicKey;
        this.secretKey = secretKey;
    }

    public Key getPublicKey() {
        return publicKey;
    }

    public Key getSecretKey() {
        return secretKey;
    }
}
