package com.vivo.ad.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

public final class VideoPlayerView extends BaseVideoView {
    SurfaceHolder surfaceHolder;
    MediaPlayer mediaPlayer;
    private Context appContext;
    SurfaceView surfaceView;
    private Uri videoUri;
    View loadingView;
    private MediaPlayer.OnInfoListener infoListener = new VideoInfoListener();
    int playState = 0;
    int videoWidth;
    int videoHeight;
    int surfaceWidth;
    int surfaceHeight;
    int seekPosition;
    int targetState = 0;
    private MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
    private MediaPlayer.OnErrorListener errorListener = new VideoErrorListener(this);
    private MediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new VideoSizeListener(this);
    private SurfaceHolder.Callback surfaceCallback = new VideoSurfaceCallback(this);
    private int savedPosition;
    boolean resumeOnSurface;

    public VideoPlayerView(Context context) {
        super(context);

        this.appContext = context.getApplicationContext();

        if (!isInEditMode()) {
            setBackgroundColor(Color.BLACK);
            videoWidth = 0;
            videoHeight = 0;

            surfaceView = new SurfaceView(context);
            surfaceView.setZOrderMediaOverlay(true);
            RelativeLayout.LayoutParams surfaceLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            surfaceLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceView.setLayoutParams(surfaceLayoutParams);

            addView(surfaceView);
            surfaceView.getHolder().addCallback(surfaceCallback);
            surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            playState = 0;
            targetState = 0;

            loadingView = new ProgressBar(this.appContext);
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(loadingLayoutParams);
            loadingView.setVisibility(View.GONE);

            addView(loadingView);
        }
    }

    void releasePlayer(boolean releaseAudioFocus) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnVideoSizeChangedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnInfoListener(null);
            mediaPlayer.setOnBufferingUpdateListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playState = 0;

            if (releaseAudioFocus) {
                targetState = 0;
            }

            ((AudioManager) appContext.getSystemService(StringDecoder.decode("", ""))).abandonAudioFocus(null);
        }
    }

    final void openVideo() {
        if (videoUri != null && surfaceHolder != null) {
            releasePlayer(false);

            AudioManager audioManager = (AudioManager) appContext.getSystemService(StringDecoder.decode("", ""));
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.setOnInfoListener(infoListener);
                mediaPlayer.setDataSource(appContext, videoUri);
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.prepareAsync();
                playState = 1;

                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                playState = -1;
                targetState = -1;
                if (playerCallback != null) {
                    playerCallback.onError(1, 0, ex.getMessage());
                }
                errorListener.onError(mediaPlayer, 1, 0);
            }
        }
    }

    private boolean isPlayerReady() {
        return mediaPlayer != null
                && playState != -1
                && playState != 0
                && playState != 1;
    }

    final void adjustVideoSize() {
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }

        View parentView = (View) getParent();
        if (parentView == null) {
            return;
        }

        int parentWidth = parentView.getWidth();
        int parentHeight = parentView.getHeight();
        float videoRatio = (float) videoWidth / videoHeight;

        boolean needsAdjustment = (videoRatio > 1.0F && appContext.getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                || (videoRatio < 1.0F && appContext.getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        int targetWidth = parentWidth;
        int targetHeight = parentHeight;

        if (needsAdjustment) {
            if (videoRatio > parentWidth / (float) parentHeight) {
                targetHeight = (int) (parentWidth / videoRatio);
            } else {
                targetWidth = (int) (parentHeight * videoRatio);
            }
        }

        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        if (layoutParams.width != targetWidth || layoutParams.height != targetHeight) {
            layoutParams.width = targetWidth;
            layoutParams.height = targetHeight;
            surfaceView.setLayoutParams(layoutParams);
            requestLayout();
        }
    }

    public final void seekTo(int position) {
        if (isPlayerReady()) {
            mediaPlayer.seekTo(position);
            seekPosition = 0;
        } else {
            seekPosition = position;
        }
    }

    @Override
    public final void setPlayerListener(AdPlayer listener) {
        this.playerCallback = listener;
    }

    @Override
    public final void setVideoPath(String path) {
        videoUri = Uri.parse(path);
        seekPosition = 0;

        openVideo();

        requestLayout();
        invalidate();
    }

    @Override
    public final boolean isPlaying() {
        return isPlayerReady() && mediaPlayer.isPlaying();
    }

    @Override
    public final int getDuration() {
        if (isPlayerReady()) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public final int getCurrentPosition() {
        if (isPlayerReady()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public final void start() {
        if (isPlayerReady()) {
            mediaPlayer.start();
            if (playerCallback != null && playState != 3) {
                playerCallback.onStart();
                playerCallback.onResume();
            }
            playState = 3;
        }
        targetState = 3;
    }

    @Override
    public final void pause() {
        if (isPlayerReady()) {
            VADLog.v("", new StringBuilder(StringDecoder.decode("", "")).append(getCurrentPosition()).toString());
            savedPosition = getCurrentPosition();
            mediaPlayer.pause();
            playState = 4;
        }
        targetState = 4;
    }

    @Override
    public final void resume() {
        if (resumeOnSurface) {
            openVideo();
            VADLog.v(StringDecoder.decode("", ""),
                    new StringBuilder(StringDecoder.decode("", ""))
                            .append(savedPosition).toString());
            seekTo(savedPosition);

        }
        if (playerCallback != null) {
            playerCallback.onResume();
        }
        start();
    }

    @Override
    public final void stop() {
        releasePlayer(false);
    }

    @Override
    public final void adjustLayout() {
        if (isPlayerReady()) {
            adjustVideoSize();
        }
    }

    @Override
    protected final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        if (newHeight == oldHeight && newWidth != oldWidth) {
            adjustLayout();
            (new Handler(Looper.getMainLooper())).post(new LayoutRunnable(this));
        }
    }
}
