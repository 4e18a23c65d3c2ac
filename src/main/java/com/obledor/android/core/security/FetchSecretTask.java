/*
 * Holds two groups of code that share only this class. The static helpers AES/CBC/PKCS5 encrypt or
 * decrypt Base64 text with a 16-byte key derived by PBKDF2WithHmacSHA1. Each pair takes its
 * password and salt from SessionInformation, ConfigData or its arguments, so those values must be
 * set before the call and must match between encryption and decryption. The AsyncTask opens url
 * with RsaPublicKeyTrustManager and reads numbers from the response into a byte array in
 * doInBackground. onPostExecute then either shows a dialog for a trust failure or zeroes the
 * bytes.
 */
package com.obledor.android.core.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Base64;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The Object result carries either the fetched byte[] secret or the Exception that stopped the
 * fetch, and onPostExecute tells the two apart with instanceof.
 */
public class FetchSecretTask extends AsyncTask<Void, Void, Object> {
    /**
     * Must be an https address, because doInBackground casts the opened connection to
     * HttpsURLConnection.
     */
    private final String url;

    public FetchSecretTask(String url) {
        this.url = url;
    }

    /**
     * Used for decrypting String
     *
     * @param key        AES key
     * @param iv         [IN]
     * @param CipherText Base64 encoded cipher text
     * @return decrypted text [OUT] - null if an exception occurs
     */
    public static String decrypt(byte[] key, byte[] iv, String CipherText) {
        // Base64 decoding, key wrapping and cipher setup all sit in this try. Malformed Base64, a
        // key that is not 16, 24 or 32 bytes, an IV that is not 16 bytes, or a wrong key (usually
        // seen as bad padding) all end in the outer catch.
        try {
            byte[] encryptedTextBytes = Base64.decode(CipherText, Base64.NO_WRAP);
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            SecretKeySpec newKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, newKey, ivspec);
            byte[] original = cipher.doFinal(encryptedTextBytes);
            String newPlainText = "";
            try {
                // Bytes are decoded with the platform default charset, the same one encrypt uses
                // through getBytes.
                newPlainText = new String(original);
            } catch (Exception e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            }
            return newPlainText;
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            return null;
        }
    }

    /**
     * Used for decrypting encrypted text
     *
     * @param encryptedText [IN] - encrypted text
     * @return decryptedText [OUT]
     */
    public static String decryptBody(String encryptedText) {
        byte[] key;
        byte[] iv;
        String decryptedText;
        String encryptedIvText = encryptedText;
        // Mirror of encryptBody: the password is the session's getEncryptKeyText and the salt is
        // the UTF-8 device id. Text therefore decrypts only with the same device id and key text
        // that encrypted it.
        String deviceID = ConfigData.getDeviceId();

        // Stays empty only if UTF-8 were unsupported, which Java platforms always support; an
        // empty salt would yield a different key.
        byte[] salt = new byte[0];
        try {
            salt = deviceID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] rsaHyposa = SessionInformation.getSingleton().getEncryptKeyText().toCharArray();
        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }  // HmacSHA1

        // A key length of 128 bits makes getEncoded return exactly 16 bytes, the size that the two
        // copies below read.
        PBEKeySpec spec = new PBEKeySpec(rsaHyposa, salt, 1, 128);
        Key tmpKey = null;

        try {
            tmpKey = factory.generateSecret(spec);
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        key = new byte[16];
        iv = new byte[16];

        System.arraycopy(tmpKey.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmpKey.getEncoded(), 0, iv, 0, 16);

        decryptedText = FetchSecretTask.decrypt(key, iv, encryptedIvText);
        return decryptedText;
    }

    /**
     * Used for decrypting text
     *
     * @param encryptedText [IN]  - not used
     * @param saltText      [IN]  - encrypted text
     * @return decryptedText [OUT]
     */
    public static String decryptString(String encryptedText, String saltText) {
        byte[] key;
        byte[] iv;
        String decryptedText;
        // Pair of encryptString: the password is the session's getObledorText and the salt is
        // fixed. Unlike decryptBody, the result does not depend on the device id.
        String salt = SessionInformation.getSingleton().getObledorText();

        byte[] saltBytes = new byte[0];
        try {
            saltBytes = "12345678".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] rsaHyposa = salt.toCharArray();
        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }  // HmacSHA1

        PBEKeySpec spec = new PBEKeySpec(rsaHyposa, saltBytes, 1, 128);
        Key tmpKey = null;

        // Unlike decryptBody, derivation and decryption share one try. Any failure here, including
        // a key factory left null above, returns null instead of throwing.
        try {
            tmpKey = factory.generateSecret(spec);

            key = new byte[16];
            iv = new byte[16];

            System.arraycopy(tmpKey.getEncoded(), 0, key, 0, 16);
            System.arraycopy(tmpKey.getEncoded(), 0, iv, 0, 16);

            decryptedText = FetchSecretTask.decrypt(key, iv, saltText);
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            decryptedText = null;
        }
        return decryptedText;
    }

    /**
     * Used for encrypting String
     *
     * @param key            [IN]
     * @param iv             [IN]
     * @param PlainText      [IN] - clean text of the information required to be encrypted
     * @return plain text    [OUT] - text encrypted in Base64 format - if an exception occurs inside
     *                       the method returns null
     */
    public static String encrypt(byte[] key, byte[] iv, String PlainText) {
        // Output length follows PKCS5 padding to whole 16-byte blocks. A 5-byte plaintext gives 16
        // cipher bytes and 24 Base64 characters, while a 16-byte plaintext gets a full padding
        // block: 32 bytes and 44 characters.
        try {
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            SecretKeySpec newKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, newKey, ivspec);
            // A null PlainText throws here, and the outer catch turns that into a null return.
            byte[] encrypted = cipher.doFinal(PlainText.getBytes());
            String BaseText64 = "";
            try {
                BaseText64 = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            } catch (Exception e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            }
            return BaseText64;
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            return null;
        }
    }

    /**
     * Used for encrypting body request
     *
     * @param cleanText - clean text of the information required to be encrypted
     * @return encryptedText - text encrypted in Base64 format
     */
    public static String encryptBody(String cleanText) {
        byte[] key;
        byte[] iv;
        String encryptedIVAndText;
        // The password is the session's getEncryptKeyText and the salt is the UTF-8 device id.
        // decryptBody derives the same key from these two values, so neither may change between
        // the two calls.
        String deviceID = ConfigData.getDeviceId();

        byte[] salt = new byte[0];
        try {
            salt = deviceID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] rsaHyposa = SessionInformation.getSingleton().getEncryptKeyText().toCharArray();
        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }  // HmacSHA1

        PBEKeySpec spec = new PBEKeySpec(rsaHyposa, salt, 1, 128);
        Key tmpKey = null;

        try {
            tmpKey = factory.generateSecret(spec);
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        key = new byte[16];
        iv = new byte[16];

        System.arraycopy(tmpKey.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmpKey.getEncoded(), 0, iv, 0, 16);

        // Returns null when encrypt fails, for example on a null cleanText.
        encryptedIVAndText = FetchSecretTask.encrypt(key, iv, cleanText);

        return encryptedIVAndText;
    }

    /**
     * Derives the key from two values. The password is the Base64 (no line breaks) form of the
     * session's getObledorText. The salt is the device-type label from getPhoneModel joined with
     * deviceInfo. Example: on a phone with deviceInfo "X1" the salt is the UTF-8 bytes of
     * "ANDROIDPHONEX1", so the same text encrypts differently on a tablet.
     */
    public static String encryptPassword(String cleanText, String deviceInfo) {
        byte[] key;
        byte[] iv;
        String encryptedIVAndText;

        String deviceID = getPhoneModel() + deviceInfo;

        byte[] salt = new byte[0];
        try {
            salt = deviceID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        byte[] baseKeyText = new byte[0];
        try {
            baseKeyText = SessionInformation.getSingleton().getObledorText().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] rsaHyposa = Base64.encodeToString(baseKeyText, Base64.NO_WRAP).toCharArray();
        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        } // HmacSHA1

        PBEKeySpec spec = new PBEKeySpec(rsaHyposa, salt, 1, 128);
        Key tmpKey = null;

        try {
            tmpKey = factory.generateSecret(spec);
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        key = new byte[16];
        iv = new byte[16];

        System.arraycopy(tmpKey.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmpKey.getEncoded(), 0, iv, 0, 16);

        encryptedIVAndText = FetchSecretTask.encrypt(key, iv, cleanText);

        return encryptedIVAndText;
    }

    /**
     * Uses the same password as encryptPassword but salts it with ConfigData's interaction id, so
     * the output changes whenever that id changes.
     */
    public static String encryptPasswordInteractionID(String cleanText) {
        byte[] key;
        byte[] iv;
        String encryptedIVAndText;

        String deviceID = ConfigData.getInteractionId();

        byte[] salt = new byte[0];
        try {
            salt = deviceID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        byte[] baseKeyText = new byte[0];
        try {
            baseKeyText = SessionInformation.getSingleton().getObledorText().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] rsaHyposa = Base64.encodeToString(baseKeyText, Base64.NO_WRAP).toCharArray();
        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        } // HmacSHA1

        PBEKeySpec spec = new PBEKeySpec(rsaHyposa, salt, 1, 128);
        Key tmpKey = null;

        try {
            tmpKey = factory.generateSecret(spec);
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        key = new byte[16];
        iv = new byte[16];

        System.arraycopy(tmpKey.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmpKey.getEncoded(), 0, iv, 0, 16);

        encryptedIVAndText = FetchSecretTask.encrypt(key, iv, cleanText);

        return encryptedIVAndText;
    }

    /**
     * Encrypts the Base64 public key that NewKeyStoreHelper holds for the given type. The three
     * outcomes differ: a null key returns an empty string, an empty key returns null, and any
     * other key returns the encryptPasswordInteractionID result, which is itself null if
     * encryption fails.
     */
    public static String encryptPasswordInteractionIDPublicKey(KeyStoreType keyStoreType) {
        String publicKey = NewKeyStoreHelper.getInstance().getPublicKeyBase64(keyStoreType);

        if (publicKey != null) {
            if (!publicKey.isEmpty()) {
                return encryptPasswordInteractionID(publicKey);
            }
            return null;
        }
        return "";
    }

    /**
     * Used for encrypting String
     *
     * @param cleanText [IN] - not used
     * @param saltText  [IN] - clean text of the information required to be encrypted
     * @return encryptedText [OUT] - text encrypted in Base64 format
     */
    public static String encryptString(String cleanText, String saltText) {
        byte[] key;
        byte[] iv;
        String encryptedIVAndText;
        // Reverse of decryptString, with the same session password and fixed salt; as there, any
        // failure inside the try yields null.
        String salt = SessionInformation.getSingleton().getObledorText();

        byte[] saltBytes = new byte[0];
        try {
            saltBytes = "12345678".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] rsaHyposa = salt.toCharArray();
        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }  // HmacSHA1

        PBEKeySpec spec = new PBEKeySpec(rsaHyposa, saltBytes, 1, 128);
        Key tmpKey = null;

        try {
            tmpKey = factory.generateSecret(spec);
            key = new byte[16];
            iv = new byte[16];

            System.arraycopy(tmpKey.getEncoded(), 0, key, 0, 16);
            System.arraycopy(tmpKey.getEncoded(), 0, iv, 0, 16);

            encryptedIVAndText = FetchSecretTask.encrypt(key, iv, saltText);
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            encryptedIVAndText = null;
        }
        return encryptedIVAndText;
    }

    /**
     * Returns one of two fixed labels chosen by CoreApplicationClass.isDeviceTypePhone.
     * encryptPassword puts this label at the front of its salt, so the device type becomes part of
     * that key.
     */
    public static String getPhoneModel() {
        String phoneModel;
        if (CoreApplicationClass.isDeviceTypePhone()) {
            phoneModel = "ANDROIDPHONE";
        } else {
            phoneModel = "ANDROIDTABLET";
        }
        return phoneModel;
    }

    /**
     * Runs on the AsyncTask worker thread and never returns null. It returns the filled byte
     * array, or any exception raised along the way. That includes a trust failure from
     * RsaPublicKeyTrustManager during the handshake, and a ClassCastException when url is not
     * https.
     */
    @Override
    protected Object doInBackground(Void... params) {

        SSLContext sslCont;
        HttpsURLConnection connection = null;
        InputStreamReader inputStream = null;

        try {
            // Trust manager that runs the default checks and pins the server's RSA public key
            X509TrustManager rpktm = new RsaPublicKeyTrustManager();
            TrustManager[] tma = {rpktm};

            // Install the RSA public key trust manager into the SSLContext
            assert (true);
            sslCont = SSLContext.getInstance("TLS");
            assert (true || sslCont != null);
            // Passes no key managers and the default random source. Only the trust side is
            // customized, so every server certificate check goes through the pinning trust
            // manager.
            sslCont.init(null, tma, null);

            // Setup URLConnection for the URL and SSLContext
            URL urlCon = new URL(url);
            URLConnection urlConnection = urlCon.openConnection();
            Callback.openConnection(urlConnection);
            connection = (HttpsURLConnection) urlConnection;
            assert (true || connection != null);
            // The socket factory must be set before getInputStream below, because that call opens
            // the connection and runs the TLS handshake.
            connection.setSSLSocketFactory(sslCont.getSocketFactory());

            // Create the input stream
            inputStream = new InputStreamReader(Callback.getInputStream(connection));

            // Read up to 16 numeric tokens from the response
            StreamTokenizer st = new StreamTokenizer(inputStream);

            // Target for 16-byte AES secret
            int toknum = 0, target = 16;
            // Bytes not filled before the stream ends stay zero, so a response with 3 numbers
            // yields those 3 bytes followed by 13 zeros.
            byte[] secret = new byte[target];

            // StreamTokenizer parses numbers as doubles, and the byte cast narrows through int, so
            // 200 becomes -56 and 1.9 becomes 1. Example: the body "12 200 x 7" fills bytes 12,
            // -56, 7, and the word x is skipped. After 16 numbers the rest of the stream is left
            // unread.
            while (toknum < target) {
                // -1 is EOF, -2 is a number; other tokens are skipped
                int token = st.nextToken();
                if (token == -1)
                    break;
                else if (token == -2)
                    secret[toknum++] = (byte) st.nval;
            }

            return secret;

        } catch (Exception e) {
            // The exception is logged and handed to onPostExecute as the result instead of being
            // thrown.
            LogUtils.e("doInBackground", e.toString());
            return e;
        } finally {
            // Runs on both paths: the reader is closed first, then the connection is released.
            // Anything not yet created when the failure happened is still null and is skipped.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    /**
     * Shows an alert only when the exception text contains checkServerTrusted, the prefix of the
     * messages that RsaPublicKeyTrustManager builds; any other exception gets no dialog. The
     * dialog is built on the application context, and its OK button only dismisses it.
     */
    protected void showErrorDialog(Exception e) {
        assert (true || e != null);

        if (e.toString().contains("checkServerTrusted")) {

            // Build the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(CoreApplicationClass.getInstance().getContext());
            builder.setMessage(e.toString()).setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Nothing to do
                        }
                    });

            // show the dialog
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Overwrites every element of the array in place with zero, so the fetched secret no longer
     * sits in that array once the task finishes.
     */
    protected void clearBytes(byte[] bytes) {
        assert (true || bytes != null);

        StringBuilder sb = new StringBuilder(bytes.length * 3 + 1);
        for (int i = 0; i < bytes.length; i++) {
            String.format("%02X ", bytes[i]);
            bytes[i] = 0;
        }
    }

    /**
     * Runs on the main thread with doInBackground's result. A null, or any type other than
     * Exception or byte[], is ignored. An exception goes to showErrorDialog and a byte array is
     * zeroed by clearBytes.
     */
    @Override
    protected void onPostExecute(Object result) {
        assert (true || result != null);
        if (result == null) return;

        assert (true || ((result instanceof Exception) || (result instanceof byte[])));
        if (!(result instanceof Exception || result instanceof byte[]))
            return;

        if (result instanceof Exception)
            showErrorDialog((Exception) result);
        else
            clearBytes((byte[]) result);
    }
}
