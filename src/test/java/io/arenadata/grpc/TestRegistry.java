/*
 * Provides a test-side gRPC discovery registry, builders for its protobuf messages, and a
 * discovery client aimed at given URLs. Each registry starts a Netty server on a free port in its
 * constructor and serves until close, and target() gives the address that clients dial.
 */
package io.arenadata.grpc;

import io.arenadata.discovery.RegistryApplicationModel.Application;
import io.arenadata.discovery.RegistryApplicationModel.Applications;
import io.arenadata.discovery.RegistryApplicationModel.ApplicationsRequest;
import io.arenadata.discovery.RegistryApplicationServiceGrpc.RegistryApplicationServiceImplBase;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * A discovery registry on a local port for the tests. It answers with its applications whose name
 * the request names (all when it names none), or fails every call when it has none. It keeps the
 * name of the thread that ran each call.
 */
public class TestRegistry extends RegistryApplicationServiceImplBase implements AutoCloseable {
    /**
     * Copy-on-write because calls are added on gRPC server threads while the test thread reads the
     * list.
     */
    public final List<String> callThreads = new CopyOnWriteArrayList<>();
    /**
     * null makes every call fail.
     */
    private final Applications applications;
    private final Server server;

    public TestRegistry(Applications applications) throws IOException {
        // Without a configurer the server runs plaintext with gRPC's defaults.
        this(applications, builder -> { });
    }

    public TestRegistry(Applications applications, Consumer<NettyServerBuilder> configurer) throws IOException {
        this.applications = applications;
        var builder = NettyServerBuilder.forPort(0).addService(this);
        // The configurer runs before build, so its TLS or executor settings take effect.
        configurer.accept(builder);
        // start binds the port now, and the constructor throws IOException when it cannot.
        this.server = builder.build().start();
    }

    public String target() {
        // getPort returns the port chosen for port 0.
        return "localhost:" + server.getPort();
    }

    public static GrpcDiscoveryClient discoveryClient(ManagedChannelFactory channelFactory, List<String> urls) {
        var properties = new GrpcClientProperties();
        properties.setServiceRegistryUrls(urls);
        properties.setGrpcTimeout(2000);
        return new GrpcDiscoveryClient(channelFactory, properties);
    }

    public static Applications applications(Application... applications) {
        return Applications.newBuilder().addAllApplications(List.of(applications)).build();
    }

    public static Application application(String name, Application.Instance... instances) {
        return Application.newBuilder().setName(name).addAllInstances(List.of(instances)).build();
    }

    public static Application.Instance instance(String host, boolean up, Map<String, String> metadata) {
        return Application.Instance.newBuilder().setHostName(host).setIp("10.0.0." + host.length())
                .setAddress("http://" + host).setIsUp(up).setServiceUpTimestamp(host.hashCode())
                .putAllMetadata(metadata).build();
    }

    @Override
    public void getApplications(ApplicationsRequest request, StreamObserver<Applications> observer) {
        // The thread is recorded first, so failed calls count too.
        callThreads.add(Thread.currentThread().getName());
        if (applications == null) {
            // The INTERNAL error ends the call, so the client sees a failure, not an empty list.
            observer.onError(Status.INTERNAL.withDescription("registry failure").asRuntimeException());
            return;
        }
        observer.onNext(Applications.newBuilder().addAllApplications(applications.getApplicationsList().stream()
                .filter(app -> request.getAppNamesCount() == 0 || request.getAppNamesList().contains(app.getName()))
                .toList()).build());
        observer.onCompleted();
    }

    @Override
    public void close() {
        // shutdownNow cancels calls in flight and does not wait for termination.
        server.shutdownNow();
    }
}
