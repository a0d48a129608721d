/*
 * Immutable value with a total, a last processed count, a last-handled time, and in, out and
 * failed counters keyed by string.
 */
package io.arenadata.adcc.common.dto;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class LoadRatioInfo {
    private final long total;
    private final long lastProcessedMessages;
    /**
     * This is a boxed Long, so it may be null, unlike the two primitive counts.
     */
    private final Long lastHandledMessageAt;
    private final Map<String, Long> inCounters;
    private final Map<String, Long> outCounters;
    private final Map<String, Long> failedCounters;
}
