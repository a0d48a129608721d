/*
 * Converts the export counters between an ExportCounterDto and the flat string map kept as
 * instance metadata. Both methods use the same thirteen keys under the "export.counters." prefix,
 * so a DTO written by getInstanceMetadata reads back field for field through getExportCounterDto.
 * Adding a counter means adding its key in both methods.
 */
package io.arenadata.adcc.common.mapper;

import io.arenadata.adcc.common.dto.ExportCounterDto;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ExportCounterMapper {
	/**
	 * Shared by both methods; a key that differs between the read and the write side makes that
	 * counter come back as 0.
	 */
	private static final String PREFIX = "export.counters.";


	/**
	 * Arguments are positional, so their order must match the ExportCounterDto constructor;
	 * swapping two lines silently swaps counters. An absent key yields 0, while a present
	 * non-numeric value makes Integer.valueOf throw NumberFormatException. For example, a map
	 * holding only "export.counters.query" = "5" gives query 5 and every other counter 0.
	 */
	public static ExportCounterDto getExportCounterDto(Map<String, String> instanceMetadataMap) {
		return new ExportCounterDto(
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "query")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "query_error")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "cluster_query_metric")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "transaction")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "resgroup_config_audit")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "resgroup_status")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "resgroup_status_per_segment")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "audit_auth")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "audit_auth_adb")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "audit_operation")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "cluster")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "session")).map(Integer::valueOf).orElse(0),
				Optional.ofNullable(instanceMetadataMap.get(PREFIX + "relation_statistic")).map(Integer::valueOf).orElse(0));
	}

	/**
	 * Writes all thirteen keys every time, zeros included, so the resulting map always has exactly
	 * thirteen entries. The key "cluster_query_metric" carries getQueryClusterSystemMetrics and
	 * "cluster" carries getClusterCount.
	 */
	public static Map<String, String> getInstanceMetadata(ExportCounterDto dto) {
		Map<String, String> result = new HashMap<>();
		result.put(PREFIX + "query", String.valueOf(dto.getQuery()));
		result.put(PREFIX + "query_error", String.valueOf(dto.getQueryError()));
		result.put(PREFIX + "cluster_query_metric", String.valueOf(dto.getQueryClusterSystemMetrics()));
		result.put(PREFIX + "transaction", String.valueOf(dto.getTransaction()));
		result.put(PREFIX + "resgroup_config_audit", String.valueOf(dto.getResgroupConfigAudit()));
		result.put(PREFIX + "resgroup_status", String.valueOf(dto.getResgroupStatus()));
		result.put(PREFIX + "resgroup_status_per_segment", String.valueOf(dto.getResgroupStatusPerSegment()));
		result.put(PREFIX + "audit_auth", String.valueOf(dto.getAuditAuth()));
		result.put(PREFIX + "audit_auth_adb", String.valueOf(dto.getAuditAuthAdb()));
		result.put(PREFIX + "audit_operation", String.valueOf(dto.getAuditOperation()));
		result.put(PREFIX + "cluster", String.valueOf(dto.getClusterCount()));
		result.put(PREFIX + "session", String.valueOf(dto.getSession()));
		result.put(PREFIX + "relation_statistic", String.valueOf(dto.getRelationStatistic()));

		return result;
	}

}
