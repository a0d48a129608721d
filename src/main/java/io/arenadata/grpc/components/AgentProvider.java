/*
 * Lists host:port targets of agent instances that report themselves up, found under the configured
 * agent name. It also picks an agent that runs the utility service for a given cluster. The bean
 * exists only when server.grpc.agent.name is set.
 */
package io.arenadata.grpc.components;

import io.arenadata.adcc.common.util.StringUtil;
import io.arenadata.discovery.RegistryApplicationModel.Application;
import io.arenadata.grpc.GrpcDiscoveryClient;
import io.arenadata.grpc.components.ComponentsProperties.ComponentProperties;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

import static io.arenadata.grpc.components.InstanceMetadataType.CLUSTER;
import static io.arenadata.grpc.components.InstanceMetadataType.UTILITY_SERVICE_ENABLED;
import static java.lang.Boolean.parseBoolean;

/**
 * Сервис для получения списка агентов
 */
@Component
@ConditionalOnProperty("server.grpc.agent.name")
public class AgentProvider extends AbstractComponentProvider<String> {

    @Override
    protected ComponentProperties getComponentProps(ComponentsProperties props) {
        return props.getAgent();
    }

    @Override
    protected boolean checkServer(Application.Instance instance) {
        return instance.getIsUp();
    }

    @Override
    protected String transform(Application.Instance instance) {
        return getTargetServer(instance);
    }

    /**
     * Only up instances whose utility-service-enabled metadata parses as true are considered;
     * parseBoolean ignores case and treats null or any other text as false. An instance matches
     * when the given int equals StringUtil.getHashcodeFromLowerCaseString of its cluster metadata.
     * If several match, findAny may return any of them; if none match, this throws
     * IllegalStateException.
     */
    public String getUtilityComponent(int cluster) {
        return getServers(createNameRequest()).filter(i -> parseBoolean(i.getMetadata().get(UTILITY_SERVICE_ENABLED.getValue())))
                .filter(i -> cluster == StringUtil.getHashcodeFromLowerCaseString(i.getMetadata().get(CLUSTER.getValue())))
                .findAny()
                .map(this::getTargetServer)
                .orElseThrow(() -> new IllegalStateException("adb utility service doesn't exist"));
    }

    public AgentProvider(ComponentsProperties props, GrpcDiscoveryClient discoveryClient) {
        super(props, discoveryClient);
    }
}
