/*
 * Holds the external-db.datasource settings bound by Spring, with accessors generated by Lombok;
 * unset int fields stay zero and are passed on as they are.
 */
package io.arenadata.jdbc.external;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties("external-db.datasource")
public class ExternalDatasourceProperties {
    private String driverClassName;
    private int queryTimeout;
    private int poolSize;
    private int statementTimeout;
    private int gpResourceGroupQueuingTimeout;
}
