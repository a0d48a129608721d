/*
 * Enumerates the known storage versions as pairs of storage type and major version number, with
 * lookup by that pair.
 */
package io.arenadata.common;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

public enum StorageVersion {
  ADB_6(StorageType.ADB, 6),
  ADB_7(StorageType.ADB, 7);
  
  public final int versionNumber;
  public final StorageType type;
  
  StorageVersion(StorageType type, int versionNumber) {
    this.versionNumber = versionNumber;
    this.type = type;
  }
  
  /**
   * Returns empty for an unknown pair, so find(ADB, 8) is empty while find(ADB, 7) gives ADB_7.
   */
  public static Optional<StorageVersion> find(StorageType type, int versionNumber) {
    return Arrays.stream(values())
      .filter(v -> Objects.equals(v.type, type))
      .filter(v -> v.versionNumber == versionNumber)
      .findAny();
  }
  
  public enum StorageType {
    ADB,
  }
}
