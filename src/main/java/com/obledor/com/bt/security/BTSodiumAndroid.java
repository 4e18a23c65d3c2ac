package com.obledor.com.bt.security;

import androidx.annotation.NonNull;

import com.goterl.lazycode.lazysodium.LazySodiumAndroid;
import com.goterl.lazycode.lazysodium.SodiumAndroid;
import com.goterl.lazycode.lazysodium.exceptions.SodiumException;
import com.goterl.lazycode.lazysodium.utils.Key;

import java.nio.charset.Charset;

/**
 * Crypto Secret Box is used for securing data using symmetrical cryptography. This mainly has two functions.
 * - cryptoSecretBoxEasy: For encrypting data
 * - cryptoSecretBoxOpenEasy: For decrypting data
 */
public class BTSodiumAndroid extends LazySodiumAndroid {


    public BTSodiumAndroid(@NonNull SodiumAndroid sodium) {
        super(sodium);
    }

    /**
     * Creates an instance using a provided instance of Sodium, and the provided charset
     * as the default charset.
     *
     * @param sodium         {@link SodiumAndroid} instance to use.
     * @param defaultCharset - The default charset to be used for calculations in this work unit.
     */
    public BTSodiumAndroid(@NonNull SodiumAndroid sodium, @NonNull Charset defaultCharset) {
        super(sodium, defaultCharset);
    }

    @Override
    public @NonNull
    String cryptoSecretBoxEasy(@NonNull String message, byte[] nonce, @NonNull Key secretKey) throws SodiumException {
        // Delegates unchanged to LazySodium's string-based secret box.
        return super.cryptoSecretBoxEasy(message, nonce, secretKey);
    }

    /**
     * Encrypts the given message with the secret box.
     * To decrypt the message use {@link BTSodiumAndroid#btCryptoSecretBoxOpenEasy(byte[], byte[], Key)}
     *
     * @param msg       - Message to encrypt.
     * @param nonce     - A random nonce of size NONCE_BYTES
     * @param secretKey - A secret key of size KEY_BYTES
     * @return The raw ciphertext, 16 bytes longer than the message
     * @throws SodiumException - If the ciphertext could not be generated
     */
    public byte[] btCryptoSecretBoxEasy(@NonNull byte[] msg, byte[] nonce, @NonNull Key secretKey) throws SodiumException {
        // The raw key bytes are passed straight to the native call. Key and nonce sizes are not
        // checked here.
        byte[] k = secretKey.getAsBytes();

        // 16 bytes of authentication tag
        byte[] cypherText = new byte[msg.length + 16];

        // The native call returns false on failure, so the result is checked before the buffer is
        // returned. Example: a 10-byte message gives a 26-byte ciphertext.
        boolean cryptoSecretBoxEasy = cryptoSecretBoxEasy(cypherText, msg, msg.length, nonce, k);
        if (!cryptoSecretBoxEasy) {
            throw new SodiumException("Could not encrypt message.");
        }

        return cypherText;
    }

    /**
     * Decrypts the given ciphertext. The cipher text will be the one generated in
     * {@link BTSodiumAndroid#btCryptoSecretBoxEasy(byte[], byte[], Key)}
     *
     * @param cipherText - Ciphertext to decrypt
     * @param nonce      - A random nonce of size NONCE_BYTES
     * @param secretKey  - A secret key of size KEY_BYTES
     * @return The decrypted message bytes.
     * @throws SodiumException - If the ciphertext could not be decrypted
     */
    public byte[] btCryptoSecretBoxOpenEasy(byte[] cipherText,
                                            byte[] nonce,
                                            @NonNull Key secretKey) throws SodiumException {
        byte[] key = secretKey.getAsBytes();


        // The tag is removed from the length: a 26-byte ciphertext gives a 10-byte message. A
        // ciphertext under 16 bytes makes this negative, and the array allocation throws
        // NegativeArraySizeException.
        int outputLength = cipherText.length - 16;
        byte[] output = new byte[outputLength];

        boolean isSuccess = cryptoSecretBoxOpenEasy(
                output,
                cipherText,
                cipherText.length,
                nonce,
                key
        );

        // Fails when the authentication tag does not verify, for example with a wrong key or nonce
        // or altered ciphertext.
        if (!isSuccess) {
            throw new SodiumException("Could not decrypt message.");
        }


        return output;
    }


}
