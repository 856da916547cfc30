/*
 * Checks HttpClientFactory.verifyHostname against a session whose every method throws
 * SSLPeerUnverifiedException. With no verifier in NetworkSettings it refuses. With one set, the
 * answer follows that verifier for each hostname.
 */
package app.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.junit.After;
import org.junit.Test;

import settings.NetworkSettings;

public class HttpClientFactoryTest {

    /**
     * The verifier is a static field, so it is cleared after each test to keep it from reaching
     * later tests.
     */
    @After
    public void resetVerifier() {
        NetworkSettings.hostnameVerifier = null;
    }

    @Test
    public void verifyHostnameRejectsUnverifiedPeerAndUsesConfiguredVerifier() {
        SSLSession session = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) -> {
                    throw new SSLPeerUnverifiedException("not verified");
                });
        assertFalse(HttpClientFactory.verifyHostname("example.org", session));

        NetworkSettings.hostnameVerifier = (hostname, s) -> hostname.equals("example.org");
        assertTrue(HttpClientFactory.verifyHostname("example.org", session));
        assertFalse(HttpClientFactory.verifyHostname("other.org", session));
    }
}
