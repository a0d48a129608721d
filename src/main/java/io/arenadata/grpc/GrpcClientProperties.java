/*
 * Binds server.grpc settings: registry addresses, a server update delay, the connect timeout in
 * milliseconds and the retry count for client channels.
 */
package io.arenadata.grpc;

import java.util.Collection;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties("server.grpc")
public class GrpcClientProperties {
  private Collection<String> serviceRegistryUrls;
  private int updateServersDelay;
  private int grpcTimeout;
  private int grpcRetryCount;
}
