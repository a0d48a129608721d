/*
 * Lists node states, groups the terminal ones and parses a state name from text.
 */
package io.arenadata.adcc.common.enums.dao;

import java.util.Set;

public enum NodeState {
    INITIALIZE,
    EXECUTING,
    FINISHED,
    ERROR,
    UNREACHABLE;

    public static final Set<NodeState> FINISHED_STATE = Set.of(FINISHED, ERROR, UNREACHABLE);

    /**
     * Compares against name() ignoring case, so executing gives EXECUTING; null or unknown text
     * throws IllegalArgumentException.
     */
    public static NodeState fromValue(String value) {
        for (NodeState element : NodeState.values()) {
            if (element.name().equalsIgnoreCase(value)) {
                return element;
            }
        }
        throw new IllegalArgumentException(String.format("Invalid node state [%s]", value));
    }
}
