/*
 * Lists host:port targets of UI server instances registered under the configured ui name, built
 * from the grpc.port metadata and the address-type setting. This provider keeps the base
 * checkServer, so instances that are not up are returned as well. The bean exists only when
 * server.grpc.ui.name is set.
 */
package io.arenadata.grpc.components;

import io.arenadata.discovery.RegistryApplicationModel.Application;
import io.arenadata.grpc.GrpcDiscoveryClient;
import io.arenadata.grpc.components.ComponentsProperties.ComponentProperties;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

/**
 * Сервис для получения списка ui-серверов
 */
@Component
@ConditionalOnProperty("server.grpc.ui.name")
public class AdccUIServerProvider extends AbstractComponentProvider<String> {

    @Override
    protected ComponentProperties getComponentProps(ComponentsProperties props) {
        return props.getUi();
    }

    @Override
    protected String transform(Application.Instance instance) {
        return getTargetServer(instance);
    }

    public AdccUIServerProvider(ComponentsProperties props, GrpcDiscoveryClient discoveryClient) {
        super(props, discoveryClient);
    }
}
