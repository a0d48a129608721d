/*
 * Lists the addresses of ADBM instances registered under the configured adbm name, keeping only
 * instances that report themselves up; the bean exists only when server.grpc.adbm.name is set.
 */
package io.arenadata.grpc.components;

import io.arenadata.discovery.RegistryApplicationModel.Application;
import io.arenadata.grpc.GrpcDiscoveryClient;
import io.arenadata.grpc.components.ComponentsProperties.ComponentProperties;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

/**
 * Сервис для получения списка адресов ADBM
 */
@Component
@ConditionalOnProperty("server.grpc.adbm.name")
public class AdbmProvider extends AbstractComponentProvider<String> {

    @Override
    protected ComponentProperties getComponentProps(ComponentsProperties props) {
        return props.getAdbm();
    }

    @Override
    protected boolean checkServer(Application.Instance instance) {
        return instance.getIsUp();
    }

    @Override
    protected String transform(Application.Instance instance) {
        // Uses the instance's own address field, not getTargetServer, so neither the grpc.port
        // metadata nor the address-type setting is consulted.
        return instance.getAddress();
    }

    public AdbmProvider(ComponentsProperties props, GrpcDiscoveryClient discoveryClient) {
        super(props, discoveryClient);
    }
}
