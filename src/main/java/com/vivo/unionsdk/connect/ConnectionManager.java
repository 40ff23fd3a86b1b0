package com.vivo.unionsdk.connect;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.ConfigUtil;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.SdkManager;
import com.vivo.unionsdk.TextHelper;
import com.vivo.unionsdk.c.ManifestLoader;
import com.vivo.unionsdk.report.ChannelReporter;

import java.util.HashMap;

public class ConnectionManager implements FileHelper.Listener, BaseConnector.ConnectionCallback {

    private Context context;
    private String appId;
    private FileHelper fileHelper;
    private BaseConnector connector;
    private boolean enabled = false;
    private int status = 1;
    private int type;

    public ConnectionManager(Context context, String appId, int type, boolean enabled) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.type = type;
        this.enabled = enabled;
        this.fileHelper = new FileHelper(context, this);
    }

    private void notifyStatusChanged(int newStatus) {
        this.status = newStatus;
        SdkManager.getInstance().onStatusChanged(newStatus);
        if ((newStatus == 3 || newStatus == 4) && !ConfigUtil.isTipSuppressed()) {
            Toast.makeText(this.context, TextHelper.convert(StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
        }
        HashMap map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), String.valueOf(this.status));
        ChannelReporter.report(map, this.context, this.type, this.context.getPackageName(), null);
    }

    public BaseConnector getConnector() {
        return this.connector;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFilePath() {
        return this.fileHelper.getFilePath();
    }

    public int getStatus() {
        return this.status;
    }

    public void connect() {
        if (this.status == 2) {
            LogUtil.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        this.status = 2;
        connectService(true);
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onStatusChanged(int status) {
        if (status != 0) {
            this.connector = null;
        }
        notifyStatusChanged(status);
    }

    public void connectService(boolean retry) {
        LogUtil.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + retry);
        if (!retry) {
            notifyStatusChanged(5);
            return;
        }
        if (this.connector != null) {
            this.connector.disconnect();
        }
        String servicePackageName = StringDecoder.decode("", "");
        // Use the service connector only when the reported version is high enough
        int useService = 1;
        int serviceVersionCode = ConfigUtil.getVersionCode(this.context, servicePackageName);
        if (serviceVersionCode < 0 || (this.type == 0 && serviceVersionCode < 9) || (this.type == 2 && serviceVersionCode < 600)) {
            useService = 0;
        }
        if (this.context.getPackageName().equals(StringDecoder.decode("", "")) && serviceVersionCode < 600) {
            useService = 0;
        }
        this.connector = useService != 0 ? new ServiceConnector(this.context, this.appId, this.type, serviceVersionCode, this) : new PromptDialog(this.context, this.appId, this.type, this);
        ManifestLoader.load(this.context);
        this.connector.connect();
    }
}
