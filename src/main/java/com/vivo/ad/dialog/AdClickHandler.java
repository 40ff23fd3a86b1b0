package com.vivo.ad.dialog;

import android.view.View;

import com.game.ads.StringDecoder;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.widget.OnPositionClickListener;
import com.vivo.ad.widget.TouchableButton;
import com.vivo.mobilead.util.VADLog;

/**
 * 插屏广告点击处理，记录Dialog上的点击位置，&是否点击外跳按钮
 *
 */
final class AdClickHandler implements OnPositionClickListener {

    private AdModel ad;
    private InterstitialAdImpl owner;

    AdClickHandler(InterstitialAdImpl ownerInstance, AdModel item) {
        owner = ownerInstance;
        ad = item;
    }

    @Override
    public final void onPositionClick(View view, int px, int py, int dx, int dy, boolean isUpEvent) {
        VADLog.e(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + view.toString());
        boolean event = isUpEvent;

        if (ad != null) {
            event = false;
            if (view instanceof TouchableButton) {
                if (ad.getButtonClickFlag() == 1) {
                    event = true;
                }
            } else {
                if (ad.getAreaClickFlag() == 1) {
                    event = true;
                }
            }
        }

        VADLog.e(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + event);

        owner.reportClick(owner.currentAd, px, py, dx, dy, event);
    }

}
