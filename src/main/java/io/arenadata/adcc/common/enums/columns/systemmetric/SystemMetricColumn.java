/*
 * Defines the resource-usage metric columns (CPU, memory, virtual memory, read, write and spill)
 * as Column constants. Static methods return fixed groupings of these constants for different
 * views. Command views get memory columns without the maximum, while transaction views include it.
 * Every column is sortable and none is required.
 */
package io.arenadata.adcc.common.enums.columns.systemmetric;

import io.arenadata.adcc.common.enums.columns.Column;
import io.arenadata.adcc.common.enums.columns.ColumnType;
import lombok.Getter;

import java.util.Arrays;
import java.util.Collection;

@Getter
public enum SystemMetricColumn implements Column {
	/**
	 * Most keys are dotted paths under "systemMetrics."; the two segment spill keys further down
	 * have no prefix.
	 */
	CPU_TOTAL("systemMetrics.cpuUsageTotal", "Usage Total", true, false, ColumnType.DURATION),
	CPU_AVERAGE("systemMetrics.cpuUsagePercentAvg", "Avg usage %", true, false, ColumnType.PERCENT),
	CPU_SKEW("systemMetrics.cpuSkew", "Skew", true, false, ColumnType.PERCENT),
	CPU_USAGE_PER_PROC("systemMetrics.cpuUsagePerProcPercent", "Usage per proc %", true, false, ColumnType.PERCENT),

	MEMORY_MAX("systemMetrics.memMax", "Max", true, false, ColumnType.MEMORY),
	MEMORY_AVERAGE("systemMetrics.memAvg", "Average", true, false, ColumnType.MEMORY),
	MEMORY_SKEW("systemMetrics.memSkew", "Skew", true, false, ColumnType.PERCENT),

	VMEMORY_MAX("systemMetrics.vmemMax", "Max", true, false, ColumnType.MEMORY),
	VMEMORY_AVERAGE("systemMetrics.vmemAvg", "Average", true, false, ColumnType.MEMORY),
	VMEMORY_SKEW("systemMetrics.vmemSkew", "Skew", true, false, ColumnType.PERCENT),

	READ_TOTAL("systemMetrics.readBytesTotal", "Total", true, false, ColumnType.MEMORY),
	READ_AVERAGE("systemMetrics.readBytesAvg", "Avg (per sec)", true, false, ColumnType.MEMORY),
	READ_SKEW("systemMetrics.readSkew", "Skew", true, false, ColumnType.PERCENT),

	WRITE_TOTAL("systemMetrics.writeBytesTotal", "Total", true, false, ColumnType.MEMORY),
	WRITE_AVERAGE("systemMetrics.writeBytesAvg", "Avg (per sec)", true, false, ColumnType.MEMORY),
	WRITE_SKEW("systemMetrics.writeSkew", "Skew", true, false, ColumnType.PERCENT),

	/**
	 * The spill group mixes MEMORY columns for absolute sizes with PERCENT columns for skew.
	 */
	SPILL_HOST("systemMetrics.spillHosts", "Host", true, false, ColumnType.MEMORY),
	SPILL_ABS_SEG("systemMetrics.spillAbsSeg", "Abs seg", true, false, ColumnType.MEMORY),
	SPILL_SKEW("systemMetrics.spillSkew", "Skew abs seg", true, false, ColumnType.PERCENT),
	SPILL_HOSTS_ABS("systemMetrics.spillHostsAbs", "Abs Host", true, false, ColumnType.MEMORY),
	SPILL_SKEW_ABS_SEG("systemMetrics.spillSkewAbsSeg", "Skew abs seg", true, false, ColumnType.PERCENT),

	/**
	 * These keys are top-level names without the "systemMetrics." prefix, unlike the entries
	 * above.
	 */
	SEGMENT_SPILL_SIZE("spillSize", "Size", true, false, ColumnType.MEMORY),
	SEGMENT_SPILL_FILES_NUMBER("spillFilesNumber", "Files number", true, false, ColumnType.INT);

	private final String name;
	private final String label;
	private final boolean sortable;
	private final boolean required;
	private final ColumnType type;

	SystemMetricColumn(String name, String label, boolean sortable, boolean required, ColumnType type) {
		this.name = name;
		this.label = label;
		this.sortable = sortable;
		this.required = required;
		this.type = type;
	}

	/**
	 * Each call builds a new fixed-size list via Arrays.asList, so calling add or remove on it
	 * throws UnsupportedOperationException.
	 */
	public static Collection<SystemMetricColumn> getCpuColumns() {
		return Arrays.asList(CPU_TOTAL, CPU_AVERAGE, CPU_SKEW, CPU_USAGE_PER_PROC);
	}

	/**
	 * Omits MEMORY_MAX, returning two columns where the transaction variant below returns three.
	 */
	public static Collection<SystemMetricColumn> getMemoryColumnsForCommands() {
		return Arrays.asList(MEMORY_AVERAGE, MEMORY_SKEW);
	}

	/**
	 * Adds MEMORY_MAX ahead of the average and skew columns, in that display order.
	 */
	public static Collection<SystemMetricColumn> getMemoryColumnsForTransactions() {
		return Arrays.asList(MEMORY_MAX, MEMORY_AVERAGE, MEMORY_SKEW);
	}

	/**
	 * Omits VMEMORY_MAX, as the memory variant for commands does.
	 */
	public static Collection<SystemMetricColumn> getVMemoryColumnsForCommands() {
		return Arrays.asList(VMEMORY_AVERAGE, VMEMORY_SKEW);
	}

	public static Collection<SystemMetricColumn> getVMemoryColumnsForTransactions() {
		return Arrays.asList(VMEMORY_MAX, VMEMORY_AVERAGE, VMEMORY_SKEW);
	}

	public static Collection<SystemMetricColumn> getReadColumns() {
		return Arrays.asList(READ_TOTAL, READ_AVERAGE, READ_SKEW);
	}

	public static Collection<SystemMetricColumn> getWriteColumns() {
		return Arrays.asList(WRITE_TOTAL, WRITE_AVERAGE, WRITE_SKEW);
	}

	/**
	 * Returns the five host and segment spill metrics but not the two unprefixed segment spill
	 * columns, which getSegmentSpillColumns returns.
	 */
	public static Collection<SystemMetricColumn> getSpillColumns() {
		return Arrays.asList(SPILL_HOST, SPILL_ABS_SEG, SPILL_SKEW, SPILL_HOSTS_ABS, SPILL_SKEW_ABS_SEG);
	}

	/**
	 * Returns the unprefixed spill size (MEMORY) and file count (INT) columns.
	 */
	public static Collection<SystemMetricColumn> getSegmentSpillColumns() {
		return Arrays.asList(SEGMENT_SPILL_SIZE, SEGMENT_SPILL_FILES_NUMBER);
	}
}
