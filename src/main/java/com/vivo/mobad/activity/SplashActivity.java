package com.vivo.mobad.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.ads.AdController;
import com.game.ads.AdResIds;
import com.game.ads.AdSdk;
import com.game.ads.AppInfo;
import com.game.ads.StringDecoder;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

public class SplashActivity extends Activity implements SplashAdListener {
    private String adPositionId;
    private Handler handler;
    protected VivoSplashAd splashAd;

    // Leaves the splash screen if the ad has not shown in time.
    Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            SplashActivity.this.jumpToMain();
        }
    };
    protected SplashAdParams.Builder adParamsBuilder;
    private boolean adRequested;
    public boolean resumed;

    private void handleAdComplete() {
        if (resumed) {
            jumpToMain();
        } else {
            resumed = true;
        }
    }

    private void loadSplashAd(Activity activity, String positionId, SplashAdListener listener) {
        try {
            if (adRequested) {
                return;
            }

            adParamsBuilder = new SplashAdParams.Builder(positionId);
            adParamsBuilder.setFetchTimeout(3000);
            adParamsBuilder.setAppTitle(StringDecoder.decode("", ""));
            adParamsBuilder.setAppDesc(StringDecoder.decode("", ""));
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                adParamsBuilder.setSplashOrientation(1);
            } else {
                adParamsBuilder.setSplashOrientation(2);
            }

            splashAd = new VivoSplashAd(activity, listener, adParamsBuilder.build());
            splashAd.loadAd();
            handler.postDelayed(timeoutTask, 5000L);
            this.adRequested = true;
        } catch (Exception err) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), err);
            err.printStackTrace();
            jumpToMain();
        }
    }

    private void jumpToMain() {
        try {
            handler.removeCallbacks(timeoutTask);
        } catch (Throwable ignored) {
        }

        try {
            Intent intent;
            if (AdSdk.mainActivityClass != null) {
                intent = new Intent(this, AdSdk.mainActivityClass);
            } else {
                intent = new Intent();
                intent.setAction(StringDecoder.decode("", ""));
            }

            startActivity(intent);
        } catch (Throwable ignored) {
        }

        finish();
    }

    @Override
    public void onADClicked() {
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AdController.closeAds();
        AdController.reportSplashEvent(this, adPositionId, "", StringDecoder.decode("", ""), false, 4);
    }

    @Override
    public void onADDismissed() {
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        handleAdComplete();
    }

    @Override
    public void onADPresent() {
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        try {
            handler.removeCallbacks(timeoutTask);
        } catch (Throwable ignored) {
        }

        AdController.closeAds();
        AdController.reportSplashEvent(this, adPositionId, "", StringDecoder.decode("", ""), false, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AdResIds.AdLayoutIds.oppo_activity_splash);

        try {
            ImageView iconView = (ImageView) this.findViewById(AdResIds.AdViewIds.img_icon);
            TextView title = (TextView) this.findViewById(AdResIds.AdViewIds.tv_title);
            TextView desc = (TextView) this.findViewById(AdResIds.AdViewIds.tv_desc);
            android.graphics.drawable.Drawable icon = AppInfo.getAppIcon(getPackageName(), this);
            if (icon == null) {
                icon = AppInfo.getDefaultIcon(this);
            }

            if (icon != null) {
                iconView.setBackgroundDrawable(icon);
            }

            title.setText(AppInfo.getAppName(this));
            desc.setText(StringDecoder.decode("", ""));
        } catch (Throwable ignored) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            java.util.List permissions = new java.util.ArrayList();
            if (checkSelfPermission(StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode("", ""));
            }

            if (checkSelfPermission(StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode("", ""));
            }

            if (permissions.size() == 0) {
                loadSplashAd(this, adPositionId, this);
            } else {
                String[] permissionList = new String[permissions.size()];
                permissions.toArray(permissionList);
                requestPermissions(permissionList, 1024);
            }
        } else {
            loadSplashAd(this, adPositionId, this);
        }
    }

    // Back and home keys are swallowed while the splash is shown.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNoAD(AdError error) {
        try {
            handler.removeCallbacks(timeoutTask);
        } catch (Throwable ignored) {
        }

        try {
            VADLog.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(error.getErrorMsg()).toString());
            AdController.closeAds();
            AdController.reportSplashEvent(this, adPositionId, "", StringDecoder.decode("", ""), false, 3, error.getErrorMsg());
            if (splashAd != null) {
                splashAd.close();
            }
        } catch (Throwable ignored) {
        }

        jumpToMain();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1024) {
            jumpToMain();
            return;
        }

        boolean granted = true;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }

        if (granted) {
            loadSplashAd(this, adPositionId, this);
        } else {
            jumpToMain();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumed) {
            handleAdComplete();
        }

        resumed = true;
    }

    public SplashActivity() {
        handler = new Handler(Looper.getMainLooper());
        adPositionId = AdSdk.positionId;
        adRequested = false;
        resumed = false;
    }
}
