package com.vivo.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.game.ads.StringDecoder;

import java.io.File;

public final class FileChooser {

	private Context context;
	private File cameraFile;

	public FileChooser(Context context) {
		cameraFile = null;
		this.context = context;
	}

	/**
	 * 启动指定应用并传入输出文件Uri
	 *
	 * @param packageName 应用包名
	 */
	private void launchCaptureApp(String packageName) {
		if (context == null) {
			return;
		}
		Intent intent = new Intent();
		if (context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
			intent.setPackage(packageName);
		}
		intent.setAction(StringDecoder.decode("", ""));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}

		cameraFile = ChromeClient.createCameraFile();
		Uri cameraUri = ChromeClient.toUri(cameraFile);
		intent.putExtra(StringDecoder.decode("", ""), cameraUri);
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (activity != null) {
				activity.startActivityForResult(intent, 242);
			}
		}
	}

	/**
	 * 打开本地选择器
	 *
	 * @param types   要支持的本地类型
	 * @param capture 方式
	 */
	public final void openChooser(String[] types, boolean capture) {
		int code = 0;
		String type;
		if (types != null && types.length == 1 && (type = types[0]) != null && !TextUtils.isEmpty(type)) {
			int typeFlags = type.contains(StringDecoder.decode("", "")) ? 1 : 0;
			if (type.contains(StringDecoder.decode("", ""))) {
				typeFlags += 3;
			}

			if (type.contains(StringDecoder.decode("", ""))) {
				typeFlags += 5;
			}

			if (typeFlags % 2 == 0 || typeFlags > 5) {
				typeFlags = 0;
			}

			code = typeFlags;
		}

		Intent intent;
		switch (code) {
			case 1:
				if (capture) {
					ChromeClient.prepare();
					try {
						launchCaptureApp(StringDecoder.decode("", ""));
						return;
					} catch (ActivityNotFoundException ex) {
						try {
							launchCaptureApp(StringDecoder.decode("", ""));
							return;
						} catch (ActivityNotFoundException fallbackEx) {
							fallbackEx.printStackTrace();
							return;
						}
					}
				}

				code = 241;
				intent = new Intent(StringDecoder.decode("", ""));
				intent.setType(StringDecoder.decode("", ""));
				break;
			case 3:
				code = 243;
				intent = new Intent(StringDecoder.decode("", ""));
				intent.setType(StringDecoder.decode("", ""));
				break;
			case 5:
				if (capture) {
					code = 243;
					intent = new Intent(StringDecoder.decode("", ""));
					break;
				}

				code = 243;
				intent = new Intent(StringDecoder.decode("", ""));
				intent.setType(StringDecoder.decode("", ""));
				intent.addCategory(StringDecoder.decode("", ""));
				break;
			default:
				code = 244;
				intent = new Intent(StringDecoder.decode("", ""));
				intent.setFlags(524288);
		}

		StringDecoder.decode("", "");
		new StringBuilder(StringDecoder.decode("", "")).append(types);
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			try {
				activity.startActivityForResult(intent, code);
			} catch (Exception e) {
				e.printStackTrace();
				StringDecoder.decode("", "");
				StringDecoder.decode("", "");
			}
		}
	}
}
