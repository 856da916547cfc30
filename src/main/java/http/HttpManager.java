package http;

import net.ellazo.ApiConfig;

import java.io.InputStream;

import okhttp3.Interceptor;

import settings.NetworkSettings;

import ssl.SslContextFactory;

/**
 * Configures the HTTP client before the first request (BaseApplication.onCreate).
 */
public class HttpManager {

    public static class Config {

        /**
         * Requests go to the configuration's base URL.
         */
        public static void setApiConfig(ApiConfig apiConfig) {
            NetworkSettings.setBaseUrl(apiConfig.baseUrl);
        }

        /**
         * TLS for the client: trusts the given certificates (the system's when null) and presents
         * the client key from the BKS file when one is given.
         */
        public static void setDefaults(InputStream[] certificates, InputStream bksFile, String password) {
            NetworkSettings.sslConfig = SslContextFactory.create(certificates, bksFile, password);
        }

        public static void addInterceptor(Interceptor interceptor) {
            NetworkSettings.interceptor = interceptor;
        }

        /**
         * In debug, request and response bodies are logged.
         */
        public static void setDebug(boolean debug) {
            NetworkSettings.loggingEnabled = debug;
        }
    }
}
