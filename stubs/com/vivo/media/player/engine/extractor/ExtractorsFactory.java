/* Stand-in for the repackaged video player's factory of container readers. */
package com.vivo.media.player.engine.extractor;

public interface ExtractorsFactory {
}
