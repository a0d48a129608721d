/*
 * Checks that export counters and load-ratio info survive a round trip through a flat
 * string-to-string metadata map, and how absent or malformed entries read back.
 */
package io.arenadata.adcc.common.mapper;

import io.arenadata.adcc.common.dto.ExportCounterDto;
import io.arenadata.adcc.common.dto.LoadRatioInfo;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class MetadataMappersTest {

    @Test
    void exportCountersRoundTripThroughMetadata() {
        // Thirteen distinct values tie each key to its field: the third lands under
        // cluster_query_metric and the eleventh under cluster.
        var dto = new ExportCounterDto(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);
        var metadata = ExportCounterMapper.getInstanceMetadata(dto);

        assertThat(metadata).containsEntry("export.counters.cluster_query_metric", "3")
                .containsEntry("export.counters.cluster", "11");
        assertThat(ExportCounterMapper.getExportCounterDto(metadata)).isEqualTo(dto);
        // Missing keys read as 0 rather than failing.
        assertThat(ExportCounterMapper.getExportCounterDto(Map.of()))
                .isEqualTo(new ExportCounterDto(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        // A non-numeric value is not skipped; the parse throws NumberFormatException.
        assertThatThrownBy(() -> ExportCounterMapper.getExportCounterDto(Map.of("export.counters.query", "x")))
                .isInstanceOf(NumberFormatException.class);
    }

    @Test
    void loadRatioRoundTripsAndZeroLastHandledReadsAsNull() {
        var info = new LoadRatioInfo(10, 3, 0L, Map.of("a", 1L), Map.of("a", 2L, "b", 5L), Map.of("c", 7L));
        // Each counter map is flattened to one key per entry, such as service-load.counters.out.b
        // for key b of the out map.
        var metadata = LoadRatioInfoMapper.getInstanceMetadata(info, 30);

        assertThat(metadata).containsEntry("service-load.counters.out.b", "5");
        var read = LoadRatioInfoMapper.getLoadRatioInfoDto(metadata);
        assertThat(read.getTotal()).isEqualTo(10);
        assertThat(read.getLastProcessedMessages()).isEqualTo(3);
        // A last-handled time of 0 reads back as null, not 0.
        assertThat(read.getLastHandledMessageAt()).isNull();
        assertThat(read.getInCounters()).isEqualTo(Map.of("a", 1L));
        assertThat(read.getOutCounters()).isEqualTo(Map.of("a", 2L, "b", 5L));
        assertThat(read.getFailedCounters()).isEqualTo(Map.of("c", 7L));
        assertThat(read.getIntervalSec()).isEqualTo(30);

        // A non-zero time, here 1234, survives the round trip.
        var handled = new LoadRatioInfo(0, 0, 1234L, Map.of(), Map.of(), Map.of());
        assertThat(LoadRatioInfoMapper.getLoadRatioInfoDto(LoadRatioInfoMapper.getInstanceMetadata(handled, 5)))
                .isEqualTo(handled);
        // An empty map still yields an object, with total 0.
        assertThat(LoadRatioInfoMapper.getLoadRatioInfoDto(Map.of()).getTotal()).isZero();
    }
}
