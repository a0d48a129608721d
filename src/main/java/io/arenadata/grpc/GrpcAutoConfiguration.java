/*
 * Spring configuration for the gRPC package. It scans the package's components and binds the
 * server.grpc client properties and the components properties. It also builds a shared channel
 * factory, which the discovery client uses to open channels to the registry servers.
 */
package io.arenadata.grpc;

import io.arenadata.grpc.components.ComponentsProperties;
import io.arenadata.ssl.SslObjectsProvider;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("io.arenadata.grpc")
@EnableConfigurationProperties({GrpcClientProperties.class, ComponentsProperties.class})
public class GrpcAutoConfiguration {
  
  // SSL is optional, and without a provider the factory builds plaintext channels. The client pool
  // defaults to ten threads.
  @Bean
  public ManagedChannelFactory managedChannelFactory(Optional<SslObjectsProvider> sslObjectsProvider,
                                                     @Value("${server.grpc.client-thread-pool-size:10}") int threadPoolSize) {
    return new ManagedChannelFactory(sslObjectsProvider, threadPoolSize);
  }
  
  @Bean
  public GrpcDiscoveryClient grpcDiscoveryClient(GrpcClientProperties properties,
                                                 ManagedChannelFactory managedChannelFactory) {
    return new GrpcDiscoveryClient(managedChannelFactory, properties);
  }
}
