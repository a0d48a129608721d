/*
 * Runs the test registry as a TLS server built through GrpcServerBuilderConfigurer, using a
 * self-signed certificate made by the JDK keytool. It checks that a TLS channel factory gets an
 * answer on the configurer's own thread pool, while a plaintext factory gets nothing. The same key
 * store serves as key and trust material on both ends.
 */
package io.arenadata.grpc;

import io.arenadata.discovery.RegistryApplicationModel.ApplicationsRequest;
import io.arenadata.ssl.SslObjectsProvider;
import io.grpc.netty.shaded.io.netty.handler.ssl.ClientAuth;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static io.arenadata.grpc.TestRegistry.application;
import static io.arenadata.grpc.TestRegistry.applications;
import static io.arenadata.grpc.TestRegistry.instance;
import static org.assertj.core.api.Assertions.assertThat;

class GrpcTlsAndServerPoolTest {

    /**
     * Record accessors named after the interface methods implement SslObjectsProvider without
     * extra code.
     */
    record TestSslObjects(KeyManagerFactory getKeyManagerFactory, TrustManagerFactory getTrustManagerFactory,
                          ClientAuth getClientAuth) implements SslObjectsProvider {
    }

    static SslObjectsProvider selfSigned(Path dir) throws Exception {
        var keystore = dir.resolve("test.p12");
        var keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", keystore.toString(), "-storetype", "PKCS12", "-storepass", "changeit",
                "-alias", "test", "-keyalg", "RSA", "-keysize", "2048", "-validity", "1", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1").inheritIO().start();
        // A non-zero exit means no usable key store, so the test fails here rather than later.
        assertThat(keytool.waitFor()).isZero();

        var store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            store.load(in, "changeit".toCharArray());
        }
        var keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "changeit".toCharArray());
        var trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trusting its own store makes the self-signed certificate acceptable to both client and
        // server.
        trust.init(store);
        // REQUIRE makes the server demand a client certificate, which the TLS factory presents
        // from the same store.
        return new TestSslObjects(keys, trust, ClientAuth.REQUIRE);
    }

    @Test
    void tlsServerOnItsOwnPoolAnswersOnlyTlsChannels(@TempDir Path dir) throws Exception {
        var ssl = selfSigned(dir);
        var configurer = new GrpcServerBuilderConfigurer(2, Optional.of(ssl));
        var agent = instance("agent1", true, Map.of());

        // configure is applied to the registry's builder before start, adding TLS and the
        // executor.
        try (var registry = new TestRegistry(applications(application("ADCC AGENT", agent)), configurer::configure);
             var tlsChannels = new ManagedChannelFactory(Optional.of(ssl), 2);
             var plainChannels = new ManagedChannelFactory(Optional.empty(), 2)) {
            var request = ApplicationsRequest.getDefaultInstance();

            assertThat(TestRegistry.discoveryClient(tlsChannels, List.of(registry.target())).getServers(request)).containsExactly(agent);
            // The call ran on a thread named sb-grpc-server-executor-N, which is the configurer's
            // pool rather than gRPC's default.
            assertThat(registry.callThreads).singleElement().asString().startsWith("sb-grpc-server-executor-");

            // A plaintext channel cannot complete the handshake, and the client reports no servers
            // instead of throwing.
            assertThat(TestRegistry.discoveryClient(plainChannels, List.of(registry.target())).getServers(request)).isEmpty();
            // There is still one recorded call, so the plaintext attempt never reached the
            // service.
            assertThat(registry.callThreads).hasSize(1);
        }
    }
}
