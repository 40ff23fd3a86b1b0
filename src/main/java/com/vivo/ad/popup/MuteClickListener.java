package com.vivo.ad.popup;

import android.view.View;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.ResourceLoader;
import com.vivo.mobilead.util.VADLog;

final class MuteClickListener implements View.OnClickListener {

    private PopupAdView adView;

    MuteClickListener(PopupAdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onClick(View v) {
        VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adView.soundOn);
        if (adView.soundOn) {
            adView.muteButton
                    .setImageBitmap(ResourceLoader.loadBitmap(this.adView.getContext(), StringDecoder.decode("", "")));
            if (this.adView.videoView instanceof VideoPlayerView2) {
                ((VideoPlayerView2) this.adView.videoView).getPlayer().setVolume(0f);
            }
        } else {
            adView.muteButton
                    .setImageBitmap(ResourceLoader.loadBitmap(this.adView.getContext(), StringDecoder.decode("", "")));
            if (this.adView.videoView instanceof VideoPlayerView2) {
                ((VideoPlayerView2) this.adView.videoView).getPlayer().setVolume(1f);
            }
        }
        adView.soundOn = !adView.soundOn;
    }
}
