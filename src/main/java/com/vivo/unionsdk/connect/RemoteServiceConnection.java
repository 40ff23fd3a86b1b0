package com.vivo.unionsdk.connect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.game.ads.StringDecoder;
import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.sdkplugin.data.PluginConfig;
import com.vivo.sdkplugin.data.PluginManager;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.SdkManager;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;

/**
 * 跟服务端建立双向链接
 * AccountCallback可以监听账户的变化
 * PayCallback可以接受支付的结果
 */
class RemoteServiceConnection implements ServiceConnection {

    final ServiceConnector owner;

    RemoteServiceConnection(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        owner.service = ExecuteServiceAIDL.Stub.asInterface(service);
        try {
            // 远端服务版本低于600时使用旧的回调注册方式
            if (owner.versionCode < 600) {
                owner.service.registerCallBack(owner.context.getPackageName(), owner.accountCallback, owner.payCallback, owner.context.getResources().getConfiguration().orientation, owner.singlePayCallback);
            } else {
                owner.service.registerClient(owner.client, owner.context.getPackageName(), owner.appId, owner.type, 2120);
                owner.service.registerProcessDeath(new Binder(), owner.context.getPackageName());
            }
        } catch (RemoteException e) {
            LogUtil.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                    + owner.isBinding + StringDecoder.decode("", "") + owner.retryCount);
            owner.bindWithRetry();
            e.printStackTrace();
            return;
        }

        LogUtil.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + owner.serviceLost);
        if (!owner.serviceLost) {
            // 第一次连接
            owner.callback.onStatusChanged(0);
        } else {
            // 非第一次连接，更新client对象
            CommandClient.getInstance().sendCommandToServer(owner.context.getPackageName(), new ClientReconnectRemoteCommand());
            // 非第一次链接，把最后一次的登录状态告诉远端
            PluginConfig config = PluginManager.getInstance().getPluginByPackage(owner.context.getPackageName());
            if (config != null) {
                LogUtil.d(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + config.getName());
                RestoreLoginStateCommand command = new RestoreLoginStateCommand();
                command.setCommandParams(config);

                // 添加父配置
                if (config.hasPackageName()) {
                    PluginConfig parent = PluginManager.getInstance().getPluginById(config.getPackageName());
                    if (parent != null) {
                        LogUtil.d(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + parent.getName());
                        command.addParentParam(parent);
                    }
                }
                CommandClient.getInstance().sendCommandToServer(owner.context.getPackageName(), command);
            }

            // 在绑定阶段外面来了其他命令要发送，需要定义一个让本方法能发送pending命令，如果为非空，表示有pending
            if (owner.pendingCommand != null) {
                CommandClient.getInstance().sendCommandToServer(owner.context.getPackageName(), owner.pendingCommand);
            }
        }
        owner.serviceLost = false;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

        LogUtil.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + name);

        owner.service = null;

        // 服务端异常死掉，也有可能被系统杀掉
        owner.serviceLost = true;

        SdkManager.getInstance().notifyServiceLost();
    }
}
