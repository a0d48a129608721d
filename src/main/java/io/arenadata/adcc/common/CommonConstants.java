/*
 * Shared constants: a five-second metrics bucket size, a bucket safe range of two, and two
 * database setting names.
 */
package io.arenadata.adcc.common;

public interface CommonConstants {
    int SYSTEM_METRICS_BUCKET_SIZE_SEC = 5;
    int SYSTEM_METRICS_BUCKET_SAFE_RANGE = 2;
    String POSTGRES_STATEMENT_TIMEOUT_PARAM_NAME = "statement_timeout";
    String GP_RESOURCE_GROUP_QUEUING_TIMEOUT = "gp_resource_group_queuing_timeout";
}
