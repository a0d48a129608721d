/*
 * Resolves a cluster id to its storage version, or empty when it is unknown.
 */
package io.arenadata.common;

import java.util.Optional;

public interface StorageVersionProvider {
  Optional<StorageVersion> get(int clusterId);
}
