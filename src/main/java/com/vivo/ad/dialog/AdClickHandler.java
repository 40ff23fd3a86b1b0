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

    private AdModel adModel;
    private InterstitialAdImpl owner;

    AdClickHandler(InterstitialAdImpl ownerInstance, AdModel model) {
        owner = ownerInstance;
        adModel = model;
    }

    @Override
    public final void onPositionClick(View view, int rawX, int rawY, int x, int y, boolean isButton) {
        VADLog.e(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + view.toString());
        boolean direct = isButton;

        if (adModel != null) {
            direct = false;
            if (view instanceof TouchableButton) {
                if (adModel.getButtonClickFlag() == 1) {
                    direct = true;
                }
            } else {
                if (adModel.getAreaClickFlag() == 1) {
                    direct = true;
                }
            }
        }

        VADLog.e(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + direct);

        owner.reportClick(owner.currentAd, rawX, rawY, x, y, direct);
    }

}
