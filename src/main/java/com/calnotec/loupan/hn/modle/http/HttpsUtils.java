/*
 * Builds the TLS socket factory and trust manager for the HTTP clients, and keeps the last result
 * in a static field. getSslSocketFactory takes its trust from either the given certificates or the
 * platform default, optionally adds a client key from a BKS store, and stores what it builds.
 * handleSSLHandshake reuses that stored factory as the HttpsURLConnection default, building a
 * default one first when none exists yet.
 */
package com.calnotec.loupan.hn.modle.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL set-up for the http clients. With no certificates the system trust store is used; given
 * certificates are trusted instead, and a BKS file with its password supplies the client key.
 */
public class HttpsUtils {

    /**
     * Last params built by getSslSocketFactory, shared by every caller; null until the first call,
     * which handleSSLHandshake checks for.
     */
    private static SSLParams sslParams;

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trust store;
            // otherwise only the given certificates are trusted.
            trustManagerFactory.init(certificates == null ? null : trustStoreOf(certificates));
            KeyManager[] keyManagers = null;
            if (bksFile != null) {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                // The password must be non-null whenever bksFile is given, since the same password
                // both loads the store and unlocks its keys.
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(clientKeyStore, password.toCharArray());
                keyManagers = keyManagerFactory.getKeyManagers();
            }
            SSLParams params = new SSLParams();
            // The first trust manager is taken as the X.509 one; the same array is handed to the
            // context below, so both share one trust decision.
            params.trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the context use its default source of randomness.
            sslContext.init(keyManagers, trustManagerFactory.getTrustManagers(), null);
            params.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams = params;
            return params;
        } catch (GeneralSecurityException | IOException e) {
            // Checked security and IO failures become an unchecked IllegalStateException wrapping
            // the cause, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads each stream as an X.509 certificate into a fresh, empty key store of the platform's
     * default type.
     */
    private static KeyStore trustStoreOf(InputStream[] certificates) throws GeneralSecurityException, IOException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null);
        for (int i = 0; i < certificates.length; i++) {
            Certificate certificate = certificateFactory.generateCertificate(certificates[i]);
            // Aliases are the index ("0", "1", ...), so every certificate gets its own entry; each
            // stream is closed right after it is read.
            keyStore.setCertificateEntry(Integer.toString(i), certificate);
            certificates[i].close();
        }
        return keyStore;
    }

    /**
     * Lets HttpsURLConnection hand-shake with the same trust as the http clients.
     */
    public static void handleSSLHandshake() {
        // With nothing built yet, this falls back to system trust and no client key.
        if (sslParams == null) {
            getSslSocketFactory(null, null, null);
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sslParams.sSLSocketFactory);
    }
}
