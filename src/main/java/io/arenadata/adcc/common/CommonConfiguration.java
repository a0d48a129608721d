/*
 * Holds one shared UTC offset and a system clock fixed to it, returned by getSystemClock.
 */
package io.arenadata.adcc.common;

import java.time.Clock;
import java.time.ZoneOffset;

public interface CommonConfiguration {
    ZoneOffset ZONE_OFFSET = ZoneOffset.UTC;
    Clock SYSTEM_CLOCK = Clock.system(ZONE_OFFSET);

    static Clock getSystemClock() {
        return SYSTEM_CLOCK;
    }
}
