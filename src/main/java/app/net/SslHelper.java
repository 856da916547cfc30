/*
 * Builds TLS pieces for network clients. It takes the platform's default X509 trust manager and
 * wraps it in an SSLSocketFactory. It also offers a hostname verifier that defers to the
 * HttpsURLConnection default. createSslConfig runs the first two steps in order and returns both
 * results in one SslConfig.
 */
package app.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** SSL 辅助. */
public class SslHelper {

    /**
     * 新建 SocketFactory.
     *
     * @param trustManager 信任管理器
     * @return SocketFactory
     */
    public static SSLSocketFactory createSocketFactory(X509TrustManager trustManager) {
        // Stays null if getting or initialising the SSLContext throws; the exception is only
        // printed, so callers can receive a null factory.
        SSLSocketFactory result = null;
        TrustManager[] trustManagers = { trustManager };
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // No key managers are passed, so the context offers no client certificate; trust
            // decisions come only from the supplied manager.
            sslContext.init(null, trustManagers, new SecureRandom());
            result = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 新建系统默认的信任管理器.
     *
     * @return 信任管理器
     */
    public static X509TrustManager createTrustAllManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted CA store; the
            // loop returns the first X509TrustManager it yields.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory returned no X509TrustManager at all.
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * 新建主机名验证.
     * @return 验证
     */
    public static HostnameVerifier createAllowAllVerifier() {
        // Each call returns a new lambda that forwards both arguments to allowAnyHost.
        return (hostName, sslSession) -> allowAnyHost(hostName, sslSession);
    }

    /**
     * 新建 SSL 配置.
     * @return SSL 配置
     */
    public static SslConfig createSslConfig() {
        SslConfig config = new SslConfig();
        // The trust manager is built first because the socket factory is created around it; the
        // same instance is kept in both fields so they agree.
        config.trustManager = SslHelper.createTrustAllManager();
        config.socketFactory = SslHelper.createSocketFactory(config.trustManager);
        return config;
    }

    /**
     * 按系统默认规则验证主机名.
     * @return 主机名是否匹配
     */
    public static boolean allowAnyHost(String hostName, SSLSession sslSession) {
        // The result is whatever the process-wide default HttpsURLConnection verifier decides for
        // this host and session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
    }
}
