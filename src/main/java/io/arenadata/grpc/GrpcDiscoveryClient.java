/*
 * Asks service registry servers over gRPC for application instances. The constructor opens one
 * blocking stub per configured registry address and drops addresses whose channel cannot be built.
 * getServers then queries the stubs in order. It returns the instances from the first registry
 * that answers with a non-empty application list.
 */
package io.arenadata.grpc;

import io.arenadata.discovery.RegistryApplicationModel.Application;
import io.arenadata.discovery.RegistryApplicationModel.Applications;
import io.arenadata.discovery.RegistryApplicationModel.ApplicationsRequest;
import io.arenadata.discovery.RegistryApplicationServiceGrpc;
import io.arenadata.discovery.RegistryApplicationServiceGrpc.RegistryApplicationServiceBlockingStub;
import io.grpc.ManagedChannel;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GrpcDiscoveryClient {
  
  private static final Logger log = LoggerFactory.getLogger(GrpcDiscoveryClient.class);
  
  private final Collection<RegistryApplicationServiceBlockingStub> stubs;
  
  public GrpcDiscoveryClient(ManagedChannelFactory managedChannelFactory, GrpcClientProperties properties) {
    // With no registry addresses the stub list is empty, so getServers always returns an empty
    // list.
    if (CollectionUtils.isEmpty(properties.getServiceRegistryUrls())) {
      this.stubs = List.of();
      return;
    }
    
    this.stubs = properties.getServiceRegistryUrls().stream()
      .map(target -> {
        try {
          ManagedChannel managedChannel = managedChannelFactory.create(target, properties.getGrpcTimeout(),
            properties.getGrpcRetryCount());
          return RegistryApplicationServiceGrpc.newBlockingStub(managedChannel);
        } catch (Exception e) {
          log.error("Error when creating discovery blocking stub", e);
          // Null marks a failed address, and the next step filters it out, so one bad address does
          // not stop the others.
          return null;
        }
      })
      .filter(Objects::nonNull)
      .toList();
  }
  
  /**
   * Получает список серверов от discovery сервера
   *
   * @param request ApplicationsRequest
   * @return список адресов серверов в discovery
   */
  public Collection<Application.Instance> getServers(ApplicationsRequest request) {
    // The stream is lazy, so registries after the first useful answer are never called. Instances
    // of all applications in that answer are flattened into one list. If every registry fails or
    // returns no applications, the result is an empty list.
    return stubs.stream()
      .map(stub -> getServers(stub, request))
      .flatMap(Optional::stream)
      .map(Applications::getApplicationsList)
      .filter(apps -> !apps.isEmpty())
      .map(apps -> apps.stream()
        .flatMap(app -> app.getInstancesList().stream())
        .toList())
      .findFirst()
      .orElse(List.of());
  }
  
  private Optional<Applications> getServers(RegistryApplicationServiceBlockingStub stub,
                                            ApplicationsRequest request) {
    try {
      return Optional.ofNullable(stub.getApplications(request));
    } catch (Exception e) {
      log.trace(e.getMessage(), e);
      return Optional.empty();
    }
  }
}
