/*
 * Looks up service instances through a discovery client and turns each one into a component value
 * of type T. A subclass says which configured component it serves, may filter instances in
 * checkServer, and converts each one in transform. getComponents builds a request from the
 * configured name, fetches the instances, filters them and maps them. getTargetServer builds a
 * host:port string, taking the host name or the IP according to the shared address-type setting.
 */
package io.arenadata.grpc.components;

import io.arenadata.discovery.RegistryApplicationModel.Application;
import io.arenadata.discovery.RegistryApplicationModel.ApplicationsRequest;
import io.arenadata.grpc.GrpcDiscoveryClient;
import io.arenadata.grpc.components.ComponentsProperties.ComponentProperties;

import java.util.Collection;
import java.util.stream.Stream;

import static java.lang.Integer.parseInt;

public abstract class AbstractComponentProvider<T> {
    private final ComponentsProperties props;
    private final GrpcDiscoveryClient discoveryClient;

    public Collection<T> getComponents() {
        return getComponents(createNameRequest());
    }

    public Collection<T> getComponents(ApplicationsRequest request) {
        // The stream is collected at once, so every transform call runs here, and Stream.toList
        // returns an unmodifiable list.
        return getServers(request).map(this::transform).toList();
    }

    protected final Stream<Application.Instance> getServers(ApplicationsRequest request) {
        return discoveryClient.getServers(request).stream().filter(this::checkServer);
    }

    protected ApplicationsRequest createNameRequest() {
        return ApplicationsRequest.newBuilder().addAppNames(getComponentProps(props).getName()).build();
    }

    protected abstract ComponentProperties getComponentProps(ComponentsProperties props);

    protected abstract T transform(Application.Instance instance);

    protected boolean checkServer(Application.Instance instance) {
        return true;
    }

    /**
     * The port is read from the instance metadata under the grpc.port key and parsed as an int, so
     * a missing or non-numeric value throws NumberFormatException; host "db1" with port "9090"
     * gives "db1:9090".
     */
    protected String getTargetServer(Application.Instance instance) {
        return String.format("%s:%s",
                getHost(instance),
                parseInt(instance.getMetadata().get(InstanceMetadataType.GRPC_PORT.getValue())));
    }

    /**
     * Only "hostname" and "ip-address" are accepted; any other address type throws
     * IllegalStateException on every call rather than at startup.
     */
    private String getHost(Application.Instance instance) {
        if ("hostname".equals(props.getAddressType())) {
            return instance.getHostName();
        } else if ("ip-address".equals(props.getAddressType())) {
            return instance.getIp();
        } else {
            throw new IllegalStateException("Invalid value for adcc-server.address-type");
        }
    }

    public AbstractComponentProvider(ComponentsProperties props, GrpcDiscoveryClient discoveryClient) {
        this.props = props;
        this.discoveryClient = discoveryClient;
    }
}
