/*
 * Spring configuration that registers every component under io.arenadata.common and loads
 * git.properties from the classpath when it exists.
 */
package io.arenadata.common;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

@Configuration
@ComponentScan("io.arenadata.common")
@PropertySource(value = "classpath:/git.properties", ignoreResourceNotFound = true)
public class CommonAutoConfiguration {
}
