/*
 * Checks VideoPlayerView2, the player view that passes playback events to an AdPlayer; each test
 * builds a fresh view on the application context with an AdPlayerEvents recorder attached.
 * setVideoPath is pinned at the exception it reaches, while start, pause and resume, seekTo on the
 * inner player, and PlayerStateListener's state and error callbacks are checked by the events they
 * report.
 */
package com.vivo.ad.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.vivo.media.player.engine.PlaybackException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerView2Test {
    private final AdPlayerEvents ad = new AdPlayerEvents();
    private VideoPlayerView2 player;

    @Before
    public void setUp() {
        this.player = new VideoPlayerView2(RuntimeEnvironment.getApplication());
        this.player.setPlayerListener(this.ad);
    }

    @Test
    public void openingAVideoStopsAtTheHiddenAudioService() {
        // The player made at construction is released, then the audio service of a hidden name is null.
        assertThrows(NullPointerException.class, () -> this.player.setVideoPath("https://example.com/ad.mp4"));
        // After the failed open, start leaves the view not playing and reports nothing.
        this.player.start();

        assertFalse(this.player.isPlaying());
        assertEquals(Collections.emptyList(), this.ad.events);
    }

    @Test
    public void startsOnceAndResumesWhereItWasPaused() {
        // The first start reports start; a second start while already playing reports resume, not
        // start again.
        this.player.start();
        this.player.start();
        // Seeking the inner player sets the position that resume has to keep.
        this.player.getPlayer().seekTo(4200);
        this.player.pause();
        assertFalse(this.player.isPlaying());

        // Resuming after the pause plays again from 4200 and reports one more resume.
        this.player.resume();

        assertTrue(this.player.isPlaying());
        assertEquals(4200, this.player.getCurrentPosition());
        assertEquals(Arrays.asList("start", "resume", "resume"), this.ad.events);
    }

    @Test
    public void playerEventsReachTheAd() {
        PlayerStateListener events = new PlayerStateListener(this.player);
        // State 3 without playWhenReady reports nothing.
        events.onPlayerStateChanged(false, 3);
        assertEquals(Collections.emptyList(), this.ad.events);

        // State 3 with playWhenReady reports prepared and start, and the view plays.
        events.onPlayerStateChanged(true, 3);
        assertTrue(this.player.isPlaying());
        // ready again once it plays, as after buffering: it was prepared already
        this.player.start();
        events.onPlayerStateChanged(true, 3);
        // State 4 stops playback and reports stop.
        events.onPlayerStateChanged(true, 4);
        assertFalse(this.player.isPlaying());
        // A playback error is reported as type 0, code 99 and the exception's message.
        events.onPlayerError(new PlaybackException("broken"));

        assertEquals(Arrays.asList("prepared", "start", "resume", "stop", "error 0 99 broken"), this.ad.events);
    }
}
