/* Stand-in for the repackaged video player's TrackOutput: where a caption reader hands its samples. */
package com.vivo.google.android.exoplayer2.extractor;

import com.vivo.google.android.exoplayer2.util.ParsableByteArray;

public interface TrackOutput {
    void sampleData(ParsableByteArray data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey);
}
