/*
 * Checks how GrpcDiscoveryClient walks its registry URLs in order. Unreachable, failing and empty
 * registries are passed over, the first non-empty answer is returned, and later registries are
 * never called. The tests share one plaintext channel factory, which is closed after each test.
 */
package io.arenadata.grpc;

import io.arenadata.discovery.RegistryApplicationModel.ApplicationsRequest;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static io.arenadata.grpc.TestRegistry.application;
import static io.arenadata.grpc.TestRegistry.applications;
import static io.arenadata.grpc.TestRegistry.instance;
import static org.assertj.core.api.Assertions.assertThat;

class GrpcDiscoveryClientTest {

    private final ManagedChannelFactory channelFactory = new ManagedChannelFactory(Optional.empty(), 2);

    @AfterEach
    void closeFactory() {
        channelFactory.close();
    }

    @Test
    void firstNonEmptyAnswerWinsAndDownOrFailingRegistriesArePassedOver() throws Exception {
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there.
        int downPort;
        try (var socket = new ServerSocket(0)) {
            downPort = socket.getLocalPort();
        }
        var first = instance("first", true, Map.of());
        try (var failing = new TestRegistry(null);
             var empty = new TestRegistry(applications());
             var answering = new TestRegistry(applications(application("ADCC AGENT", first)));
             var later = new TestRegistry(applications(application("ADCC AGENT", instance("later", true, Map.of()))))) {
            // The order matters: down port, failing, empty, answering, then later.
            var client = TestRegistry.discoveryClient(channelFactory, List.of("localhost:" + downPort, failing.target(), empty.target(),
                    answering.target(), later.target()));

            assertThat(client.getServers(ApplicationsRequest.getDefaultInstance())).containsExactly(first);
            // The failing and empty registries were each asked once before the answering one.
            assertThat(failing.callThreads).hasSize(1);
            assertThat(empty.callThreads).hasSize(1);
            // The client stopped at the first answer, so the later registry was never called.
            assertThat(later.callThreads).isEmpty();
        }
    }

    @Test
    void noUrlsGiveAnEmptyList() {
        // Null and empty URL lists both give an empty list rather than an error.
        assertThat(TestRegistry.discoveryClient(channelFactory, null).getServers(ApplicationsRequest.getDefaultInstance())).isEmpty();
        assertThat(TestRegistry.discoveryClient(channelFactory, List.of()).getServers(ApplicationsRequest.getDefaultInstance())).isEmpty();
    }
}
