/*
 * Registers the beans of the io.arenadata.jdbc.external package and binds
 * ExternalDatasourceProperties, but only when external-db.datasource.driver-class-name is set, so
 * without it the factory bean does not exist.
 */
package io.arenadata.jdbc.external;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("io.arenadata.jdbc.external")
@ConditionalOnProperty(prefix = "external-db.datasource", name = "driver-class-name")
@EnableConfigurationProperties(ExternalDatasourceProperties.class)
public class ExternalDatasourceAutoConfiguration {
}
