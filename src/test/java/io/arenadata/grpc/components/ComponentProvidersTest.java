/*
 * Tests each component provider against one registry started for the whole class, which holds five
 * applications whose instances differ in up state and metadata. A plaintext channel factory and a
 * discovery client are shared, and the properties are rebuilt before each test because one test
 * changes the address type. The expected results show which providers drop down instances, how
 * targets are formed from host or IP and grpc.port, and how agents are chosen by cluster.
 */
package io.arenadata.grpc.components;

import ADBCC.discovery.DiscoveryModel.BackendServer;

import io.arenadata.grpc.GrpcDiscoveryClient;
import io.arenadata.grpc.ManagedChannelFactory;
import io.arenadata.grpc.TestRegistry;
import io.arenadata.grpc.components.ComponentsProperties.ComponentProperties;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static io.arenadata.grpc.TestRegistry.application;
import static io.arenadata.grpc.TestRegistry.applications;
import static io.arenadata.grpc.TestRegistry.instance;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class ComponentProvidersTest {

    static TestRegistry registry;
    static ManagedChannelFactory channelFactory;
    static GrpcDiscoveryClient client;
    /**
     * An instance field, so each test gets fresh properties, and providers see later changes to
     * it.
     */
    final ComponentsProperties props = new ComponentsProperties();

    @BeforeAll
    static void startRegistry() throws Exception {
        // Host names fix the derived fields: srv22 and sch22 have length 5, so their IPs end in 5,
        // and sch1 gives 10.0.0.4.
        registry = new TestRegistry(applications(
                application("ADBM MANAGER", instance("adbm1", true, Map.of()), instance("adbm2", false, Map.of())),
                application("ADCC SERVER",
                        instance("srv1", true, Map.of("grpc.port", "9090", "server-roles", "SYSTEM, QUERY")),
                        instance("srv22", false, Map.of("grpc.port", "9091", "server-roles", "SPILL"))),
                application("ADCC UI SERVER", instance("ui1", false, Map.of("grpc.port", "8081"))),
                application("ADCC SCHEDULER", instance("sch1", true, Map.of("grpc.port", "7000")),
                        instance("sch22", false, Map.of("grpc.port", "7001"))),
                application("ADCC AGENT",
                        instance("ag1", true, agent("1", "true", "Main")),
                        instance("ag2", true, agent("2", "false", "main")),
                        instance("ag3", false, agent("3", "true", "main")),
                        instance("ag4", true, agent("4", "true", "other")))));
        channelFactory = new ManagedChannelFactory(Optional.empty(), 2);
        client = TestRegistry.discoveryClient(channelFactory, List.of(registry.target()));
    }

    @AfterAll
    static void stopRegistry() {
        channelFactory.close();
        registry.close();
    }

    /**
     * Agent metadata holds grpc.port, whether the utility service is on, and the cluster name.
     */
    static Map<String, String> agent(String port, String utility, String cluster) {
        return Map.of("grpc.port", port, "utility-service-enabled", utility, "cluster", cluster);
    }

    static ComponentProperties named(String name) {
        var component = new ComponentProperties();
        component.setName(name);
        return component;
    }

    @BeforeEach
    void nameComponents() {
        props.setAddressType("hostname");
        props.setAdbm(named("ADBM MANAGER"));
        props.setBackend(named("ADCC SERVER"));
        props.setUi(named("ADCC UI SERVER"));
        props.setScheduler(named("ADCC SCHEDULER"));
        props.setAgent(named("ADCC AGENT"));
    }

    @Test
    void adbmListsUpInstancesByTheirAddress() {
        // adbm2 is down and dropped, and up instances are listed by their address field.
        assertThat(new AdbmProvider(props, client).getComponents()).containsExactly("http://adbm1");
    }

    @Test
    void serverProviderBuildsBackendServersOfAllInstances() {
        // Down instances are kept here. The target is host:grpc.port, the roles come from
        // splitting the comma list and trimming, and the id is the host's hashCode, the same
        // number instance() sets as up timestamp.
        assertThat(new AdccServerProvider(props, client).getComponents()).containsExactly(
                BackendServer.newBuilder().setId(String.valueOf("srv1".hashCode())).setTarget("srv1:9090")
                        .addRoles("SYSTEM").addRoles("QUERY").build(),
                BackendServer.newBuilder().setId(String.valueOf("srv22".hashCode())).setTarget("srv22:9091")
                        .addRoles("SPILL").build());
    }

    @Test
    void uiListsAllInstancesAndSchedulerOnlyUpOnesByAddressType() {
        // ui1 is down yet listed, while the scheduler drops the down sch22.
        assertThat(new AdccUIServerProvider(props, client).getComponents()).containsExactly("ui1:8081");
        var scheduler = new SchedulerServerProvider(props, client);
        assertThat(scheduler.getComponents()).containsExactly("sch1:7000");

        props.setAddressType("ip-address");
        assertThat(scheduler.getComponents()).containsExactly("10.0.0.4:7000");

        props.setAddressType("fqdn");
        // An address type other than the two known ones throws IllegalStateException.
        assertThatThrownBy(scheduler::getComponents).isInstanceOf(IllegalStateException.class);
    }

    @Test
    void agentProviderFindsTheUpUtilityAgentOfTheCluster() {
        var agents = new AgentProvider(props, client);

        // Only up agents are listed (ag3 is down), whatever their utility flag or cluster.
        assertThat(agents.getComponents()).containsExactly("ag1:1", "ag2:2", "ag4:4");
        // Only ag1 is up, has the utility service on and belongs to main. It matches although its
        // cluster reads Main, so case does not stop the match.
        assertThat(agents.getUtilityComponent("main".hashCode())).isEqualTo("ag1:1");
        // When no agent qualifies, the call throws rather than returning null.
        assertThatThrownBy(() -> agents.getUtilityComponent("missing".hashCode()))
                .isInstanceOf(IllegalStateException.class);
    }
}
