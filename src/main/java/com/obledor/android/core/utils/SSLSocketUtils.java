/*
 * Builds TLS trust material from the .cer files in the app's root assets folder.
 * listCertificateAssets picks the files. buildCertificatePinner then turns each certificate's
 * subject alternative names and public-key hash into OkHttp pins, while getSSLSocket loads the
 * same files into a key store and returns a socket factory whose trust comes from them alone.
 * getUnsafeSocket wraps the platform's default trust manager and falls back to the bundled one
 * from getSSLSocket when the platform rejects a server chain. SSLImageDownloader applies a chosen
 * socket factory to HTTPS image requests. Failures are logged and yield empty lists, empty pinners
 * or null results instead of exceptions.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.SessionInformation;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;

public class SSLSocketUtils {

    /**
     * Scans only the top-level asset directory and matches by the .cer suffix. While the session's
     * user certificate pinning flag is on, files whose names start with the skipped prefix are
     * left out. Returns an empty list if listing fails.
     */
    private static List<String> listCertificateAssets(Context context) {
        List<String> certificates = new ArrayList<>();
        AssetManager am = context.getAssets();
        try {
            for (String filePath : am.list("")) {
                if (SessionInformation.getSingleton().isUserCertificatePinning() && filePath.startsWith("Fiddler")) {
                    continue;
                }
                if (filePath.endsWith(".cer")) {
                    certificates.add(filePath);
                }
            }
        } catch (IOException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return certificates;
    }

    /**
     * Produces one entry per subject alternative name, all sharing a single pin. The stream is
     * closed in every case, and any parse failure gives an empty list.
     */
    private static List<CertificateInfo> parseCertificates(InputStream inputStream){
        String pin;
        List<CertificateInfo> certificateInfos = new ArrayList<>();
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(inputStream);
            // Hashes the DER-encoded public key (SubjectPublicKeyInfo), which is the input behind
            // OkHttp's sha256/ plus Base64 pin format.
            byte[] publicKeyDigest = cert.getPublicKey().getEncoded();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte [] publicKeyHash = digest.digest(publicKeyDigest);
            byte[] publicKeyHashBase64 = Base64.encode(publicKeyHash, Base64.DEFAULT);

            pin = "sha256/" + new String(publicKeyHashBase64);
            Collection<List<?>> sanList = cert.getSubjectAlternativeNames();
            if (sanList != null) {
                // Each SAN entry is a list of a type code followed by a value, so index 1 holds
                // the name used as the pin pattern. Entries with fewer than two items are skipped.
                for (List<?> san : sanList) {
                    if (san.size() > 1) {
                        String pattern = (String) san.get(1);

                        certificateInfos.add(new CertificateInfo(pattern, pin));
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
                }
            }
        }
        return certificateInfos;
    }

    /**
     * With no matching assets or no parsable names the builder stays empty, and the resulting
     * pinner pins no host.
     */
    public static CertificatePinner buildCertificatePinner(Context context){
        List<String> certificates = listCertificateAssets(context);
        CertificatePinner.Builder builder = new CertificatePinner.Builder();

        for (String certificate : certificates) {
            // Starts empty so that an asset that fails to open contributes no pins, and the loop
            // moves on to the next file.
            List<CertificateInfo> certificateInfos = new ArrayList<>();
            try {
                certificateInfos = parseCertificates(context.getAssets().open(certificate));
            } catch (IOException e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            }

            for (CertificateInfo info : certificateInfos) {
                builder.add(info.pattern, info.pin);
                }
            }

        return builder.build();
    }

    /**
     * Returns null if any certificate fails to load or the SSL setup throws, so callers must check
     * the result.
     */
    public static SSLSocketInfo getSSLSocket(Context context) {
        SSLSocketInfo sslSocketInfo = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore;
            List<String> certificates = listCertificateAssets(context);
            String keyStoreType = KeyStore.getDefaultType();
            keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream and null password creates an empty store, which is
            // required before entries can be added.
            keyStore.load(null, null);
            for (String certificate : certificates) {
                try (InputStream ca = context.getResources().getAssets().open(certificate)) {
                    Certificate cert = cf.generateCertificate(ca);
                    // Each certificate is stored under its asset file name, so the trust manager
                    // built below validates chains against these certificates only.
                    keyStore.setCertificateEntry(certificate, cert);
                }
            }

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, tmf.getTrustManagers(), null);
            // The first trust manager from the factory is paired with the socket factory, so
            // callers can hand both to an HTTP client.
            sslSocketInfo = new SSLSocketInfo(sslContext.getSocketFactory(), (X509TrustManager) tmf.getTrustManagers()[0]);

        } catch (CertificateException | NoSuchAlgorithmException |
                KeyStoreException | KeyManagementException | IOException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return sslSocketInfo;
    }

    /**
     * Returns null if the platform trust manager or SSL context cannot be created. A null from
     * getSSLSocket only removes the fallback.
     */
    public static SSLSocketInfo getUnsafeSocket() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the system's default trusted certificates.
            tmf.init((KeyStore) null);
            final X509TrustManager platformTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            // Reads the bundled certificates through the application-wide context, so the
            // application instance must already exist.
            SSLSocketInfo bundledSocketInfo = getSSLSocket(CoreApplicationClass.getInstance().getContext());
            final X509TrustManager bundledTrustManager = bundledSocketInfo != null ? bundledSocketInfo.trustManager : null;

            final TrustManager[] trustManagers = new TrustManager[] {
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(final java.security.cert.X509Certificate[] chain, final String authType) throws CertificateException {
                            platformTrustManager.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(final java.security.cert.X509Certificate[] chain, final String authType) throws CertificateException {
                            // Platform validation runs first. Only when it throws is the chain
                            // checked against the bundled certificates, and an exception from that
                            // second check propagates and rejects the connection. Example: a
                            // server signed by a bundled private CA fails the platform check, then
                            // passes the bundled one.
                            try {
                                platformTrustManager.checkServerTrusted(chain, authType);
                            } catch (CertificateException e) {
                                if (bundledTrustManager == null) {
                                    throw e;
                                }
                                bundledTrustManager.checkServerTrusted(chain, authType);
                            }
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            // Only the platform issuers are advertised, even though bundled ones
                            // are also accepted for servers.
                            return platformTrustManager.getAcceptedIssuers();
                        }
                    }
            };

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // Returns the same trust manager instance the SSL context uses, so a client given both
            // applies the identical fallback rule.
            return new SSLSocketInfo(sslSocketFactory, (X509TrustManager) trustManagers[0]);
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return null;
    }

    /**
     * Pairs a socket factory with the trust manager it was built from.
     */
    public static class SSLSocketInfo {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;

        public SSLSocketInfo(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            this.socketFactory = socketFactory;
            this.trustManager = trustManager;
        }
    }

    /**
     * One pin rule: the host pattern taken from a certificate name, and its sha256/ public-key
     * pin.
     */
    public static class CertificateInfo {
        public String pattern;
        public String pin;

        public CertificateInfo(String pattern, String pin) {
            this.pattern = pattern;
            this.pin = pin;
        }
    }

    /**
     * Image loader downloader that swaps in the given socket factory for HTTPS connections.
     */
    public static class SSLImageDownloader extends BaseImageDownloader {

        SSLSocketFactory sslSocketFactory;

        public SSLImageDownloader(Context context, SSLSocketFactory sslSocketFactory) {

            super(context);
            this.sslSocketFactory = sslSocketFactory;
        }

        @Override
        protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
            boolean isHttps = url.startsWith("https://");
            HttpURLConnection connection = super.createConnection(url, extra);
            if (isHttps) {
                HttpsURLConnection conn = (HttpsURLConnection) connection;
                conn.setSSLSocketFactory(sslSocketFactory);

                connection = conn;

            }
            return connection;
        }
    }
}
