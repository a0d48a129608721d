/*
 * Callers take the key managers, trust managers and client-auth mode from one object, so a single
 * implementation decides how both ends of a TLS connection authenticate.
 */
package io.arenadata.ssl;

import io.grpc.netty.shaded.io.netty.handler.ssl.ClientAuth;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Key and trust material for gRPC channels and servers. The service that uses the library hands in
 * a bean of it when it wants TLS; without one, channels and servers stay plaintext.
 */
public interface SslObjectsProvider {

    KeyManagerFactory getKeyManagerFactory();

    TrustManagerFactory getTrustManagerFactory();

    ClientAuth getClientAuth();
}
