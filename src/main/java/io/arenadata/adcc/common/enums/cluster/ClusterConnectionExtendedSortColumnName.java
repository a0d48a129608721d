/*
 * Lists the sortable cluster connection columns, each mapped to its camel-case property name.
 */
package io.arenadata.adcc.common.enums.cluster;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum ClusterConnectionExtendedSortColumnName {

    CLUSTER_NAME("clusterName"),
    JDBC_URL("jdbcUrl"),
    USERNAME("username");

    private final String value;

    /**
     * String conversion gives the mapped name, not the constant name, so JDBC_URL prints as
     * jdbcUrl.
     */
    @Override
    public String toString() {
        return this.value;
    }

}
