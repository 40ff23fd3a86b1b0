package com.vivo.unionsdk.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.ic.channelreader.ChannelReaderUtil;
import com.vivo.ic.channelreader.V1ChannelReader;
import com.vivo.ic.channelreader.V2ChannelReader;
import com.vivo.ic.channelunit.item.ChannalInfo;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.PrefsHelper;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;

import java.io.File;
import java.util.HashMap;

final class ChannelReadTask implements Runnable {

    final Context context;
    final String packageName;

    ChannelReadTask(Context context,String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        try {
            long readStartTime = System.currentTimeMillis();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);

            File apk = new File(info.sourceDir);
            int mode = ChannelReaderUtil.getMode(apk, packageName);

            if (mode == -1) {
                LogUtil.i(StringDecoder.decode("", ""), StringDecoder.decode("",""));
                HashMap<String, String> paramMap = new HashMap<String, String>();
                paramMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                paramMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                ChannelReporter.report(paramMap, context, 1, packageName, null, false);
                return;
            }

            ChannalInfo channelInfo;
            channelInfo = ChannelReaderUtil.readChannel(apk, packageName);
            if (mode == 1) {//V1
                channelInfo = V1ChannelReader.readChannel(apk, packageName);
            } else if (mode == 2) {//V2

                channelInfo = V2ChannelReader.readChannl(apk, packageName);
            }
            if (!channelInfo.isRight()) {
                if (channelInfo.mException !=null ) {
                    LogUtil.i(StringDecoder.decode("", ""), StringDecoder.decode("","") + channelInfo.mException.getMessage());
                    HashMap<String, String> infoMap = channelInfo.toMap();
                    HashMap<String, String> paramMap = new HashMap<String, String>();
                    paramMap.putAll(infoMap);
                    paramMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    paramMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    ChannelReporter.report(paramMap, context, 1, packageName, null, false);
                } else {
                    HashMap<String, String> paramMap = new HashMap<String, String>();
                    paramMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    paramMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    ChannelReporter.report(paramMap, context, 1, packageName, null, false);
                }
                return;
            }

            long readEndTime = System.currentTimeMillis();
            LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("","") + (readEndTime - readStartTime));
			
			String channel = channelInfo.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                PrefsHelper.getPrefs(context).setChannel(channel);
                SendChannelInfoCommand command = new SendChannelInfoCommand();
                command.setParams(channel);
                CommandClient.getInstance().sendCommandToServer(packageName, command);
            }

            LogUtil.i(StringDecoder.decode("", ""), StringDecoder.decode("","") + channelInfo.getChannel());
            HashMap<String, String> paramMap = new HashMap<String, String>();
            paramMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            paramMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            ChannelReporter.report(paramMap, context, 1, packageName, null);
        } catch (Exception e) {
            //不处理
        }
    }
}
