/*
 * Holds the spill collection mode, set from a string.
 */
package io.arenadata.adcc.common.model;

import io.arenadata.adcc.common.enums.SpillsCollectionMode;
import lombok.Data;

@Data
public class SpillProperties {
    private SpillsCollectionMode collectionMode;

    /**
     * Replaces the setter Lombok would generate for the enum field, so configuration can pass a
     * string.
     */
    public void setCollectionMode(String collectionMode) {
        this.collectionMode = findModeByValue(collectionMode);
    }

    private SpillsCollectionMode findModeByValue(String collectionMode) {
        // An absent value falls back to CLUSTER.
        if (collectionMode == null) {
            return SpillsCollectionMode.CLUSTER;
        } else {
            // Upper-cases and turns hyphens into underscores, so "cluster" maps to CLUSTER; any
            // name with no matching constant makes valueOf throw IllegalArgumentException.
            return SpillsCollectionMode.valueOf(collectionMode.toUpperCase().replace("-", "_"));
        }
    }
}
