/*
 * Checks that ComponentProxySupport sends each call to the candidate whose supported versions
 * include the cluster's storage version, and does nothing for clusters with no known version. It
 * also checks the version lookup by type and number.
 */
package io.arenadata.common;

import io.arenadata.common.StorageVersion.StorageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ComponentProxySupportTest {

    /**
     * The record component getSupportedVersions implements the interface method directly.
     */
    record Dao(String name, Set<StorageVersion> getSupportedVersions) implements StorageVersionDependent {
    }

    static class DaoProxy extends ComponentProxySupport<Dao> {
        final List<String> calls = new ArrayList<>();

        DaoProxy(StorageVersionProvider provider, List<Dao> candidates) {
            super(provider, candidates);
        }

        void run(int cluster) {
            runForCluster(cluster, dao -> calls.add(dao.name()));
        }

        Optional<String> apply(int cluster) {
            return applyForCluster(cluster, Dao::name);
        }
    }

    @Test
    void routesEachClusterToTheCandidateOfItsVersion() {
        var versions = Map.of(1, StorageVersion.ADB_6, 2, StorageVersion.ADB_7);
        // The provider lambda maps cluster ids to versions, and id 3 has none.
        var proxy = new DaoProxy(id -> Optional.ofNullable(versions.get(id)),
                List.of(new Dao("six", Set.of(StorageVersion.ADB_6)), new Dao("seven", Set.of(StorageVersion.ADB_7))));

        assertThat(proxy.apply(1)).contains("six");
        assertThat(proxy.apply(2)).contains("seven");
        assertThat(proxy.apply(3)).isEmpty();
        proxy.run(2);
        // Cluster 3 runs no candidate, so only seven is recorded.
        proxy.run(3);
        assertThat(proxy.calls).containsExactly("seven");
        // The proxy reports the union of its candidates' versions.
        assertThat(proxy.getSupportedVersions()).containsExactlyInAnyOrder(StorageVersion.ADB_6, StorageVersion.ADB_7);
    }

    @Test
    void findsVersionsByTypeAndNumber() {
        assertThat(StorageVersion.find(StorageType.ADB, 7)).contains(StorageVersion.ADB_7);
        // There is no ADB version 5, so the result is empty.
        assertThat(StorageVersion.find(StorageType.ADB, 5)).isEmpty();
    }
}
