package com.vivo.unionsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.PrefsHelper;
import com.vivo.unionsdk.TaskExecutor;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;

public class ChannelSender {

    // Sends the stored channel, or reads it from the APK in the background when none is stored yet
    public static void sendChannelInfo(Context context, String pkgName) {
        String channel = PrefsHelper.getPrefs(context).getChannel();
        if (!TextUtils.isEmpty(channel)) {
            SendChannelInfoCommand command = new SendChannelInfoCommand();
            command.setParams(channel);
            CommandClient.getInstance().sendCommandToServer(pkgName, command);
        } else {
            TaskExecutor.execute(new ChannelReadTask(context,pkgName));
        }
    }
}
