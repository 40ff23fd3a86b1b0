package com.vivo.ad.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.listener.AdClickCallback;
import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.util.AdLinkUtil;
import com.vivo.mobilead.util.VADLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 全屏视频广告View：播放视频，显示倒计时、跳过按钮、结束卡片和确认弹窗。
 */

public final class PopupAdView extends RelativeLayout implements AdPlayer {

    int durationMillis;
    volatile int elapsedMillis = 0;
    BaseVideoView videoView;

    DialogButtonsView dialog;
    CountBadgeView countdownBadge;
    RoundedTextButton skipButton;
    LinearLayout infoLayout;
    AdRowView bottomCard;
    FocusImageView muteButton;
    PopupEventListener listener;
    boolean soundOn = false;
    boolean dialogPending = false;
    boolean endDialogShown = false;
    boolean introDialogShown = false;
    private boolean fatalError = false;
    int touchRawX;
    int touchRawY;
    int touchX;
    int touchY;
    private int buttonSize;
    private int dialogWidth;
    private int dialogHeight;
    private AdItem adModel;
    int timeoutSeconds = ConfigManager.getInstance().getInt(StringDecoder.decode("", ""), 5);
    private AdCardContent mainView;
    int completeRatio = ConfigManager.getInstance().getInt(StringDecoder.decode("", ""), 80);

    Runnable tickTask = new CountdownTask(this);

    Handler uiHandler = new PopupMessageHandler(this, Looper.getMainLooper());

    public PopupAdView(Context context, AdItem adItem) {
        super(context, null, 0);
        this.adModel = adItem;
        buttonSize = DisplayUtil.dipToPx(getContext(), 33f);
        dialogWidth = DisplayUtil.dipToPx(getContext(), 320f);
        dialogHeight = DisplayUtil.dipToPx(getContext(), 165f);
        LayoutParams fullParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(fullParams);
        setBackgroundColor(Color.BLACK);
        try {
            videoView = new VideoPlayerView2(getContext().getApplicationContext());
        } catch (Exception ex) {
            videoView = new VideoPlayerView(getContext().getApplicationContext());
        }

        videoView.setPlayerListener(this);
        videoView.setLayoutParams(fullParams);
        videoView.setId(AdLinkUtil.generateViewId());
        videoView.setOnClickListener(new AdClickListener(this));
        addView(videoView);
        int margin = DisplayUtil.dpToPxRounded(getContext(), 15f);
        infoLayout = new LinearLayout(getContext());
        LayoutParams infoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        infoParams.addRule(ALIGN_PARENT_TOP);
        infoParams.addRule(ALIGN_PARENT_LEFT);
        infoParams.leftMargin = DisplayUtil.dpToPxRounded(getContext(), 20f);
        infoParams.topMargin = DisplayUtil.dpToPxRounded(getContext(), 20f);
        infoLayout.setLayoutParams(infoParams);
        infoLayout.setPadding(0, 5, 0, 5);
        infoLayout.setGravity(Gravity.CENTER_VERTICAL);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        if (adModel != null && AdLinkUtil.attachLinkInfo(getContext(), adModel.getLinkUrl(), adModel.getLinkPackage(), adModel.getLinkName(), infoLayout, 15)) {
            infoLayout.setVisibility(View.GONE);
            if (infoLayout != null) {
                videoView.removeView(infoLayout);
            }
            videoView.addView(infoLayout);
        }

        LayoutParams countdownParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countdownBadge = new CountBadgeView(getContext());
        countdownBadge.setId(AdLinkUtil.generateViewId());
        countdownParams.addRule(ALIGN_PARENT_TOP);
        countdownParams.addRule(ALIGN_PARENT_RIGHT);
        countdownParams.setMargins(0, margin, margin, 0);
        countdownBadge.setLayoutParams(countdownParams);
        countdownBadge.setVisibility(View.GONE);
        countdownBadge.setBadgeVisible(false);
        countdownBadge.setBadgeClickListener(new BadgeClickListener(this));
        videoView.addView(countdownBadge);
    }

    void setControlsEnabled(boolean enabled) {
        if (bottomCard != null) {
            bottomCard.setEnabled(enabled);
        }
        if (countdownBadge != null) {
            countdownBadge.setEnabled(enabled);
        }
        if (muteButton != null) {
            muteButton.setEnabled(enabled);
        }
        if (skipButton != null) {
            skipButton.setEnabled(enabled);
        }
    }

    private void createMuteButton() {
        muteButton = new FocusImageView(getContext());
        muteButton.setOnClickListener(new MuteClickListener(this));
        muteButton.setId(AdLinkUtil.generateViewId());
    }

    private void removeEndViews() {
        if (muteButton != null) {
            videoView.removeView(muteButton);
        }
        if (skipButton != null) {
            videoView.removeView(skipButton);
        }
        if (bottomCard != null) {
            videoView.removeView(bottomCard);
        }
    }

    private void removeMainView() {
        if (mainView != null) {
            videoView.removeView(mainView.getView());
        }
    }

