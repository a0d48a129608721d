/*
 * Boots a Spring Boot service with the JDBC data source auto-configuration left out, so it starts
 * without database settings, and registers a runner that prints each component provider's findings
 * once the context has started.
 */
package io.arenadata.example;

import io.arenadata.grpc.components.AbstractComponentProvider;

import java.util.List;

import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.context.annotation.Bean;

/**
 * A service that uses the library: on start it prints what each component provider finds in the
 * discovery registry, then goes on serving GET /meta/git.
 */
@SpringBootApplication(exclude = DataSourceAutoConfiguration.class)
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    ApplicationRunner printComponents(List<AbstractComponentProvider<?>> providers) {
        // Spring injects every AbstractComponentProvider bean in the context; when none is created
        // the list is empty and the runner prints nothing.
        return args -> providers.forEach(provider ->
                System.out.println(provider.getClass().getSimpleName() + ": " + provider.getComponents()));
    }
}
