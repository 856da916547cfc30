/*
 * Builds, once, the OkHttp client builder that ApiClient uses. It applies the interceptor,
 * logging, hostname check and TLS settings read from NetworkSettings at that first call, plus
 * 30-second timeouts, a pool of up to 10 idle connections kept 30 seconds, and retry on connection
 * failure. Later calls return the same builder object, so settings changed afterwards are not
 * applied.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import settings.NetworkSettings;
import ssl.SslContextFactory;

public class HttpClientFactory {
    public static OkHttpClient.Builder clientBuilder;

    public static OkHttpClient.Builder createClientBuilder() {
        if (clientBuilder == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Add interceptors
            if (NetworkSettings.getInterceptor() != null) {
                builder.addInterceptor(NetworkSettings.getInterceptor());
            }

            // Add logging
            if (NetworkSettings.isLoggingEnabled()) {
                // As a network interceptor at BODY level, it logs the headers and bodies of each
                // request actually sent, including redirects and retries.
                builder.addNetworkInterceptor(
                        new HttpLoggingInterceptor()
                                .setLevel(HttpLoggingInterceptor.Level.BODY)
                );
            }

            // Set hostname verifier
            if (NetworkSettings.getHostnameVerifier() != null) {
                builder.hostnameVerifier(NetworkSettings.getHostnameVerifier());
            }

            // Set SSL config
            if (NetworkSettings.getSslConfig() != null) {
                SslContextFactory.SslConfig sslConfig = NetworkSettings.getSslConfig();
                builder.sslSocketFactory(
                        sslConfig.sslSocketFactory,
                        sslConfig.trustManager
                );
                // Replaces the verifier set above; verifyHostname still prefers the configured
                // verifier and otherwise uses OkHttp's default.
                builder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
            }


            // Timeout configuration
            builder.connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);

            // Connection Pool
            builder.connectionPool(new ConnectionPool(
                    10,           // Max idle connections
                    30, TimeUnit.SECONDS
            ));

            // Retry configuration
            builder.retryOnConnectionFailure(true);

            // The returned builder is shared and mutable, so any caller that changes it changes
            // what later build calls produce.
            clientBuilder = builder;
        }

        return clientBuilder;
    }

    // Checks the host name with the configured verifier, else OkHttp's standard one
    public static boolean verifyHostname(String hostname, SSLSession session) {
        HostnameVerifier verifier = NetworkSettings.getHostnameVerifier();
        return (verifier != null ? verifier : OkHostnameVerifier.INSTANCE).verify(hostname, session);
    }
}
