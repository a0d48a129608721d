/*
 * Pins how the enum lookups treat their input: exact or case-sensitive matching, whether unknown
 * or null text throws or returns null, Optional results for three-part lookups, and the text form
 * of the spill collection mode. Most assertions pair a hit with the miss that follows it.
 */
package io.arenadata.adcc.common.enums;

import io.arenadata.adcc.common.enums.appconfig.AppConfigGroupName;
import io.arenadata.adcc.common.enums.audit.operation.AuditObjectOperation;
import io.arenadata.adcc.common.enums.audit.operation.AuditOperationApplicationType;
import io.arenadata.adcc.common.enums.audit.operation.AuditOperationFields;
import io.arenadata.adcc.common.enums.audit.operation.AuditOperationObjectType;
import io.arenadata.adcc.common.enums.audit.operation.AuditOperationType;
import io.arenadata.adcc.common.enums.cluster.ClusterGuc;
import io.arenadata.adcc.common.enums.dao.NodeState;
import io.arenadata.adcc.common.enums.statistic.NodeStatisticType;
import io.arenadata.adcc.common.model.SpillProperties;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class EnumLookupTest {

    @Test
    void fromValueLookups() {
        assertThat(AdbVersion.fromValue(7)).isEqualTo(AdbVersion.ADB_VERSION_7);
        // An unsupported version number throws IllegalArgumentException rather than returning
        // null.
        assertThatThrownBy(() -> AdbVersion.fromValue(5)).isInstanceOf(IllegalArgumentException.class);
        assertThat(PlannerType.fromValue("Legacy")).isEqualTo(PlannerType.LEGACY);
        // Matching is case-sensitive: Legacy hits and legacy throws.
        assertThatThrownBy(() -> PlannerType.fromValue("legacy")).isInstanceOf(IllegalArgumentException.class);
        // NodeState takes lowercase text, and null throws IllegalArgumentException, not
        // NullPointerException.
        assertThat(NodeState.fromValue("finished")).isEqualTo(NodeState.FINISHED);
        assertThatThrownBy(() -> NodeState.fromValue(null)).isInstanceOf(IllegalArgumentException.class);
        assertThat(AppConfigGroupName.fromValue("Metrics")).isEqualTo(AppConfigGroupName.METRICS);
        assertThatThrownBy(() -> AppConfigGroupName.fromValue("x")).isInstanceOf(IllegalArgumentException.class);
        assertThat(AuditOperationFields.fromValue("USER_ROLE")).isEqualTo(AuditOperationFields.USER_ROLE);
        // Unlike the other lookups, an unknown field yields null, so callers must check for it.
        assertThat(AuditOperationFields.fromValue("role")).isNull();
    }

    @Test
    void findByPartsNameAndGucIndex() {
        // find matches all three parts and returns an Optional holding the operation.
        assertThat(AuditObjectOperation.find(AuditOperationObjectType.CLUSTER, AuditOperationType.CREATE,
                AuditOperationApplicationType.ADBM)).contains(AuditObjectOperation.ADBM_CLUSTER_CREATE);
        // No operation exists for this triple, so the Optional is empty.
        assertThat(AuditObjectOperation.find(AuditOperationObjectType.JOB, AuditOperationType.DELETE,
                AuditOperationApplicationType.ADCC)).isEmpty();

        // fromName takes the display name, not the constant name, and the failure message names
        // accepted values such as DynamicSeqScan.
        assertThat(NodeStatisticType.fromName("BroadcastMotion")).isEqualTo(NodeStatisticType.BROADCAST_MOTION);
        assertThatThrownBy(() -> NodeStatisticType.fromName("BROADCAST_MOTION"))
                .isInstanceOf(IllegalArgumentException.class).hasMessageContaining("DynamicSeqScan");
        assertThatThrownBy(() -> NodeStatisticType.fromName(null)).isInstanceOf(IllegalArgumentException.class);

        // The name maps to index 3, and names outside the enum, like work_mem, throw.
        assertThat(ClusterGuc.getIndexByName("adcc.explain_log_timing")).isEqualTo(3);
        assertThatThrownBy(() -> ClusterGuc.getIndexByName("work_mem")).isInstanceOf(IllegalArgumentException.class);
    }

    @Test
    void spillCollectionModeFromText() {
        var properties = new SpillProperties();
        // The text setter maps the hyphenated words to the matching enum constant.
        properties.setCollectionMode("cluster-and-segment");
        assertThat(properties.getCollectionMode()).isEqualTo(SpillsCollectionMode.CLUSTER_AND_SEGMENT);
        // The cast picks the String setter, and null falls back to CLUSTER.
        properties.setCollectionMode((String) null);
        assertThat(properties.getCollectionMode()).isEqualTo(SpillsCollectionMode.CLUSTER);
        // Unknown mode text throws IllegalArgumentException.
        assertThatThrownBy(() -> properties.setCollectionMode("node")).isInstanceOf(IllegalArgumentException.class);
    }
}
