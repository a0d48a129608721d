/*
 * Flattens service-load statistics into a string map for instance metadata and rebuilds them from
 * it. getInstanceMetadata writes the scalar totals, the interval and every in, out and failed
 * counter under its own key; getLoadRatioInfoDto reads them back, and getCounterMap regroups the
 * counters by their prefix. The write and read sides depend on the same key constants and
 * direction segments.
 */
package io.arenadata.adcc.common.mapper;

import io.arenadata.adcc.common.dto.LoadRatioInfo;
import io.arenadata.adcc.common.dto.LoadRatioInfoDto;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import static java.util.stream.Collectors.toMap;

public class LoadRatioInfoMapper {
	/**
	 * Counter keys are this prefix plus a direction segment plus the counter name, e.g.
	 * "service-load.counters.failed.orders".
	 */
	private static final String SERVICE_LOAD_COUNTERS_PREFIX = "service-load.counters.";
	private static final String SERVICE_LOAD_TOTAL_KEY = "service-load.total";
	private static final String SERVICE_LOAD_LAST_PROCESSED_MESSAGES_KEY = "service-load.lastProcessedMessages";
	private static final String SERVICE_LOAD_LAST_HANDLED_MESSAGE_AT_KEY = "service-load.lastHandledMessageAt";
	private static final String SERVICE_LOAD_INTERVAL_SECONDS_KEY = "service-load.intervalSec";



	/**
	 * Each direction gets its own segment, so a counter with the same name in two directions
	 * produces two distinct keys. Collectors.toMap rejects null values, so every counter value
	 * must be non-null.
	 */
	public static Map<String, String> getInstanceMetadata(LoadRatioInfo loadRatioInfo, int interval) {
		Map<String, String> inMap = loadRatioInfo.getInCounters().entrySet().stream()
				.collect(toMap(
						entry -> SERVICE_LOAD_COUNTERS_PREFIX + "in." + entry.getKey(),
						entry -> entry.getValue().toString()));

		Map<String, String> outMap = loadRatioInfo.getOutCounters().entrySet().stream()
				.collect(toMap(
						entry -> SERVICE_LOAD_COUNTERS_PREFIX + "out." + entry.getKey(),
						entry -> entry.getValue().toString()));

		Map<String, String> failedMap = loadRatioInfo.getFailedCounters().entrySet().stream()
				.collect(toMap(
						entry -> SERVICE_LOAD_COUNTERS_PREFIX + "failed." + entry.getKey(),
						entry -> entry.getValue().toString()));

		Map<String, String> result = new HashMap<>();
		result.put(SERVICE_LOAD_TOTAL_KEY, String.valueOf(loadRatioInfo.getTotal()));
		result.put(SERVICE_LOAD_LAST_PROCESSED_MESSAGES_KEY, String.valueOf(loadRatioInfo.getLastProcessedMessages()));
		result.put(SERVICE_LOAD_LAST_HANDLED_MESSAGE_AT_KEY, String.valueOf(loadRatioInfo.getLastHandledMessageAt()));
		result.putAll(inMap);
		result.putAll(outMap);
		result.putAll(failedMap);
		// The interval comes from the caller rather than from loadRatioInfo.
		result.put(SERVICE_LOAD_INTERVAL_SECONDS_KEY, String.valueOf(interval));

		return result;
	}

	/**
	 * Missing total, last-processed count and interval default to 0. A non-numeric value makes the
	 * parse methods throw NumberFormatException.
	 */
	public static LoadRatioInfoDto getLoadRatioInfoDto(Map<String, String> instanceMetadata) {
		// A missing, zero or negative timestamp becomes null: "0" gives null, "42" gives 42.
		Long lastHandledMessageAt = Optional.ofNullable(instanceMetadata.get(SERVICE_LOAD_LAST_HANDLED_MESSAGE_AT_KEY))
				.map(Long::parseLong)
				.filter(value -> value > 0)
				.orElse(null);

		return new LoadRatioInfoDto(
				Long.parseLong(Optional.ofNullable(instanceMetadata.get(SERVICE_LOAD_TOTAL_KEY)).orElse("0")),
				Long.parseLong(Optional.ofNullable(instanceMetadata.get(SERVICE_LOAD_LAST_PROCESSED_MESSAGES_KEY)).orElse("0")),
				lastHandledMessageAt,
				getCounterMap("in.", instanceMetadata),
				getCounterMap("out.", instanceMetadata),
				getCounterMap("failed.", instanceMetadata),
				Integer.parseInt(Optional.ofNullable(instanceMetadata.get(SERVICE_LOAD_INTERVAL_SECONDS_KEY)).orElse("0"))
		);
	}

	/**
	 * Keeps entries whose key starts with the full prefix and removes that prefix to recover the
	 * counter name, so "service-load.counters.in.orders" = "7" becomes orders -> 7. Since the full
	 * prefix includes the direction, "in." never picks up "out." or "failed." keys. An empty map
	 * is returned when no key matches.
	 */
	private static Map<String, Long> getCounterMap(String prefix, Map<String, String> metadata) {
		String fullPrefix = SERVICE_LOAD_COUNTERS_PREFIX + prefix;
		return metadata.entrySet().stream()
				.filter(entry -> entry.getKey().startsWith(fullPrefix))
				.collect(toMap(entry -> entry.getKey().replace(fullPrefix, ""), entry -> Long.parseLong(entry.getValue())));
	}

}
