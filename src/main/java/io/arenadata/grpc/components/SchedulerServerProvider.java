/*
 * Lists host:port targets of scheduler instances registered under the configured scheduler name
 * and skips instances that do not report themselves up. Targets come from the grpc.port metadata
 * and the address-type setting. The bean exists only when server.grpc.scheduler.name is set.
 */
package io.arenadata.grpc.components;

import io.arenadata.discovery.RegistryApplicationModel.Application;
import io.arenadata.grpc.GrpcDiscoveryClient;
import io.arenadata.grpc.components.ComponentsProperties.ComponentProperties;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

/**
 * Сервис для получения списка scheduler-серверов
 */
@Component
@ConditionalOnProperty("server.grpc.scheduler.name")
public class SchedulerServerProvider extends AbstractComponentProvider<String> {

    @Override
    protected ComponentProperties getComponentProps(ComponentsProperties props) {
        return props.getScheduler();
    }

    @Override
    protected boolean checkServer(Application.Instance instance) {
        return instance.getIsUp();
    }

    @Override
    protected String transform(Application.Instance instance) {
        return getTargetServer(instance);
    }

    public SchedulerServerProvider(ComponentsProperties props, GrpcDiscoveryClient discoveryClient) {
        super(props, discoveryClient);
    }
}
