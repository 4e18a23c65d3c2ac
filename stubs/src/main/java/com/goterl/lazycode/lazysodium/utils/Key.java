// Stand-in for lazysodium's old-package key holder (not served by any registry under this package):
// raw key bytes, with hex in and out (hex out is lower case; hex in takes either case).
package com.goterl.lazycode.lazysodium.utils;

import org.bouncycastle.util.encoders.Hex;

public class Key {

    private final byte[] bytes;

    private Key(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Key fromBytes(byte[] bytes) {
        return new Key(bytes.clone());
    }

    /** Throws a RuntimeException for text that is not hex. */
    public static Key fromHexString(String hex) {
        return new Key(Hex.decode(hex));
    }

    public byte[] getAsBytes() {
        return bytes.clone();
    }

    public String getAsHexString() {
        return Hex.toHexString(bytes);
    }
}
