// Stand-in for the platform's trust store library, which can't be had here: it trusts the
// platform's default trust store, and holds only what HttpModule calls.
package com.squareup.common.truststore;

import android.content.Context;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SquareTruststore {
  private final X509TrustManager trustManager;
  private final SSLSocketFactory sslSocketFactory;

  /** The context is not read: the platform's default trust store is used. */
  public SquareTruststore(Context context) {
    try {
      TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      trustManager = (X509TrustManager) factory.getTrustManagers()[0];
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[] {trustManager}, null);
      sslSocketFactory = sslContext.getSocketFactory();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("No default trust store", e);
    }
  }

  public X509TrustManager getTrustManager() {
    return trustManager;
  }

  public SSLSocketFactory getSslSocketFactory() {
    return sslSocketFactory;
  }
}
