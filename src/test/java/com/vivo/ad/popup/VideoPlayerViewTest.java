/*
 * Checks VideoPlayerView, the MediaPlayer-based player view, through its package-visible fields
 * surfaceView, loadingView, targetState and playState and through its listener classes. Playback
 * waits for the surface; resume, completion and errors are checked by the state they leave and the
 * events they report to the AdPlayerEvents recorder.
 */
package com.vivo.ad.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {
    private final AdPlayerEvents ad = new AdPlayerEvents();
    private VideoPlayerView player;

    @Before
    public void setUp() {
        this.player = new VideoPlayerView(RuntimeEnvironment.getApplication());
        this.player.setPlayerListener(this.ad);
    }

    @Test
    public void videoWaitsForItsSurfaceThenStopsAtTheHiddenAudioService() {
        // With no surface yet, start does not play.
        this.player.setVideoPath("https://example.com/ad.mp4");
        this.player.start();
        assertFalse(this.player.isPlaying());

        SurfaceHolder holder = this.player.surfaceView.getHolder();
        // Every callback registered on the fake holder is driven with surfaceCreated, and each one
        // throws NullPointerException.
        for (SurfaceHolder.Callback callback : shadowOf(this.player.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            assertThrows(NullPointerException.class, () -> callback.surfaceCreated(holder));
        }
        assertEquals(Collections.emptyList(), this.ad.events);
    }

    @Test
    public void resumeTellsTheAdAndPlaysAsSoonAsItCan() {
        // With nothing prepared, resume records target state 3, so playback can begin once it is
        // possible, and reports resume at once.
        this.player.resume();

        assertEquals(3, this.player.targetState);
        assertEquals(Collections.singletonList("resume"), this.ad.events);
    }

    @Test
    public void endAndErrorOfTheMediaPlayerReachTheAdOnce() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Completion sets playState to 5, hides the loading view shown here and reports stop.
        this.player.loadingView.setVisibility(View.VISIBLE);
        new VideoCompletionListener(this.player).onCompletion(mediaPlayer);
        assertEquals(5, this.player.playState);
        assertEquals(View.GONE, this.player.loadingView.getVisibility());

        VideoErrorListener errors = new VideoErrorListener(this.player);
        // Both calls return true, yet only the first reports: one entry, built from what 1
        // (MEDIA_ERROR_UNKNOWN) and extra -1004 (MEDIA_ERROR_IO).
        assertTrue(errors.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
        assertTrue(errors.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));

        // An error leaves playState at -1.
        assertEquals(-1, this.player.playState);
        assertEquals(Arrays.asList("stop", "error 1 -1004 media player error 1, -1004"), this.ad.events);
    }
}
