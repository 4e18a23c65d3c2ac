// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// server's half of the encodings the app's wire protocol uses, so the server can check what the
// app sends.
//   - Password fields: AES-128/CBC/PKCS5 of the text, Base64 (no wrap); key and IV are both
//     PBKDF2-HMAC-SHA1(Base64(key text), salt, 1 round, 128 bits). The salt is the device kind
//     ("ANDROIDPHONE"/"ANDROIDTABLET") plus the user name for the login password, and the session
//     id for values bound to the session.
//   - Device keys and tokens use libsodium's layouts: crypto_box_seal (ephemeral pk || box with
//     nonce BLAKE2b-192(epk || pk)) and crypto_box_easy (nonce(24) || MAC(16) || XSalsa20 text,
//     key HSalsa20(X25519(sk, pk), 0)). Done with Bouncy Castle, which the project already uses.
package stubbank;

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

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class WireCrypto {

    private WireCrypto() {
    }

    /** Plain text of a password field, or null when it does not decrypt with this salt. */
    static String decryptField(String keyText, String salt, String base64) {
        if (base64 == null || salt == null) {
            return null;
        }
        try {
            byte[] keyIv = deriveKey(keyText, salt);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyIv, "AES"), new IvParameterSpec(keyIv));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception wrongKeyOrText) {
            return null;
        }
    }

    /** The same encoding the other way (the tests use it to build requests as the app does). */
    static String encryptField(String keyText, String salt, String plain) {
        try {
            byte[] keyIv = deriveKey(keyText, salt);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyIv, "AES"), new IvParameterSpec(keyIv));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] deriveKey(String keyText, String salt) throws Exception {
        char[] password = Base64.getEncoder().encodeToString(keyText.getBytes(StandardCharsets.UTF_8)).toCharArray();
        PBEKeySpec spec = new PBEKeySpec(password, salt.getBytes(StandardCharsets.UTF_8), 1, 128);
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
    }

    /** X25519 public key of a 32-byte secret key. */
    static byte[] publicKeyOf(byte[] secretKey) {
        return new X25519PrivateKeyParameters(secretKey, 0).generatePublicKey().getEncoded();
    }

    /** crypto_box_seal_open: the message, or null when it was not sealed to this key pair. */
    static byte[] sealOpen(byte[] sealed, byte[] publicKey, byte[] secretKey) {
        if (sealed == null || sealed.length < 48) {
            return null;
        }
        byte[] ephemeral = Arrays.copyOfRange(sealed, 0, 32);
        Blake2bDigest blake2b = new Blake2bDigest(24 * 8);
        blake2b.update(ephemeral, 0, 32);
        blake2b.update(publicKey, 0, 32);
        byte[] nonce = new byte[24];
        blake2b.doFinal(nonce, 0);
        return open(Arrays.copyOfRange(sealed, 32, sealed.length), nonce, ephemeral, secretKey);
    }

    /** crypto_box_seal, for the tests. */
    static byte[] seal(byte[] message, byte[] recipientPublicKey) {
        byte[] ephemeralSecret = new byte[32];
        new java.security.SecureRandom().nextBytes(ephemeralSecret);
        byte[] ephemeral = publicKeyOf(ephemeralSecret);
        Blake2bDigest blake2b = new Blake2bDigest(24 * 8);
        blake2b.update(ephemeral, 0, 32);
        blake2b.update(recipientPublicKey, 0, 32);
        byte[] nonce = new byte[24];
        blake2b.doFinal(nonce, 0);
        return Arrays.concatenate(ephemeral, box(message, nonce, recipientPublicKey, ephemeralSecret));
    }

    /** crypto_box_open_easy of nonce(24) || box: the message, or null when the tag fails. */
    static byte[] openWithNonce(byte[] nonceAndBox, byte[] senderPublicKey, byte[] secretKey) {
        if (nonceAndBox == null || nonceAndBox.length < 24 + 16) {
            return null;
        }
        return open(Arrays.copyOfRange(nonceAndBox, 24, nonceAndBox.length),
                Arrays.copyOfRange(nonceAndBox, 0, 24), senderPublicKey, secretKey);
    }

    /** crypto_box_easy: MAC(16) || cipher text. */
    static byte[] box(byte[] message, byte[] nonce, byte[] publicKey, byte[] secretKey) {
        byte[] key = boxKey(publicKey, secretKey);
        XSalsa20Engine cipher = new XSalsa20Engine();
        cipher.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        byte[] macKey = new byte[32];
        cipher.processBytes(new byte[32], 0, 32, macKey, 0);
        byte[] out = new byte[16 + message.length];
        cipher.processBytes(message, 0, message.length, out, 16);
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(macKey));
        mac.update(out, 16, message.length);
        mac.doFinal(out, 0);
        return out;
    }

    private static byte[] open(byte[] boxed, byte[] nonce, byte[] publicKey, byte[] secretKey) {
        if (boxed.length < 16) {
            return null;
        }
        byte[] key = boxKey(publicKey, secretKey);
        if (key == null) {
            return null;
        }
        XSalsa20Engine cipher = new XSalsa20Engine();
        cipher.init(false, new ParametersWithIV(new KeyParameter(key), nonce));
        byte[] macKey = new byte[32];
        cipher.processBytes(new byte[32], 0, 32, macKey, 0);
        byte[] tag = new byte[16];
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(macKey));
        mac.update(boxed, 16, boxed.length - 16);
        mac.doFinal(tag, 0);
        if (!Arrays.constantTimeAreEqual(tag, Arrays.copyOfRange(boxed, 0, 16))) {
            return null;
        }
        byte[] message = new byte[boxed.length - 16];
        cipher.processBytes(boxed, 16, message.length, message, 0);
        return message;
    }

    // crypto_box_beforenm: HSalsa20 of the X25519 shared secret with a zero input.
    private static byte[] boxKey(byte[] publicKey, byte[] secretKey) {
        if (publicKey == null || publicKey.length != 32 || secretKey == null || secretKey.length != 32) {
            return null;
        }
        byte[] shared = new byte[32];
        try {
            X25519Agreement agreement = new X25519Agreement();
            agreement.init(new X25519PrivateKeyParameters(secretKey, 0));
            agreement.calculateAgreement(new X25519PublicKeyParameters(publicKey, 0), shared, 0);
        } catch (IllegalStateException lowOrderKey) {
            return null;
        }
        int[] state = new int[16];
        state[0] = 0x61707865;
        state[5] = 0x3320646e;
        state[10] = 0x79622d32;
        state[15] = 0x6b206574;
        Pack.littleEndianToInt(shared, 0, state, 1, 4);
        Pack.littleEndianToInt(shared, 16, state, 11, 4);
        // words 6..9 hold the 16-byte input, here all zero
        int[] x = new int[16];
        Salsa20Engine.salsaCore(20, state, x);
        byte[] key = new byte[32];
        int[] words = {0, 5, 10, 15, 6, 7, 8, 9};
        for (int i = 0; i < words.length; i++) {
            Pack.intToLittleEndian(x[words[i]] - state[words[i]], key, i * 4);
        }
        return key;
    }
}
