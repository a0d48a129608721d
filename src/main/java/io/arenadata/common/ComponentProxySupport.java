/*
 * Routes calls to a candidate component that supports a cluster's storage version. The version
 * comes from the provider on the first use of each cluster id. The chosen candidate, or its
 * absence, is then cached for that id, so later version changes are not seen. Subclasses call
 * runForCluster or applyForCluster to target one cluster, and runForAll to reach every candidate.
 */
package io.arenadata.common;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComponentProxySupport<D extends StorageVersionDependent> {
  private static final Logger log = LoggerFactory.getLogger(ComponentProxySupport.class);
  
  private final StorageVersionProvider versionProvider;
  private final Collection<D> candidates;
  /**
   * Empty results are cached too, so a cluster with no version or no matching candidate is not
   * looked up again.
   */
  private final ConcurrentMap<Integer, Optional<D>> candidatesByCluster = new ConcurrentHashMap<>();
  
  public Set<StorageVersion> getSupportedVersions() {
    return candidates.stream()
      .map(StorageVersionDependent::getSupportedVersions)
      .flatMap(Collection::stream)
      .collect(Collectors.toSet());
  }
  
  protected void runForAll(Consumer<D> handler) {
    candidates.forEach(handler);
  }
  
  protected void runForCluster(int clusterId, Consumer<D> handler) {
    choose(clusterId).ifPresentOrElse(
      handler,
      () -> log.warn("There is no target dao for cluster with id {}", clusterId)
    );
  }
  
  protected <V> Optional<V> applyForCluster(int clusterId, Function<D, V> handler) {
    return choose(clusterId).map(handler);
  }
  
  /**
   * If several candidates support the same version, findAny may pick any of them.
   */
  private Optional<D> choose(int clusterId) {
    return candidatesByCluster.computeIfAbsent(
      clusterId, id -> versionProvider.get(clusterId)
      .flatMap(version -> candidates
        .stream()
        .filter(c -> c.getSupportedVersions().contains(version))
        .findAny())
    );
  }
  
  public ComponentProxySupport(StorageVersionProvider versionProvider, Collection<D> candidates) {
    this.versionProvider = versionProvider;
    this.candidates = candidates;
  }
}