    @Override
    public final void onError(int type, int code, String message) {
        VADLog.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(type).append(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(message).toString());
        uiHandler.removeCallbacks(tickTask);
        Message msg = uiHandler.obtainMessage();
        msg.what = 7;
        msg.obj = type + StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + message;
        if (code == 99) {
            fatalError = true;
        }
        uiHandler.sendMessage(msg);
    }

    public final void showFullScreenAd(Bitmap imageBitmap, Bitmap iconBitmap, String titleText, String descriptionText, float rating, String subtitleText, String footerText, String linkUrl, String linkPackage, String linkName, boolean imageClickable, boolean isClickBtn) {
        removeMainView();
        AdCardContent cardView = (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? new AdImageCardLayout(getContext()) : new AdCardView(getContext());
        mainView = cardView;
        mainView.setImage(imageBitmap);
        AdLinkUtil.bindLinkContainer(getContext(), linkUrl, linkPackage, linkName, cardView.getContainer());
        mainView.setIcon(iconBitmap);
        mainView.setTitle(titleText);
        mainView.setDescription(descriptionText);
        if (rating == -1.0f) {
            mainView.setRatingVisible(false);
        } else {
            mainView.setRatingVisible(true);
            mainView.setRating(rating);
            mainView.setSubtitle(subtitleText);
        }
        mainView.setFooter(footerText);
        mainView.setCardClickListener(new ImageCardClickListener(this));
        if (imageClickable) {
            mainView.getView().setOnClickListener(new ImageCardViewClickListener(this, isClickBtn));
        }
        mainView.setButtonClickListener(new CloseClickListener(this));
        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.addView(mainView.getView(), mainParams);
    }

    public final void showImageAd(Bitmap imageBitmap, Bitmap iconBitmap, String titleText, String descriptionText, String footerText, String linkUrl, String linkPackage, String linkName, boolean imageClickable, boolean isClickBtn) {
        removeMainView();
        AdCardLayout cardLayout = new AdCardLayout(getContext());
        mainView = cardLayout;
        if (imageBitmap != null) {
            cardLayout.setImage(imageBitmap);
        }
        mainView.setIcon(iconBitmap);
        mainView.setTitle(titleText);
        mainView.setDescription(descriptionText);
        mainView.setFooter(footerText);
        AdLinkUtil.bindLinkContainer(getContext(), linkUrl, linkPackage, linkName, mainView.getContainer());
        mainView.setCardClickListener(new CardClickListener(this));
        if (imageClickable) {
            mainView.getView().setOnClickListener(new CardViewClickListener(this, isClickBtn));
        }
        mainView.setButtonClickListener(new SkipClickListener(this));
        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.addView(mainView.getView(), mainParams);
    }

    public final void showBottomCard(Bitmap iconBitmap, String titleText, String descriptionText, String actionText, boolean rowClickable, boolean isClickBtn) {
        removeEndViews();
        int margin = DisplayUtil.dpToPxRounded(getContext(), 15f);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Context context = getContext();
        bottomCard = new AdRowView(getContext());
        bottomCard.setPadding(DisplayUtil.dpToPxRounded(context, 12f), DisplayUtil.dpToPxRounded(context, 10f), DisplayUtil.dpToPxRounded(context, 10f), DisplayUtil.dpToPxRounded(context, 10f));
        bottomCard.setId(AdLinkUtil.generateViewId());
        bottomCard.setIcon(iconBitmap);
        bottomCard.setTitle(titleText);
        bottomCard.setDesc(descriptionText);
        bottomCard.setActionText(actionText);
        bottomCard.setActionClickListener(new RowActionClickListener(this));
        if (rowClickable) {
            bottomCard.setOnClickListener(new RowClickListener(this, isClickBtn));
        }
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        videoView.addView(bottomCard, bottomParams);
        createMuteButton();
        LayoutParams muteParams = new LayoutParams(buttonSize, buttonSize);
        muteParams.setMargins(margin, 0, 0, margin);
        muteParams.addRule(ABOVE, bottomCard.getId());
        muteParams.addRule(ALIGN_PARENT_LEFT);
        muteButton.setLayoutParams(muteParams);
        videoView.addView(muteButton);
    }

    public final void showSkipButton(String text) {
        removeEndViews();
        int margin = DisplayUtil.dpToPxRounded(getContext(), 15f);
        createMuteButton();
        LayoutParams muteParams = new LayoutParams(buttonSize, buttonSize);
        muteParams.addRule(ALIGN_PARENT_BOTTOM);
        muteParams.addRule(ALIGN_PARENT_LEFT);
        muteParams.setMargins(margin, 0, 0, margin);
        muteButton.setLayoutParams(muteParams);
        muteButton.setVisibility(View.GONE);
        videoView.addView(muteButton);
        skipButton = new RoundedTextButton(getContext());
        skipButton.setId(AdLinkUtil.generateViewId());
        LayoutParams skipParams = new LayoutParams(DisplayUtil.dipToPx(getContext(), 100.0f), DisplayUtil.dipToPx(getContext(), 36.0f));
        skipParams.addRule(ALIGN_PARENT_RIGHT);
        skipParams.addRule(ALIGN_PARENT_BOTTOM);
        skipParams.setMargins(0, 0, margin, margin);
        skipButton.setLayoutParams(skipParams);
        skipButton.setVisibility(View.GONE);
        skipButton.setActionListener(new ActionClickBridge(this));
        skipButton.setText(text);
        videoView.addView(skipButton);
    }

    public final void loadContent(String contentUrl, String contentType) {
        contentType.equals(StringDecoder.decode("", ""));
        try {
            if (contentUrl == null || contentUrl.equals("")) {
                if (listener != null) {
                    listener.onError(StringDecoder.decode("", ""));
                    countdownBadge.setVisibility(View.VISIBLE);
                    showEndCard();
                    return;
                }
                return;
            }
            videoView.setVideoPath(contentUrl);
            videoView.start();
        } catch (Exception ex) {
            if (listener != null) {
                listener.onError(String.format(StringDecoder.decode("", ""), ex.getMessage()));
                countdownBadge.setVisibility(View.VISIBLE);
                showEndCard();
            }
        }
    }

    public final void showDialog(String negativeText, AdClickCallback clickListener) {
        if (endDialogShown || introDialogShown) {
            return;
        }
        setControlsEnabled(false);
        introDialogShown = true;
        dialog = new DialogButtonsView(getContext());
        LayoutParams dialogParams = new LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(CENTER_IN_PARENT);
        dialog.setTitle(StringDecoder.decode("", ""));
        dialog.setPositiveText(StringDecoder.decode("", ""));
        dialog.setNegativeTextColor(StringDecoder.decode("", ""));
        dialog.setNegativeText(negativeText);
        dialog.setPositiveClickListener(new DialogSkipListener(this));
        dialog.setNegativeClickListener(new DialogActionListener(this, clickListener));
        addView(dialog, dialogParams);
    }

    public final void setListener(PopupEventListener eventListener) {
        listener = eventListener;
    }

    public final boolean isDialogShown() {
        return introDialogShown;
    }

    public final void notifyFinished() {
        if (fatalError && listener != null) {
            listener.onClose();
        }
    }

    public final void showEndDialog() {
        if (fatalError && listener != null) {
            listener.onClose();
            return;
        }
        if (endDialogShown) {
            return;
        }
        uiHandler.sendEmptyMessage(3);
        if (endDialogShown || introDialogShown) {
            return;
        }
        setControlsEnabled(false);
        dialogPending = true;
        dialog = new DialogButtonsView(getContext());
        LayoutParams dialogParams = new LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(CENTER_IN_PARENT);
        dialog.setTitle(StringDecoder.decode("", ""));
        dialog.setPositiveText(StringDecoder.decode("", ""));
        dialog.setNegativeText(StringDecoder.decode("", ""));
        dialog.setPositiveClickListener(new DialogConfirmListener(this));
        dialog.setNegativeClickListener(new DialogCancelListener(this));
        addView(dialog, dialogParams);
        endDialogShown = true;
    }

    @Override
    public final void onPrepared() {
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Message message = uiHandler.obtainMessage();
        message.what = 0;
        durationMillis = videoView.getDuration();
        message.arg1 = videoView.getCurrentPosition();
        uiHandler.sendMessage(message);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchRawX = (int) event.getRawX();
            touchRawY = (int) event.getRawY();
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onResume() {
        if (uiHandler != null) {
            uiHandler.post(tickTask);
        }
    }

    @Override
    public final void onStart() {
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        executor.scheduleAtFixedRate(new ProgressPollTask(this, executor), 0L, 100L, TimeUnit.MILLISECONDS);
        uiHandler.sendEmptyMessage(1);
    }

    @Override
    public final void onStop() {
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        uiHandler.removeCallbacks(tickTask);
        uiHandler.sendEmptyMessage(6);
    }

    public final void resumeVideo() {
        uiHandler.sendEmptyMessage(4);
    }

    public final void pauseVideo() {
        uiHandler.sendEmptyMessage(3);
    }

    public final void showEndCard() {
        if (countdownBadge != null) {
            countdownBadge.setBadgeVisible(true);
        }
    }

    public final Rect getVisibleBounds() {
        Rect rect = new Rect();
        videoView.getGlobalVisibleRect(rect);
        if (bottomCard != null && videoView.findViewById(bottomCard.getId()) != null) {
            Rect bottomRect = new Rect();
            bottomCard.getGlobalVisibleRect(bottomRect);
            rect.bottom = bottomRect.top;
        }
        return rect;
    }

    @Override
    protected final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        videoView.adjustLayout();
    }

    public interface PopupEventListener {
        void onAdClick(int adRawX, int adRawY, int adX, int adY);

        void onError(String message);

        void onInterrupted(int position);

        void onProgress(int currentPos);

        void onPlayEnd(int duration);

        void onPlayStart();

        void onClose();

        void onAdClickDetailed(int adRawX, int adRawY, int adX, int adY, boolean isClickBtn, int interactionPosition, int adPosition);

        void onFinish();
    }
}
