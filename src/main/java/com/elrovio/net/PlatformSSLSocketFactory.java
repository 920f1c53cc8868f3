/*
 * Apache SSLSocketFactory variant whose sockets come from its own TLS SSLContext, which is
 * initialised with a PlatformTrustManager, so server certificates are checked by that manager. The
 * constructor finishes init before either createSocket can be called.
 */
package com.elrovio.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 对SSLSocketFactory的扩展，使用PlatformTrustManager校验服务端证书
 */
public class PlatformSSLSocketFactory extends SSLSocketFactory {

	final ApacheHttpClient client;

	/**
	 * Field initialisers run after super(truststore) and before the constructor body, so the
	 * context exists but is not initialised until init below.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public PlatformSSLSocketFactory(final ApacheHttpClient client, final KeyStore truststore)
			throws NoSuchAlgorithmException,
			KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		this.client = client;

		// The trust manager receives this factory while its constructor is still running.
		final TrustManager tm = new PlatformTrustManager(this, client);

		// Null key managers and a null random source leave those parts to the JSSE defaults; only
		// the trust side is set here.
		sslContext.init(null, new TrustManager[]{tm}, null);
	}

	/**
	 * Both createSocket overrides use sslContext, not the superclass setup. The truststore
	 * argument only reaches super. The layered socket gets the superclass's host name check.
	 */
	@Override
	public Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose)
			throws IOException {
		final SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host,
				port, autoClose);
		// verify throws on a name mismatch, so the caller gets an exception rather than the
		// socket.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket() throws IOException {
		// Returns an unconnected socket from the same context; this method performs no host name
		// check.
		return this.sslContext.getSocketFactory().createSocket();
	}

}
