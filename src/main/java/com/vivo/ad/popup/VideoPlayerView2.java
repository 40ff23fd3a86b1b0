package com.vivo.ad.popup;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.game.ads.StringDecoder;
import com.vivo.media.player.engine.Player;
import com.vivo.media.player.engine.PlayerFactory;
import com.vivo.media.player.engine.VolumeController;
import com.vivo.mobilead.util.DeviceUtils;
import com.vivo.mobilead.util.VADLog;

/**
 * Video player view
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public final class VideoPlayerView2 extends BaseVideoView {

    private Boolean started = false;
    com.vivo.media.player.engine.ui.PlayerView playerView;
    private Player.EventListener playerListener;
    private VolumeController player;
    private com.vivo.media.player.engine.extractor.ExtractorsFactory extractorsFactory;
    private com.vivo.media.player.engine.upstream.BandwidthMeter bandwidthMeter;
    private com.vivo.media.player.engine.upstream.DataSource.Factory dataSourceFactory;
    private Context appContext;
    private Uri videoUri;
    private int playPosition;
    int playState = 0;
    View progressBar;

    public VideoPlayerView2(final Context context) {
        super(context);
        this.playerListener = new PlayerStateListener(this);

        this.playerView = null;
        this.player = null;
        appContext = context.getApplicationContext();
        if (!isInEditMode()) {
            setBackgroundColor(Color.BLACK);
            playerView = new com.vivo.media.player.engine.ui.PlayerView(context);

            playerView.hideControls();
            playerView.disableControls();
            new Handler();
            this.bandwidthMeter = new com.vivo.media.player.engine.upstream.BandwidthMeter();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            playerView.setLayoutParams(params);
            addView(playerView);

            progressBar = new ProgressBar(appContext);
            RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar.setLayoutParams(progressParams);
            progressBar.setVisibility(View.GONE);
            addView(progressBar);
        }
        this.initPlayer();
    }

    private void initPlayer() {
        if (bandwidthMeter == null) {
            bandwidthMeter = new com.vivo.media.player.engine.upstream.BandwidthMeter();
        }
        com.vivo.media.player.engine.selection.AdaptiveSelection.Factory selectionFactory =
                new com.vivo.media.player.engine.selection.AdaptiveSelection.Factory(bandwidthMeter);
        com.vivo.media.player.engine.selection.TrackSelector trackSelector =
                new com.vivo.media.player.engine.selection.TrackSelector(selectionFactory);
        if (player == null) {
            this.player = PlayerFactory.newPlayer(this.appContext, trackSelector);
            this.player.setVolume(0.0F);
        }
    }

    private void releasePlayer() {
        VADLog.e(StringDecoder.decode("",
                ""), StringDecoder.decode("",
                ""));
        if (this.player != null) {
            this.player.release();
            this.player.removeListener(this.playerListener);
            this.player = null;


            AudioManager audioManager = (AudioManager) appContext.getSystemService(
                    StringDecoder.decode("", ""));
            audioManager.abandonAudioFocus(null);
        }
    }

    final void showProgress() {

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    private boolean hasPlayer() {
        return this.player != null;
    }

    /**
     * 设置播放回调
     *
     * @param listener 播放回调
     */
    @Override
    public final void setPlayerListener(AdPlayer listener) {
        this.playerCallback = listener;
    }

    /**
     * 设置播放视频的URL
     *
     * @param videoUrl 播放视频的URL
     */
    @Override
    public final void setVideoPath(final String videoUrl) {
        videoUri = Uri.parse(videoUrl);
        if (this.videoUri != null) {
            this.releasePlayer();

            AudioManager audioManager = (AudioManager) appContext.getSystemService(
                    StringDecoder.decode("", ""));
            //请求音频焦点
            audioManager.requestAudioFocus(null,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            try {
                initPlayer();
                this.player.setPlayWhenReady(true);

                if (this.bandwidthMeter == null) {
                    this.bandwidthMeter = new com.vivo.media.player.engine.upstream.BandwidthMeter();
                }

                if (this.dataSourceFactory == null) {
                    this.dataSourceFactory = new com.vivo.media.player.engine.upstream.DefaultDataSourceFactory(
                            this.appContext, DeviceUtils.getUserAgent(), this.bandwidthMeter);
                }

                if (this.extractorsFactory == null) {
                    this.extractorsFactory =
                            new com.vivo.media.player.engine.extractor.DefaultExtractorsFactory();
                }

                this.playerView.setPlayer(this.player);
                com.vivo.media.player.engine.source.ExtractorMediaSource source =
                        new com.vivo.media.player.engine.source.ExtractorMediaSource(
                                this.videoUri, this.dataSourceFactory, this.extractorsFactory);

                showProgress();
                this.player.addListener(this.playerListener);
                this.player.prepare(source);
            } catch (Exception e) {
                if (playerCallback != null) {
                    playerCallback.onError(1, 99, e.getMessage());
                }
            }
        }

        requestLayout();
        invalidate();
    }

    @Override
    public final void adjustLayout() {
    }

    @Override
    public final boolean isPlaying() {
        return this.hasPlayer() && this.playState == 2;
    }

    @Override
    public final int getCurrentPosition() {
        return this.hasPlayer() ? (int) this.player.getCurrentPosition() : 0;
    }

    @Override
    public final int getDuration() {
        return this.hasPlayer() ? (int) this.player.getDuration() : 0;
    }

    @Override
    public final void start() {
        if (this.hasPlayer()) {
            this.player.setPlayWhenReady(true);
            if (playerCallback != null && this.playState != 3 && !started) {
                started = true;
                this.playState = 3;
                playerCallback.onStart();
                playerCallback.onResume();
            }

        }
    }

    @Override
    public final void pause() {
        if (this.hasPlayer()) {
            VADLog.d(StringDecoder.decode("",
                    ""), StringDecoder.decode("",
                    "") + this.playPosition);
            this.playPosition = this.getCurrentPosition();
            this.playState = 4;
            if (this.player != null) {
                this.player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public final void resume() {
        if (this.hasPlayer()) {
            this.playState = 2;
            if (playerCallback != null) {
                playerCallback.onResume();
            }
            this.player.setPlayWhenReady(true);
            VADLog.d(StringDecoder.decode("",
                    ""), StringDecoder.decode("",
                    "") + this.playPosition + StringDecoder.decode(
                    "", "") + this.playState);
            int pos = this.playPosition;
            if (this.hasPlayer()) {
                this.player.seekTo(pos);
            }
        }
    }

    @Override
    public final void stop() {
        this.releasePlayer();
    }

    public final VolumeController getPlayer() {
        if (this.player == null) {
            this.initPlayer();
        }
        return this.player;
    }

    @Override
    protected final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
