/* Stand-in for the repackaged video player's media source: the video's address, read by nothing in the stand-in. */
package com.vivo.media.player.engine.source;

import android.net.Uri;

import com.vivo.media.player.engine.extractor.ExtractorsFactory;
import com.vivo.media.player.engine.upstream.DataSource;

public class ExtractorMediaSource {
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
    }
}
