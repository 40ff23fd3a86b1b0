/* Stand-in for the repackaged video player's default factory of container readers. */
package com.vivo.media.player.engine.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
