package settings;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;

import ssl.SslContextFactory;

/**
 * The settings the HTTP client is built from (see http.HttpManager.Config). The base URL comes
 * from the system property "hn.baseUrl" unless the configuration set one; by default it is the
 * stand-in server on this machine.
 */
public class NetworkSettings {

    public static final String BASE_URL_PROPERTY = "hn.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    public static String baseUrl;
    public static Interceptor interceptor;
    public static HostnameVerifier hostnameVerifier;
    public static SslContextFactory.SslConfig sslConfig;
    public static boolean loggingEnabled;

    /**
     * Always ends with "/", as the service paths are relative to it.
     */
    public static String getBaseUrl() {
        String url = baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static Interceptor getInterceptor() {
        return interceptor;
    }

    public static HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public static SslContextFactory.SslConfig getSslConfig() {
        return sslConfig;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
