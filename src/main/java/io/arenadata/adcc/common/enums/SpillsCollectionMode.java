/*
 * Two spill collection modes: CLUSTER alone, or CLUSTER_AND_SEGMENT.
 */
package io.arenadata.adcc.common.enums;

public enum SpillsCollectionMode {
    CLUSTER, CLUSTER_AND_SEGMENT
}
