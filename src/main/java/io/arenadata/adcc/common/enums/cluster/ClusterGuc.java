/*
 * Maps each setting name to a fixed integer position and builds a static name-to-position lookup
 * once, when the enum class is initialised.
 */
package io.arenadata.adcc.common.enums.cluster;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public enum ClusterGuc {
	ADCC_MONITOR_INNER_QUERIES("adcc.monitor_inner_queries", 0),
	ADCC_MONITOR_UTILITY_INNER_QUERIES("adcc.monitor_utility_inner_queries", 1),
	ADCC_EXPLAIN_LOG_BUFFERS("adcc.explain_log_buffers", 2),
	ADCC_EXPLAIN_LOG_TIMING("adcc.explain_log_timing", 3),
	ADCC_EXPLAIN_LOG_ANALYZE("adcc.explain_log_analyze", 4),
	ADCC_EXPLAIN_LOG_VERBOSE("adcc.explain_log_verbose", 5),
	ADCC_EXPLAIN_LOG_MIN_DURATION("adcc.explain_log_min_duration", 6);

	/**
	 * Built from values() during class initialisation. Collectors.toMap throws
	 * IllegalStateException on a duplicate key, so every constant needs a distinct name.
	 */
	public static final Map<String, Integer> GUC_INDEX_MAP = Arrays.stream(ClusterGuc.values())
			.collect(Collectors.toMap(ClusterGuc::getName, ClusterGuc::getIndex));

	/**
	 * The lookup matches the exact, case-sensitive name, so "adcc.explain_log_timing" gives 3. An
	 * unknown name throws IllegalArgumentException with that name in the message, rather than
	 * returning a default position.
	 */
	public static int getIndexByName(String name) {
		return Optional.ofNullable(GUC_INDEX_MAP.get(name))
				.orElseThrow(() -> new IllegalArgumentException("Unknown guc name: " + name));
	}

	private final String name;
	private final int index;

	public String getName() {
		return name;
	}

	public int getIndex() {
		return index;
	}

	ClusterGuc(String name, int index) {
		this.name = name;
		this.index = index;
	}

}
