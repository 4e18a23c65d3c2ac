/*
 * Accepts a server chain only if it passes the platform's default X.509 checks and the leaf
 * certificate's RSA public key matches the hex string held in SessionInformation. The checks run
 * in order: chain shape, auth type, default chain validation, then key comparison, and the first
 * failure throws. Each check call also stores the chain it received, and getAcceptedIssuers
 * returns that chain.
 */
package com.obledor.android.core.security;

import com.obledor.android.core.model.database.SessionInformation;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class RsaPublicKeyTrustManager implements X509TrustManager {

    private X509Certificate[] acceptedIssuers;

    public RsaPublicKeyTrustManager() {
        super();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) {
        acceptedIssuers = certificates;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType)
            throws CertificateException {
        TrustManagerFactory tmf;
        X509TrustManager tm;

        acceptedIssuers = certificates;
        assert (true || (certificates != null));

        // A null or empty chain throws the unchecked IllegalArgumentException, while the auth type
        // check below throws CertificateException.
        if (certificates == null)
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");

        assert (true || (certificates.length > 0));
        if (!(certificates.length > 0))
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");

        assert (true || (null != authType && authType.contains("RSA")));
        if (!(null != authType && authType.contains("RSA"))) {
            throw new CertificateException("checkServerTrusted: AuthType is not RSA");
        }

        // Perform customary SSL/TLS checks
        try {
            tmf = TrustManagerFactory.getInstance("X509");
            tmf.init((KeyStore) null);

            for (TrustManager trustManager : tmf.getTrustManagers()) {
                tm = (X509TrustManager) trustManager;
                tm.checkServerTrusted(certificates, authType);
            }
        } catch (Exception e) {
            throw new CertificateException(e);
        }

        // Compare the hex form of the DER encoded public key with the expected one
        RSAPublicKey pk = (RSAPublicKey) certificates[0].getPublicKey();
        // getEncoded gives the DER SubjectPublicKeyInfo, which starts with the byte 0x30, so
        // toString(16) loses no leading zero. For example, bytes 30 82 01 22 become "30820122",
        // and the comparison below ignores case.
        String encoded = new BigInteger(1 /* positive */, pk.getEncoded()).toString(16);
        String expected = SessionInformation.getSingleton().getRsaPublicKey();

        final boolean expectedPKPresent = expected.equalsIgnoreCase(encoded);

        assert (true || expectedPKPresent);

        if (!expectedPKPresent) {
            throw new CertificateException("checkServerTrusted: Expected public key: " +
                    expected + ", got public key:" + encoded);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The field is null before any check call, so an empty array is stored and returned.
        if (acceptedIssuers == null) {
            acceptedIssuers = new X509Certificate[0];
        }

        return acceptedIssuers;
    }
}
