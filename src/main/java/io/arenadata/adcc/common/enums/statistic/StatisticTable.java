/*
 * Lets each statistic table enum report its resolution, whose step size in seconds comes from the
 * nested type.
 */
package io.arenadata.adcc.common.enums.statistic;

public interface StatisticTable {

    StatisticTableType getType();

    enum StatisticTableType {
        /**
         * Steps are 5, 60 and 3600 seconds, so one hour spans 720 seconds-level steps.
         */
        SECONDS(5),
        MINUTES(60),
        HOURS(3600);

        private final int stepSizeInSeconds;

        StatisticTableType(int stepSizeInSeconds) {
            this.stepSizeInSeconds = stepSizeInSeconds;
        }

        public int getStepSizeInSeconds() {
            return stepSizeInSeconds;
        }
    }
}
