/*
 * An OkHttp resolver that falls back to a list of alternate hosts when a name does not resolve. A
 * process-wide map remembers, for each requested host, the fallback host that last worked, so
 * later lookups go straight to it. The entry is dropped once that host stops resolving. Each
 * instance records in resolvedHost which name answered its latest lookup.
 */
package net.zalrorix;

import android.net.Uri;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

public class FallbackDns implements Dns {
    /**
     * Created on the first successful fallback; keys are requested hosts and values are the
     * fallback hosts that resolved for them.
     */
    public static Map<String, String> hostCache = null;
    public String resolvedHost;
    public List<String> fallbackHosts;

    public FallbackDns(List<String> _fallbackHosts) {
        this.fallbackHosts = _fallbackHosts;
    }

    public static Dns create(List<String> fallbackHosts) {
        // With no fallbacks there is nothing to add, so the system resolver is returned unchanged.
        return (null == fallbackHosts || 0 == fallbackHosts.size()) ? Dns.SYSTEM : new FallbackDns(fallbackHosts);
    }

    public String getResolvedHost() {
        return resolvedHost;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        if (host == null) {
            throw new UnknownHostException("hostname == null");
        }
        Throwable outThrowable = null;
        List<InetAddress> result = null;
        String cachedHost;
        synchronized (FallbackDns.class) {
            Map<String, String> _hostCache = FallbackDns.hostCache;
            cachedHost = _hostCache != null ? _hostCache.get(host) : null;
        }
        // resolvedHost stays null until some name resolves, unless a cached fallback was found.
        this.resolvedHost = cachedHost;

        // A cached fallback is tried instead of the requested host; if it fails, the requested
        // host is not retried, and the fallback list is walked again.
        if (cachedHost != null) {
            try {
                result = Arrays.asList(InetAddress.getAllByName(cachedHost));
            } catch (Throwable cachedError) {
                outThrowable = cachedError;
                // the remembered fallback no longer resolves, forget it
                synchronized (FallbackDns.class) {
                    FallbackDns.hostCache.remove(host);
                }
            }
        } else {
            try {
                result = Arrays.asList(InetAddress.getAllByName(host));
                this.resolvedHost = host;
            } catch (Throwable directError) {
                outThrowable = directError;
            }
        }

        if (null == result) {
            if (null != this.fallbackHosts && this.fallbackHosts.size() > 0) {
                for (String line : this.fallbackHosts) {
                    String innerHost = Uri.parse(line).getHost();
                    if (innerHost == null) {
                        innerHost = line;
                    }

                    try {
                        result = Arrays.asList(InetAddress.getAllByName(innerHost));
                    } catch (Throwable fallbackError) {
                        // Only the latest failure is kept, to become the cause of the final
                        // exception.
                        outThrowable = fallbackError;
                    }

                    if (null != result && result.size() > 0) {
                        // Double-checked creation: the second check inside the lock stops two
                        // threads from each installing a new map.
                        if (FallbackDns.hostCache == null) {
                            synchronized (FallbackDns.class) {
                                if (FallbackDns.hostCache == null) {
                                    FallbackDns.hostCache = new HashMap<>();
                                }
                            }
                        }

                        synchronized (FallbackDns.class) {
                            this.resolvedHost = innerHost;
                            FallbackDns.hostCache.put(host, innerHost);
                        }
                        // The first fallback that resolves wins and is remembered for this host.
                        break;
                    }
                }
            }
        }

        if (result != null && result.size() != 0) {
            return result;
        }
        // Reached when the direct or cached name and every fallback have failed.
        UnknownHostException unknownHostException =  new UnknownHostException("Broken system behaviour for dns lookup of " + host);
        if (outThrowable != null) {
            unknownHostException.initCause(outThrowable);
        }

        throw unknownHostException;
    }
}
