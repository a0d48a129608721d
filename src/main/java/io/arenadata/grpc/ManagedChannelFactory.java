/*
 * Builds gRPC client channels that share one fixed thread pool, using TLS when an SSL provider is
 * given and plaintext otherwise. Closing the factory shuts down that pool, which the channels it
 * made still reference.
 */
package io.arenadata.grpc;

import io.arenadata.ssl.SslObjectsProvider;
import io.grpc.ManagedChannel;
import io.grpc.internal.GrpcUtil;
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder;
import io.grpc.netty.shaded.io.netty.channel.ChannelOption;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManagedChannelFactory implements AutoCloseable {
  
  private static final Logger log = LoggerFactory.getLogger(ManagedChannelFactory.class);
  
  private final SslObjectsProvider sslObjectsProvider;
  private final ExecutorService grpcExecutor;
  
  public ManagedChannelFactory(Optional<SslObjectsProvider> sslObjectsProvider, int threadPoolSize) {
    this.sslObjectsProvider = sslObjectsProvider.orElse(null);
    // The threads are daemon threads named with a counter, so they do not keep the JVM alive.
    this.grpcExecutor = Executors.newFixedThreadPool(threadPoolSize,
      GrpcUtil.getThreadFactory("arenadata-grpc-default-executor-%d", true));
  }
  
  /**
   * timeout is the connect timeout in milliseconds and retryCount caps retry attempts. A failure
   * to build the TLS context propagates as an exception.
   */
  public ManagedChannel create(String target, int timeout, int retryCount) throws Exception {
    NettyChannelBuilder builder = NettyChannelBuilder.forTarget(target)
      .withOption(ChannelOption.CONNECT_TIMEOUT_MILLIS, timeout)
      .executor(grpcExecutor)
      .maxRetryAttempts(retryCount);
    
    if (sslObjectsProvider != null) {
      builder.sslContext(GrpcSslContexts.forClient()
        .clientAuth(sslObjectsProvider.getClientAuth())
        .keyManager(sslObjectsProvider.getKeyManagerFactory())
        .trustManager(sslObjectsProvider.getTrustManagerFactory())
        .build());
    } else {
      builder.usePlaintext();
    }
    return builder.build();
  }
  
  @Override
  public void close() {
    try {
      shutdownExecutorService(this.grpcExecutor, 5L);
    } catch (InterruptedException e) {
      log.error("Error during grpc executor termination", e);
    }
  }
  
  /**
   * Asks the pool to stop and waits up to the given seconds for running tasks, then interrupts
   * whatever is left. A pool that has already terminated is skipped.
   */
  private void shutdownExecutorService(ExecutorService executorService, Long timeToWaitInSeconds) throws InterruptedException {
    if (executorService.isTerminated()) {
      return;
    }
    executorService.shutdown();
    if (!executorService.awaitTermination(timeToWaitInSeconds, TimeUnit.SECONDS)) {
      executorService.shutdownNow();
    }
  }
}
