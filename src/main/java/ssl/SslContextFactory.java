/*
 * Builds a TLS SSLContext from two parts: an X509 trust manager made from the given certificate
 * streams or, when none are given, from the system defaults, and key managers read from a BKS key
 * store when both the file and its password are given. create runs trustManager and then
 * keyManagers, initialises the context with them and a new SecureRandom, and returns the socket
 * factory together with the trust manager it was built with. Any exception on that path leaves
 * create as an IllegalStateException that carries the cause.
 */
package ssl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS socket factory for the HTTP clients: trusts the given certificates, or the
 * system's when none are given, and presents the client key from a BKS file when one is given.
 */
public class SslContextFactory {

    /**
     * Pairs the socket factory with the trust manager inside it, so a caller that needs both gets
     * matching ones.
     */
    public static class SslConfig {
        public final SSLSocketFactory sslSocketFactory;
        public final X509TrustManager trustManager;

        public SslConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
        }
    }

    public static SslConfig create(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = trustManager(certificates);
            KeyManager[] keyManagers = keyManagers(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // When keyManagers returns null, init falls back to its own default key managers.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, new SecureRandom());
            return new SslConfig(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            throw new IllegalStateException("TLS setup failed", e);
        }
    }

    public static X509TrustManager trustManager(InputStream[] certificates) throws Exception {
        KeyStore keyStore = null;
        if (certificates != null && certificates.length > 0) {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null input creates an empty in-memory store, which must happen before
            // any entry can be set.
            keyStore.load(null, null);
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = certificateFactory.generateCertificate(certificate);
                // Aliases are the array positions "0", "1" and so on, and each stream is read once
                // and closed right after.
                keyStore.setCertificateEntry(Integer.toString(index++), cert);
                certificate.close();
            }
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store makes the factory use the system's trusted certificates.
        factory.init(keyStore);
        // Only the first X509TrustManager the factory offers is returned, and any others are
        // skipped.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager: " + Arrays.toString(factory.getTrustManagers()));
    }

    public static KeyManager[] keyManagers(InputStream bksFile, String password) throws Exception {
        // Both values are needed, so with either one null no key store is read.
        if (bksFile == null || password == null) return null;
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same password opens the store and recovers its keys.
        factory.init(clientKeyStore, password.toCharArray());
        return factory.getKeyManagers();
    }
}
