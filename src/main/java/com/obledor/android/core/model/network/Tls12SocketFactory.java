/*
 * Wraps another SSLSocketFactory and limits every SSL socket it creates to TLSv1.2. Socket
 * creation and cipher suite queries go to the wrapped factory unchanged.
 */
package com.obledor.android.core.model.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * The wrapped factory, which creates every socket.
     */
    final SSLSocketFactory delegate;

    private static final String[] enabledProtocols = {"TLSv1.2"};

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    /**
     * Sockets that are not SSLSocket pass through untouched. setEnabledProtocols throws
     * IllegalArgumentException if the platform does not support TLSv1.2.
     */
    private Socket enforceTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(enabledProtocols);
        }

        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enforceTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enforceTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enforceTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enforceTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Layers TLS over an existing socket s, such as one tunnelled through a proxy. autoClose is
     * passed through as given.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enforceTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
