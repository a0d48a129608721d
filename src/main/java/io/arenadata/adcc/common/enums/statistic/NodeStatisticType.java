/*
 * Maps plan node type names, as text such as "RedistributeMotion", to enum constants and back;
 * toString returns that text, and fromName looks it up in a map built once when the enum class
 * loads.
 */
package io.arenadata.adcc.common.enums.statistic;

import static java.util.function.Function.identity;
import static java.util.stream.Collectors.toUnmodifiableMap;

import java.util.Arrays;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public enum NodeStatisticType {
    BROADCAST_MOTION("BroadcastMotion"),
    REDISTRIBUTE_MOTION("RedistributeMotion"),
    DYNSEQ_SCAN("DynamicSeqScan");

    /**
     * Keyed by the display name, not the constant name, so fromName("DynamicSeqScan") succeeds but
     * fromName("DYNSEQ_SCAN") throws.
     */
    private static final Map<String, NodeStatisticType> NODE_TYPE_BY_NAME = Arrays.stream(values())
        .collect(toUnmodifiableMap(NodeStatisticType::getName, identity()));

    private final String name;

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Lookup is exact and case-sensitive; null and unknown names both throw
     * IllegalArgumentException, and the unknown-name message lists the accepted names.
     */
    public static NodeStatisticType fromName(String value) {
        if (value == null) {
            throw new IllegalArgumentException("Node type cannot be null");
        }
        var nodeType = NODE_TYPE_BY_NAME.get(value);
        if (nodeType == null) {
            throw new IllegalArgumentException(String.format("The specified node type '%s' is not supported. Available values: %s", value, NODE_TYPE_BY_NAME.keySet()));
        }

        return nodeType;
    }

}
