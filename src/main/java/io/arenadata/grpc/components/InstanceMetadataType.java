/*
 * Maps each known metadata key to the literal string stored in a discovery instance's metadata
 * map; getValue returns that key for lookups.
 */
package io.arenadata.grpc.components;

public enum InstanceMetadataType {
    NAME("name"),
    TYPE("type"),
    VERSION("version"),
    ADB_VERSION("adb-version"),
    GRPC_PORT("grpc.port"),
    HTTP_PORT("management.port"),
    STATUS("status"),
    SERVER_ROLES("server-roles"),
    CLUSTER("cluster"),
    GP_ROLE("agent-role"),
    UTILITY_SERVICE_ENABLED("utility-service-enabled");

    private final String value;

    InstanceMetadataType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
