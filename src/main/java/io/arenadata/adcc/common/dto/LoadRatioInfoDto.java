/*
 * Adds an interval length in seconds to LoadRatioInfo, passing the other six arguments to the
 * parent unchanged.
 */
package io.arenadata.adcc.common.dto;

import java.util.Map;

import lombok.Getter;

/**
 * Only getters are generated here, so equals and hashCode are inherited and ignore intervalSec.
 */
@Getter
public class LoadRatioInfoDto extends LoadRatioInfo {

    private final int intervalSec;

    public LoadRatioInfoDto(long total, long lastProcessedMessages, Long lastHandledMessageAt,
                            Map<String, Long> inCounters, Map<String, Long> outCounters,
                            Map<String, Long> failedCounters, int intervalSec) {
        super(total, lastProcessedMessages, lastHandledMessageAt, inCounters, outCounters, failedCounters);
        this.intervalSec = intervalSec;
    }

}
