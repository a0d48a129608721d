/*
 * Contract for components that declare which storage versions they can serve.
 */
package io.arenadata.common;

import java.util.Set;

public interface StorageVersionDependent {
  Set<StorageVersion> getSupportedVersions();
}
