/* Stand-in for the repackaged video player's data source and its factory. */
package com.vivo.media.player.engine.upstream;

public interface DataSource {
    interface Factory {
    }
}
