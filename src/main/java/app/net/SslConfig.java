package app.net;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** SSL 配置. */
public class SslConfig {
    /** SSL 工厂. */
    public SSLSocketFactory socketFactory;
    /** 信任管理器. */
    public X509TrustManager trustManager;
}
