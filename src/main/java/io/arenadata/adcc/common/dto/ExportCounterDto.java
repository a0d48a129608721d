/*
 * Immutable set of integer counts, one per exported record kind, compared by value, with getters
 * and a constructor that takes all thirteen fields.
 */
package io.arenadata.adcc.common.dto;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * The generated constructor is positional, so reordering fields changes which argument fills which
 * count.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class ExportCounterDto {
    private final int query;
    private final int queryError;
    private final int queryClusterSystemMetrics;
    private final int transaction;
    private final int resgroupConfigAudit;
    private final int resgroupStatus;
    private final int resgroupStatusPerSegment;
    private final int auditAuth;
    private final int auditAuthAdb;
    private final int auditOperation;
    private final int clusterCount;
    private final int session;
    private final int relationStatistic;
}
