/*
 * Constants are lowercase, so name() yields exactly vmtracker or cgroup.
 */
package io.arenadata.adcc.common.enums;

public enum MemoryAuditor {
    vmtracker, cgroup
}
