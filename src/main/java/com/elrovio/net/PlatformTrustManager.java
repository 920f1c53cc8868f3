/*
 * X509 trust manager that delegates every check to the platform's default X509 trust manager,
 * located once at construction. It keeps the factory and client it was built with, but its
 * decisions depend only on that default manager.
 */
package com.elrovio.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager {
	final PlatformSSLSocketFactory factory;
	final ApacheHttpClient client;

	/** 系统默认的证书校验 */
	private final X509TrustManager platformTrustManager;

	PlatformTrustManager(final PlatformSSLSocketFactory factory, final ApacheHttpClient client)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.factory = factory;
		this.client = client;

		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory load the system's default trust store.
		tmf.init((KeyStore) null);
		X509TrustManager found = null;
		// The first X509TrustManager in the array is used; any later ones are ignored.
		for (TrustManager tm : tmf.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				found = (X509TrustManager) tm;
				break;
			}
		}
		if (found == null) {
			// Throwing here aborts construction, so PlatformSSLSocketFactory's constructor also
			// throws and no factory is made without a trust manager.
			throw new KeyStoreException("No X509TrustManager available");
		}
		this.platformTrustManager = found;
	}

	@Override
	public void checkClientTrusted(final X509Certificate[] chain,
			final String authType) throws CertificateException {
		platformTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(final X509Certificate[] chain,
			final String authType) throws CertificateException {
		// A chain that does not lead to a trusted root throws CertificateException, which fails
		// the TLS handshake.
		platformTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platformTrustManager.getAcceptedIssuers();
	}
}
