// Stand-in for lazysodium's old-package LazySodiumAndroid (not served by any registry under this
// package): the calls the app makes, done with Bouncy Castle (org.bouncycastle:bcprov-jdk18on) in
// libsodium's byte layouts:
//   crypto_secretbox_easy: MAC(16) || XSalsa20 ciphertext; Poly1305 key = first 32 keystream bytes.
//   crypto_box_easy:       the same with key = HSalsa20(X25519(sk, pk), 16 zero bytes).
//   crypto_box_seal:       ephemeral pk(32) || crypto_box_easy(m, BLAKE2b-192(epk || pk), pk, esk).
package com.goterl.lazycode.lazysodium;

import com.goterl.lazycode.lazysodium.exceptions.SodiumException;
import com.goterl.lazycode.lazysodium.utils.Key;
import com.goterl.lazycode.lazysodium.utils.KeyPair;

import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class LazySodiumAndroid {

    private static final int KEY_BYTES = 32;
    private static final int NONCE_BYTES = 24;
    private static final int MAC_BYTES = 16;
    private static final int SEAL_BYTES = KEY_BYTES + MAC_BYTES;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final SodiumAndroid sodium;
    private final Charset charset;

    public LazySodiumAndroid(SodiumAndroid sodium) {
        this(sodium, StandardCharsets.UTF_8);
    }

    public LazySodiumAndroid(SodiumAndroid sodium, Charset charset) {
        this.sodium = sodium;
        this.charset = charset;
    }

    /** A random X25519 secret key and its public key. */
    public KeyPair cryptoBoxKeypair() throws SodiumException {
        byte[] secretKey = new byte[KEY_BYTES];
        RANDOM.nextBytes(secretKey);
        byte[] publicKey = new X25519PrivateKeyParameters(secretKey, 0).generatePublicKey().getEncoded();
        KeyPair pair = new KeyPair(Key.fromBytes(publicKey), Key.fromBytes(secretKey));
        Arrays.fill(secretKey, (byte) 0);
        return pair;
    }

    /** Writes messageLen + 16 bytes to cipherText; false on bad sizes or an unusable key. */
    public boolean cryptoBoxEasy(byte[] cipherText, byte[] message, long messageLen, byte[] nonce,
                                 byte[] publicKey, byte[] secretKey) {
        if (!lengthOk(message, messageLen) || !sized(nonce, NONCE_BYTES)
                || !sized(publicKey, KEY_BYTES) || !sized(secretKey, KEY_BYTES)
                || cipherText == null || cipherText.length < messageLen + MAC_BYTES) {
            return false;
        }
        byte[] key = boxKey(publicKey, secretKey);
        if (key == null) {
            return false;
        }
        secretBox(cipherText, 0, message, (int) messageLen, nonce, key);
        Arrays.fill(key, (byte) 0);
        return true;
    }

    /** Writes messageLen + 48 bytes to cipherText, readable only with the recipient's secret key. */
    public boolean cryptoBoxSeal(byte[] cipherText, byte[] message, long messageLen, byte[] publicKey) {
        if (!lengthOk(message, messageLen) || !sized(publicKey, KEY_BYTES)
                || cipherText == null || cipherText.length < messageLen + SEAL_BYTES) {
            return false;
        }
        byte[] ephemeralSecret = new byte[KEY_BYTES];
        RANDOM.nextBytes(ephemeralSecret);
        byte[] ephemeralPublic = new X25519PrivateKeyParameters(ephemeralSecret, 0).generatePublicKey().getEncoded();

        Blake2bDigest blake2b = new Blake2bDigest(NONCE_BYTES * 8);
        blake2b.update(ephemeralPublic, 0, KEY_BYTES);
        blake2b.update(publicKey, 0, KEY_BYTES);
        byte[] nonce = new byte[NONCE_BYTES];
        blake2b.doFinal(nonce, 0);

        byte[] key = boxKey(publicKey, ephemeralSecret);
        Arrays.fill(ephemeralSecret, (byte) 0);
        if (key == null) {
            return false;
        }
        System.arraycopy(ephemeralPublic, 0, cipherText, 0, KEY_BYTES);
        secretBox(cipherText, KEY_BYTES, message, (int) messageLen, nonce, key);
        Arrays.fill(key, (byte) 0);
        return true;
    }

    /** Writes messageLen + 16 bytes to cipherText; false on bad sizes. */
    public boolean cryptoSecretBoxEasy(byte[] cipherText, byte[] message, long messageLen, byte[] nonce, byte[] key) {
        if (!lengthOk(message, messageLen) || !sized(nonce, NONCE_BYTES) || !sized(key, KEY_BYTES)
                || cipherText == null || cipherText.length < messageLen + MAC_BYTES) {
            return false;
        }
        secretBox(cipherText, 0, message, (int) messageLen, nonce, key);
        return true;
    }

    /**
     * Checks the tag of the first cipherTextLen bytes and writes cipherTextLen - 16 bytes of
     * plain text to message; false (and message untouched) when the tag does not verify.
     */
    public boolean cryptoSecretBoxOpenEasy(byte[] message, byte[] cipherText, long cipherTextLen, byte[] nonce, byte[] key) {
        if (!lengthOk(cipherText, cipherTextLen) || cipherTextLen < MAC_BYTES
                || !sized(nonce, NONCE_BYTES) || !sized(key, KEY_BYTES)
                || message == null || message.length < cipherTextLen - MAC_BYTES) {
            return false;
        }
        int length = (int) cipherTextLen - MAC_BYTES;
        XSalsa20Engine cipher = new XSalsa20Engine();
        cipher.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        byte[] macKey = new byte[KEY_BYTES];
        cipher.processBytes(new byte[KEY_BYTES], 0, KEY_BYTES, macKey, 0);

        byte[] tag = new byte[MAC_BYTES];
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(macKey));
        mac.update(cipherText, MAC_BYTES, length);
        mac.doFinal(tag, 0);
        Arrays.fill(macKey, (byte) 0);
        if (!Arrays.constantTimeAreEqual(MAC_BYTES, tag, 0, cipherText, 0)) {
            return false;
        }
        cipher.processBytes(cipherText, MAC_BYTES, length, message, 0);
        return true;
    }

    /** Secret box of the message in this instance's charset, returned as hex (lower case). */
    public String cryptoSecretBoxEasy(String message, byte[] nonce, Key key) throws SodiumException {
        byte[] plain = message.getBytes(charset);
        byte[] cipherText = new byte[plain.length + MAC_BYTES];
        if (!cryptoSecretBoxEasy(cipherText, plain, plain.length, nonce, key.getAsBytes())) {
            throw new SodiumException("Could not encrypt your message.");
        }
        return Hex.toHexString(cipherText);
    }

    // XSalsa20 keystream: bytes 0-31 key Poly1305, the rest encrypt the message; the tag goes first.
    private static void secretBox(byte[] out, int outOff, byte[] message, int length, byte[] nonce, byte[] key) {
        XSalsa20Engine cipher = new XSalsa20Engine();
        cipher.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        byte[] macKey = new byte[KEY_BYTES];
        cipher.processBytes(new byte[KEY_BYTES], 0, KEY_BYTES, macKey, 0);
        cipher.processBytes(message, 0, length, out, outOff + MAC_BYTES);

        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(macKey));
        mac.update(out, outOff + MAC_BYTES, length);
        mac.doFinal(out, outOff);
        Arrays.fill(macKey, (byte) 0);
    }

    // crypto_box_beforenm: HSalsa20 of the X25519 shared secret; null for a low-order public key.
    private static byte[] boxKey(byte[] publicKey, byte[] secretKey) {
        byte[] shared = new byte[KEY_BYTES];
        try {
            X25519Agreement agreement = new X25519Agreement();
            agreement.init(new X25519PrivateKeyParameters(secretKey, 0));
            agreement.calculateAgreement(new X25519PublicKeyParameters(publicKey, 0), shared, 0);
        } catch (IllegalStateException allZeroSecret) {
            return null;
        }
        byte[] key = hSalsa20(shared, new byte[16]);
        Arrays.fill(shared, (byte) 0);
        return key;
    }

    // HSalsa20: the Salsa20 rounds without the final feed-forward; output words 0, 5, 10, 15, 6-9.
    private static byte[] hSalsa20(byte[] key, byte[] input16) {
        int[] state = new int[16];
        state[0] = 0x61707865;
        state[5] = 0x3320646e;
        state[10] = 0x79622d32;
        state[15] = 0x6b206574;
        Pack.littleEndianToInt(key, 0, state, 1, 4);
        Pack.littleEndianToInt(input16, 0, state, 6, 4);
        Pack.littleEndianToInt(key, 16, state, 11, 4);
        int[] x = new int[16];
        Salsa20Engine.salsaCore(20, state, x); // returns rounds + input
        int[] words = {0, 5, 10, 15, 6, 7, 8, 9};
        byte[] out = new byte[KEY_BYTES];
        for (int i = 0; i < words.length; i++) {
            Pack.intToLittleEndian(x[words[i]] - state[words[i]], out, i * 4);
        }
        Arrays.fill(state, 0);
        Arrays.fill(x, 0);
        return out;
    }

    private static boolean sized(byte[] bytes, int size) {
        return bytes != null && bytes.length == size;
    }

    private static boolean lengthOk(byte[] bytes, long length) {
        return bytes != null && length >= 0 && length <= bytes.length;
    }
}
