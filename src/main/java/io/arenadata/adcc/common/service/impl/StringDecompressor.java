/*
 * Decompresses Zstandard-compressed bytes into a UTF-8 string.
 */
package io.arenadata.adcc.common.service.impl;

import com.github.luben.zstd.Zstd;

import io.arenadata.adcc.common.service.Decompressor;

import java.nio.charset.StandardCharsets;

public class StringDecompressor implements Decompressor<String> {

    @Override
    public String decompress(byte[] bytes) {
        // The buffer size comes from the size recorded in the frame header and is narrowed to int
        // before decompress allocates exactly that many bytes.
        long decompressedSize = Zstd.decompressedSize(bytes);
        byte[] decompressData = Zstd.decompress(bytes, (int) decompressedSize);
        return new String(decompressData, StandardCharsets.UTF_8);
    }
}
