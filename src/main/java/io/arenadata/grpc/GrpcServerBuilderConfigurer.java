/*
 * Adjusts the gRPC server builder before the server starts. It can give the builder a fixed thread
 * pool. When an SSL provider is present, it also sets a server TLS context built from the
 * provider's key and trust managers and its client-auth mode.
 */
package io.arenadata.grpc;

import io.arenadata.adcc.common.util.NamedThreadFactory;
import io.arenadata.ssl.SslObjectsProvider;
import io.grpc.ServerBuilder;
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.netty.shaded.io.netty.handler.ssl.SslContextBuilder;

import java.util.Optional;
import java.util.concurrent.Executors;

import org.lognet.springboot.grpc.GRpcServerBuilderConfigurer;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class GrpcServerBuilderConfigurer extends GRpcServerBuilderConfigurer {

    private final int threadPoolSize;
    private final SslObjectsProvider sslObjectsProvider;

    /**
     * A pool size of zero, the default, leaves the builder's executor unchanged.
     */
    public GrpcServerBuilderConfigurer(@Value("${grpc.thread-pool-size:0}") int threadPoolSize,
                                       Optional<SslObjectsProvider> sslObjectsProvider) {
        this.threadPoolSize = threadPoolSize;
        this.sslObjectsProvider = sslObjectsProvider.orElse(null);
    }

    @Override
    public void configure(ServerBuilder<?> serverBuilder) {
        if (0 < threadPoolSize) {
            serverBuilder.executor(Executors.newFixedThreadPool(threadPoolSize, new NamedThreadFactory("sb-grpc-server-executor")));
        }

        if (sslObjectsProvider == null) {
            return;
        }

        try {
            // The cast assumes a Netty server builder, and any other builder type throws
            // ClassCastException, which is wrapped below.
            NettyServerBuilder builder = (NettyServerBuilder) serverBuilder;
            builder.sslContext(GrpcSslContexts.configure(SslContextBuilder.forServer(sslObjectsProvider.getKeyManagerFactory())
                            .trustManager(sslObjectsProvider.getTrustManagerFactory()))
                    .clientAuth(sslObjectsProvider.getClientAuth()).build());
        } catch (Exception e) {
            // Failures while building the TLS context are rethrown unchecked, so they leave
            // configure rather than being swallowed.
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
