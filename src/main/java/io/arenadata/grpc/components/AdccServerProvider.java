/*
 * Builds BackendServer messages for backend instances found under the configured backend name;
 * checkServer is not overridden, so instances that are down are kept too. Each message carries an
 * id, a host:port target and the roles listed in the instance metadata; the bean exists only when
 * server.grpc.backend.name is set.
 */
package io.arenadata.grpc.components;

import ADBCC.discovery.DiscoveryModel;

import io.arenadata.discovery.RegistryApplicationModel.Application;
import io.arenadata.grpc.GrpcDiscoveryClient;
import io.arenadata.grpc.components.ComponentsProperties.ComponentProperties;

import java.util.Arrays;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

import static io.arenadata.grpc.components.InstanceMetadataType.SERVER_ROLES;

/**
 * Сервис для получения списка адкк-серверов
 */
@Component
@ConditionalOnProperty("server.grpc.backend.name")
public class AdccServerProvider extends AbstractComponentProvider<DiscoveryModel.BackendServer> {

    @Override
    protected ComponentProperties getComponentProps(ComponentsProperties props) {
        return props.getBackend();
    }

    @Override
    protected DiscoveryModel.BackendServer transform(Application.Instance instance) {
        // The id is the service-up timestamp as a decimal string, so two instances started at the
        // same moment share an id. For roles, metadata "read, write" yields "read" and "write",
        // and an empty entry still adds one empty role.
        var builder = DiscoveryModel.BackendServer.newBuilder()
                .setId(String.valueOf(instance.getServiceUpTimestamp()))
                .setTarget(getTargetServer(instance));

        // roles are stored in metadata as a comma-separated list
        Arrays.stream(instance.getMetadata().get(SERVER_ROLES.getValue()).split(","))
                .map(String::trim)
                .forEach(builder::addRoles);

        return builder.build();
    }

    public AdccServerProvider(ComponentsProperties props, GrpcDiscoveryClient discoveryClient) {
        super(props, discoveryClient);
    }
}
